/*
 * Gives typed access to the views of the layout that inflate loads, so callers use final fields
 * instead of repeated id lookups. inflate builds the view tree and always passes the layout's own
 * root to bind. bind finds the ten child views by id and either returns a binding holding all of
 * them or throws, naming the first id it could not find. Every field is set once in the
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

public final class AdFreeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated tree. bind stores rootView itself here after casting it to FrameLayout,
     * and getRoot returns it.
     */
    public final android.widget.FrameLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView btnLater;
    @androidx.annotation.NonNull
    public final com.dorvira.alyac.ui.custom_views.PrimaryProcessButton btnPurchase;
    @androidx.annotation.NonNull
    public final android.widget.TextView inAppDiscountRate;
    @androidx.annotation.NonNull
    public final android.widget.TextView inAppOriginalPrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView inAppProductInfo;
    @androidx.annotation.NonNull
    public final com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout layoutCustomHeaderBar;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout layoutLoading;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView layoutMain;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleHead;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleTail;

    /**
     * Stores the views as given, with no checks. bind is the path that has already confirmed each
     * one is non-null before calling this.
     */
    public AdFreeBinding(
        android.widget.FrameLayout rootLayout,
        android.widget.TextView btnLater,
        com.dorvira.alyac.ui.custom_views.PrimaryProcessButton btnPurchase,
        android.widget.TextView inAppDiscountRate,
        android.widget.TextView inAppOriginalPrice,
        android.widget.TextView inAppProductInfo,
        com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout layoutCustomHeaderBar,
        android.widget.FrameLayout layoutLoading,
        androidx.core.widget.NestedScrollView layoutMain,
        android.widget.TextView titleHead,
        android.widget.TextView titleTail) {
        this.rootLayout = rootLayout;
        this.btnLater = btnLater;
        this.btnPurchase = btnPurchase;
        this.inAppDiscountRate = inAppDiscountRate;
        this.inAppOriginalPrice = inAppOriginalPrice;
        this.inAppProductInfo = inAppProductInfo;
        this.layoutCustomHeaderBar = layoutCustomHeaderBar;
        this.layoutLoading = layoutLoading;
        this.layoutMain = layoutMain;
        this.titleHead = titleHead;
        this.titleTail = titleTail;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.FrameLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static AdFreeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no layout params from a parent and the result is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AdFreeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root, but attach is
        // always false. If it were true, inflate would return parent instead of the layout's root
        // and bind would search the wrong view.
        android.view.View root = layoutInflater.inflate(R.layout.fragment_page_alyac_ad_free, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AdFreeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup sets id before searching, and the first null breaks out with id still naming
        // that view, so no later lookups run. For example, if btn_purchase is absent, btn_later is
        // found, the block ends at the second check, and the exception names btn_purchase.
        missingId: {
            id = R.id.btn_later;
            android.widget.TextView btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btn_purchase;
            com.dorvira.alyac.ui.custom_views.PrimaryProcessButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = R.id.in_app_discount_rate;
            android.widget.TextView inAppDiscountRate = ViewBindings.findChildViewById(rootView, id);
            if (inAppDiscountRate == null) {
                break missingId;
            }

            id = R.id.in_app_original_price;
            android.widget.TextView inAppOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (inAppOriginalPrice == null) {
                break missingId;
            }

            id = R.id.in_app_product_info;
            android.widget.TextView inAppProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (inAppProductInfo == null) {
                break missingId;
            }

            id = R.id.layout_custom_header_bar;
            com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout layoutCustomHeaderBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutCustomHeaderBar == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            android.widget.FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.layout_main;
            androidx.core.widget.NestedScrollView layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.title_head;
            android.widget.TextView titleHead = ViewBindings.findChildViewById(rootView, id);
            if (titleHead == null) {
                break missingId;
            }

            id = R.id.title_tail;
            android.widget.TextView titleTail = ViewBindings.findChildViewById(rootView, id);
            if (titleTail == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // rootView is not a FrameLayout.
            return new AdFreeBinding((android.widget.FrameLayout) rootView, btnLater, btnPurchase,
                    inAppDiscountRate, inAppOriginalPrice, inAppProductInfo, layoutCustomHeaderBar,
                    layoutLoading, layoutMain, titleHead, titleTail);
        }
        // Turns the numeric id into its full package:type/name form so the message shows which
        // view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
