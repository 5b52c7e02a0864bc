/*
 * Turns a detected item's menu tap into either an uninstall request or an exclude confirmation,
 * and logs an analytics action for each. The uninstall path needs the fragment to be attached to
 * an activity, since it uses the activity's fragment manager to start the uninstaller for the
 * item's single package. The exclude path builds a warning dialog from string resources and hands
 * it, with the package name and menu id, to ExcludeAppDialogListener. Both paths send engine,
 * package and label under the same screen tag and return Unit.
 */
package draleno;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.fishing4.DraleNoItem;

import app.fishing.detect.UninstallController;

import analytics.AnalyticsEvents;

import app.progress.SolvingFragment;

import app.event.EventType;

import app.event.ParamKey;

import app.event.ParamMap;

import app.dialog3.DialogType;

/**
 * Two menu actions share this class, chosen by actionType at construction: 0 uninstalls the item,
 * any other value asks to exclude it. invoke expects an Integer menu id and a DraleNoItem.
 */
public final class DraleNoItemMenuAction implements Function2 {
    public final int actionType;
    public final DraleNoDetectionFragment fragment;

    public DraleNoItemMenuAction(DraleNoDetectionFragment item, int buttonId) {
        this.actionType = buttonId;
        this.fragment = item;
    }

    @Override
    public final Object invoke(Object actionTypeArg, Object value) {
        int actionType = this.actionType;
        // The menu id is only used on the exclude path, where it is passed to the dialog listener;
        // the uninstall path ignores it.
        int menuId = ((Integer) actionTypeArg).intValue();
        DraleNoItem detectedAppItem = (DraleNoItem) value;
        switch (actionType) {
            case 0:
                Unit localUnitInstance = Unit.INSTANCE;
                Intrinsics.checkNotNullParameter(detectedAppItem, "item");
                DraleNoDetectionFragment draleNoActivity = this.fragment;

                FragmentActivity fragmentActivity = draleNoActivity.getActivity();
                // A detached fragment has no activity, so the tap does nothing at all: no
                // uninstall request and no analytics event.
                if (fragmentActivity != null) {

                    Context context = draleNoActivity.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // The uninstaller uses the activity's support fragment manager rather than the
                    // fragment's child manager, so any UI it shows is attached at activity level.
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    // 해당 앱에 대한 삭제 요청
                    new UninstallController(context, supportFragmentManager).requestStartUninstaller(kotlin.collections.CollectionsKt.arrayListOf(new String[]{detectedAppItem.getPackageName()}));

                    // 삭제 요청 시도 후 Analytics Log 작성
                    Bundle params = AnalyticsEvents.INSTANCE.getParam("Af_Delete_Clicked");
                    // String.valueOf turns null values into the text "null" rather than failing,
                    // so missing engine, package or label data still produces an event.
                    params.putString("Engine", String.valueOf(detectedAppItem.getEngine().getEngine()));
                    params.putString("AppPackage", String.valueOf(detectedAppItem.getPackageName()));
                    params.putString("AppLabel", String.valueOf(detectedAppItem.getLabel()));
                    // The event is sent right after the uninstall is requested, so it records the
                    // tap and not whether the app was actually removed.
                    SolvingFragment.sendActionEvent(params, "MF12_AntiFishing");
                    detectedAppItem.getPackageName();
                }

                // Unit is returned on both the attached and the detached path.
                return localUnitInstance;
            default:
                Unit localUnitInstance2 = Unit.INSTANCE;
                Intrinsics.checkNotNullParameter(detectedAppItem, "item");
                String packageName = detectedAppItem.getPackageName();
                DraleNoDetectionFragment appDetectionFragment = this.fragment;

                // The dialog parameters are tagged with the detection fragment class as their
                // source.
                ParamMap customParamMap = new ParamMap(DraleNoDetectionFragment.class);
                // The dialog is a PROGRESSING_WARNING type whose title, message and both button
                // labels come from the exclude string resources.
                customParamMap.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING);
                customParamMap.put(ParamKey.CustomDialogTitle, appDetectionFragment.getString(R.string.fishing_app_exclude_dialog_title));
                customParamMap.put(ParamKey.CustomDialogMessage, appDetectionFragment.getString(R.string.fishing_app_exclude_dialog_message));
                customParamMap.put(ParamKey.CustomDialogNegativeButton, appDetectionFragment.getString(R.string.fishing_app_exclude_dialog_negative_text));
                customParamMap.put(ParamKey.CustomDialogPositiveButton, appDetectionFragment.getString(R.string.fishing_app_exclude_dialog_positive_text));

                // The listener keeps the package name, fragment and menu id so it can act on the
                // user's choice; startAction receives the dialog parameters inside a button-click
                // event.
                ExcludeAppDialogListener excludeDialogListener = new ExcludeAppDialogListener(packageName, appDetectionFragment, menuId);
                excludeDialogListener.startAction(new Event(EventType.OnBtnClicked, customParamMap));

                // The exclude analytics event is sent as soon as the dialog is requested, before
                // the user confirms or cancels.
                Bundle params = AnalyticsEvents.INSTANCE.getParam("Af_Exclude_Clicked");
                params.putString("Engine", String.valueOf(detectedAppItem.getEngine().getEngine()));
                params.putString("AppPackage", String.valueOf(detectedAppItem.getPackageName()));
                params.putString("AppLabel", String.valueOf(detectedAppItem.getLabel()));
                SolvingFragment.sendActionEvent(params, "MF12_AntiFishing");
                detectedAppItem.getPackageName();
                return localUnitInstance2;
        }
    }
}
