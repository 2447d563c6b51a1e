/*
 * Collects ObjectAnimators and plays them together in one AnimatorSet, with one duration and the
 * listeners set on the set. Call addAnimator, setDuration and addListener before start, because
 * start hands the collected list to playTogether.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import java.util.ArrayList;

public class AnimatorGroup {
    private AnimatorSet animatorSet = new AnimatorSet();
    private ArrayList<Animator> animators = new ArrayList<>();

    public void start() {
        this.animatorSet.playTogether(this.animators);
        this.animatorSet.start();
    }

    public void setDuration(long duration) {
        // An AnimatorSet duration is applied to every child, overriding each animator's own
        // duration.
        this.animatorSet.setDuration(duration);
    }

    public void addListener(Animator.AnimatorListener listener) {
        this.animatorSet.addListener(listener);
    }

    public void addAnimator(ObjectAnimator animator) {
        this.animators.add(animator);
    }
}
