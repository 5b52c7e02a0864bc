// Stand-in for the Eltetec offerwall SDK (not served by Maven): the category tabs over the offer list. The categories come from the offerwall server, which can't be reached here, so there are none.
package com.eltetec.offerwall.ui.list.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends BaseAdapter {
    private final Context context;
    private final int selectedIndex;
    private final int themeColor;
    private final List<String> tabs = new ArrayList<>();

    public TabAdapter(Context context, int selectedIndex, int themeColor) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.themeColor = themeColor;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Object getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The selected tab's name is drawn in the theme colour. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(tabs.get(position));
        if (position == selectedIndex) {
            view.setTextColor(themeColor);
        }
        return view;
    }
}
