/*
 * Shows an end advertisement in a relative layout and lets only one instance display at a time. A
 * static flag records whether any instance is showing. When a second instance reaches onShow, it
 * dismisses itself without loading ads. The instance that does show loads both ad loaders into the
 * layout, registers on the dialog event bus and marks itself as owner. Only that owner later tears
 * down the loader, unregisters and clears the flag on dismiss or detach. The positive button and
 * back post a request to finish the main activity.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.advertisement;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.resource.ResourceUtils;

import display.DensityUtils;

import app.event.ParamMap;
import app.event.EventType;

import app.dialog.DialogInfo;

import event.bus.EventTarget;
import event.bus.EventBuses;

import endad.EndAdLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adloader.AdvertisementLoader;

public class AdmobEndAdvertisementDialog extends CustomDialog {
    /**
     * Shared by all instances. It is true from the moment an instance shows its ad until that same
     * instance is dismissed or detached.
     */
    public static boolean isShowing;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;
    /**
     * Set only by the instance that raised isShowing, so a duplicate instance that dismissed
     * itself cannot clear the visible one's flag.
     */
    private boolean mShownHere;

    public AdmobEndAdvertisementDialog(Context context) {
        super(context);
    }

    @Override
    public final void onPrepareContent() {
    }

    @Override
    public final void applyDialogInfo(DialogInfo dialogInfo) {
        resetContentPadding(dialogInfo.isContentScrollAble());

        // INVISIBLE hides the close icon but keeps its layout space, unlike GONE.
        mCloseImageVIew.setVisibility(View.INVISIBLE);

        int dimensionPixelSize;
        // Low-density screens take the mdpi margin dimension and all others take the regular one,
        // and the chosen value is applied to all four sides.
        if (DensityUtils.isLessThanMediumDensity(getContext())) {
            dimensionPixelSize = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.dialog_margin_mdpi);
        } else {
            dimensionPixelSize = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.dialog_margin);
        }
        setDialogMargins(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is handled like the positive button, so leaving with back also dismisses the dialog
        // and asks the main activity to finish.
        onClickPositiveButton();
    }

    @Override
    public final void onClickNegativeButton() {
        dismiss();
    }

    @Override
    public final void onClickPositiveButton() {
        dismiss();

        EventBuses.postTo(EventType.FinishMainActivity, new ParamMap(this.getClass()), EventTarget.toMainActivity);
        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mShownHere) {
            isShowing = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mShownHere) {
            // The owner flag is cleared first, so any later dismiss callback on this instance
            // skips the teardown.
            mShownHere = false;
            EndAdLoader.INSTANCE.onDestroy();
            EventBuses.unregisterBusStop(EventTarget.toDialog, this);
            isShowing = false;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // If another instance already holds the flag, this one skips super.onShow and the ad
        // loading and dismisses itself. Its mShownHere stays false, so its own dismiss and detach
        // leave the flag alone.
        if (!isShowing) {
            super.onShow(dialog);
            AdvertisementLoader.End.loadAdvertisement(mRelativeLayout);

            // Both loaders are given the same layout as their container.
            EndAdLoader.INSTANCE.loadEndAd(mRelativeLayout);

            EventBuses.registerBusStop(EventTarget.toDialog, this);
            isShowing = true;
            mShownHere = true;
        } else {
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on stop means the dialog never survives its host going to the background, and
        // onDismiss then releases the loader and the flag.
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        if (event.getSender().equals(MainActivity.class)) {
        }
    }
}
