/*
 * Home card view for the Wi-Fi connection notification level: a fixed label plus a selector row
 * showing the level saved in ConnectionSettings. initRootView must receive a non-null view first;
 * it captures the context and child views, sends selector clicks to a ClickDispatcher and fills
 * the list of selectable levels. onBind turns the saved level into a position in that list and
 * reads the matching entry of the level menu string array.
 */
package app.welratia;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.actions.SuggestionItem;
import app.briberel.ClickDispatcher;
import app.prefs.ConnectionSettings;
import app.util4.ContextUtils;
import app.util4.WifiUtils;

public final class WifiNotifyLevelView implements HomeCardView {

    /**
     * Child views are assigned in initRootView; the getters below throw Kotlin's
     * UninitializedPropertyAccessException if read first, and the setters reject null.
     */
    public TextView mLabel;

    public LinearLayout mSelector;

    public TextView mType;

    /**
     * 보안 수준
     */
    public final ArrayList levelValues;

    /**
     * Comes from the root view; getSupportFragmentManager and onBind throw while it is still null.
     */
    public Context context;

    /**
     * levelValues starts empty and is filled only by initRootView.
     */
    public WifiNotifyLevelView() {
        this.levelValues = new ArrayList();
    }

    @NotNull
    public final TextView getMLabel() {
        TextView textView = this.mLabel;
        if (this.mLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLabel");
        }

        return textView;
    }

    public final void setMLabel(@NotNull TextView mLabel) {
        Intrinsics.checkNotNullParameter(mLabel, "<set-?>");
        this.mLabel = mLabel;
    }

    @NotNull
    public final LinearLayout getMSelector() {
        LinearLayout layout = this.mSelector;
        if (this.mSelector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelector");
        }

        return layout;
    }

    public final void setMSelector(@NotNull LinearLayout mSelector) {
        Intrinsics.checkNotNullParameter(mSelector, "<set-?>");
        this.mSelector = mSelector;
    }

    @NotNull
    public final TextView getMType() {
        TextView textView = this.mType;
        if (this.mType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mType");
        }

        return textView;
    }

    public final void setMType(@NotNull TextView mType) {
        Intrinsics.checkNotNullParameter(mType, "<set-?>");
        this.mType = mType;
    }

    /**
     * Scans levelValues for the first SecurityLevel whose value equals the saved notify level and
     * returns its position; with LOW and HIGH added, a saved value equal to HIGH's value gives 1.
     */
    public final int getSelectedTypeIndex() {
        int selectedIndex;
        int index = 0;
        Iterator item = this.levelValues.iterator();

        while(item.hasNext()) {
            Object next = item.next();
            int count = index++;
            // Throws if the int counter has wrapped negative, as Kotlin's indexed loops do.
            if (count < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (((WifiUtils.SecurityLevel)next).getValue() == ConnectionSettings.INSTANCE.getNotifyConnectionSecurityLevel()) {
                selectedIndex = count;
                return selectedIndex;
            }
        }

        // No match, or an empty list before initRootView runs, returns LOW's value as the result.
        selectedIndex = WifiUtils.SecurityLevel.LOW.getValue();
        return selectedIndex;
    }

    /**
     * Returns the support FragmentManager only when the context leads to an AppCompatActivity,
     * otherwise null; throws if the context is unset.
     */
    @Nullable
    public final FragmentManager getSupportFragmentManager() {
        Context context = this.context;
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }

        Activity finedActivity = ContextUtils.findActivity(context);
        FragmentManager fagmentManager = null;
        if (finedActivity != null && finedActivity instanceof AppCompatActivity) {
            fagmentManager = ((AppCompatActivity)finedActivity).getSupportFragmentManager();
        } else {
            fagmentManager = null;
        }

        return fagmentManager;
    }

    @Override
    public void initRootView(@Nullable View view) {
        // A null view leaves all fields unset.
        if (view != null) {
            this.context = view.getContext();
            this.setMLabel((TextView) view.findViewById(R.id.text_view_label));
            this.setMSelector((LinearLayout) view.findViewById(R.id.linear_layout_selector));
            this.setMType((TextView) view.findViewById(R.id.text_view_selector));
            this.getMSelector().setOnClickListener(new ClickDispatcher(this, 22));
            // Order sets the positions, LOW at 0 and HIGH at 1, which onBind uses as indexes into
            // the level menu array.
            ArrayList levels = this.levelValues;
            levels.add(WifiUtils.SecurityLevel.LOW);
            levels.add(WifiUtils.SecurityLevel.HIGH);
        }

    }

    /**
     * A null item is accepted; both texts depend only on the context and the saved level.
     */
    @Override
    public void onBind(@Nullable SuggestionItem item) {
        TextView value = this.getMLabel();
        Context context = this.context;
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }

        value.setText(context.getResources().getString(R.string.preference_summary_alarm_wifi_connection_notify_sub));
        value = this.getMType();
        context = this.context;
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }

        // The saved level picks the menu entry by list position, so a saved LOW value shows the
        // first entry.
        value.setText(context.getResources().getStringArray(R.array.wifi_safe_notify_connection_level_menu)[this.getSelectedTypeIndex()]);
    }
}
