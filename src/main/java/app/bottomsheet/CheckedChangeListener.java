/*
 * Routes one CompoundButton check change to a behaviour chosen by an integer tag, so a single
 * listener class serves several screens. The tag decides how target is cast: 0 expects an
 * AccessibilityPermissionBottomSheet, 1 a TestValreLixFragment, and any other tag a
 * PrimaryProcessButton. A tag paired with the wrong target type fails with ClassCastException on
 * the first change.
 */
package app.bottomsheet;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import app.debug.TestValreLixFragment;
import app.daltenia.DalteNiaDeleteDialog;
import app.prefs.ValreLixPref;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int tag;

    public CheckedChangeListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean b) {
        switch (tag) {
            case 0:
                AccessibilityPermissionBottomSheet sheet = (AccessibilityPermissionBottomSheet) this.target;
                // The sheet's positive button can be used only while the box is checked.
                sheet.positiveButton.setEnabled(b);
                break;
            case 1:
                // Stores the new state first, then shows a short toast confirming activation or
                // deactivation.
                ValreLixPref.INSTANCE.setTestActiveOn(b);
                TestValreLixFragment fragment = (TestValreLixFragment) target;
                if (b) {
                    Toast.makeText(fragment.getContext(), "활성화 완료.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getContext(), "비활성화 완료.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                PrimaryProcessButton processButton;
                final Object positiveButton = this.target;
                int paramInt = DalteNiaDeleteDialog.initMarker;
                processButton = (PrimaryProcessButton) positiveButton;
                // Only this branch checks for a null target.
                if (processButton != null) {
                    processButton.setEnabled(b);
                }
                break;
        }
    }
}
