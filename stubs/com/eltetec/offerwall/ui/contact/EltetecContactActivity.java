// Stand-in for the Eltetec offerwall SDK (not served by Maven): its contact screen; the SDK's support service can't be reached, so it only says so.
package com.eltetec.offerwall.ui.contact;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class EltetecContactActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Offerwall support is not available.");
        setContentView(text);
    }
}
