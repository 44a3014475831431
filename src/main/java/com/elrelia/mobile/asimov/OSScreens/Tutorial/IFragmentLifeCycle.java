package com.elrelia.mobile.asimov.OSScreens.Tutorial;

/**
 * Slide lifecycle as the onboarding pager sees it: a slide resumes when it is shown, pauses when
 * it is left, and is told when the whole tutorial ends.
 */
public interface IFragmentLifeCycle {
    void doOnResume();

    void doOnPause();

    void onTutorialFinished();

    void unregisterDal();
}
