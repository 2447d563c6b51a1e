/*
 * Grows a view from zero height and full transparency to full size and opacity. Both animators
 * share one duration, and a ShowOnStartListener is attached to the set.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimations {
    public static void scaleYIn(View view, int duration) {
        // A pivot of 0 puts the scale origin on the top edge, so the view grows downward instead
        // of from its centre.
        view.setPivotY(0.0f);
        AnimatorGroup group = new AnimatorGroup();
        group.addAnimator(ObjectAnimator.ofFloat(view, PropertyNames.scaleYName, 0.0f, 1.0f));
        group.addAnimator(ObjectAnimator.ofFloat(view, PropertyNames.alphaName, 0.0f, 1.0f));
        group.setDuration(duration);
        group.addListener(new ShowOnStartListener(view));
        group.start();
    }
}
