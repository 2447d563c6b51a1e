/*
 * Builds the today screen: a ViewPager of daily status pages linked to a tab indicator, a
 * horizontal strip with the selected day's notes, and six background layers, of which one is made
 * opaque to match the day's type. dayModels, loaded from PreferenceUtil, is the shared list
 * indexed by pager position; today's position is its day of year plus
 * CycleDayBuilder.previousYearDays. Page changes and tab clicks go to PageScrollListener and
 * TabClickListener, and NotesRefreshTask replaces dayModels and feeds noteAdapter. Taps on the
 * profile image, the edit-dates text and the add-note text are posted as EventBus events rather
 * than handled here.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.adapter.NoteTodayAdapter;
import com.galnelor.everyday.periodtracker.periodcalendar.model.DayModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TodayView extends RelativeLayout implements View.OnClickListener {

    static final String TAG = TodayView.class.getCanonicalName();

    //<editor-fold desc="Background status views">
    BackgroundStatusView noBackgroundView;
    /**
     * Which of the six layers shows is set by alpha, 0 or 1, never by View visibility.
     */
    BackgroundStatusView periodBackgroundView;
    BackgroundStatusView lowConceiveBackgroundView;
    BackgroundStatusView mediumConceiveBeforeBackgroundView;
    BackgroundStatusView mediumConceiveAfterBackgroundView;
    BackgroundStatusView ovulationBackgroundView;
    //</editor-fold>

    private ViewPager statusPager;
    private com.shizhefei.view.indicator.RecyclerIndicatorView indicatorView;
    private View tabLeftView, tabRightView;
    TextView monthView;
    private TextView editPeriodDateView;
    /**
     * loadNotes creates it again each time it runs, while NotesRefreshTask keeps the same instance
     * and only swaps its notes.
     */
    NoteTodayAdapter noteAdapter;
    private RecyclerView noteRecycler;
    private ImageView profileImage;
    private TextView addNoteView;

    Context context;
    LayoutInflater layoutInflater;
    /**
     * Indexed by pager position in loadNotes, setBackgroundColor and NotesRefreshTask, so it must
     * cover every position those calls receive.
     */
    ArrayList<DayModel> dayModels;

    /**
     * Each pattern takes the default locale when the field is created, so a later change of locale
     * needs new instances; SimpleDateFormat is not thread-safe.
     */
    SimpleDateFormat fullDateFormat = new SimpleDateFormat("EEEE, dd MMMM");
    SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
    SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE");
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    com.shizhefei.view.indicator.IndicatorViewPager indicatorPagerManager;
    /**
     * This initializer runs before the constructor body, so TabAdapter receives a TodayView whose
     * child views are not inflated yet.
     */
    public com.shizhefei.view.indicator.IndicatorViewPager.IndicatorViewPagerAdapter tabAdapter = new TabAdapter(this);

    int pageIndex;
    /**
     * Package-visible, so the listener classes in this package can set it; getCurrentPosition
     * returns it.
     */
    int currentPosition;

    /**
     * All inflation and wiring happen in initView during construction.
     */
    public TodayView(Context context) {
        super(context);

        this.context = context;

        initView();
    }

    /**
     * A single-row horizontal StaggeredGridLayoutManager lays the notes out in one line;
     * setHasFixedSize says the RecyclerView's size does not change with its contents.
     */
    private void loadNotes(int position) {
        noteAdapter = new NoteTodayAdapter(context,dayModels.get(position).getNoteModels());

        noteRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        noteRecycler.setHasFixedSize(true);
        noteRecycler.setAdapter(noteAdapter);
    }

    /**
     * Plain layers get a bold and a light colour; the before layer's gradient runs from low to
     * medium colours and the after layer's from medium to low, each spanning 0f to 1f.
     */
    private void initBackgroundColors() {
        // >> Initialize background gradient colors
        noBackgroundView.setNormalColors(context.getResources().getColor(R.color.color_ovulation_low_light), context.getResources().getColor(R.color.color_ovulation_low_light));
        periodBackgroundView.setNormalColors(context.getResources().getColor(R.color.color_period_bold), context.getResources().getColor(R.color.color_period_light));
        lowConceiveBackgroundView.setNormalColors(context.getResources().getColor(R.color.color_ovulation_low_bold), context.getResources().getColor(R.color.color_ovulation_low_light));
        mediumConceiveBeforeBackgroundView.setGradientColors(
                context.getResources().getColor(R.color.color_ovulation_low_light),
                context.getResources().getColor(R.color.color_ovulation_medium_light),
                context.getResources().getColor(R.color.color_ovulation_low_bold),
                context.getResources().getColor(R.color.color_ovulation_medium_bold),
                0f, 1f);
        mediumConceiveAfterBackgroundView.setGradientColors(
                context.getResources().getColor(R.color.color_ovulation_medium_light),
                context.getResources().getColor(R.color.color_ovulation_low_light),
                context.getResources().getColor(R.color.color_ovulation_medium_bold),
                context.getResources().getColor(R.color.color_ovulation_low_bold),
                0f, 1f);
        ovulationBackgroundView.setNormalColors(context.getResources().getColor(R.color.color_ovulation_medium_bold), context.getResources().getColor(R.color.color_ovulation_medium_light));

        // Every layer starts transparent and becomes opaque only when setBackgroundColor picks it.
        noBackgroundView.setAlpha(0f);
        periodBackgroundView.setAlpha(0f);
        lowConceiveBackgroundView.setAlpha(0f);
        mediumConceiveBeforeBackgroundView.setAlpha(0f);
        mediumConceiveAfterBackgroundView.setAlpha(0f);
        ovulationBackgroundView.setAlpha(0f);
    }

    /**
     * Order matters: the views are found and coloured first, and dayModels is loaded before
     * loadNotes indexes it.
     */
    public void initView() {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View containerView = layoutInflater.inflate(R.layout.today_view, this);

        noBackgroundView = containerView.findViewById(R.id.bgv_today_view__background_no_import);
        periodBackgroundView = containerView.findViewById(R.id.bgv_today_view__background_period);
        lowConceiveBackgroundView = containerView.findViewById(R.id.bgv_today_view__background_low_conceive);
        mediumConceiveBeforeBackgroundView = containerView.findViewById(R.id.bgv_today_view__background_medium_conceive_before);
        mediumConceiveAfterBackgroundView = containerView.findViewById(R.id.bgv_today_view__background_medium_conceive_after);
        ovulationBackgroundView = containerView.findViewById(R.id.bgv_today_view__background_ovulation);

        statusPager = containerView.findViewById(R.id.vp_today_view__status);

        tabLeftView = containerView.findViewById(R.id.bg_today_view__tab_left);
        tabRightView = containerView.findViewById(R.id.bg_today_view__tab_right);
        indicatorView = containerView.findViewById(R.id.spring_indicator);
        monthView = containerView.findViewById(R.id.txv_today_view__month);

        editPeriodDateView = containerView.findViewById(R.id.txv_fragment_track__edit_period_date);
        noteRecycler = containerView.findViewById(R.id.rcv_today_view__note);

        profileImage = containerView.findViewById(R.id.imv_todayview__profile);
        addNoteView = containerView.findViewById(R.id.txv_today_view__add_note);

        profileImage.setOnClickListener(this);
        addNoteView.setOnClickListener(this);
        editPeriodDateView.setOnClickListener(this);

        // Each side tab is two twelfths of the screen width, so a 1080 px screen gives 180 px;
        // multiplying before dividing keeps integer precision.
        tabLeftView.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) * 2) / 12;
        tabRightView.getLayoutParams().width = (ScreenUtil.getScreenWidth(context) * 2) / 12;

        initBackgroundColors();

        dayModels = PreferenceUtil.getDayPeriods(context);

        // Add margin to status view pager
        // Initialize layout margin parameters and add margin to status view pager
        ((MarginLayoutParams) statusPager.getLayoutParams()).
                setMargins(0, ScreenUtil.getScreenHeight(context) * 3 / 10, 0, 0);

        // Keeps four pages on each side alive, so up to nine status pages exist at once.
        statusPager.setOffscreenPageLimit(4);

        // Listen for page changes of the status pager.
        statusPager.addOnPageChangeListener(new PageScrollListener(this));

        // Listen for clicks on the indicator items.
        indicatorView.setOnIndicatorItemClickListener(new TabClickListener(this));

        // Bind the indicator and the status pager so the selected tab and status page stay in sync.
        indicatorPagerManager = new com.shizhefei.view.indicator.IndicatorViewPager(indicatorView, statusPager);
        indicatorPagerManager.setAdapter(tabAdapter);

        // Runs before previousYearDays is read, so whatever bounds it sets are in place for
        // today's index.
        CycleDayBuilder.refreshYearBounds();
        // Today's index is DAY_OF_YEAR plus previousYearDays; for 5 February, day 36, with
        // previousYearDays at 365 the pager opens at 401, and loadNotes below uses the same sum.
        indicatorPagerManager.setCurrentItem(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + CycleDayBuilder.previousYearDays, true);

        // Refresh notes based on date
        loadNotes(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + CycleDayBuilder.previousYearDays);

        // Set current frame model type background color
        new Handler().postDelayed(
                new BackgroundColorUpdater(this),
                50);
    }

    /**
     * Does not move the pager: after 300 ms it reloads dayModels and shows that position's notes;
     * new Handler() binds to the calling thread's Looper, so call it from a thread that has one,
     * such as the UI thread.
     */
    public void scrollToDay(int position) {
        new Handler().postDelayed(new NotesRefreshTask(this, position), 300);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public com.shizhefei.view.indicator.IndicatorViewPager getIndicatorViewPager() {
        return indicatorPagerManager;
    }

    @Override
    public void onClick(View view) {
        // Each tap only posts an EventBus event with an EventBusEntity code, and subscribers
        // registered on the default bus act on it.
        if(view == profileImage) {
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_OPEN_VIEW_PROFILE));
        } else if(view == editPeriodDateView){
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_OPEN_EDIT_PERIOD_DATES));
        } else if (view == addNoteView) {
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_OPEN_VIEW_NOTE_OF_DAY));
        }
    }

    /**
     * Overrides View.setBackgroundColor, but the int is read as a dayModels position rather than a
     * colour, so callers must pass a day index.
     */
    @Override
    public void setBackgroundColor(int position) {
        // position must be a valid index or get throws IndexOutOfBoundsException.
        DayModel dayModel = dayModels.get(position);
        // Each branch makes one layer opaque and the rest transparent; both low-conceive types
        // share one layer, and a type matching no string leaves the alphas unchanged.
        if (dayModel.getType().equals("type_no_import")) {
            noBackgroundView.setAlpha(1f);
            periodBackgroundView.setAlpha(0f);
            lowConceiveBackgroundView.setAlpha(0f);
            mediumConceiveBeforeBackgroundView.setAlpha(0f);
            mediumConceiveAfterBackgroundView.setAlpha(0f);
            ovulationBackgroundView.setAlpha(0f);
        } else if (dayModel.getType().equals("type_period")) {
            periodBackgroundView.setAlpha(1f);
            noBackgroundView.setAlpha(0f);
            lowConceiveBackgroundView.setAlpha(0f);
            mediumConceiveBeforeBackgroundView.setAlpha(0f);
            mediumConceiveAfterBackgroundView.setAlpha(0f);
            ovulationBackgroundView.setAlpha(0f);
        } else if (dayModel.getType().equals("type_low_conceive_before") || dayModel.getType().equals("type_low_conceive_after")) {
            lowConceiveBackgroundView.setAlpha(1f);
            noBackgroundView.setAlpha(0f);
            periodBackgroundView.setAlpha(0f);
            mediumConceiveBeforeBackgroundView.setAlpha(0f);
            mediumConceiveAfterBackgroundView.setAlpha(0f);
            ovulationBackgroundView.setAlpha(0f);
        } else if (dayModel.getType().equals("type_medium_conceive_period_before")) {
            // The medium layers set their gradient again before becoming visible, with the same
            // colours initBackgroundColors gave them.
            mediumConceiveBeforeBackgroundView.setGradientColors(
                    context.getResources().getColor(R.color.color_ovulation_low_light),
                    context.getResources().getColor(R.color.color_ovulation_medium_light),
                    context.getResources().getColor(R.color.color_ovulation_low_bold),
                    context.getResources().getColor(R.color.color_ovulation_medium_bold),
                    0f, 1f);
            mediumConceiveBeforeBackgroundView.setAlpha(1f);
            noBackgroundView.setAlpha(0f);
            periodBackgroundView.setAlpha(0f);
            lowConceiveBackgroundView.setAlpha(0f);
            mediumConceiveAfterBackgroundView.setAlpha(0f);
            ovulationBackgroundView.setAlpha(0f);
        } else if (dayModel.getType().equals("type_medium_conceive_period_after")) {
            mediumConceiveAfterBackgroundView.setGradientColors(
                    context.getResources().getColor(R.color.color_ovulation_medium_light),
                    context.getResources().getColor(R.color.color_ovulation_low_light),
                    context.getResources().getColor(R.color.color_ovulation_medium_bold),
                    context.getResources().getColor(R.color.color_ovulation_low_bold),
                    0f, 1f);
            mediumConceiveAfterBackgroundView.setAlpha(1f);
            noBackgroundView.setAlpha(0f);
            periodBackgroundView.setAlpha(0f);
            lowConceiveBackgroundView.setAlpha(0f);
            mediumConceiveBeforeBackgroundView.setAlpha(0f);
            ovulationBackgroundView.setAlpha(0f);
        } else if (dayModel.getType().equals("type_ovulation")) {
            ovulationBackgroundView.setAlpha(1f);
            noBackgroundView.setAlpha(0f);
            periodBackgroundView.setAlpha(0f);
            lowConceiveBackgroundView.setAlpha(0f);
            mediumConceiveBeforeBackgroundView.setAlpha(0f);
            mediumConceiveAfterBackgroundView.setAlpha(0f);
        }

    }
}
