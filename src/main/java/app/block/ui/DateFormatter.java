/*
 * Turns epoch milliseconds into display strings through Android's DateFormat, so output follows
 * the locale and user settings of the given context; one shared instance is exposed and it holds
 * no state.
 */
package app.block.ui;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DateFormatter {
	@NotNull
	public static final DateFormatter INSTANCE = new DateFormatter();

	@NotNull
	public final String date(@NotNull Context context, long epochMillis) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Uses the context's long date pattern, so the time of day is dropped from the result.
		String format = DateFormat.getLongDateFormat(context).format(new Date(epochMillis));
		Intrinsics.checkNotNullExpressionValue(format, "format(...)");
		return format;
	}

	@NotNull
	public final String time(@NotNull Context context, long epochMillis) {
		Intrinsics.checkNotNullParameter(context, "context");
		// The time pattern follows the user's 12- or 24-hour setting for this context.
		String format = DateFormat.getTimeFormat(context).format(new Date(epochMillis));
		Intrinsics.checkNotNullExpressionValue(format, "format(...)");
		return format;
	}
}
