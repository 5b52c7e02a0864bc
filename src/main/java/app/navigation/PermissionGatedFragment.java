/*
 * Base for pages that may need a permission before use. On every resume, while
 * isPermissionRequired holds, it shows frame_layout_permission over the page. The overlay takes
 * all touches, shows the item's summary, and offers a button that starts getPermissionItem's
 * action. Once the permission is no longer required, the overlay is hidden. onCreateView keeps the
 * base inflation and ad-space handling.
 */
package app.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import app.actions.SuggestionItem;
import app.cleaner.item.PageRegistry;
import app.model.HtmlUtils;
import app.util4.StringUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import java.lang.annotation.Annotation;

public abstract class PermissionGatedFragment extends BasePageFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is also stored as rootView, so it is read back from there.
        super.onCreateView(inflater, container, savedInstanceState);
        return getRootView();
    }

    public abstract boolean isPermissionRequired();

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so a permission granted elsewhere hides the overlay when the
        // page comes back.
        if (isPermissionRequired()) {
            // The layout must contain all four permission views.
            TextView textViewTitle = getRootView().findViewById(R.id.text_view_permission_title);
            View frameLayoutPermission = getRootView().findViewById(R.id.frame_layout_permission);
            TextView textViewContent = getRootView().findViewById(R.id.text_view_permission_content);
            PrimaryProcessButton button = getRootView().findViewById(R.id.button_permission);

            frameLayoutPermission.setVisibility(View.VISIBLE);
            // Touches on the overlay are consumed, so the page under it cannot be used.
            frameLayoutPermission.setOnTouchListener(new ConsumeTouchListener2());

            textViewTitle.setText(getString(R.string.permission_normal_dialog_title));
            // The summary comes from the registry entry for the item's type, and HTML in it is
            // parsed.
            CharSequence summary = new PageRegistry().get(getContext(), getPermissionItem().getItemType()).getSummary(getContext());
            textViewContent.setText(StringUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);

            button.setResTitle(R.string.permission_normal_dialog_button);
            button.setOnClickListener(new PermissionButtonClickListener(this));
        } else {
            getRootView().findViewById(R.id.frame_layout_permission).setVisibility(View.GONE);
        }
    }

    public abstract SuggestionItem getPermissionItem();

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);
}
