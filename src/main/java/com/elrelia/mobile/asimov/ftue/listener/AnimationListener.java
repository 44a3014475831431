/*
 * Callbacks fired when enter and exit animations finish; DefaultImpls offers a no-op exit handler.
 */
package com.elrelia.mobile.asimov.ftue.listener;

public interface AnimationListener {
    void onEnterAnimationEnd();

    void onExitAnimationEnd();

    final class DefaultImpls {
        public static void onExitAnimationEnd(AnimationListener listener) {
        }
    }
}
