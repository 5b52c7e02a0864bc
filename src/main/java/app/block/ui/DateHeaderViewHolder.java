/*
 * Holds one date header row of a list. The companion factory inflates the header layout and builds
 * the holder, and bind writes a long formatted date into the text view while hiding the top spacer
 * for the first header. dayKeyOf reduces a timestamp to a per-day number, so equal keys mean the
 * same calendar day in the device's default time zone. The static methods on the class only
 * forward to the companion.
 */
package app.block.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
	@NotNull
	public static final DateHeaderViewHolderFactory Companion = new DateHeaderViewHolderFactory(null);

	/** The companion's create, for callers that name the class. */
	@NotNull
	public static DateHeaderViewHolder create(@NotNull ViewGroup parent) {
		return Companion.create(parent);
	}

	/** The companion's dayKeyOf, for callers that name the class. */
	public static long dayKeyOf(long epochMillis) {
		return Companion.dayKeyOf(epochMillis);
	}

	public final View spaceTopView;
	public final TextView dateView;

	/**
	 * The marker argument is ignored; holders are built through the factory's create. If the
	 * layout lacks either view id, the null checks throw at construction.
	 */
	public DateHeaderViewHolder(@NotNull View itemView, DefaultConstructorMarker marker) {
		super(itemView);
		View findViewById = itemView.findViewById(R.id.space_date_header_top);
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		this.spaceTopView = findViewById;
		View findViewById2 = itemView.findViewById(R.id.text_date_header);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
		this.dateView = (TextView) findViewById2;
	}

	public final void bind(long dateTimeStamp, boolean isTopHeader) {
		// GONE rather than INVISIBLE, so the top header takes up no spacer height at all.
		this.spaceTopView.setVisibility(isTopHeader ? View.GONE : View.VISIBLE);
		DateFormatter dateFormatter = DateFormatter.INSTANCE;
		TextView textView = this.dateView;
		Context context = textView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
		this.dateView.setText(dateFormatter.date(context, dateTimeStamp));
	}


	public static final class DateHeaderViewHolderFactory {
		public DateHeaderViewHolderFactory(DefaultConstructorMarker marker) {
		}

		@NotNull
		public final DateHeaderViewHolder create(@NotNull ViewGroup parent) {
			Intrinsics.checkNotNullParameter(parent, "parent");
			DateHeaderViewHolderFactory companion = DateHeaderViewHolder.Companion;
			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.list_item_block_noti_date_header, parent, false);
			Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
			return new DateHeaderViewHolder(itemView, null);
		}

		public final long dayKeyOf(long epochMillis) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(epochMillis);
			// Field 6 is Calendar.DAY_OF_YEAR, which runs from 1 to 366, so multiplying the year
			// by 1000 keeps keys unique and ordered; for example, day 45 of year 10 gives 10045.
			return calendar.get(Calendar.YEAR) * 1000L + calendar.get(6);
		}
	}
}
