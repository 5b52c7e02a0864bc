/*
 * Declares the data-binding base for view_item_storage_recommend_image_comparison: two
 * ConstraintLayout Group views, two image views and four TypefaceTextView fields, all final and
 * set once in the constructor. Static factories inflate the layout or bind an existing view
 * through ViewDataBinding and cast the result to this type. The component-free overloads fill in
 * DataBindingUtil's default component and delegate to their deprecated counterparts. Each path
 * therefore ends in inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public abstract class StorageRecommendImageComparisonBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call on
     * either group shows or hides a whole set of views.
     */
    @NonNull
    public final Group groupHasExecuted;

    @NonNull
    public final Group groupNoneExecuted;

    @NonNull
    public final ImageView imageViewArrow;

    @NonNull
    public final ImageView imageViewTodayMissionNew;

    @NonNull
    public final TypefaceTextView textViewPragraph;

    @NonNull
    public final TypefaceTextView textViewSize;

    @NonNull
    public final TypefaceTextView textViewTime;

    @NonNull
    public final TypefaceTextView textViewTitle;

    public StorageRecommendImageComparisonBinding(DataBindingComponent component, View view,
            Group groupHasExecuted, Group groupNoneExecuted,
            ImageView imageViewArrow, ImageView imageViewTodayMissionNew,
            TypefaceTextView textViewPragraph, TypefaceTextView textViewSize,
            TypefaceTextView textViewTime, TypefaceTextView textViewTitle) {
        // No binding variables are declared, so 0 observable local fields are registered.
        super(component, view, 0);
        this.groupHasExecuted = groupHasExecuted;
        this.groupNoneExecuted = groupNoneExecuted;
        this.imageViewArrow = imageViewArrow;
        this.imageViewTodayMissionNew = imageViewTodayMissionNew;
        this.textViewPragraph = textViewPragraph;
        this.textViewSize = textViewSize;
        this.textViewTime = textViewTime;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static StorageRecommendImageComparisonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StorageRecommendImageComparisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attaching, the root is returned detached and without parent layout
        // params.
        return (StorageRecommendImageComparisonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_storage_recommend_image_comparison, null, false, component);
    }

    @NonNull
    public static StorageRecommendImageComparisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StorageRecommendImageComparisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent and attachToParent are handed to the library's inflation, so attaching happens
        // there rather than through a separate addView.
        return (StorageRecommendImageComparisonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_storage_recommend_image_comparison, parent, attachToParent, component);
    }

    public static StorageRecommendImageComparisonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StorageRecommendImageComparisonBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view of this layout. The cast holds only if the binding the library
        // creates for that layout id is a subtype of this class.
        return (StorageRecommendImageComparisonBinding)ViewDataBinding.bind(component, view, R.layout.view_item_storage_recommend_image_comparison);
    }
}
