/*
 * Wraps the calendar library's CalendarView in a layout with a year label, three neighbouring
 * labels, a view-mode menu, a Today link and a save/cancel bar for editing period dates. In normal
 * mode it shows stored scheme marks and done notes, and the listener classes in this package keep
 * the header in step through its package-private fields. In edit mode, onDaySelected changes a
 * working list of cycles and the markedDates map, which is pushed back to the calendar as scheme
 * data after each change. Save sorts and stores the cycles with their first and last start dates,
 * then runs ImportDataTask; Cancel writes back the snapshot taken by enterEditMode.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CalendarUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleDayBuilder;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.CycleSortUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.cycle.PreferenceUtil;
import com.galnelor.everyday.periodtracker.periodcalendar.model.EventBusEntity;
import com.galnelor.everyday.periodtracker.periodcalendar.model.TheFirstCycleModel;
import com.galnelor.everyday.periodtracker.periodcalendar.views.calendar_custom.CustomMonthEditPeriodDateView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.calendar_custom.CustomMonthView;
import com.galnelor.everyday.periodtracker.periodcalendar.views.dialog.InformationGuideDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PeriodEditCalendarView extends RelativeLayout implements View.OnClickListener {
    /**
     * Used as the log tag by YearViewChangeListener.
     */
    static final String TAG = PeriodEditCalendarView.class.getCanonicalName();

    public CalendarView calendarView;
    TextView yearText;
    TextView lastMonthText;
    TextView currentMonthText;
    TextView nextMonthText;
    public LinearLayout modeLayout;
    private ImageView modeImage;
    TextView modeText;
    public TextView editDatesText;
    public ImageView informationGuide;
    TextView todayText;
    private Button cancelButton;
    private Button saveButton;
    public LinearLayout buttonLayout;
    Context context;
    private LayoutInflater inflater;
    public NoteCalendarView noteCalendarView;
    OnDateSelectedListener selectListener;

    /**
     * Month names from resources. initView indexes them modulo their length, while the listeners
     * index them 0 to 11 and expect twelve entries in calendar order.
     */
    String[] monthStrings;
    private String[] yearStrings;

    /**
     * Set from the calendar in loadNormalView and shown in yearText.
     */
    int curYear;
    /**
     * Captured once at construction. The Today-link checks here and in the listeners, and the
     * future-day cutoff in onDaySelected, all compare against it, so a view kept open past
     * midnight keeps the old day.
     */
    Calendar today = Calendar.getInstance();
    /**
     * Same dd/MM/yyyy pattern as parseFormat, so getSelectedDate returns strings in the form the
     * cycles are stored in.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * This is the only constructor, so the view is built in code, and initView builds the whole
     * tree during construction.
     */
    public PeriodEditCalendarView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Inflates calendar_view straight into this layout, binds every child, routes their clicks to
     * onClick, fills the labels for the current month and ends in normal mode.
     */
    private void initView() {
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calendar_view, this);

        calendarView = view.findViewById(R.id.cav_calendarview__calendar_track);
        yearText = view.findViewById(R.id.txv_calendar_view__curent_year);
        lastMonthText = view.findViewById(R.id.txv_calendar_view__last_time);
        currentMonthText = view.findViewById(R.id.txv_calendar_view__curent_time);
        nextMonthText = view.findViewById(R.id.txv_calendar_view__next_time);
        modeLayout = view.findViewById(R.id.lnl_calendar_view__mode_calendar);
        modeText = view.findViewById(R.id.txv_calendar_view__mode_calendar);
        modeImage = view.findViewById(R.id.imv_calendar_view__mode_calendar);
        editDatesText = view.findViewById(R.id.txv_calendar_view__edit_period_dates);
        informationGuide = view.findViewById(R.id.imv_calendar_view__information_guide);
        todayText = view.findViewById(R.id.txv_calendar_view__today);
        cancelButton = view.findViewById(R.id.btn_calendar_view__cancle);
        saveButton = view.findViewById(R.id.btn_calendar_view__save);
        buttonLayout = view.findViewById(R.id.lnl_calendar_view__button);
        noteCalendarView = view.findViewById(R.id.ncv_calendaer_view__noteCalendarView);
        // The note panel also serves as the date-select callback.
        selectListener = noteCalendarView;

        modeLayout.setOnClickListener(this);
        editDatesText.setOnClickListener(this);
        informationGuide.setOnClickListener(this);
        todayText.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        monthStrings = this.context.getResources().getStringArray(R.array.month_string_array);
        yearStrings = this.context.getResources().getStringArray(R.array.year_string_array);

        // This value is 0-based, so it indexes monthStrings directly. For example, January is 0,
        // which gives a previous label at (0 + 12 - 1) % 12 = 11 and a next label at 1 with a
        // 12-entry array.
        int curMonth = Calendar.getInstance().get(Calendar.MONTH);

        // Previous and next month wrap around the year
        lastMonthText.setText(monthStrings[(curMonth + monthStrings.length - 1) % monthStrings.length]);
        currentMonthText.setText(monthStrings[curMonth]);
        nextMonthText.setText(monthStrings[(curMonth + 1) % monthStrings.length]);
        // Installs the header listeners and loads the stored marks.
        resetToNormalMode();
    }

    /**
     * Formats the library's selected day, taken by its epoch millis, as dd/MM/yyyy.
     */
    public String getSelectedDate() {
        return dateFormat.format(calendarView.getSelectedCalendar().getTimeInMillis());
    }

    /**
     * Swaps the save/cancel bar back for the edit link, mode switch and guide, installs fresh
     * listener objects and reloads the normal marks. markedDates is left as it is here;
     * enterEditMode clears it.
     */
    public void resetToNormalMode() {
        buttonLayout.setVisibility(GONE);
        editDatesText.setVisibility(VISIBLE);
        modeLayout.setVisibility(VISIBLE);
        informationGuide.setVisibility(VISIBLE);
        // A new listener object is created on each call, and each one holds this view as its
        // owner.
        calendarView.setOnYearViewChangeListener(new YearViewChangeListener(this));
        calendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        calendarView.setOnYearChangeListener(new YearChangeListener(this));
        calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this));
        loadNormalView();
    }

    /**
     * Shows the save/cancel bar in place of the edit link, mode switch and guide (the reverse of
     * resetToNormalMode) and loads the saved cycles into the working list. onDaySelected and the
     * save button both read cycles, so this must run before either of them.
     */
    public void enterEditMode() {
        buttonLayout.setVisibility(VISIBLE);
        editDatesText.setVisibility(GONE);
        modeLayout.setVisibility(GONE);
        informationGuide.setVisibility(GONE);
        // A fresh copy from storage becomes the working list that onDaySelected edits.
        cycles = PreferenceUtil.getFirstCycleModels(context);
        // Kept for Cancel: extending a period writes the cycles at once.
        savedCycles = PreferenceUtil.getFirstCycleModels(context);
        // The stored last-period and first-import dates seed the bounds that markPeriodDays
        // widens.
        latestDate = PreferenceUtil.getLastPeriodDate(context);
        earliestDate = PreferenceUtil.getFirstImportDate(context);
        // Each saved start is already in cycles, so markPeriodDays adds no duplicate here. It only
        // draws five marks and widens latestDate and earliestDate. Marks left by a cancelled
        // session go first.
        markedDates.clear();
        for (TheFirstCycleModel item : savedCycles) {
            markPeriodDays(item.getDateStart(), true);
        }
        // The edit month renderer draws the scheme marks added above, and invalidate forces a
        // redraw with it.
        calendarView.setMonthView(CustomMonthEditPeriodDateView.class);
        calendarView.invalidate();
    }

    /**
     * Switches back to the normal renderer and rebuilds the scheme data from stored data only.
     * clearSchemeDate drops any edit marks, then the first stored map model, if there is one, and
     * the done-note map are added.
     */
    public void loadNormalView() {
        calendarView.setMonthView(CustomMonthView.class);
        calendarView.clearSchemeDate();

        // Only entry 0 of the stored map models is shown, and an empty list adds nothing from it.
        if (PreferenceUtil.getMapModels(context).size() > 0) {
            calendarView.addSchemeDate(PreferenceUtil.getMapModels(context).get(0).getMap());
        }
        calendarView.addSchemeDate(CycleDayBuilder.getDoneNoteMap(context));
        curYear = calendarView.getCurYear();
        yearText.setText(curYear + "");
    }

    /**
     * Hides Today when the selected day lies in today's month and year. The library's months are
     * 1-based and Calendar.MONTH is 0-based, so March (MONTH 2) matches a selected month of 3.
     */
    public void updateTodayVisibility() {
        if (calendarView.getSelectedCalendar().getMonth() == (today.get(Calendar.MONTH) + 1)
                && calendarView.getSelectedCalendar().getYear() == today.get(Calendar.YEAR)) {
            todayText.setVisibility(GONE);
        } else {
            todayText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Any click first closes an open note panel, then is routed by which view was clicked.
        if (noteCalendarView.isVisible()) {
            noteCalendarView.hideWithAnimation();
        }
        if (v == modeLayout) {
            // The popup anchors to the mode icon, and ViewModeMenuListener handles the chosen
            // item.
            PopupMenu popup = new PopupMenu(context, modeImage);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_menu_option_calendar, popup.getMenu());
            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new ViewModeMenuListener(this));
            popup.show();
        } else if (v == editDatesText) {
            // Entering edit mode is left to whoever handles this event; this view does not call
            // enterEditMode here.
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_OPEN_EDIT_PERIOD_DATES));
        } else if (v == informationGuide) {
            InformationGuideDialog dialog = new InformationGuideDialog(context);
            dialog.show();
        } else if (v == todayText) {
            // Uses a fresh Calendar rather than the today field, adds 1 for the library's 1-based
            // month, and sets yearText straight away.
            Calendar calendar = Calendar.getInstance();
            calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            yearText.setText(calendar.get(Calendar.YEAR) + "");
        } else if (v == cancelButton) {
            // The snapshot goes back to storage before the view returns to normal mode and posts
            // the close event.
            PreferenceUtil.setFirstCycleModels(context, savedCycles);
            resetToNormalMode();
            EventBus.getDefault().post(new EventBusEntity(EventBusEntity.ON_CLOSE_EDIT_PERIOD_DATES));
        } else if (v == saveButton) {
            // A one-element array passed to ImportDataTask; nothing is stored in it here.
            final ProgressDialog[] progressDialogs = new ProgressDialog[1];
            // With no cycles, both stored bounds become empty strings. Otherwise the first and
            // last entries of the sorted list supply the first-import and last-period dates.
            if (cycles.size() == 0) {
                PreferenceUtil.setLastPeriodDate(context, "");
                PreferenceUtil.setFirstImportDate(context, "");
            } else {
                cycles = CycleSortUtil.sortCycles(cycles);
                PreferenceUtil.setFirstImportDate(context, cycles.get(0).getDateStart());
                PreferenceUtil.setLastPeriodDate(context, cycles.get(cycles.size() - 1).getDateStart());
            }
            // The sorted cycles are stored before ImportDataTask is started on the shared thread
            // pool.
            PreferenceUtil.setFirstCycleModels(context, CycleSortUtil.sortCycles(cycles));
            new ImportDataTask(this, progressDialogs).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    /**
     * Bounds of the period starts in this edit session. They are loaded from storage in
     * enterEditMode and widened by markPeriodDays.
     */
    private String latestDate;
    private String earliestDate;
    /**
     * Every date string the edit logic compares is made with this pattern, so equals on start and
     * end strings matches only dd/MM/yyyy text.
     */
    SimpleDateFormat parseFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Working list for the edit session; it is null until enterEditMode assigns it.
     */
    private ArrayList<TheFirstCycleModel> cycles;
    /**
     * Snapshot of the stored cycles taken at enterEditMode and written back by Cancel.
     */
    private ArrayList<TheFirstCycleModel> savedCycles;
    /**
     * Edit-mode marks keyed by the toString of the library Calendar that
     * CalendarUtil.createCalendarDay builds, with that same day as the value. Removal rebuilds the
     * key from the same year, month, day, colour and "line" text, and the whole map is re-added to
     * calendarView after each change.
     */
    public Map<String, com.haibin.calendarview.Calendar> markedDates = new HashMap<>();

    // Adds, extends, shrinks or removes a period around the tapped day; days after tomorrow are ignored
    void onDaySelected(com.haibin.calendarview.Calendar calendarDay) {
        // The tapped day as dd/MM/yyyy; the matching against cycles below compares this string.
        String dateStart = parseFormat.format(calendarDay.getTimeInMillis());
        parseDate(dateStart);
        // The cutoff is one day past today. today is taken once when the view is built and does not
        // move afterwards.
        if (calendarDay.getTimeInMillis() > (today.getTimeInMillis() + DateUtils.DAY_IN_MILLIS)) {
            return;
        }
        // With no cycles, a day that passed the cutoff always starts a new period.
        if (cycles.size() > 0) {
            boolean check = false;
            // Periods are checked in list order and the first hit wins. Each matching branch
            // removes from cycles inside the for-each and must break at once, because continuing
            // the iteration can throw ConcurrentModificationException.
            for (final TheFirstCycleModel period : cycles) {
                // Tapping a period's start deletes the whole period and clears nine days of marks
                // from that start.
                if (period.getDateStart().equals(dateStart)) {
                    removeMarkedDays(period.getDateStart());
                    cycles.remove(period);
                    check = true;
                    break;
                } else if (dateStart.equals(parseFormat.format(CalendarUtil.parseDate(period.getDateStart()).getTimeInMillis() - DateUtils.DAY_IN_MILLIS))) {
                    cycles.remove(period);
                    cycles.add(new TheFirstCycleModel(period.getInCycle(), parseFormat.format(calendarDay.getTimeInMillis()), period.getDateEnd()));
                    PreferenceUtil.setFirstCycleModels(context, cycles);
                    markSingleDay(parseFormat.format(calendarDay.getTimeInMillis()));
                    check = true;
                    break;
                } else if (dateStart.equals(parseFormat.format(CalendarUtil.parseDate(period.getDateEnd()).getTimeInMillis() + DateUtils.DAY_IN_MILLIS))) {
                    cycles.remove(period);
                    cycles.add(new TheFirstCycleModel(period.getInCycle(), period.getDateStart(), parseFormat.format(calendarDay.getTimeInMillis())));
                    PreferenceUtil.setFirstCycleModels(context, cycles);
                    markSingleDay(parseFormat.format(calendarDay.getTimeInMillis()));
                    check = true;
                    break;
                } else if (period.getDateEnd().equals(dateStart)) {
                    cycles.remove(period);
                    cycles.add(new TheFirstCycleModel(period.getInCycle(), period.getDateStart(), parseFormat.format(calendarDay.getTimeInMillis() - DateUtils.DAY_IN_MILLIS)));
                    unmarkDay(parseFormat.format(calendarDay.getTimeInMillis()));
                    check = true;
                    break;
                } else {
                    // A day within 20 days of an existing period start starts no new period
                    if ((calendarDay.getTimeInMillis() < (CalendarUtil.parseDate(period.getDateStart()).getTimeInMillis() - 1728000000)) ||
                            (calendarDay.getTimeInMillis() > (CalendarUtil.parseDate(period.getDateStart()).getTimeInMillis() + 1728000000))) {
                        continue;
                    } else return;
                }
            }
            // Set only by the branches that break.
            if (check) {
                return;
            }
        }
        // Reached when cycles is empty or every period's start lies more than 20 days from the
        // tapped day.
        markPeriodDays(dateStart, true);
    }

    // Marks five days from dateStart and records a new cycle unless one already starts there
    private void markPeriodDays(String dateStart, boolean addToCycles) {
        if (addToCycles) {
            // Five consecutive days from the start, each made 24 hours after the previous one by
            // nextDay. The mark count is fixed at five whatever the stored period length is.
            Calendar calendar1 = parseDate(dateStart);
            Calendar calendar2 = nextDay(calendar1);
            Calendar calendar3 = nextDay(calendar2);
            Calendar calendar4 = nextDay(calendar3);
            Calendar calendar5 = nextDay(calendar4);
            markedDates.put(
                    CalendarUtil.createCalendarDay(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH),
                            context.getResources().getColor(R.color.color_period),
                            "line")
                            .toString(), CalendarUtil.createCalendarDay(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH),
                            context.getResources().getColor(R.color.color_period),
                            "line"));
            markedDates.put(CalendarUtil.createCalendarDay(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH) + 1, calendar2.get(Calendar.DAY_OF_MONTH),
                    context.getResources().getColor(R.color.color_period),
                    "line").toString(), CalendarUtil.createCalendarDay(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH) + 1, calendar2.get(Calendar.DAY_OF_MONTH),
                    context.getResources().getColor(R.color.color_period),
                    "line"));
            markedDates.put(CalendarUtil.createCalendarDay(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH) + 1, calendar3.get(Calendar.DAY_OF_MONTH),
                    context.getResources().getColor(R.color.color_period),
                    "line").toString(), CalendarUtil.createCalendarDay(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH) + 1, calendar3.get(Calendar.DAY_OF_MONTH),
                    context.getResources().getColor(R.color.color_period),
                    "line"));
            markedDates.put(CalendarUtil.createCalendarDay(calendar4.get(Calendar.YEAR), calendar4.get(Calendar.MONTH) + 1, calendar4.get(Calendar.DAY_OF_MONTH),
                    context.getResources().getColor(R.color.color_period),
                    "line").toString(), CalendarUtil.createCalendarDay(calendar4.get(Calendar.YEAR), calendar4.get(Calendar.MONTH) + 1, calendar4.get(Calendar.DAY_OF_MONTH),
                    context.getResources().getColor(R.color.color_period),
                    "line"));
            markedDates.put(CalendarUtil.createCalendarDay(calendar5.get(Calendar.YEAR), calendar5.get(Calendar.MONTH) + 1, calendar5.get(Calendar.DAY_OF_MONTH),
                    context.getResources().getColor(R.color.color_period),
                    "line").toString(), CalendarUtil.createCalendarDay(calendar5.get(Calendar.YEAR), calendar5.get(Calendar.MONTH) + 1, calendar5.get(Calendar.DAY_OF_MONTH),
                    context.getResources().getColor(R.color.color_period),
                    "line"));
            // Pushes the whole map to the calendar, not just the five new days.
            calendarView.addSchemeDate(markedDates);
            // An exact start-string match decides whether a cycle already exists.
            boolean check = false;
            for (TheFirstCycleModel model : cycles) {
                if (model.getDateStart().equals(dateStart)) {
                    check = true;
                    break;
                }
            }
            if (check == false) {
                Calendar calendar = Calendar.getInstance();
                // The end is start + period length - 1, set through the day of month, which a
                // lenient Calendar rolls into the next month. A start on the 28th of a 30-day
                // month with length 5 gives day 32, the 2nd of the following month. Only the date
                // part survives formatting.
                calendar.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH) + PreferenceUtil.getPeriodLength(context) - 1);
                // inCycle is the list size before the add, which is the new entry's index at that
                // moment.
                cycles.add(new TheFirstCycleModel(cycles.size(), parseFormat.format(calendar1.getTime()), parseFormat.format(calendar.getTime())));
            }
            // The bounds only widen; nothing here narrows them when periods are removed or
            // shortened.
            if (calendar1.getTimeInMillis() > CalendarUtil.parseDate(latestDate).getTimeInMillis()) {
                latestDate = dateStart;
            }
            if (calendar1.getTimeInMillis() < CalendarUtil.parseDate(earliestDate).getTimeInMillis()) {
                earliestDate = dateStart;
            }
        } else {
            Calendar calendar1 = parseDate(dateStart);
            // Drops all scheme data from the calendar, then re-adds markedDates with the start day
            // included.
            calendarView.clearSchemeDate();
            markedDates.put(
                    CalendarUtil.createCalendarDay(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH),
                            context.getResources().getColor(R.color.color_period),
                            "line")
                            .toString(), CalendarUtil.createCalendarDay(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH),
                            context.getResources().getColor(R.color.color_period),
                            "line"));
            calendarView.addSchemeDate(markedDates);
        }
    }

    /**
     * Adds one day's mark, then clears the calendar's scheme data and re-adds the whole map, so
     * while editing only markedDates is shown.
     */
    private void markSingleDay(String date) {
        Calendar calendar1 = parseDate(date);
        calendarView.clearSchemeDate();
        markedDates.put(
                CalendarUtil.createCalendarDay(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString(), CalendarUtil.createCalendarDay(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line"));
        calendarView.addSchemeDate(markedDates);
    }

    /**
     * Removes one day's mark by rebuilding its key, then redraws the calendar from the map.
     */
    private void unmarkDay(String date) {
        Calendar calendar1 = parseDate(date);
        calendarView.clearSchemeDate();
        markedDates.remove(CalendarUtil.createCalendarDay(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH),
                context.getResources().getColor(R.color.color_period),
                "line").toString());
        calendarView.addSchemeDate(markedDates);
    }

    // Clears the marks of nine days starting at date
    private void removeMarkedDays(String date) {
        // Re-applies the edit renderer before the redraw below.
        calendarView.setMonthView(CustomMonthEditPeriodDateView.class);
        // Days past the ninth from date keep any marks they have.
        Calendar calendar1 = parseDate(date);
        Calendar calendar2 = nextDay(calendar1);
        Calendar calendar3 = nextDay(calendar2);
        Calendar calendar4 = nextDay(calendar3);
        Calendar calendar5 = nextDay(calendar4);
        Calendar calendar6 = nextDay(calendar5);
        Calendar calendar7 = nextDay(calendar6);
        Calendar calendar8 = nextDay(calendar7);
        Calendar calendar9 = nextDay(calendar8);

        markedDates.remove(
                CalendarUtil.createCalendarDay(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString());
        markedDates.remove(
                CalendarUtil.createCalendarDay(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH) + 1, calendar2.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString());
        markedDates.remove(
                CalendarUtil.createCalendarDay(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH) + 1, calendar3.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString());
        markedDates.remove(
                CalendarUtil.createCalendarDay(calendar4.get(Calendar.YEAR), calendar4.get(Calendar.MONTH) + 1, calendar4.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString());
        markedDates.remove(
                CalendarUtil.createCalendarDay(calendar5.get(Calendar.YEAR), calendar5.get(Calendar.MONTH) + 1, calendar5.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString());
        markedDates.remove(
                CalendarUtil.createCalendarDay(calendar6.get(Calendar.YEAR), calendar6.get(Calendar.MONTH) + 1, calendar6.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString());
        markedDates.remove(
                CalendarUtil.createCalendarDay(calendar7.get(Calendar.YEAR), calendar7.get(Calendar.MONTH) + 1, calendar7.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString());
        markedDates.remove(
                CalendarUtil.createCalendarDay(calendar8.get(Calendar.YEAR), calendar8.get(Calendar.MONTH) + 1, calendar8.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString());
        markedDates.remove(
                CalendarUtil.createCalendarDay(calendar9.get(Calendar.YEAR), calendar9.get(Calendar.MONTH) + 1, calendar9.get(Calendar.DAY_OF_MONTH),
                        context.getResources().getColor(R.color.color_period),
                        "line")
                        .toString());

        // The calendar is cleared before the map is re-added, so the removed days disappear from
        // the calendar as well as from the map.
        calendarView.clearSchemeDate();
        calendarView.addSchemeDate(markedDates);
    }

    /**
     * Parses a dd/MM/yyyy string into a new Calendar. On a parse failure it prints the stack trace
     * and uses the current time, so a bad string acts as now rather than throwing.
     */
    private Calendar parseDate(String date) {
        Date date1 = new Date();
        try {
            date1 = parseFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        return calendar1;
    }

    /**
     * Returns a new Calendar exactly 24 hours later and leaves the argument unchanged.
     */
    private Calendar nextDay(Calendar calendar) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.DAY_IN_MILLIS);
        return calendar1;
    }
}
