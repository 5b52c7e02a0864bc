/*
 * Finds and keeps the views of the test_fragment_selveza_analyze layout. inflate builds the tree
 * and always passes its top-level view to bind. bind resolves six child ids in a fixed order and
 * returns a binding only when all are present; otherwise it throws a NullPointerException naming
 * the first absent id. Every lookup starts from the root rather than from the radio group, so each
 * button is found independently of where it sits.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

/**
 * Holds the apply button, the radio group and its four radio buttons for the selveza analyze
 * layout. Each view is found once in bind and kept in a final field.
 */
public final class SelvezaAnalyzeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout. getRoot returns it.
     */
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.dorvira.alyac.ui.custom_views.PrimaryProcessButton btnApply;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton radioApplyDanger;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton radioApplyDelay;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton radioApplyNot;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton radioApplySafe;
    @androidx.annotation.NonNull
    public final android.widget.RadioGroup radioGroup;

    /**
     * Stores the views without checks. bind guarantees all six are non-null before calling this.
     */
    public SelvezaAnalyzeBinding(
        android.widget.LinearLayout rootLayout,
        com.dorvira.alyac.ui.custom_views.PrimaryProcessButton btnApply,
        android.widget.RadioButton radioApplyDanger,
        android.widget.RadioButton radioApplyDelay,
        android.widget.RadioButton radioApplyNot,
        android.widget.RadioButton radioApplySafe,
        android.widget.RadioGroup radioGroup) {
        this.rootLayout = rootLayout;
        this.btnApply = btnApply;
        this.radioApplyDanger = radioApplyDanger;
        this.radioApplyDelay = radioApplyDelay;
        this.radioApplyNot = radioApplyNot;
        this.radioApplySafe = radioApplySafe;
        this.radioGroup = radioGroup;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static SelvezaAnalyzeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SelvezaAnalyzeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build layout params for the root. Attach is false so the
        // returned view is the layout's root, not parent.
        android.view.View root = layoutInflater.inflate(R.layout.test_fragment_selveza_analyze, parent, false);
        // Attaching here requires a non-null parent; a null parent with attachToParent true throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SelvezaAnalyzeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookup order only decides which missing id gets reported. For example, if
        // radio_apply_delay is absent, btn_apply and radio_apply_danger are found, the third check
        // breaks with id set to radio_apply_delay, and the remaining three ids are never searched.
        missingId: {
            id = R.id.btn_apply;
            com.dorvira.alyac.ui.custom_views.PrimaryProcessButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.radio_apply_danger;
            android.widget.RadioButton radioApplyDanger = ViewBindings.findChildViewById(rootView, id);
            if (radioApplyDanger == null) {
                break missingId;
            }

            id = R.id.radio_apply_delay;
            android.widget.RadioButton radioApplyDelay = ViewBindings.findChildViewById(rootView, id);
            if (radioApplyDelay == null) {
                break missingId;
            }

            id = R.id.radio_apply_not;
            android.widget.RadioButton radioApplyNot = ViewBindings.findChildViewById(rootView, id);
            if (radioApplyNot == null) {
                break missingId;
            }

            id = R.id.radio_apply_safe;
            android.widget.RadioButton radioApplySafe = ViewBindings.findChildViewById(rootView, id);
            if (radioApplySafe == null) {
                break missingId;
            }

            id = R.id.radio_group;
            android.widget.RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new SelvezaAnalyzeBinding((android.widget.LinearLayout) rootView, btnApply, radioApplyDanger,
                    radioApplyDelay, radioApplyNot, radioApplySafe, radioGroup);
        }
        // Converts id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
