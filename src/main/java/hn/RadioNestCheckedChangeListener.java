package hn;

import com.dorvira.alyac.ui.custom_views.RadioNestGroup;

/**
 * Told when the checked button of a RadioNestGroup changes.
 */
public interface RadioNestCheckedChangeListener {
    void onCheckedChanged(RadioNestGroup group, int checkedId);
}
