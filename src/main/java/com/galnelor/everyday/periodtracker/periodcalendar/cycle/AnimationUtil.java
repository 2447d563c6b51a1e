/*
 * Builds four fade-and-slide animations for a view, each pairing an alpha change with a horizontal
 * translationX move of 720 pixels, so the view enters from one side or leaves toward one. Each
 * method returns an AnimatorSet that has not been started, with the caller's listener attached, so
 * the caller decides when to start it.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtil {

    // left to right
    public static AnimatorSet slideInFromLeft(View view, long duration, Animator.AnimatorListener animatorListener) {
        // Alpha starts at 0, so the view is invisible from the first frame even if it was visible
        // before the set starts.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(duration);
        // Starts 720 pixels left of the laid-out position and ends at zero offset; the distance is
        // fixed and does not depend on the screen or view width.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, "translationX", -720, 0);
        slideIn.setDuration(duration);
        AnimatorSet animationSet = new AnimatorSet();
        // play().with() runs both animators together, and because both get the same duration they
        // end on the same frame.
        animationSet.play(fadeIn).with(slideIn);
        // The listener goes on the set, so its start and end callbacks cover the pair as a whole
        // rather than each animator.
        animationSet.addListener(animatorListener);
        return animationSet;
    }

    // right to left
    public static AnimatorSet slideInFromRight(View view, long duration, Animator.AnimatorListener animatorListener) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(duration);

        // Mirrors slideInFromLeft: a positive start offset brings the view in from the right.
        ObjectAnimator slideRight = ObjectAnimator.ofFloat(view, "translationX", 720, 0);
        slideRight.setDuration(duration);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.play(fadeIn).with(slideRight);

        animationSet.addListener(animatorListener);
        return animationSet;
    }

    // right to left
    public static AnimatorSet slideOutToLeft(View view, long duration, Animator.AnimatorListener animatorListener) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(duration);
        // The view is left at alpha 0 and offset -720 after the end; the slide-in methods start
        // from explicit values, so they put both properties back.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(view, "translationX", 0, -720);
        slideOut.setDuration(duration);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.play(fadeOut).with(slideOut);
        animationSet.addListener(animatorListener);
        return animationSet;
    }

    // left to right
    public static AnimatorSet slideOutToRight(View view, long duration, Animator.AnimatorListener animatorListener) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(duration);
        // Mirrors slideOutToLeft, ending 720 pixels to the right and fully transparent.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(view, "translationX", 0, 720);
        slideOut.setDuration(duration);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.play(fadeOut).with(slideOut);
        animationSet.addListener(animatorListener);
        return animationSet;
    }



}
