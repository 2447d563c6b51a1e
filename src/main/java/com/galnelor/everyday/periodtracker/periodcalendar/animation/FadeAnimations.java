/*
 * Fade helpers that animate a view's alpha through a one-animator AnimatorGroup. fadeOutAndHide
 * goes from 1 to 0 and sets the view GONE at the end. fadeIn (0 to 1) and fadeOut (1 to 0) leave
 * visibility alone and report only to the caller's listener.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimations {
    public static void fadeOutAndHide(View view, long duration) {
        AnimatorGroup group = new AnimatorGroup();
        // Alpha is left at 0 after the fade, so showing the view again also needs its alpha
        // restored, for example with fadeIn.
        group.addAnimator(ObjectAnimator.ofFloat(view, PropertyNames.alphaName, 1.0f, 0.0f));
        group.setDuration(duration);
        group.addListener(new HideViewOnEndListener(view));
        group.start();
    }

    /**
     * fadeIn does not change visibility, so a GONE view stays GONE unless the listener shows it.
     */
    public static void fadeIn(View view, long duration, Animator.AnimatorListener listener) {
        AnimatorGroup group = new AnimatorGroup();
        group.addAnimator(ObjectAnimator.ofFloat(view, PropertyNames.alphaName, 0.0f, 1.0f));
        group.setDuration(duration);
        group.addListener(listener);
        group.start();
    }

    public static void fadeOut(View view, long duration, Animator.AnimatorListener listener) {
        AnimatorGroup group = new AnimatorGroup();
        group.addAnimator(ObjectAnimator.ofFloat(view, PropertyNames.alphaName, 1.0f, 0.0f));
        group.setDuration(duration);
        group.addListener(listener);
        group.start();
    }
}
