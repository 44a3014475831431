/*
 * Contract for a dialog holder: report visibility, dismiss it, and accept an onboarding listener.
 */
package com.elrelia.mobile.asimov.runTimePermissions;

import com.elrelia.mobile.asimov.OSScreens.Tutorial.OnBoardingInterface;

public interface OopsDialogFatherInterface {
    boolean isDialogVisible();
    void dismiss();

    void setOnBoardingListener(OnBoardingInterface onBoardingInterface);
}
