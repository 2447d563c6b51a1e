/*
 * Supplies the TextViews that the rate dialog's TextSwitcher animates between.
 */
package com.cyrilix.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class SwitcherFactory implements ViewSwitcher.ViewFactory {
    final RateDialog dialog;

    SwitcherFactory(RateDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The switcher calls this for each child it needs; every view is a TextView that fills the
     * switcher, which showText relies on when it casts getNextView.
     */
    public View makeView() {
        TextView textView = new TextView(dialog.context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        textView.setLayoutParams(params);
        return textView;
    }
}
