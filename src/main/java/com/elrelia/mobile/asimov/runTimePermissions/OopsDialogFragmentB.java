package com.elrelia.mobile.asimov.runTimePermissions;

import android.view.View;

/**
 * The onboarding's "Oops" dialog: as OopsDialogFragment, with the onboarding's click handling.
 */
public class OopsDialogFragmentB extends OopsDialogFragment {

    public static OopsDialogFragmentB getInstance(int cause, boolean cancelable) {
        return withArguments(new OopsDialogFragmentB(), cause, cancelable);
    }

    @Override
    View.OnClickListener createSettingsButtonListener() {
        return new OopsDialogClickListener(this);
    }
}
