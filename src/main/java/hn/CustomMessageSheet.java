package hn;

import android.widget.CompoundButton;

import com.dorvira.alyac.ui.custom_views.RadioNestGroup;

/**
 * Listens to the radio buttons of a RadioNestGroup: a button that gets checked unchecks the one
 * checked before, becomes the group's checked id and is reported to the group's custom listener.
 */
public final class CustomMessageSheet implements CompoundButton.OnCheckedChangeListener {
    public final RadioNestGroup group;

    public CustomMessageSheet(RadioNestGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change made by the group itself while it swaps the selection is not handled again.
        if (group.suppressCheck) {
            return;
        }
        if (isChecked) {
            group.suppressCheck = true;
            if (group.checkedId != -1 && group.checkedId != buttonView.getId()) {
                group.setButtonChecked(group.checkedId, false);
            }
            group.suppressCheck = false;
            RadioNestGroup.setCheckedIdFor(group, buttonView.getId());
        }
        if (group.customCheckedChangeListener != null) {
            group.customCheckedChangeListener.onChecked(buttonView, isChecked);
        }
    }
}
