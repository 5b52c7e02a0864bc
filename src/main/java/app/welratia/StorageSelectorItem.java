/*
 * Preference row showing the storage setting's label and current percent choice, with selector
 * clicks passed to ClickDispatcher. initRootView must run before the getters or
 * getSupportFragmentManager, which throw Kotlin's UninitializedPropertyAccessException while their
 * field is null. Both texts are set once there from resources and StorageCleanPrefs, and since
 * onBind is empty, binding a new item does not refresh them.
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
import app.briberel.ClickDispatcher;
import app.prefs.StorageCleanPrefs;
import app.util4.ContextUtils;
import com.dorvira.alyac.R;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StorageSelectorItem implements HomeCardView {

    public TextView mLabel;

    public LinearLayout mSelector;

    public TextView mType;

    public StorageSelectorItem() {
    }

    /**
     * Kotlin's parameter check rejects null, so a view missing from the layout fails here rather
     * than on first use.
     */
    public final void setMLabel(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mLabel = textView;
    }

    public final void setMSelector(@NotNull LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.mSelector = linearLayout;
    }

    /**
     * Throws while the label is unset; Intrinsics always throws, so the return after it is not
     * reached.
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

    public final void setMType(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mType = textView;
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
     * Resolves the stored context to its activity; null when there is none or it is not an
     * AppCompatActivity, and throws if no context was stored.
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
        // With a null root nothing is stored, so every later getter call throws.
        if (rootView != null) {
            this.mContext = rootView.getContext();
            this.setMLabel((TextView) rootView.findViewById(R.id.text_view_label));
            this.setMSelector((LinearLayout) rootView.findViewById(R.id.linear_layout_selector));
            this.setMType((TextView) rootView.findViewById(R.id.text_view_selector));
            // This row passes the constant 21 to ClickDispatcher; SelvezaPreferenceItem passes 20.
            this.getMSelector().setOnClickListener(new ClickDispatcher(this, 21));
            this.getMLabel().setText(this.mContext.getResources().getString(R.string.preference_storage));
            // The stored enum index picks the menu entry directly, so it must lie within the
            // array; for example, index 2 shows the third entry, and an index past the end throws
            // ArrayIndexOutOfBoundsException.
            this.getMType().setText(this.mContext.getResources().getStringArray(R.array.storage_percent_menu)[StorageCleanPrefs.INSTANCE.getUsingPercentStorageEnumIndex()]);
        }
    }

    /**
     * Empty, so the texts keep the values read in initRootView whatever item is bound.
     */
    @Override
    public void onBind(@Nullable SuggestionItem item) {
    }

    /**
     * Set by initRootView from a non-null root and read by getSupportFragmentManager.
     */
    public Context mContext;
}
