/*
 * Shows a full-screen confirm popup for a charge and reports the user's choice to an optional
 * callback. onCreate inflates a layout found by resource name, stretches the window to the display
 * size with a transparent background, and wires the two buttons. Each button first dismisses the
 * dialog and then calls onReject or onAccept.
 */
package com.eltetec.offerwall.ui.charge;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.eltetec.offerwall.common.ViewClickListener;
import com.eltetec.offerwall.common.dialog.alert.AbuseDialogCallback;
import com.eltetec.offerwall.common.log.EltetecLog;

public class ChargeConfirmDialog extends Dialog{

    private static final String tag = "a";

    private AbuseDialogCallback listener;

    public ChargeConfirmDialog(Context context, AbuseDialogCallback listener){
        super(context);

        this.listener = listener;
    }

    public static String getTag(){
        return tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EltetecLog.debug(tag, "onCreate");

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Resources resources = getContext().getResources();
        // The layout is looked up by name in the host app's package at run time, so it must exist
        // there under this exact name.
        setContentView(resources.getIdentifier("layout_eltetec_offerwall_charge_popup", "layout", getContext().getPackageName()));
        if(getWindow()!=null && getWindow().getWindowManager() != null) {
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            EltetecLog.debug(tag, "screen width=" + size.x + ", height=" + size.y);

            // A transparent background and a window sized to the full display let the layout draw
            // over the whole screen instead of inside the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(size.x, size.y);
        }
        // A back press closes the dialog without calling either callback.
        setCancelable(true);

        Resources resources1 = getContext().getResources();
        ((TextView) findViewById(resources1.getIdentifier("text_eltetec_charge_cancel", "id", getContext().getPackageName()))).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                EltetecLog.info(tag, "negative");
                dismiss();
                // The callback runs after dismiss, and a null listener just closes the dialog.
                if(listener!=null){
                    listener.onReject();
                }
            }
        });
        Resources resources2 = getContext().getResources();
        ((TextView) findViewById(resources2.getIdentifier("text_eltetec_charge_confirm", "id", getContext().getPackageName()))).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
                if(listener!=null){
                    listener.onAccept();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }
}
