/*
 * Adds nothing to Android10PermissionChecker; PermissionHolder selects it on Android 11 and later.
 */
package permission

import android.content.Context

internal class Android11PermissionChecker(
    applicationContext: Context
) : Android10PermissionChecker(applicationContext)
