/*
 * Declares typed fields for the 19 views of the test_in_app_fragment layout on top of
 * ViewDataBinding, plus static factories that produce an instance. The class is abstract, and no
 * factory constructs it directly: each casts what ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind returns for that layout id. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component explicitly. The ten buttons, five text fields, two spinners and two status text views
 * are stored once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class InAppTestBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCheckSubscription;
    @NonNull
    public final Button btnConnect;
    @NonNull
    public final Button btnDisconnect;
    @NonNull
    public final Button btnExpireOverrideApply;
    @NonNull
    public final Button btnExpireOverrideReset;
    @NonNull
    public final Button btnPurchase;
    @NonNull
    public final Button btnPurchaseHistory;
    @NonNull
    public final Button btnPurchaseState;
    @NonNull
    public final Button btnSelectProduct;
    @NonNull
    public final Button btnSelectSubscription;
    @NonNull
    public final EditText etExpireHours;
    @NonNull
    public final EditText etExpireMinutes;
    @NonNull
    public final EditText etOfferId;
    @NonNull
    public final EditText etProductId;
    @NonNull
    public final EditText etPurchaseToken;
    @NonNull
    public final Spinner spProductType;
    @NonNull
    public final Spinner spSubscriptionType;
    @NonNull
    public final TextView tvExpireOverrideStatus;
    @NonNull
    public final TextView tvPurchaseState;

    public InAppTestBinding(DataBindingComponent _bindingComponent, View _root, Button btnCheckSubscription, Button btnConnect, Button btnDisconnect, Button btnExpireOverrideApply, Button btnExpireOverrideReset, Button btnPurchase, Button btnPurchaseHistory, Button btnPurchaseState, Button btnSelectProduct, Button btnSelectSubscription, EditText etExpireHours, EditText etExpireMinutes, EditText etOfferId, EditText etProductId, EditText etPurchaseToken, Spinner spProductType, Spinner spSubscriptionType, TextView tvExpireOverrideStatus, TextView tvPurchaseState) {
        // Passes 0 as the number of observed fields, so this binding tracks no field changes and
        // only holds views.
        super(_bindingComponent, _root, 0);
        this.btnCheckSubscription = btnCheckSubscription;
        this.btnConnect = btnConnect;
        this.btnDisconnect = btnDisconnect;
        this.btnExpireOverrideApply = btnExpireOverrideApply;
        this.btnExpireOverrideReset = btnExpireOverrideReset;
        this.btnPurchase = btnPurchase;
        this.btnPurchaseHistory = btnPurchaseHistory;
        this.btnPurchaseState = btnPurchaseState;
        this.btnSelectProduct = btnSelectProduct;
        this.btnSelectSubscription = btnSelectSubscription;
        this.etExpireHours = etExpireHours;
        this.etExpireMinutes = etExpireMinutes;
        this.etOfferId = etOfferId;
        this.etProductId = etProductId;
        this.etPurchaseToken = etPurchaseToken;
        this.spProductType = spProductType;
        this.spSubscriptionType = spSubscriptionType;
        this.tvExpireOverrideStatus = tvExpireOverrideStatus;
        this.tvPurchaseState = tvPurchaseState;
    }

    @NonNull
    public static InAppTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload, which hands root and attachToRoot straight to
        // inflateInternal, so attaching is done there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InAppTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InAppTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast assumes the binding ViewDataBinding creates for this layout is an
        // InAppTestBinding; any other type would throw ClassCastException here.
        return (InAppTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_in_app_fragment, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static InAppTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (InAppTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_in_app_fragment, root, attachToRoot, bindingComponent);
    }

    public static InAppTestBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InAppTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for view. The result is cast
        // like the inflate results.
        return (InAppTestBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.test_in_app_fragment);
    }
}
