/*
 * Lists the user's favorite networks in a full-width dialog, with a link to the full network list.
 * bindInfo builds the list from a favorites adapter, adds dividers, and shows the empty text
 * instead when the adapter has no items. The link opens the list page and cancels this dialog.
 * onShow widens the window to the full width once it is shown.
 */
package wifi2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import intents.ActionType;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import decoration.ItemDividerDecoration;
import uk.DividerItemDecoration;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamMap;
import app.wifi.ui.FavoriteNetworkListAdapter;

public class WifiFavoriteDialog extends CustomDialog {
    public RecyclerView favoriteList;
    public TextView emptyText;

    // Construction
    public WifiFavoriteDialog(Context context) {
        super(context);
    }

    @Override
    public final void onClickPositiveButton() {

    }

    @Override
    public final void onClickNegativeButton() {

    }

    @Override
    public final void onNeutralClicked() {

    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        favoriteList = bodyView.findViewById(R.id.recycler_view_wifi_favorite_dialog_list);
        emptyText = bodyView.findViewById(R.id.text_view_list_empty);

        bodyView.findViewById(R.id.text_view_go_wifi_list).setOnClickListener(new GoToWifiListClickListener(this));

        setContentPadding(dialogInfo.isContentScrollAble());

        // Without an event, the list and the empty text keep their layout defaults.
        if (event != null) {
            FlexibleAdapter adapter = new FavoriteNetworkListAdapter();
            favoriteList.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
            favoriteList.setAdapter(adapter);

            Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.list_divider);
            favoriteList.addItemDecoration(new DividerItemDecoration(divider));
            favoriteList.addItemDecoration(new ItemDividerDecoration(divider));

            // Only the count reported right after construction decides the state; zero hides the
            // list and shows the empty text.
            if (adapter.getItemCount() > 0) {
                emptyText.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.VISIBLE);
                favoriteList.setVisibility(View.GONE);
            }
        }
    }

    public void onClickGoToWifiList() {
        // The parameter map is tagged with this class and carries no other values.
        ActionType.ShowWifiListPage.getItem().startAction(
                new Event(EventType.OnBtnClicked, new ParamMap(getClass())));

        // cancel notifies any cancel listener before the dialog is dismissed.
        cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);

        // getWindow can be null when no window is attached; otherwise the width fills the parent
        // and the height wraps the content.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
    }
}
