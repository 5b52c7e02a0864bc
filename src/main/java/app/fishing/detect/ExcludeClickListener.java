/*
 * Handles the exclude button on the app detail screen: kind 0 releases an existing exclusion, and
 * any other kind adds one. Both branches follow the same order. They toggle the package in
 * DraleNoManager, show a snackbar, post DraleNoCleanFinish to progress fragments with the package
 * and a result flag, and log an analytics click carrying the engine, package and label. After all
 * of that they ask the fragment to reload after a delay.
 */
package app.fishing.detect;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.databinding.DraleNoDetailBinding;

import app.fishing4.DraleNoItem;

import app.fishing3.DraleNoManager;

import app.toast.ToastUtils;

import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;

import event.bus.EventBuses;
import event.bus.EventTarget;

import analytics.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;

public final class ExcludeClickListener implements View.OnClickListener {
    /**
     * 0 is chosen by DetailBinder when fragment.isExcluded() is true, so the click releases the
     * exclusion; other values exclude the app.
     */
    public final int kind;
    public final DraleNoItem appInfo;
    public final DraleNoDetailFragment fragment;
    public final DraleNoDetailBinding binding;

    public ExcludeClickListener(DraleNoItem appInfo, DraleNoDetailFragment fragment, DraleNoDetailBinding binding, int i) {
        this.kind = i;
        this.appInfo = appInfo;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        DraleNoDetailBinding binding = this.binding;
        DraleNoDetailFragment fragment = this.fragment;
        DraleNoItem appInfo = this.appInfo;
        switch (this.kind) {
            case 0:
                DraleNoDetailFragment.Companion companion = DraleNoDetailFragment.Companion;
                // toggleDraleNoTarget flips the state instead of setting it, so this branch
                // depends on the button having been bound while the app was excluded.
                DraleNoManager.INSTANCE.toggleDraleNoTarget(appInfo.getPackageName());
                String packageName = appInfo.getPackageName();
                Context context = fragment.getContext();
                ToastUtils.showSnackBarToast(context, fragment.getString(R.string.fishing_app_unexcluded), R.drawable.check_checked_circle_transparent_24);
                // The event parameters are tagged with the binding's class as their source.
                ParamMap paramMap = new ParamMap(binding.getClass());
                paramMap.put(ParamKey.DraleNoCleanItem, appInfo.getPackageName());
                // Result false marks a release; the excluding branch below sends true for the same
                // key.
                paramMap.put(ParamKey.DraleNoCleanResult, false);
                EventBuses.postTo(EventType.DraleNoCleanFinish, paramMap, EventTarget.toProgressFragments);
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Af_Detail_ReleaseExclusion_Clicked");
                param.putString("Engine", String.valueOf(appInfo.getEngine().getEngine()));
                param.putString("AppPackage", String.valueOf(appInfo.getPackageName()));
                param.putString("AppLabel", String.valueOf(appInfo.getLabel()));
                Intrinsics.checkNotNullExpressionValue(param, "apply(...)");
                // The analytics bundle is sent through a FixedLabelBundlePage with the fixed label
                // MF12_AntiFishing, started by an OnBtnClicked event.
                FixedLabelBundlePage adInfo = new FixedLabelBundlePage("MF12_AntiFishing", param);
                Event onClick = new Event(EventType.OnBtnClicked);
                adInfo.startAction(onClick);
                // The reload is requested last, after the toggle, the snackbar and both events
                // have gone out.
                fragment.reloadAfterDelay();
                return;
            default:
                DraleNoDetailFragment.Companion companion2 = DraleNoDetailFragment.Companion;
                // This is the same sequence as the release branch, but with the excluded message,
                // result true and the exclude analytics event name.
                DraleNoManager.INSTANCE.toggleDraleNoTarget(appInfo.getPackageName());
                String packageName2 = appInfo.getPackageName();
                Context context2 = fragment.getContext();
                ToastUtils.showSnackBarToast(context2, fragment.getString(R.string.fishing_app_excluded), R.drawable.check_checked_circle_transparent_24);
                ParamMap paramMap2 = new ParamMap(binding.getClass());
                paramMap2.put(ParamKey.DraleNoCleanItem, appInfo.getPackageName());
                paramMap2.put(ParamKey.DraleNoCleanResult, true);
                EventBuses.postTo(EventType.DraleNoCleanFinish, paramMap2, EventTarget.toProgressFragments);
                Bundle param2 = AnalyticsEvents.INSTANCE.getParam("Af_Detail_Exclude_Clicked");
                param2.putString("Engine", String.valueOf(appInfo.getEngine().getEngine()));
                param2.putString("AppPackage", String.valueOf(appInfo.getPackageName()));
                param2.putString("AppLabel", String.valueOf(appInfo.getLabel()));
                Intrinsics.checkNotNullExpressionValue(param2, "apply(...)");
                FixedLabelBundlePage adInfo2 = new FixedLabelBundlePage("MF12_AntiFishing", param2);
                Event onClick2 = new Event(EventType.OnBtnClicked);
                adInfo2.startAction(onClick2);
                fragment.reloadAfterDelay();
                return;
        }
    }
}
