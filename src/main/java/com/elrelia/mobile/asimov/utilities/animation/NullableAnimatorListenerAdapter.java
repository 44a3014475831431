package com.elrelia.mobile.asimov.utilities.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.Nullable;

/**
 * An AnimatorListenerAdapter that is also called with a null animation, when the views were
 * already in place and nothing had to be animated.
 */
public abstract class NullableAnimatorListenerAdapter extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
    }
}
