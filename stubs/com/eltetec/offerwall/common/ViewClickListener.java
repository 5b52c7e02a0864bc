// Stand-in for the Eltetec offerwall SDK (not served by Maven): a click listener that hands each click to onViewClick.
package com.eltetec.offerwall.common;

import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
