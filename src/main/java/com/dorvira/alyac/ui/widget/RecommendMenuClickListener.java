package com.dorvira.alyac.ui.widget;

import android.content.Intent;
import android.view.View;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;

import intents.ActionType;

/**
 * A touch on the recommended menu of WidgetMemoryCleanActivity opens the main screen on that
 * menu's page (storage cleaning, app management or the virus scan) and closes the activity.
 */
class RecommendMenuClickListener implements View.OnClickListener {
    private final WidgetMemoryCleanActivity activity;

    RecommendMenuClickListener(WidgetMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionType page;
        int id = v.getId();
        if (id == R.id.image_button_widget_memory_clean_complete_memory_clean_storage) {
            page = ActionType.ShowFileCleaningPage;
        } else if (id == R.id.image_button_widget_memory_clean_complete_app_manager) {
            page = ActionType.ShowAppManagementPage;
        } else {
            page = ActionType.ShowAntiVirusScanProgressPage;
        }
        Intent intent = new Intent(activity, AYApp.getInstance().getActivityConfig().getMainActivity());
        intent.putExtra("non_activity_action_name", page.name());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
