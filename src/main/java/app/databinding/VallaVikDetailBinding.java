/*
 * Abstract binding base for fragment_page_privacy_image_detail_info. It holds eleven final view
 * references, all set once by a subclass constructor: two PrimaryProcessButton instances, an ad
 * layout, an image view, a header bar, three layouts, a RecyclerView and two text views. The short
 * inflate and bind overloads add DataBindingUtil's default component and call the deprecated
 * overloads. Those let the library inflate or bind that fixed layout and cast the binding it
 * returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class VallaVikDetailBinding extends ViewDataBinding {

    /**
     * Both buttons share one type, so a subclass that swaps btnDelete and btnSave still compiles.
     * Only the argument order keeps them apart.
     */
    @NonNull
    public final PrimaryProcessButton btnDelete;
    @NonNull
    public final PrimaryProcessButton btnSave;
    @NonNull
    public final DisplayAdLayout displayAdLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CustomHeaderBarLayout layoutCustomHeaderBar;
    @NonNull
    public final LinearLayout layoutGuide;
    @NonNull
    public final ConstraintLayout layoutImage;
    @NonNull
    public final LinearLayout layoutTestInfo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDetectedText;
    @NonNull
    public final TextView tvOcrFullText;

    /**
     * Parameters follow the field order. The two LinearLayouts (layoutGuide and layoutTestInfo)
     * and the two TextViews are also same-typed pairs, so the subclass's call must keep their
     * order.
     */
    public VallaVikDetailBinding(DataBindingComponent bindingComponent, View root
        , PrimaryProcessButton btnDelete
        , PrimaryProcessButton btnSave
        , DisplayAdLayout displayAdLayout
        , ImageView imageView
        , CustomHeaderBarLayout layoutCustomHeaderBar
        , LinearLayout layoutGuide
        , ConstraintLayout layoutImage
        , LinearLayout layoutTestInfo
        , RecyclerView recyclerView
        , TextView tvDetectedText
        , TextView tvOcrFullText
    ) {
        // Zero observable-field slots, so the base class registers no field listeners for this
        // binding.
        super(bindingComponent, root, 0);
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.displayAdLayout = displayAdLayout;
        this.imageView = imageView;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.layoutGuide = layoutGuide;
        this.layoutImage = layoutImage;
        this.layoutTestInfo = layoutTestInfo;
        this.recyclerView = recyclerView;
        this.tvDetectedText = tvDetectedText;
        this.tvOcrFullText = tvOcrFullText;
    }

    @NonNull
    public static VallaVikDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the four-argument deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VallaVikDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, through the two-argument deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VallaVikDetailBinding bind(@NonNull View view) {
        // The view must be the root of this fixed layout, because the deprecated overload binds it
        // against fragment_page_privacy_image_detail_info.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VallaVikDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while this layout yields a VallaVikDetailBinding. Another layout
        // id fails with ClassCastException.
        return (VallaVikDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_detail_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VallaVikDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the root comes back unattached. The same cast rule as the
        // overload above applies.
        return (VallaVikDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_page_privacy_image_detail_info, null, false, bindingComponent);
    }

    @Deprecated
    public static VallaVikDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Asks the library for the binding of view under this layout id and casts it. A binding of
        // any other class throws ClassCastException here.
        return (VallaVikDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_page_privacy_image_detail_info);
    }
}
