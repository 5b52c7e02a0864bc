package hn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dorvira.alyac.ui.custom_views.RadioNestGroup;

/**
 * Hierarchy listener of a RadioNestGroup: the radio buttons of each added view get an id and the
 * group's check listener, those of a removed view lose it. The listener set on the group is told
 * afterwards.
 */
public final class GroupEventSender implements ViewGroup.OnHierarchyChangeListener {
    public final RadioNestGroup group;
    public ViewGroup.OnHierarchyChangeListener listener;

    public GroupEventSender(RadioNestGroup group) {
        this.group = group;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (parent == group) {
            for (RadioButton button : RadioNestGroup.collectRadioButtons(child)) {
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                button.setOnCheckedChangeListener(group.childCheckListener);
            }
        }
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == group) {
            for (RadioButton button : RadioNestGroup.collectRadioButtons(child)) {
                button.setOnCheckedChangeListener(null);
            }
        }
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
