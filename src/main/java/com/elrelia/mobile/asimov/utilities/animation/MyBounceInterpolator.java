package com.elrelia.mobile.asimov.utilities.animation;

import android.view.animation.Interpolator;

/**
 * Overshoots the end and swings back around it, the swings dying out: amplitude sets how fast they
 * die out (smaller is faster), frequency how many there are.
 */
public class MyBounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
