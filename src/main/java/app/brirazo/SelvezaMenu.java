/*
 * Shows a popup of exactly three entries for one detected message and holds the helpers that its
 * click handling uses. showMenu stores the model and context in static fields, builds the labels
 * from MenuItem2 resources, and hands that list to a SelvezaMenuClickListener. That listener later
 * reads the static model and the sendReportEnabled flag. The flag is computed once in the static
 * initializer; analytics go through logEvent and the analysis dialog through showAnalysisDialog.
 */
package app.brirazo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import app.home.ComponentHolder;

import intents.ActionType;

import java.util.AbstractMap;
import java.util.ArrayList;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import popup.MenuPopupFactory;

import vallavik.FirebaseEventAction;

import app.alrito.NotiSelvezaDetectedModel;

import app.util4.LocaleUtils;

/**
 * Builds and shows the per-message selveza popup menu. The last model and context shown are kept
 * in static fields.
 */
public final class SelvezaMenu {
    /**
     * Shared instance through which callers reach showMenu; logEvent and showAnalysisDialog are
     * static and need no instance.
     */
    @NotNull
    public static final MenuActions Companion = new MenuActions(null);
    /**
     * Set by showMenu to the model of the menu opened last; SelvezaMenuClickListener reads it for
     * the error-declaration dialog id.
     */
    public static NotiSelvezaDetectedModel selectedModel;
    public static Context context;
    public static final boolean sendReportEnabled;

    static {
        // Starts as the component's context, and showMenu overwrites it with the caller's context.
        context = ComponentHolder.Companion.getComponent().getContext();
        // True only in Korea for a level-1 model whose report has not been sent yet
        boolean z = true;
        boolean isKorea = LocaleUtils.isKorea();
        if (isKorea) {
            NotiSelvezaDetectedModel model = selectedModel;
            if (model != null) {
                Integer num = model.level;
                if (num != null) {
                    int levelValue = num;
                    if (levelValue != 1) {
                        z = false;
                    } else {
                        NotiSelvezaDetectedModel currentModel = selectedModel;
                        Boolean sendReport = currentModel == null ? null : currentModel.isSendReport();
                        // A null from isSendReport() for a level-1 model fails here with an
                        // exception rather than being treated as false.
                        Intrinsics.checkNotNull(sendReport);
                        z = !sendReport;
                    }
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        // Being final and set only here, the flag is fixed when the class initializes, from
        // whatever selectedModel holds at that moment; later assignments by showMenu do not change
        // it.
        sendReportEnabled = z;
    }

    public static final class MenuActions {
        public MenuActions(DefaultConstructorMarker constructorMarker) {
        }

        public static void logEvent(Bundle bundle) {
            // Wraps the bundle in a FirebaseEventAction under the fixed name MF06_Selveza and
            // starts it with an OnBtnClicked event; every analytics call in the menu listener goes
            // through here.
            new FirebaseEventAction("MF06_Selveza", bundle).startAction(new Event(EventType.OnBtnClicked));
        }

        public static void showAnalysisDialog(long id) {
            // Opens the send-report dialog for the given database id with IsSelvezaAnalysis always
            // TRUE, unlike the declaration path in the listener, which passes sendReportEnabled.
            ParamMap params = new ParamMap(MenuActions.class);
            ((AbstractMap) params).put(ParamKey.DialogInfoDBID, (Object) Long.valueOf(id));
            ((AbstractMap) params).put(ParamKey.IsSelvezaAnalysis, Boolean.TRUE);
            ActionType.ShowNotiSelvezaSendReportDialog.getItem().startAction(new Event(EventType.OnBtnClicked, params));
        }

        public final void showMenu(@NotNull Context context, @NotNull View view, @NotNull NotiSelvezaDetectedModel model) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(model, "model");
            // Both statics are overwritten on every call, so they describe the menu opened last.
            SelvezaMenu.context = context;
            selectedModel = model;
            ArrayList menuItems = new ArrayList<>();
            // The first entry toggles exclusion: ExcludeDetectionClear for an app already
            // excluded, otherwise ExcludeDetection.
            if (model.isWhiteApp()) {
                String string = context.getResources().getString(SelvezaMenu.MenuItem2.ExcludeDetectionClear.getMenuRes());
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                menuItems.add(new PopupAdapter.PopupItem(string, false));
            } else {
                String string = context.getResources().getString(SelvezaMenu.MenuItem2.ExcludeDetection.getMenuRes());
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                menuItems.add(new PopupAdapter.PopupItem(string, false));
            }
            Integer num = model.level;
            // A null level counts as not 1. Example: isWhiteApp false with level 2 gives
            // ExcludeDetection, DetectionErrorDeclaration, Share; isWhiteApp true with level 1
            // gives ExcludeDetectionClear, RequestAnalysis, Share.
            if (num == null || num.intValue() != 1) {
                String string = context.getResources().getString(SelvezaMenu.MenuItem2.DetectionErrorDeclaration.getMenuRes());
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                menuItems.add(new PopupAdapter.PopupItem(string, false));
            } else {
                String string = context.getResources().getString(SelvezaMenu.MenuItem2.RequestAnalysis.getMenuRes());
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                menuItems.add(new PopupAdapter.PopupItem(string, false));
            }
            String string = context.getResources().getString(SelvezaMenu.MenuItem2.Share.getMenuRes());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            menuItems.add(new PopupAdapter.PopupItem(string, false));
            // The adapter is built from the same list in the same order, so in the listener a
            // clicked position indexes menuItems directly.
            PopupAdapter adapter = new PopupAdapter(view.getContext(), (PopupAdapter.PopupItem[]) menuItems.toArray(new PopupAdapter.PopupItem[0]), false);
            ListPopupWindow menuPopup = MenuPopupFactory.getMenuPopup(view, adapter, 0, 0, -view.getHeight());
            menuPopup.setOnItemClickListener(new SelvezaMenuClickListener(menuItems, context, view, model, menuPopup));
            menuPopup.show();
        }
    }

    /**
     * Each constant carries the string resource shown as its menu label, and showMenu and the
     * listener both resolve labels from these ids.
     */
    public enum MenuItem2 {
        ExcludeDetection(R.string.selveza_item_menu_array_1),
        ExcludeDetectionClear(R.string.selveza_item_menu_array_5),
        RequestAnalysis(R.string.selveza_item_menu_array_2),
        DetectionErrorDeclaration(R.string.selveza_item_menu_array_3),
        Share(R.string.selveza_item_menu_array_4);

        /**
         * Entries list built once from values() and returned by getEntries.
         */
        private static final EnumEntries<MenuItem2> $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int menuRes;

        @NotNull
        public static EnumEntries<MenuItem2> getEntries() {
            return $ENTRIES;
        }

        MenuItem2(int menuRes) {
            this.menuRes = menuRes;
        }

        public final int getMenuRes() {
            return this.menuRes;
        }
    }
}
