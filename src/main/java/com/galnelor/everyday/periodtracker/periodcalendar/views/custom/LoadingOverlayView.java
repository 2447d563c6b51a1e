package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.FadeAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.ShowOnStartListener;

/**
 * A full-screen overlay that blocks touches and the back key while something loads.
 */
public class LoadingOverlayView extends RelativeLayout {
    private static LoadingOverlayView instance;
    private View contentView;

    public LoadingOverlayView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * The first context passed creates the view, and later calls return that same view while it is
     * shown. Once detached, it is built anew for another context, so a finished activity is let go.
     */
    public static LoadingOverlayView getInstance(Context context) {
        if (instance == null || (instance.getContext() != context && instance.getParent() == null)) {
            instance = new LoadingOverlayView(context);
        }
        return instance;
    }

    private void init(Context context, AttributeSet attributeSet) {
        // The layout is inflated straight into this view, which acts as its root.
        this.contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loading_layout, this);
        // Stays GONE until show() fades it in.
        setVisibility(GONE);
        this.contentView.setOnTouchListener(new LoadingOverlayTouchListener(this));
    }

    /**
     * Does nothing if the overlay is not VISIBLE. In that case the callback is never invoked.
     */
    public void hideWithAnimation(DismissCallback dismissCallback) {
        if (getVisibility() == VISIBLE) {
            // Gives up focus and drops the key listener first, so the back key works again while
            // the fade runs.
            setFocusableInTouchMode(false);
            clearFocus();
            setOnKeyListener(null);
            FadeAnimations.fadeOut(this, 300L, new LoadingOverlayDismissListener(this, dismissCallback));
        }
    }

    /**
     * The context must be an Activity, because it is cast for addContentView.
     */
    public void show(Context context) {
        // The shared instance must not already have a parent, or addContentView throws.
        // LoadingOverlayDismissListener detaches it after each hide.
        ((Activity) context).addContentView(getInstance(context), new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnKeyListener(new LoadingOverlayKeyListener(this));
        FadeAnimations.fadeIn(this, 300L, new ShowOnStartListener(this));
        // Takes focus once attached and shown (the fade-in's start shows it), so that
        // LoadingOverlayKeyListener receives key events.
        setFocusableInTouchMode(true);
        requestFocus();
    }
}
