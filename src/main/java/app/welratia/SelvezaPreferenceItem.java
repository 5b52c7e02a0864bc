/*
 * Preference row that shows a label and the chosen detection level, and passes clicks on its
 * selector to ClickDispatcher. initRootView must run before any getter: it stores the context,
 * binds the three views through setters, and fills both texts from resources and SelvezaPref.
 * onBind leaves the views alone and posts a RequestFocusItem event with the item to the alarm
 * preference page fragment. Each getter throws Kotlin's UninitializedPropertyAccessException while
 * its field is null.
 */
package app.welratia;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.briberel.ClickDispatcher;
import app.prefs.SelvezaPref;
import app.util4.ContextUtils;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import event.bus.PageFragmentType;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Home card row that shows the current selveza detection level. Its view fields are set only by
 * initRootView.
 */
public final class SelvezaPreferenceItem implements HomeCardView {

    public TextView mLabel;

    public LinearLayout mSelector;

    public TextView mType;

    /**
     * Kotlin's parameter check rejects null, so a view id missing from the layout fails in the
     * setter instead of on a later use.
     */
    public final void setMLabel(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mLabel = textView;
    }

    public final void setMSelector(@NotNull LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.mSelector = linearLayout;
    }

    public final void setMType(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mType = textView;
    }

    public SelvezaPreferenceItem() {
    }

    /**
     * Throws while the label is unset; Intrinsics always throws there, so the trailing return is
     * not reached.
     */
    @NotNull
    public final TextView getMLabel() {
        TextView textView = this.mLabel;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLabel");
        return null;
    }

    @NotNull
    public final LinearLayout getMSelector() {
        LinearLayout linearLayout = this.mSelector;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSelector");
        return null;
    }

    @NotNull
    public final TextView getMType() {
        TextView textView = this.mType;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mType");
        return null;
    }

    /**
     * Resolves the stored context to its activity; yields null when there is none or it is not an
     * AppCompatActivity, and throws if initRootView never stored a context.
     */
    @Nullable
    public final FragmentManager getSupportFragmentManager() {
        Context context = this.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }
        Activity findActivity = ContextUtils.findActivity(context);
        if (findActivity == null || !(findActivity instanceof AppCompatActivity)) {
            return null;
        }
        return ((AppCompatActivity) findActivity).getSupportFragmentManager();
    }

    @Override
    public void initRootView(@Nullable View rootView) {
        // A null root leaves every field unset, so later getter calls throw.
        if (rootView != null) {
            this.mContext = rootView.getContext();
            this.setMLabel((TextView) rootView.findViewById(R.id.text_view_label));
            this.setMSelector((LinearLayout) rootView.findViewById(R.id.linear_layout_selector));
            this.setMType((TextView) rootView.findViewById(R.id.text_view_selector));
            // Selector clicks go to ClickDispatcher with this row and the constant 20, while
            // StorageSelectorItem passes 21.
            this.getMSelector().setOnClickListener(new ClickDispatcher(this, 20));
            this.getMLabel().setText(this.mContext.getResources().getString(R.string.preference_selveza_detect_label));
            // The stored level indexes the menu array directly, so it must lie from 0 to the array
            // length minus one; for example, a stored value of 1 shows the second entry, and an
            // out-of-range value throws ArrayIndexOutOfBoundsException.
            this.getMType().setText(this.mContext.getResources().getStringArray(R.array.selveza_level_menu)[SelvezaPref.INSTANCE.getDetectSelvezaLevelValue()]);
        }
    }

    @Override
    public void onBind(@Nullable SuggestionItem item) {
        // The item is put as given, even when null, with this class as sender.
        ParamMap paramMap = new ParamMap(SelvezaPreferenceItem.class);
        paramMap.put(ParamKey.ItemAction, item);
        EventTaxiHub.postTo(EventType.RequestFocusItem, paramMap, PageFragmentType.AlarmPreferencePageFragment);
    }

    /**
     * Set only when initRootView gets a non-null root; getSupportFragmentManager throws while it
     * is null.
     */
    public Context mContext;
}
