/*
 * Specializes the calendar pager adapter for month pages. MonthRange indexes the pages, and each
 * position becomes a MonthView built with the calendar view's first day of week. A page is mapped
 * back to its position by asking the range for the index of the page's month.
 */
package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class MonthPagerAdapter extends CalendarPagerAdapter {

    @Override
    public final RangeIndex createRangeIndex(CalendarDay first, CalendarDay last) {
        return new MonthRange(first, last);
    }

    @Override
    public final CalendarPage createPage(int position) {
        CalendarDay month = this.getItem(position);
        MaterialCalendarView calendarView = this.calendarView;
        // This is read each time a page is built, so a changed first day of week only affects
        // pages created afterward.
        int weekdayOfFirstDay = calendarView.getFirstDayOfWeek();
        return new MonthView(calendarView, month, weekdayOfFirstDay);
    }

    @Override
    public final int getPosition(CalendarPage page) {
        MonthView monthView = (MonthView) page;
        CalendarDay month = monthView.getMonth();
        RangeIndex rangeIndex = this.getRangeIndex();
        return rangeIndex.indexOf(month);
    }

    @Override
    public final boolean isPageView(Object candidate) {
        return candidate instanceof MonthView;
    }

    public MonthPagerAdapter(MaterialCalendarView calendarView) {
        super(calendarView);
    }
}
