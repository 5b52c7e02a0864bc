package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Converts a month into a title.
 */
public interface TitleFormatter {
	/**
	 * Format a month for display.
	 *
	 * @param day the day whose month should be formatted
	 * @return Output to display above a month
	 */
	CharSequence format(CalendarDay day);
}
