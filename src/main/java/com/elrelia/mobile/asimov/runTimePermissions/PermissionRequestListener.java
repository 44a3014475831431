/*
 * Callback reporting a permission request's outcome for a screen; declined is a boxed Boolean, so
 * it can also carry null.
 */
package com.elrelia.mobile.asimov.runTimePermissions;

public interface PermissionRequestListener {
    void onPermissionsRequestResult(String screen,
                                    boolean isFirstTimeAfterAppInstall,
                                    Boolean declined);
}
