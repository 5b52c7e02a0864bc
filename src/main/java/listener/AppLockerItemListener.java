package listener;

import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.AppLockerManagePageFragment;
import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.adapter.AppLockerItem;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.snackbar.SnackbarBuilder;
import applocker2.AppLockManager;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import intents.ActionType;

/**
 * A tap on an app of the app locker's manage page locks or unlocks that app, redraws its row and,
 * when the app became locked, says so in a snackbar.
 */
public final class AppLockerItemListener implements FlexibleAdapter.OnItemClickListener {
    public final int kind;
    public final AppLockerManagePageFragment fragment;

    public AppLockerItemListener(int kind, AppLockerManagePageFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        FlexibleAdapter adapter = fragment.adapter;
        AppLockerItem item = (AppLockerItem) adapter.getItem(position);
        if (item == null) return true;

        ParamMap params = new ParamMap();
        params.put(ParamKey.PackageName, item.getId());
        ActionType.ToggleAppLockerTarget.getItem().startAction(new Event(EventType.OnBtnClicked, params));
        adapter.updateItem(item);

        if (AppLockManager.INSTANCE.isAppLockerTarget(item.getId()) && fragment.getView() != null) {
            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(fragment.getView());
            snackbarBuilder.setText(item.getLabel() + " " + fragment.getString(R.string.app_locker_enabled));
            snackbarBuilder.setImageRes(R.drawable.check_checked_circle_transparent_24);
            snackbarBuilder.build().show();
        }
        return true;
    }
}
