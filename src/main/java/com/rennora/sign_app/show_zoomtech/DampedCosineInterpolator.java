/*
 * Animation interpolator that starts at 0 when the input is 0, then swings above and below 1 with
 * shrinking swings; a smaller damping settles faster, and a larger frequency swings more often.
 */
package com.rennora.sign_app.show_zoomtech;

import android.view.animation.Interpolator;

// 1 - e^(-t / damping) * cos(frequency * t): a bouncing ease-out
public class DampedCosineInterpolator implements Interpolator {
    private double damping = 1.0;
    private double frequency = 4;

    public DampedCosineInterpolator(double damping, double frequency)
    {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (-Math.pow(Math.E, -input / damping) * Math.cos(frequency * input) + 1.0);
    }
}
