/*
 * Connects the ten views of the battery page bottom section to the binder's fields, and attaches
 * click listeners to the "more" link and to the error button. Those two views are also kept in
 * `moreView` and `errorButtonView` so that `unbind` can detach their listeners. Lookups throw if
 * an id is missing or a view's type does not match. `unbind` clears every field and works only
 * once.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.battery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class BatteryPageBottomLayoutBinder_ViewBinding implements Unbinder {

    public BatteryPageBottomLayoutBinder target;

    public View moreView;
    public View errorButtonView;

    @UiThread
    public BatteryPageBottomLayoutBinder_ViewBinding(final BatteryPageBottomLayoutBinder target, View view) {
        this.target = target;

        View view1;
        target.mBottomLayout = Utils.findRequiredViewAsType(view, R.id.battery_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.mUsingAppLayout = Utils.findRequiredViewAsType(view, R.id.linear_layout_battery_page_bottom_using_app, "field 'mUsingAppLayout'", LinearLayout.class);
        target.mUsingAppTitleLayout = Utils.findRequiredView(view, R.id.relative_layout_battery_using_app_title, "field 'mUsingAppTitleLayout'");
        // This view is both a field and a click source. The same reference goes to the target
        // field, to `moreView` and to the new listener.
        view1 = Utils.findRequiredView(view, R.id.text_view_battery_using_app_more, "field 'mUsingAppMoreView' and method 'onClickUsingAppMore'");
        target.mUsingAppMoreView = view1;
        moreView = view1;
        // The listener is built with `target`, so the view keeps the binder alive until the
        // listener is removed in `unbind`.
        view1.setOnClickListener(new UsingAppMoreClickListener(target));
        target.mErrorMessageView = Utils.findRequiredView(view, R.id.battery_using_app_error_message, "field 'mErrorMessageView'");
        target.mErrorTextView = Utils.findRequiredViewAsType(view, R.id.battery_using_app_error_message_text, "field 'mErrorTextView'", TextView.class);
        view1 = Utils.findRequiredView(view, R.id.battery_using_app_error_message_button, "field 'mErrorButtonView' and method 'onClickErrorButton'");
        // `castView` checks that the already-found view is a `TextView` before it goes into the
        // field. The uncast `view1` is what keeps the listener.
        target.mErrorButtonView = Utils.castView(view1, R.id.battery_using_app_error_message_button, "field 'mErrorButtonView'", TextView.class);
        errorButtonView = view1;
        // The error button gets its own listener, also built around `target`.
        view1.setOnClickListener(new ErrorButtonClickListener(target));
        target.mUsingAppLoadingView = Utils.findRequiredView(view, R.id.battery_using_app_loading, "field 'mUsingAppLoadingView'");
        target.mUsingAppEmptyView = Utils.findRequiredView(view, R.id.battery_using_app_empty, "field 'mUsingAppEmptyView'");
        target.mSummeryTxtView = Utils.findRequiredViewAsType(view, R.id.battery_summery_txt, "field 'mSummeryTxtView'", TextView.class);
    }

    /**
     * A subclass overriding `unbind` must call this method, or the two click listeners stay
     * attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        BatteryPageBottomLayoutBinder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomLayout = null;
        target.mUsingAppLayout = null;
        target.mUsingAppTitleLayout = null;
        target.mUsingAppMoreView = null;
        target.mErrorMessageView = null;
        target.mErrorTextView = null;
        target.mErrorButtonView = null;
        target.mUsingAppLoadingView = null;
        target.mUsingAppEmptyView = null;
        target.mSummeryTxtView = null;

        // The listeners are removed through the binding's own references, because the target's
        // fields were nulled just above.
        moreView.setOnClickListener(null);
        moreView = null;
        errorButtonView.setOnClickListener(null);
        errorButtonView = null;
    }
}
