/*
 * Home card view for choosing the app lock type, showing a title, a summary and the chosen type on
 * a selector row. initRootView must receive a non-null view first; it captures the context and
 * child views, routes selector clicks to a ClickDispatcher and fills the list of selectable types.
 * onBind maps the locker type saved in AppLockerPreferences to a position in that list and shows
 * the label at that position from a string array.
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
import app.prefs.AppLockerPreferences;
import app.util4.ContextUtils;
import applock.AppLockType;

public final class AppLockerTypeView implements HomeCardView {

    /**
     * The view fields are set only by initRootView; their getters throw Kotlin's
     * UninitializedPropertyAccessException while a field is still null, and the setters reject
     * null, so a failed findViewById lookup fails at assignment.
     */
    public TextView mSummaryTextView;

    public TextView mTitleTextView;

    public TextView mType;

    public LinearLayout mTypeContainer;

    /**
     * Holds AppLockType entries; a position in this list is the index onBind uses into
     * app_locker_type_values.
     */
    public final ArrayList typeValues;

    /**
     * Taken from the root view; getSupportFragmentManager and onBind throw while it is null.
     */
    public Context context;

    public AppLockerTypeView() {
        this.typeValues = new ArrayList();
    }

    @NotNull
    public final TextView getMSummaryTextView() {
        TextView textView = this.mSummaryTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSummaryTextView");
        }

        return textView;
    }

    public final void setMSummaryTextView(@NotNull TextView mSummaryTextView) {
        Intrinsics.checkNotNullParameter(mSummaryTextView, "<set-?>");
        this.mSummaryTextView = mSummaryTextView;
    }

    @NotNull
    public final TextView getMTitleTextView() {
        TextView textView = this.mTitleTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTextView");
        }

        return textView;
    }

    public final void setMTitleTextView(@NotNull TextView mTitleTextView) {
        Intrinsics.checkNotNullParameter(mTitleTextView, "<set-?>");
        this.mTitleTextView = mTitleTextView;
    }

    @NotNull
    public final TextView getMType() {
        TextView textView = this.mType;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mType");
        }

        return textView;
    }

    public final void setMType(@NotNull TextView mType) {
        Intrinsics.checkNotNullParameter(mType, "<set-?>");
        this.mType = mType;
    }

    @NotNull
    public final LinearLayout getMTypeContainer() {
        LinearLayout layout = this.mTypeContainer;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTypeContainer");
        }

        return layout;
    }

    public final void setMTypeContainer(@NotNull LinearLayout mTypeContainer) {
        Intrinsics.checkNotNullParameter(mTypeContainer, "<set-?>");
        this.mTypeContainer = mTypeContainer;
    }

    /**
     * Returns the position of the first entry whose type value equals the saved locker type; with
     * PIN_CODE and PATTERN added by initRootView, a saved value equal to PATTERN's type value
     * yields 1.
     */
    public final int getSelectedTypeIndex() {
        int index = 0;
        Iterator iterator = this.typeValues.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int count = index++;
            // Throws if the int counter has wrapped negative, the way Kotlin's indexed iteration
            // does.
            if (count < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (((AppLockType)item).getTypeValue() == AppLockerPreferences.INSTANCE.getLockerType()) {
                return count;
            }
        }

        // Reached when nothing matches, including an empty list before initRootView runs;
        // PATTERN's type value is returned as the result.
        return AppLockType.PATTERN.getTypeValue();
    }

    @Nullable
    public final FragmentManager getSupportFragmentManager() {
        Context findedActivity = this.context;
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        }

        // Resolves the Activity behind the context; only an AppCompatActivity yields a support
        // FragmentManager, and any other or missing activity gives null.
        Activity findActivity = ContextUtils.findActivity(findedActivity);
        FragmentManager result = null;
        if (findActivity != null && findActivity instanceof AppCompatActivity) {
            result = ((AppCompatActivity)findActivity).getSupportFragmentManager();
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public void initRootView(@Nullable View view) {
        // With a null view nothing is assigned, so later getter calls and onBind throw.
        if (view != null) {
            this.context = view.getContext();
            this.setMTitleTextView((TextView)view.findViewById(R.id.text_view_title));
            this.setMSummaryTextView((TextView)view.findViewById(R.id.text_view_summary));
            this.setMType((TextView)view.findViewById(R.id.text_view_selector));
            this.setMTypeContainer((LinearLayout)view.findViewById(R.id.linear_layout_selector));
            this.getMTypeContainer().setOnClickListener(new ClickDispatcher(this, 19));
            // Insertion order fixes the positions: PIN_CODE at 0, PATTERN at 1.
            ArrayList types = this.typeValues;
            types.add(AppLockType.PIN_CODE);
            types.add(AppLockType.PATTERN);
        }

    }

    @Override
    public void onBind(@NotNull SuggestionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.getMTitleTextView().setText(R.string.preference_title_app_locker_type);
        this.getMSummaryTextView().setText(R.string.preference_summary_app_locker_type);
        TextView value = this.getMType();
        Context context = this.context;
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }

        // The label is read from the resource array at getSelectedTypeIndex, so the array order
        // has to follow typeValues; a saved PIN_CODE value picks the first entry.
        value.setText(context.getResources().getStringArray(R.array.app_locker_type_values)[this.getSelectedTypeIndex()]);
    }
}
