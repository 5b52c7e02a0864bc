/*
 * Base for dialogs that carry a banner strip at the bottom. Binding removes the dialog container's
 * margins and gives it a minimum width from a dimension resource. Each show inflates the banner
 * layout into the bottom container, and dismissing also takes the dialog off the toDialog bus
 * stop. The Kotlin null checks throw NullPointerException on a null context, info or dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvira.alyac.R;

import event.bus.EventTarget;
import event.bus.EventBuses;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BottomBannerDialog extends DialogResponder {

    public BottomBannerDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bindInfo(DialogInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // The cast requires the container's layout params to be FrameLayout params, otherwise it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);

        // getDimension returns pixels as a float; the int cast drops the fraction.
        int dialogCustomWidth = (int) getContext().getResources().getDimension(R.dimen.dialog_width_320);
        dialogContainer.setMinimumWidth(dialogCustomWidth);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public void onShow(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onShow(dialog);

        // Runs on every show, so a dialog that is shown again appends another banner view.
        View bottomView = View.inflate(getContext(), R.layout.dialog_bottom_banner_layout , null);
        if (bottomView != null) {
            bottomContainer.addView(bottomView);
        }
    }
}
