/*
 * Shows a dialog whose message comes from an integer cause and whose one button gets a listener
 * from createSettingsButtonListener. The cause and the cancelable flag are kept in the fragment's
 * arguments Bundle. getCause and onCreateView read them back from there. The package-level static
 * helpers give listener classes the cause and the settings navigator of the fragment they hold.
 * For the navigator, an onboarding listener given through setOnBoardingListener comes before the
 * hosting activity. Subclasses reuse withArguments and replace only the click listener.
 */
package com.elrelia.mobile.asimov.runTimePermissions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elrelia.mobile.asimov.OSScreens.Tutorial.IDeviceSettings;
import com.elrelia.mobile.asimov.OSScreens.Tutorial.OnBoardingInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.databinding.NewuiErrorPopupBinding;

/**
 * "Oops" dialog for a permission or service the app misses. Its cause picks the message and the
 * settings page its button opens (10001 GPS, 10005 Bluetooth, any other the app's info page).
 */
public class OopsDialogFragment extends DialogFragment implements OopsDialogFatherInterface {

    /**
     * Bundle keys for the two arguments. getCause and onCreateView read the values back with these
     * same keys.
     */
    private static final String ARG_CAUSE = "OopsDialogFragment.cause";
    private static final String ARG_CANCELABLE = "OopsDialogFragment.cancelable";

    /**
     * A plain field, not an argument, so it is not restored when the system rebuilds the fragment.
     * getDeviceSettingsCommunicator then falls back to the activity.
     */
    private OnBoardingInterface onBoardingListener;

    /**
     * @param cancelable whether a tap outside or back closes the dialog
     */
    public static DialogFragment getInstance(int cause, boolean cancelable) {
        return withArguments(new OopsDialogFragment(), cause, cancelable);
    }

    /**
     * Generic so that a subclass factory gets its own type back without a cast. For example,
     * OopsDialogFragmentB.getInstance returns an OopsDialogFragmentB. It is meant for a new
     * instance, before the fragment is shown.
     */
    static <T extends OopsDialogFragment> T withArguments(T fragment, int cause, boolean cancelable) {
        Bundle args = new Bundle();
        args.putInt(ARG_CAUSE, cause);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessors that let click listeners in this package read the cause and the navigator
     * from the fragment they were given.
     */
    static int getDialogType(OopsDialogFragment dialogFragment) {
        return dialogFragment.getCause();
    }

    static IDeviceSettings getSettingsNavigator(OopsDialogFragment dialogFragment) {
        return dialogFragment.getDeviceSettingsCommunicator();
    }

    public int getCause() {
        // Without arguments this returns 0. Since 0 matches no case, getMessageResId gives the
        // location-denied message.
        return getArguments() != null ? getArguments().getInt(ARG_CAUSE) : 0;
    }

    /**
     * The onboarding view while onboarding runs, else the hosting activity when it opens settings.
     */
    @Nullable
    public IDeviceSettings getDeviceSettingsCommunicator() {
        if (onBoardingListener != null) {
            return onBoardingListener;
        }
        // Returns null when there is no onboarding listener and the activity does not implement
        // IDeviceSettings, so callers must check for null.
        return getActivity() instanceof IDeviceSettings ? (IDeviceSettings) getActivity() : null;
    }

    @Override
    public void setOnBoardingListener(OnBoardingInterface onBoardingInterface) {
        onBoardingListener = onBoardingInterface;
    }

    @Override
    public boolean isDialogVisible() {
        return isVisible();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read each time the view is built. A fragment without arguments is never cancelable.
        setCancelable(getArguments() != null && getArguments().getBoolean(ARG_CANCELABLE));
        NewuiErrorPopupBinding binding = NewuiErrorPopupBinding.inflate(inflater, container, false);
        binding.popupTitle.setText(R.string.oops_dot_dot);
        // For example, cause 10005 shows onboarding_oops_dialog_msg_bt_disabled.
        binding.popupMessage.setText(getMessageResId(getCause()));
        binding.popupPositiveBtn.setText(R.string.onboarding_settings);
        binding.popupPositiveBtn.setOnClickListener(createSettingsButtonListener());
        return binding.getRoot();
    }

    /**
     * Hook that OopsDialogFragmentB overrides. The default listener gets this fragment so it can
     * reach it through the static accessors.
     */
    View.OnClickListener createSettingsButtonListener() {
        return new SettingsButtonClickListener(this);
    }

    /**
     * Static and pure. Any cause not listed here, including 0, falls to the default
     * location-denied text.
     */
    static int getMessageResId(int cause) {
        switch (cause) {
            case 10001:
                return R.string.oops_dialog_msg_gps_disabled;
            case 10003:
                return R.string.oops_dialog_msg_location_permanently_denied;
            case 10005:
                return R.string.onboarding_oops_dialog_msg_bt_disabled;
            case 10007:
                return R.string.oops_dialog_msg_activity_recognition_denied;
            default:
                return R.string.oops_dialog_msg_location_denied;
        }
    }
}
