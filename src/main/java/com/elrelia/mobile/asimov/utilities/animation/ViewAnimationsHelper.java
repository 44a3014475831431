/*
 * Shows and hides views through one factory method, which picks the animation. It loads the
 * resource given to the constructor when that is non-zero and builds a 300 ms alpha fade
 * otherwise. With the one-argument constructor both ids are 0, so showing fades from 0 to 1 alpha
 * and hiding from 1 to 0.
 */
package com.elrelia.mobile.asimov.utilities.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Shows and hides views with an animation: a fade, or the given grow and shrink animations.
 */
public class ViewAnimationsHelper {

    static final long FADE_DURATION_MS = 300;

    private final Context context;
    private final int showAnimationRes;
    private final int hideAnimationRes;

    public ViewAnimationsHelper(Context context) {
        this(context, 0, 0);
    }

    public ViewAnimationsHelper(Context context, int showAnimationRes, int hideAnimationRes) {
        this.context = context;
        this.showAnimationRes = showAnimationRes;
        this.hideAnimationRes = hideAnimationRes;
    }

    public void fadeViewIn(View view) {
        // Stops any running animation on the view before the new one starts. The view is made
        // visible first, so the animation is seen from its first frame.
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation(showAnimationRes, 0f, 1f));
    }

    /**
     * Animates the view out, then gives it the visibility given (GONE or INVISIBLE).
     */
    public void fadeViewOut(final View view, final int visibilityAfter) {
        // Stops any running animation on the view before the hide animation starts.
        view.clearAnimation();
        Animation animation = animation(hideAnimationRes, 1f, 0f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view keeps its visibility while it animates and takes the given visibility
                // only once the animation ends.
                view.setVisibility(visibilityAfter);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    private Animation animation(int res, float fromAlpha, float toAlpha) {
        // An id of 0 means no animation resource was given, so the fade built below is used.
        if (res != 0) {
            return AnimationUtils.loadAnimation(context, res);
        }
        Animation fade = new AlphaAnimation(fromAlpha, toAlpha);
        fade.setDuration(FADE_DURATION_MS);
        return fade;
    }
}
