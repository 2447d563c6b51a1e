/*
 * Animator listener for InformatonAppView's close animation. When the animation ends, it posts an
 * EventBusEntity carrying ON_CLOSE_VIEW_INFORMATION_APP on the default EventBus and then hides the
 * view. Its cancel, repeat and start callbacks do nothing, and it holds nothing but the view it
 * hides.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.animation.Animator;
import android.view.View;

import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;

import org.greenrobot.eventbus.EventBus;

class InformatonCloseAnimatorListener implements Animator.AnimatorListener {
    final InformatonAppView view;

    InformatonCloseAnimatorListener(InformatonAppView informatonAppView) {
        this.view = informatonAppView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The event is posted before the view becomes GONE.
        EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_CLOSE_VIEW_INFORMATION_APP));
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
