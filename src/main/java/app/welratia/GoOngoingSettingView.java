/*
 * Home card holding a single button that, once initRootView has found and labelled it, opens the
 * alarm preference page through AlarmPreferenceClickListener; onBind leaves the view unchanged.
 */
package app.welratia;

import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

import app.actions.SuggestionItem;

public class GoOngoingSettingView implements HomeCardView {

    public ButtonTypefaceTextView goButton;

    @Override
    public void onBind(SuggestionItem item) {

    }

    @Override
    public void initRootView(View rootView) {
        goButton = rootView.findViewById(R.id.button);
        goButton.setText(R.string.preference_go_ongoing_setting);
        goButton.setOnClickListener(new AlarmPreferenceClickListener());
    }
}
