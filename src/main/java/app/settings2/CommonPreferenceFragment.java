/*
 * Shows the common settings page: a list of setting rows backed by a SettingsMenuAdapter, kept
 * current by bus events. onCreate subscribes the page to the default EventBus and to EventTaxiHub,
 * and registers the device-admin setting item on the shared EventBusHolder bus unless something
 * has already done so. onDestroy undoes each of these before calling super. onEvent handles three
 * event types: it scrolls to a requested row, refreshes a single row, or opens the premium
 * registry page after a permission result. onResume rebinds every row.
 */
package app.settings2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.lang.annotation.Annotation;
import java.util.AbstractMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.card.EventBusStop;
import app.navigation.BaseCardViewPageFragment;
import app.core.EventBusHolder;
import app.settings.ActionRegistry;
import app.event.ParamMap;
import app.event.EventType;
import app.event.ParamKey;
import permissions.PermissionCheckItem;
import app.actions.ActionItem;
import app.actions.ItemProvider;
import app.notification3.PromotedIssueNotifier;
import app.prefs.CommonPreferences;
import safety.issue.IssueStatus;
import event.bus.PageFragmentType;
import kotlin.Unit;
import app.toast.ToastUtils;

public class CommonPreferenceFragment extends BaseCardViewPageFragment {
    public CustomHeaderBarLayout headerBar;
    public final SettingsMenuAdapter adapter = new SettingsMenuAdapter();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Records whether this instance registered the device-admin item, so onDestroy never
     * unregisters a registration made elsewhere.
     */
    private boolean registeredDeviceAdminItem;

    /**
     * Runs on the main thread for any String posted to the default bus, but only the exact package
     * name below triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshPreInstaller(String packageName) {
        if (packageName != null && "com.dorvira.alyac.apk".equals(packageName)) {
            // When the pre-install row isn't in the list, the index is negative, so neither the
            // refresh nor the toast happens.
            int index = indexOfItemType(ActionRegistry.AntiVirusScanPreInstall);
            if (index > -1) {
                adapter.notifyItemChanged(index);
                ToastUtils.showToast(getActivity(), R.string.anti_virus_setting_pre_install_complete);
            }
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_setting_layout;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_common_preference;
    }

    @Override
    public final EventBusStop getCardAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This registration lets finshPreInstaller receive posts, and it must be matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        EventBus eventBus = EventBusHolder.event;
        ActionRegistry deviceAdminPage = ActionRegistry.ShowDeviceAdminSettingPage;
        // The isRegistered check matters because greenrobot EventBus throws when the same
        // subscriber is registered twice.
        if (!eventBus.isRegistered(deviceAdminPage.getItem())) {
            eventBus.register(deviceAdminPage.getItem());
            registeredDeviceAdminItem = true;
        }
        // Registered under the CommonPreferencePageFragment key, and removed under the same key in
        // onDestroy.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.CommonPreferencePageFragment, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = super.onCreateView(inflater, group, bundle);
        headerBar = (CustomHeaderBarLayout) view.findViewById(R.id.layout_custom_header_bar);
        // The close callback is a Kotlin function, so it must return Unit.INSTANCE after
        // dismissing the page.
        headerBar.setOnClickClose(() -> {
            dismiss();
            return Unit.INSTANCE;
        });
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus eventBus = EventBusHolder.event;
        ActionRegistry deviceAdminPage = ActionRegistry.ShowDeviceAdminSettingPage;
        // The item is unregistered only if this page registered it when it was created.
        if (registeredDeviceAdminItem && eventBus.isRegistered(deviceAdminPage.getItem())) {
            eventBus.unregister(deviceAdminPage.getItem());
            registeredDeviceAdminItem = false;
        }
        // Both subscriptions are removed before super.onDestroy, so no event reaches the page once
        // it is torn down.
        EventBus.getDefault().unregister(this);
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.CommonPreferencePageFragment, this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        EventType type = event.type;
        SettingsMenuAdapter adapter = this.adapter;
        if (type == EventType.RequestFocusItem) {
            AbstractMap params = event.params;
            // If the event has no ItemAction entry, nothing happens.
            if (params.containsKey(ParamKey.ItemAction)) {
                ActionItem item = (ActionItem) params.get(ParamKey.ItemAction);
                int index = adapter.getItems().indexOf(item);
                if (index >= 0) {
                    // The scroll waits 500 ms on the main handler. For example, an item found at
                    // position 4 is scrolled to half a second later by
                    // ScrollToPositionRunnable(this, 4). An item missing from the list gives index
                    // -1, and no scroll happens.
                    handler.postDelayed(new ScrollToPositionRunnable(this, index), 500L);
                    return;
                }
            }
        } else if (type == EventType.NotifyItemChanged) {
            // Here the ItemAction parameter is cast to ItemProvider, while RequestFocusItem reads the
            // same key as an ActionItem.
            int index = indexOfItemType((ItemProvider) event.params.get(ParamKey.ItemAction));
            if (index >= 0) {
                adapter.notifyItemChanged(index);
                return;
            }
        } else if (type == EventType.FinishPermission
                && event.params.getInt(ParamKey.RequestPermissionsResultRequestCode, 0) == 3011
                && !PermissionCheckItem.PremiumRegistryPermissionDenied.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            // the premium registry permission was granted, so open the registry page
            ActionRegistry.ShowPremiumRegistryPage.getItem()
                    .startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every row is rebound on each resume, so values changed on other pages are shown on
        // return.
        adapter.notifyDataSetChanged();
        // The ongoing shortcut notification is refreshed only while the shortcuts-notification
        // preference is on.
        if (CommonPreferences.INSTANCE.getShortcutsNotification()) {
            PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // headerBar is assigned in onCreateView, so it is only safe to use from this point on.
        headerBar.setVisibility(View.VISIBLE);
        headerBar.setTitle(getString(R.string.page_title_common_preference));
    }
}
