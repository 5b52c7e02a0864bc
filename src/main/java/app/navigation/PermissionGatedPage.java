/*
 * Ad-slot variant of the permission-gated page, with the same overlay logic on each resume.
 * Touches are handled by ConsumeTouchListener and the button by ButtonClickListener. Its marked
 * state follows isPermissionRequired. As an AdSlot, it gets no empty ad space from
 * BasePageFragment.onCreateView. It has no card adapter and a title id of 0.
 */
package app.navigation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.ad.list.Markable;
import app.actions.SuggestionItem;
import app.card.EventBusStop;
import app.cleaner.item.PageRegistry;
import app.model.HtmlUtils;
import app.util4.StringUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import java.lang.annotation.Annotation;

public abstract class PermissionGatedPage extends AdSlot implements Markable {
    @Override
    public EventBusStop getCardAdapter() {
        return null;
    }

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);

    public abstract SuggestionItem getPermissionItem();

    @StringRes
    @Override
    public int getTitleStringId() {
        return 0;
    }

    @Override
    public boolean isMarked() {
        // Marked exactly while the permission is still required.
        return isPermissionRequired();
    }

    public abstract boolean isPermissionRequired();

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the overlay follows the current permission state.
        if (isPermissionRequired()) {
            // The layout must contain all four permission views.
            TextView textViewTitle = getRootView().findViewById(R.id.text_view_permission_title);
            View frameLayoutPermission = getRootView().findViewById(R.id.frame_layout_permission);
            TextView textViewContent = getRootView().findViewById(R.id.text_view_permission_content);
            PrimaryProcessButton button = getRootView().findViewById(R.id.button_permission);

            frameLayoutPermission.setVisibility(View.VISIBLE);
            // Consumed touches keep the page under the overlay from being used.
            frameLayoutPermission.setOnTouchListener(new ConsumeTouchListener());

            textViewTitle.setText(getString(R.string.permission_normal_dialog_title));
            // The summary comes from the registry entry for the item's type, and HTML in it is
            // parsed.
            CharSequence summary = new PageRegistry().get(getContext(), getPermissionItem().getItemType()).getSummary(getContext());
            textViewContent.setText(StringUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);

            button.setResTitle(R.string.permission_normal_dialog_button);
            button.setOnClickListener(new ButtonClickListener(this));
        } else {
            getRootView().findViewById(R.id.frame_layout_permission).setVisibility(View.GONE);
        }
    }
}
