/*
 * Connects MarketingLandingPageFragment to its inflated layout by assigning its five view fields
 * and routing clicks on the button and close icon to onClick and onClickClose. unbind undoes this:
 * it nulls the fields, removes both click listeners, and fails if it is called twice.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.marketing;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class MarketingLandingPageFragment_ViewBinding implements Unbinder {
    
    public MarketingLandingPageFragment target;
    
    public MarketingLandingPageFragment_ViewBinding(MarketingLandingPageFragment target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change surfaces when the fragment binds.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        View view;
        // The same view is both stored in the field and given the click listener; keeping it in
        // buttonView lets unbind reach it after the fragment's fields are nulled.
        view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
        target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
        buttonView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'mRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.image_button_close, "field 'mCloseButton' and method 'onClickClose'");
        target.mCloseButton = Utils.castView(view, R.id.image_button_close, "field 'mCloseButton'", ImageView.class);
        // Kept for the same reason as buttonView, so unbind can detach the close listener.
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    }
    
    @Override
    public void unbind() {
        MarketingLandingPageFragment target = this.target;
        // target is cleared first, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mWebView = null;
        target.mButton = null;
        target.mRelativeLayout = null;
        target.mCloseButton = null;
        target.mLinearLayout = null;
        
        // The anonymous listeners capture target, so they are removed to stop the views keeping
        // the fragment reachable.
        buttonView.setOnClickListener(null);
        buttonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
    
    public View buttonView;
    public View closeButtonView;
}
