// Stand-in for the Eltetec offerwall SDK (not served by Maven): base of its screens that need the offerwall
// server, which can't be reached; each shows one line saying so.
package com.eltetec.offerwall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UnavailableScreen extends Activity {
    private final String message;

    protected UnavailableScreen(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(message);
        setContentView(text);
    }
}
