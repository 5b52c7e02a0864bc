/*
 * Shows a read-only dump of locally stored usage statistics from two SharedPreferences files: the
 * one PrefKeys names as current, and the one it names for the date one month back. onCreate puts a
 * vertical LinearLayout inside a ScrollView and calls addStatsSection once for each file. Each
 * call reads counts, times and last-used names and appends them as one TextView. Nothing is
 * written back.
 */
package com.dorvira.alyac.ui.test;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvira.alyac.util.analytics.local.PrefKeys;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LocalAnalyticsTestActivity extends Activity {

    /**
     * Reads the preference file called name and renders it as one text block. If the file does not
     * exist, every read returns its default, so counts print 0 and names print NONE.
     */
    private void addStatsSection(String name, LinearLayout linearLayout) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Prints dates only, in the device's default time zone. A missing time is read as 0, so it
        // prints as the epoch day in that zone.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");

        SharedPreferences sharedPreferences = getSharedPreferences(name, Activity.MODE_PRIVATE);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[" + name + "]");
        stringBuilder.append("\nAPP_RUN_COUNT : ").append(sharedPreferences.getLong("APP_RUN_COUNT", 0));
        stringBuilder.append("\nAPP_LAST_RUN_TIME : ").append(dataFormat.format(sharedPreferences.getLong("APP_LAST_RUN_TIME", 0)));
        stringBuilder.append("\nLAST_SCREEN_NAME : ").append(sharedPreferences.getString("LAST_SCREEN_NAME", "NONE"));
        stringBuilder.append("\nLAST_USING_FUNCTION : ").append(sharedPreferences.getString("LAST_USING_FUNCTION", "NONE"));
        stringBuilder.append("\n");

        // Each label adds two lines, a run count and a last run date. The same PrefKeys helpers
        // build both the printed label and the key that is read, so the label is exactly the
        // stored key.
        String keyArray[] = {
                "MAIN", "SCAN", "MEMORY", "CLEAN", "APP", "SPAM_SELVEZA", "WIFI", "BATTERY"
        };

        for (int i = 0; i < keyArray.length; i++) {
            stringBuilder.append("\n" + PrefKeys.getRunCountKey(keyArray[i]) + " : ").append(sharedPreferences.getLong(PrefKeys.getRunCountKey(keyArray[i]), 0));
            stringBuilder.append("\n" + PrefKeys.getLastRunTimeKey(keyArray[i]) + " : ").append(dataFormat.format(sharedPreferences.getLong(PrefKeys.getLastRunTimeKey(keyArray[i]), 0)));
        }

        stringBuilder.append("\n\n");

        textView.setText(stringBuilder.toString());

        linearLayout.addView(textView);

    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        {
            LinearLayout linearLayoutRoot = new LinearLayout(this);
            linearLayoutRoot.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            linearLayoutRoot.setOrientation(LinearLayout.VERTICAL);

            scrollView.addView(linearLayoutRoot);

            addStatsSection(PrefKeys.getCurrentPrefName(), linearLayoutRoot);

            Calendar calendar = Calendar.getInstance();
            // Moves back one calendar month from now, so the second section shows the previous
            // month's file. For example, 31 March becomes the last day of February.
            calendar.add(Calendar.MONTH, -1);

            addStatsSection(PrefKeys.getPrefName(calendar.getTime()), linearLayoutRoot);

        }

		setContentView(scrollView);
	}

}
