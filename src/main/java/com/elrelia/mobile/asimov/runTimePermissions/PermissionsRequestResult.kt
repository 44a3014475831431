/*
 * Carries one permission request's outcome: name, granted flag and permanent-denial flag.
 */
package com.elrelia.mobile.asimov.runTimePermissions

data class PermissionsRequestResult(
    val permissionName: String,
    val isGranted: Boolean,
    val isPermanentlyDenied: Boolean
)
