/*
 * Builds a month title from a caller-supplied label array, followed by a space and the year.
 */
package calendar.format;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Formats a date with month label
 */
public class MonthLabelFormatter implements TitleFormatter {

	public final CharSequence[] monthLabels;

	public MonthLabelFormatter(CharSequence[] monthLabels) {
		if(monthLabels == null) {
			throw new IllegalArgumentException("Label array cannot be null");
		}
		if(monthLabels.length < 12) {
			throw new IllegalArgumentException("Label array is too short");
		}
		this.monthLabels = monthLabels;
	}

	@Override
	public CharSequence format(CalendarDay day) {
		// The label is picked directly by getMonth(), so array order must match that numbering;
		// with label "Mar" and year 2021 this yields "Mar 2021".
		return new SpannableStringBuilder().append(monthLabels[day.getMonth()]).append(" ").append(String.valueOf(day.getYear()));
	}

}
