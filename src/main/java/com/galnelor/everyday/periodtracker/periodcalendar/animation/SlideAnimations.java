/*
 * Slide and fade helpers, each building its own AnimatorGroup and starting it at once. Vertical
 * slides move translationY between 0 and slideY with an accelerate-decelerate curve. Horizontal
 * slides move translationX without setting an interpolator. Only slideInWithFade also fades alpha
 * and attaches ShowOnStartListener; the others report to the caller's listener.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class SlideAnimations {
    /**
     * Example: slideY 100 starts the view 100 px below its laid-out place and brings it up to 0
     * while alpha goes from 0 to 1.
     */
    public static void slideInWithFade(View view, int slideY, int duration) {
        AnimatorGroup group = new AnimatorGroup();
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, PropertyNames.translationYName, (float) slideY, 0.0f);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        group.addAnimator(slideAnimator);
        group.addAnimator(ObjectAnimator.ofFloat(view, PropertyNames.alphaName, 0.0f, 1.0f));
        group.setDuration(duration);
        group.addListener(new ShowOnStartListener(view));
        group.start();
    }

    /**
     * Slides only, with no alpha or visibility change, so any showing is left to the listener.
     */
    public static void slideInWithListener(View view, int slideY, int duration, Animator.AnimatorListener listener) {
        AnimatorGroup group = new AnimatorGroup();
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, PropertyNames.translationYName, (float) slideY, 0.0f);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        group.addAnimator(slideAnimator);
        group.setDuration(duration);
        group.addListener(listener);
        group.start();
    }

    /**
     * Moves translationX from 0 out to distance and leaves it there; for example, distance -300
     * ends 300 px left of the view's place.
     */
    public static void slideHorizontalIn(View view, int distance, long duration, Animator.AnimatorListener listener) {
        AnimatorGroup group = new AnimatorGroup();
        group.addAnimator(ObjectAnimator.ofFloat(view, PropertyNames.translationXName, 0.0f, distance));
        group.setDuration(duration);
        group.addListener(listener);
        group.start();
    }

    public static void fadeOutWithListener(View view, long duration, Animator.AnimatorListener listener) {
        AnimatorGroup group = new AnimatorGroup();
        group.addAnimator(ObjectAnimator.ofFloat(view, PropertyNames.alphaName, 1.0f, 0.0f));
        group.setDuration(duration);
        group.addListener(listener);
        group.start();
    }

    /**
     * Leaves translationY at slideY; a later slideInWithListener with the same slideY starts from
     * that offset and returns the view to 0.
     */
    public static void slideOutWithListener(View view, int slideY, int duration, Animator.AnimatorListener listener) {
        AnimatorGroup group = new AnimatorGroup();
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, PropertyNames.translationYName, 0.0f, (float) slideY);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        group.addAnimator(slideAnimator);
        group.setDuration(duration);
        group.addListener(listener);
        group.start();
    }

    /**
     * Starts at distance and returns translationX to 0, undoing a slideHorizontalIn given the same
     * distance.
     */
    public static void slideHorizontalOut(View view, int distance, long duration, Animator.AnimatorListener listener) {
        AnimatorGroup group = new AnimatorGroup();
        group.addAnimator(ObjectAnimator.ofFloat(view, PropertyNames.translationXName, (float) distance, 0.0f));
        group.setDuration(duration);
        group.addListener(listener);
        group.start();
    }
}
