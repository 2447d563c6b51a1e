package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the calendar library's calendar widget (the library is not served). It shows the
 * week bar the layout names (attribute week_bar_view), month pages of the MonthView subclass set
 * with setMonthView, paged sideways, and a year mode (showYearSelectLayout opens it,
 * closeYearSelectLayout closes it, isYearSelectLayoutVisible tells whether it shows): pages of
 * years, twelve months of the YearView subclass the layout names (attribute year_view) each; a
 * tapped month opens in month mode. It keeps the schemes the app gives it under each day's key
 * (addSchemeDate adds, clearSchemeDate clears) and draws each day with its scheme. The selected day
 * is today at first, then the day tapped, the day given to scrollToCalendar, or on paging the first
 * day of the month shown (today in the current month). It calls the listeners the app sets. Months
 * run 1 to 12, years 1971 to 2100, weeks start on Sunday.
 */
public class CalendarView extends LinearLayout {
    static final int MIN_YEAR = 1971;
    static final int MAX_YEAR = 2100;
    /** java.util.Calendar's number of the first day of the week: Sunday. */
    final int weekStart = java.util.Calendar.SUNDAY;

    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Calendar today;
    private Calendar selectedCalendar;
    private Class<?> monthViewClass;
    private final Class<?> yearViewClass;
    private final WeekBar weekBar;
    private final ViewPager monthPager;
    private final ViewPager yearPager;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnYearViewChangeListener yearViewChangeListener;

    /**
     * onCalendarSelect when a day is picked, onCalendarOutOfRange when a picked day lies outside
     * the allowed range.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** isClose: true when the year mode closes, false when it opens. */
    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        selectedCalendar = today;
        weekBar = (WeekBar) create(classAttribute(attrs, "week_bar_view", WeekBar.class));
        yearViewClass = classAttribute(attrs, "year_view", null);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int rowHeight = (int) (56 * getResources().getDisplayMetrics().density);
        monthPager = addPager(6 * rowHeight, false);
        yearPager = addPager(7 * rowHeight, true);
        yearPager.setVisibility(GONE);
        monthPager.setCurrentItem(position(today), false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                boolean yearChanged = year != selectedCalendar.getYear();
                if (yearChanged || month != selectedCalendar.getMonth()) {
                    select(year == today.getYear() && month == today.getMonth() ? today : day(year, month, 1), false);
                }
                if (monthChangeListener != null) {
                    monthChangeListener.onMonthChange(year, month);
                }
                if (yearChanged && yearChangeListener != null) {
                    yearChangeListener.onYearChange(year);
                }
            }
        });
        yearPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (yearChangeListener != null) {
                    yearChangeListener.onYearChange(MIN_YEAR + position);
                }
            }
        });
        weekBar.onWeekStartChange(weekStart);
        weekBar.onDateSelected(today, weekStart, false);
    }

    private Class<?> classAttribute(AttributeSet attrs, String name, Class<?> fallback) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        String className = array.getString(0);
        array.recycle();
        try {
            return className == null ? fallback : Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name + ": " + className, e);
        }
    }

    private View create(Class<?> viewClass) {
        try {
            return (View) viewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(viewClass.getName(), e);
        }
    }

    private ViewPager addPager(int height, boolean years) {
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PageAdapter(years));
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return pager;
    }

    private class PageAdapter extends PagerAdapter {
        private final boolean years;

        PageAdapter(boolean years) {
            this.years = years;
        }

        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * (years ? 1 : 12);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /** Pages are made again after setMonthView. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = years ? yearPage(MIN_YEAR + position)
                    : monthPage(MIN_YEAR + position / 12, position % 12 + 1);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private View monthPage(int year, int month) {
        if (monthViewClass == null) {
            return new View(getContext());
        }
        return monthView(monthViewClass, year, month);
    }

    private BaseView monthView(Class<?> viewClass, int year, int month) {
        BaseView view = (BaseView) create(viewClass);
        view.calendarView = this;
        view.year = year;
        view.month = month;
        view.days = monthDays(year, month);
        return view;
    }

    private View yearPage(int year) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(getContext());
            page.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int column = 0; column < 3; column++) {
                final BaseView view = monthView(yearViewClass, year, row * 3 + column + 1);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monthPager.setCurrentItem((view.year - MIN_YEAR) * 12 + view.month - 1, false);
                        closeYearSelectLayout();
                    }
                });
                line.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
        return page;
    }

    /** The six weeks shown for a month, from the week start before its first day. */
    private List<Calendar> monthDays(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, -column(date, weekStart));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar day = day(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                    date.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(today));
            days.add(day);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The column of the date's weekday when the week starts on weekStart. */
    static int column(java.util.Calendar date, int weekStart) {
        return (date.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(dayOfMonth);
        return day;
    }

    private static int position(Calendar day) {
        return (day.getYear() - MIN_YEAR) * 12 + day.getMonth() - 1;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    /** Gives the day the scheme kept under its key, or none; answers whether it has one. */
    boolean copyScheme(Calendar day) {
        Calendar scheme = schemes.get(day.toString());
        day.setScheme(scheme == null ? null : scheme.getScheme());
        if (scheme != null) {
            day.setSchemeColor(scheme.getSchemeColor());
        }
        return day.hasScheme();
    }

    void onDayClick(Calendar day) {
        if (!isInRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        show(day, true);
    }

    /** Opens the day's month and selects the day. */
    private void show(Calendar day, boolean isClick) {
        selectedCalendar = day;
        monthPager.setCurrentItem(position(day), false);
        select(day, isClick);
    }

    private void select(Calendar day, boolean isClick) {
        selectedCalendar = day;
        weekBar.onDateSelected(day, weekStart, isClick);
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
        refresh(this);
    }

    private static void refresh(View view) {
        view.invalidate();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                refresh(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void setMonthView(Class<?> monthViewClass) {
        this.monthViewClass = monthViewClass;
        monthPager.getAdapter().notifyDataSetChanged();
    }

    /** Adds the schemes, each under its day's key. */
    public void addSchemeDate(Map<String, Calendar> schemes) {
        this.schemes.putAll(schemes);
        refresh(this);
    }

    /** Clears the schemes. */
    public void clearSchemeDate() {
        schemes.clear();
        refresh(this);
    }

    /** Opens the month of the day and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = day(year, month, day);
        calendar.setCurrentDay(calendar.equals(today));
        show(calendar, false);
    }

    /** Opens the year mode at the year. */
    public void showYearSelectLayout(int year) {
        weekBar.setVisibility(GONE);
        monthPager.setVisibility(GONE);
        yearPager.setVisibility(VISIBLE);
        yearPager.setCurrentItem(year - MIN_YEAR, false);
        if (yearViewChangeListener != null) {
            yearViewChangeListener.onYearViewChange(false);
        }
    }

    /** Closes the year mode. */
    public void closeYearSelectLayout() {
        if (!isYearSelectLayoutVisible()) {
            return;
        }
        yearPager.setVisibility(GONE);
        weekBar.setVisibility(VISIBLE);
        monthPager.setVisibility(VISIBLE);
        if (yearViewChangeListener != null) {
            yearViewChangeListener.onYearViewChange(true);
        }
    }

    /** Whether the year mode shows. */
    public boolean isYearSelectLayoutVisible() {
        return yearPager.getVisibility() == VISIBLE;
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }
}
