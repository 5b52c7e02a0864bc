/*
 * Abstract binding for the image filter selection page. It gives typed fields for the header, the
 * important and default lists (each with selected and total counts and a select-or-clear button),
 * the keyword section and the apply button. The constructor only stores the views a subclass
 * passes in. The static bind and inflate overloads get that subclass from ViewDataBinding using
 * the page's layout id, and take the component from DataBindingUtil when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class PageImageFilterSelectBinding extends ViewDataBinding {

    /**
     * Typed as the custom process button, so the layout must use that class at this id or the
     * subclass cast fails.
     */
    @NonNull
    public final PrimaryProcessButton btnApply;

    @NonNull
    public final ImageView btnClearKeyword;

    @NonNull
    public final TextView btnDefaultSelectOrClear;

    @NonNull
    public final TextView btnImportantSelectOrClear;

    @NonNull
    public final TextView btnKeywordSelectOrClear;

    @NonNull
    public final LinearLayout layoutCheckboxes;

    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;

    @NonNull
    public final LinearLayout layoutKeywordInfo;

    /**
     * recyclerViewDefault and recyclerViewImportant are two separate lists, and each has its own
     * select-or-clear button and count views.
     */
    @NonNull
    public final RecyclerView recyclerViewDefault;

    @NonNull
    public final RecyclerView recyclerViewImportant;

    @NonNull
    public final TextView textViewClear;

    @NonNull
    public final TextView textViewDefaultSelectedCount;

    @NonNull
    public final TextView textViewDefaultTotalCount;

    @NonNull
    public final TextView textViewImportantSelectedCount;

    @NonNull
    public final TextView textViewImportantTotalCount;

    /**
     * The keyword section has no list of its own, only text views and the clear icon.
     */
    @NonNull
    public final TextView textViewKeyword;

    @NonNull
    public final TextView textViewKeywordSelected;

    @NonNull
    public final TextView textViewKeywordTitle;

    public PageImageFilterSelectBinding(DataBindingComponent _bindingComponent, View _root, PrimaryProcessButton btnApply, ImageView btnClearKeyword, TextView btnDefaultSelectOrClear, TextView btnImportantSelectOrClear, TextView btnKeywordSelectOrClear, LinearLayout layoutCheckboxes, CustomHeaderBarLayout layoutCustomHeaderBar, LinearLayout layoutKeywordInfo, RecyclerView recyclerViewDefault, RecyclerView recyclerViewImportant, TextView textViewClear, TextView textViewDefaultSelectedCount, TextView textViewDefaultTotalCount, TextView textViewImportantSelectedCount, TextView textViewImportantTotalCount, TextView textViewKeyword, TextView textViewKeywordSelected, TextView textViewKeywordTitle) {
        // No observable fields are tracked (count 0), so views change only through calls on these
        // fields.
        super(_bindingComponent, _root, 0);
        this.btnApply = btnApply;
        this.btnClearKeyword = btnClearKeyword;
        this.btnDefaultSelectOrClear = btnDefaultSelectOrClear;
        this.btnImportantSelectOrClear = btnImportantSelectOrClear;
        this.btnKeywordSelectOrClear = btnKeywordSelectOrClear;
        this.layoutCheckboxes = layoutCheckboxes;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.layoutKeywordInfo = layoutKeywordInfo;
        this.recyclerViewDefault = recyclerViewDefault;
        this.recyclerViewImportant = recyclerViewImportant;
        this.textViewClear = textViewClear;
        this.textViewDefaultSelectedCount = textViewDefaultSelectedCount;
        this.textViewDefaultTotalCount = textViewDefaultTotalCount;
        this.textViewImportantSelectedCount = textViewImportantSelectedCount;
        this.textViewImportantTotalCount = textViewImportantTotalCount;
        this.textViewKeyword = textViewKeyword;
        this.textViewKeywordSelected = textViewKeywordSelected;
        this.textViewKeywordTitle = textViewKeywordTitle;
    }

    /**
     * Uses the default component, then hands off to the deprecated overload, which does the actual
     * lookup.
     */
    public static PageImageFilterSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageImageFilterSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for this layout id; the cast expects this page's
        // subclass.
        return (PageImageFilterSelectBinding)ViewDataBinding.bind(component, view, R.layout.fragment_page_privacy_image_filter_select);
    }

    @NonNull
    public static PageImageFilterSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, through the two-argument overload.
     */
    @NonNull
    public static PageImageFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageImageFilterSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument form, and both pass the same layout
        // id to inflateInternal.
        return (PageImageFilterSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_filter_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PageImageFilterSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attach is false, so the root comes back detached and no parent layout
        // params are applied.
        return (PageImageFilterSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_filter_select, null, false, component);
    }

}
