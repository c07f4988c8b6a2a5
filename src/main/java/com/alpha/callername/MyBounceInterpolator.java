/*
 * Bounce easing: progress is 1 - e^(-t/amplitude)·cos(frequency·t), which overshoots 1 and then
 * settles.
 */
package com.alpha.callername;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    double mAmplitude = 1;
    double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * With amplitude 1 and frequency 10, t=0 gives 0 and t=1 gives about 1.309.
     */
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
