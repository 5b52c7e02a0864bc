package app.listener;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;

/**
 * Told when a CheckableImageView changes its checked state.
 */
public interface CheckedChangeListener {
    void onCheckedChanged(CheckableImageView view, Boolean checked);
}
