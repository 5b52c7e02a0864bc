/*
 * Shows a date as a two-digit day above a short month name. The constructor inflates the layout
 * and keeps the two text views, and setWithMilliSecond formats a timestamp into them.
 */
package com.dorvira.alyac.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvira.alyac.R;

import com.dorvira.alyac.ui.font.FontType;

public class AYCalendarView extends FrameLayout {
   TextView dayView;
   LayoutInflater layoutInflater;
   TextView monthView;
   LinearLayout rootLayout;

   public AYCalendarView(Context context, AttributeSet attr) {
      super(context, attr);
      LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
      this.layoutInflater = inflater;
      // Inflated with a null parent, so layout parameters declared on the XML root are not applied
      // when it is added below.
      LinearLayout layout = (LinearLayout)this.layoutInflater.inflate(R.layout.calender_view, null);
      this.rootLayout = layout;
      this.addView(this.rootLayout);
      TextView day = (TextView)this.rootLayout.findViewById(R.id.cal_day);
      this.dayView = day;
      TextView month = (TextView)this.rootLayout.findViewById(R.id.cal_month);
      this.monthView = month;
      FontType fontType = FontType.Bold;
      TextView boldView = this.dayView;
      // Only the day text is made bold; the month keeps the layout's font.
      fontType.apply(boldView);
   }

   public void setWithMilliSecond(long milliSecond) {
      String dayFormat = "dd";
      // DateFormat uses the device time zone and locale; a time on 5 March gives "05" here and a
      // short month name such as "Mar" below.
      String dayText = DateFormat.format(dayFormat, milliSecond).toString();
      String monthFormat = "MMM";
      String monthText = DateFormat.format(monthFormat, milliSecond).toString();
      TextView day = this.dayView;
      day.setText(dayText);
      TextView month = this.monthView;
      month.setText(monthText);
      this.invalidate();
   }
}
