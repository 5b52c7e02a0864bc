/*
 * Holds the three views of the test_memory_saver_fragment layout, a Button, an EditText and a
 * SwitchCompatEx, and provides the static inflate and bind factories for that layout. Each factory
 * fills in the default binding component when none is given and ends in ViewDataBinding, which
 * creates the concrete binding registered for the layout. The result is then cast to this type.
 * Code holding the binding reaches the views through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

public abstract class TestValreLixFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnApply;

    /**
     * Holds raw user text; nothing in this binding limits or parses what is typed.
     */
    @NonNull
    public final EditText etPercent;

    @NonNull
    public final SwitchCompatEx switchActive;

    /**
     * Stores the views in the order given, so a subclass must pass the button, then the text
     * field, then the switch.
     */
    public TestValreLixFragmentBinding(DataBindingComponent _bindingComponent, View _root,
            Button btnApply, EditText etPercent,
            SwitchCompatEx switchActive) {
        super(_bindingComponent, _root, 0);
        this.btnApply = btnApply;
        this.etPercent = etPercent;
        this.switchActive = switchActive;
    }

    @NonNull
    public static TestValreLixFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestValreLixFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the returned root is already added to root; with false, root only
     * provides layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static TestValreLixFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TestValreLixFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_memory_saver_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TestValreLixFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (TestValreLixFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_memory_saver_fragment, null, false, component);
    }

    public static TestValreLixFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestValreLixFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (TestValreLixFragmentBinding) ViewDataBinding.bind(component, view, R.layout.test_memory_saver_fragment);
    }
}
