// Stand-in for the vendor shared SDK's toast wrapper (com.bd.android.shared.toast), which Maven Central doesn't serve.
package com.bd.android.shared.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** A toast with either a custom view or plain text. */
public class BDToast {
    private Toast toast;

    public BDToast(Context context) {
        toast = new Toast(context);
    }

    public static BDToast makeText(Context context, CharSequence text, int duration) {
        BDToast bdToast = new BDToast(context);
        bdToast.toast = Toast.makeText(context, text, duration);
        return bdToast;
    }

    public void setView(View view) {
        toast.setView(view);
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void show() {
        toast.show();
    }
}
