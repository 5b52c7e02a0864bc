/*
 * Toggles whether an app is excluded from detection, starting from a view. The static method
 * forwards to the Companion singleton. When adding, it updates SelvezaManager, shows a
 * confirmation and posts events to page fragments and to the dialog. When removing, it opens the
 * whitelist dialog instead.
 */
package selveza;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity;

import org.jetbrains.annotations.NotNull;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.quavotor.SelvezaManager;
import app.snackbar.SnackbarBuilder;
import app.toast.ToastUtils;
import app.util4.ContextUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelvezaWhiteAppHelper {
    /**
     * Singleton holder. Its constructor takes an unused marker and is given null.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /** The companion's changeIsWhiteApp, for callers that name the class. */
    public static void changeIsWhiteApp(@NotNull View view, @NotNull String packageName, boolean isWhiteApp) {
        Companion.changeIsWhiteApp(view, packageName, isWhiteApp);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * True updates the manager here, shows a confirmation and posts SelvezaWhiteIsAdded =
         * false. False changes nothing and only opens the whitelist dialog with the package name.
         */
        public final void changeIsWhiteApp(@NotNull View view, @NotNull String packageName, boolean isWhiteApp) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            if (isWhiteApp) {
                SelvezaManager.INSTANCE.updateWhiteSelvezaApp(packageName);
                // The root view's context, resolved to its activity, decides which confirmation
                // style is used.
                Context context = view.getRootView().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Inside DialogActivity the confirmation is a snackbar-style toast. Anywhere else
                // a SnackbarBuilder attaches to the root view. Both show the same message and
                // check icon.
                if (ContextUtils.findActivity(context) instanceof DialogActivity) {
                    ToastUtils.showSnackBarToast(view.getContext(), view.getContext().getResources().getString(R.string.selveza_exclude_detection_clear_msg), R.drawable.check_checked_circle_transparent_24);
                } else {
                    SnackbarBuilder builder = new SnackbarBuilder(view.getRootView());
                    builder.setImageRes(R.drawable.check_checked_circle_transparent_24);
                    builder.setText(view.getContext().getResources().getString(R.string.selveza_exclude_detection_clear_msg));
                    builder.build().show();
                }
                // Both events are posted after the manager update. EnumMappings maps these two
                // event types to 1 and 2.
                EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(Companion.class), EventTarget.toPageFragments);
                ParamMap paramMap = new ParamMap();
                paramMap.put(ParamKey.SelvezaWhiteIsAdded, Boolean.FALSE);
                EventBuses.postTo(EventType.SelvezaWhiteAppChanged, paramMap, EventTarget.toDialog);
                return;
            }
            // The package name is wrapped in an OnBtnClicked event, as if a button had been
            // pressed, and the dialog action is started with it.
            ParamMap paramMap2 = new ParamMap();
            paramMap2.put(ParamKey.SelvezaWhitePackageName, packageName);
            ActionType.ShowSelvezaWhiteDialog.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap2));
        }
    }
}
