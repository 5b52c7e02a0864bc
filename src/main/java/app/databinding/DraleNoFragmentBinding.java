/*
 * Declares the data-binding base for the test_fishing_app_fragment layout: a button and three text
 * views held as final fields, plus static factories. The overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * into ViewDataBinding, which builds the concrete binding, and the result is cast to this type. No
 * binding variables are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

public abstract class DraleNoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDraleNo;

    @NonNull
    public final TextView tvDraleNoPackageList;

    @NonNull
    public final TextView tvDraleNoPermissionList;

    @NonNull
    public final TextView tvDraleNoRatioList;

    public DraleNoFragmentBinding(DataBindingComponent component, View view,
            Button btnDraleNo, TextView tvDraleNoPackageList,
            TextView tvDraleNoPermissionList, TextView tvDraleNoRatioList) {
        // The 0 is the count of observable local fields for ViewDataBinding to track; none are
        // tracked.
        super(component, view, 0);
        this.btnDraleNo = btnDraleNo;
        this.tvDraleNoPackageList = tvDraleNoPackageList;
        this.tvDraleNoPermissionList = tvDraleNoPermissionList;
        this.tvDraleNoRatioList = tvDraleNoRatioList;
    }

    @NonNull
    public static DraleNoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DraleNoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching. The cast holds only when the binding the
        // library creates for this layout is a subtype of this class.
        return (DraleNoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_fishing_app_fragment, null, false, component);
    }

    @NonNull
    public static DraleNoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DraleNoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent and attachToParent are passed straight to the library's inflation, so any
        // attaching happens there rather than through a separate addView.
        return (DraleNoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_fishing_app_fragment, parent, attachToParent, component);
    }

    public static DraleNoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DraleNoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding for a view already inflated from this layout instead of inflating a new
        // one. The layout id is what tells the library which binding to create.
        return (DraleNoFragmentBinding)ViewDataBinding.bind(component, view, R.layout.test_fishing_app_fragment);
    }
}
