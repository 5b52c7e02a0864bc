package app.widget;

import com.dorvira.alyac.ui.custom_views.CheckableTextView;

/**
 * Told when a CheckableTextView changes its checked state.
 */
public interface CheckableTextCheckedChangeListener {
    void onCheckedChanged(CheckableTextView view, boolean checked);
}
