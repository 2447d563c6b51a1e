/*
 * Two-page intro overlay. It inflates its layout, then builds a pager adapter holding
 * InformationNo1Fragment and InformationNo2Fragment, backed by the host activity's support
 * fragment manager. Page changes go to InformatonPageChangeListener and start-button taps go to
 * InformatonNextClickListener; both hold this view. hideWithAnimation fades the view out over 300
 * ms and passes the end to InformatonCloseAnimatorListener. The context must be a
 * FragmentActivity, since setupPager casts it.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.adapter.FragmentListPagerAdapter;
import com.galnelor.everyday.periodtracker.periodcalendar.animation.SlideAnimations;
import com.galnelor.everyday.periodtracker.periodcalendar.fragment.InformationNo1Fragment;
import com.galnelor.everyday.periodtracker.periodcalendar.fragment.InformationNo2Fragment;

public class InformatonAppView extends RelativeLayout {
    public InformatonAppView(Context context) {
        super(context);
        this.context = context;
        initViews();
        // setupPager must run after initViews, which finds the pager and the button it uses.
        setupPager();
    }

    public InformatonAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        setupPager();
    }

    Context context;
    ViewPager pager;
    Button startButton;
    private FragmentListPagerAdapter adapter;

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_custom_information_app, this);
        pager = view.findViewById(R.id.viewPager_custom_information_app);
        startButton = view.findViewById(R.id.btn_view_custom_information_app__start);
    }

    /**
     * Public: each call builds a new adapter with new fragment instances and replaces both
     * listeners.
     */
    public void setupPager() {
        // The cast throws ClassCastException for any context that is not a FragmentActivity.
        adapter = new FragmentListPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
        adapter.addFragment(new InformationNo1Fragment());
        adapter.addFragment(new InformationNo2Fragment());
        // setOnPageChangeListener replaces any earlier listener rather than adding one.
        pager.setOnPageChangeListener(new InformatonPageChangeListener(this));
        pager.setAdapter(adapter);
        startButton.setOnClickListener(new InformatonNextClickListener(this));
    }

    /**
     * Runs only while visible. The button lets go of its listener, so a second tap during the hide
     * animation starts no second hide.
     */
    public void hideWithAnimation() {
        if (getVisibility() == VISIBLE) {
            startButton.setOnClickListener(null);
            SlideAnimations.fadeOutWithListener(this, 300L, new InformatonCloseAnimatorListener(this));
        }
    }
}
