/*
 * Configures a shared top toolbar for whichever screen is shown, keyed by the screen's class tag.
 * The constructor finds the title and back arrow inside the given toolbar. setupByScreen then
 * shows or hides the bar through ToolbarsAnimationsHelper. For the terms and change-password
 * screens it also sets the background, the title and a back arrow that forwards taps to a
 * listener. A tag that matches no branch leaves the toolbar unchanged apart from the stored
 * listener.
 */
package com.elrelia.mobile.asimov.utilities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.batch.android.R;
import com.elrelia.mobile.asimov.screens.ChangePasswordScreen;
import com.elrelia.mobile.asimov.screens.ForgotPasswordScreen;
import com.elrelia.mobile.asimov.screens.LoginScreen;
import com.elrelia.mobile.asimov.screens.OnBoardingScreen;
import com.elrelia.mobile.asimov.screens.SplashScreen;
import com.elrelia.mobile.asimov.screens.TermsScreen;
import com.elrelia.mobile.asimov.utilities.animation.ToolbarsAnimationsHelper;

public class TopToolBarHandler {


    private final TextView toolBarTitle;
    private TopToolBarListener listener;
    private final ImageView backArrow;

    private ViewGroup toolBar;
    private ToolbarsAnimationsHelper toolbarsAnimationHelper = new ToolbarsAnimationsHelper();

    /**
     * Nothing is kept here; the value goes straight to the animation helper.
     */
    public void setTopToolbarHeightToAnimate(int topToolbarHeightToAnimate) {
        toolbarsAnimationHelper.setTopToolbarHeightToAnimate(topToolbarHeightToAnimate);
    }

    public TopToolBarHandler(ViewGroup toolBar) {
        this.toolBar = toolBar;
        // The title id comes from the imported com.batch.android R class, and the back arrow id
        // from com.elrelia.mobile.drive.R.
        toolBarTitle = toolBar.findViewById(R.id.title);
        backArrow = toolBar.findViewById(com.elrelia.mobile.drive.R.id.backArrow);
    }

    public void setupByScreen(String screenClassTag, TopToolBarListener listener) {
        this.listener = listener;
        // A null tag throws NullPointerException at this first comparison.
        if (screenClassTag.equals(SplashScreen.CLASS_TAG)) {
            toolbarsAnimationHelper.shouldShowTopBar(toolBar, false, true);
        } else if (screenClassTag.equals(LoginScreen.CLASS_TAG)) {
            toolbarsAnimationHelper.shouldShowTopBar(toolBar, false, true);
        } else if (screenClassTag.equals(TermsScreen.CLASS_TAG)) {
            toolBar.setBackgroundColor(ContextCompat.getColor(toolBar.getContext(), com.elrelia.mobile.drive.R.color.settings_navbar_bg));
            toolBarTitle.setText(com.elrelia.mobile.drive.R.string.terms_activity_title);
            backArrow.setVisibility(View.VISIBLE);
            backArrow.setOnClickListener(new SingleTapOnClickListener() {
                @Override
                public void onSingleClick(View v) {

                    // The handler captures this call's listener parameter, not the field, so it
                    // keeps calling that listener until a later terms or change-password setup
                    // installs a new handler.
                    if (listener != null) {
                        listener.onBackArrowPressed();
                    }
                }
            });
            toolbarsAnimationHelper.shouldShowTopBar(toolBar, true, true);
        } else if (screenClassTag.equals(ForgotPasswordScreen.CLASS_TAG)) {
            toolbarsAnimationHelper.shouldShowTopBar(toolBar, false, true);
        } else if (screenClassTag.equals(ChangePasswordScreen.CLASS_TAG)) {
            toolBar.setBackgroundColor(ContextCompat.getColor(toolBar.getContext(), com.elrelia.mobile.drive.R.color.settings_navbar_bg));
            // Unlike the terms branch, the title here is a literal string, not a string resource.
            toolBarTitle.setText("Change password");
            backArrow.setVisibility(View.VISIBLE);
            backArrow.setOnClickListener(new SingleTapOnClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (listener != null) {
                        listener.onBackArrowPressed();
                    }
                }
            });
            toolbarsAnimationHelper.shouldShowTopBar(toolBar, true, true);
        } else if (screenClassTag.equals(OnBoardingScreen.CLASS_TAG)) {
            // Differs from the other hiding branches only in passing false as the third argument.
            toolbarsAnimationHelper.shouldShowTopBar(toolBar, false, false);
        }
    }

    /**
     * Receives back-arrow taps; the click handler skips the call when the captured listener is
     * null.
     */
    public interface TopToolBarListener {
        void onBackArrowPressed();
    }
}
