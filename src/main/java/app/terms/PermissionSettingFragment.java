/*
 * First-run page that lists the necessary and optional permissions and moves the user on once the
 * necessary ones are granted. The list adapter is built once in onCreate from header and
 * permission rows and is reattached each time the view is created. Whether to move on depends on
 * the status of PermissionCheckItem.NecessaryPermissionDenied: when it is not more serious than
 * Normal, ShowFirstSettingFinishAction runs. The check happens on every resume, on a
 * FinishPermission event and on the setting button, which otherwise asks for the necessary
 * permission. The finish action opens the finish page and, with a connection, sends a background
 * security database update.
 */
package app.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import app.actions.ActionItem;
import app.actions.HasUiState;
import app.actions.UiState;

import analytics.ActionAnnotation;

import app.list.item.BaseItem;

import app.util4.NetworkUtils;
import app.util4.VersionChecks;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.navigation.BasePageFragment;

import app.prefs.CommonPreferences;

import permissions.PermissionCheckItem;

import safety.issue.IssueStatus;

import app.event.EventType;
import app.event.ParamMap;
import app.event.ParamKey;

import intents.ActionType;

import app.action.SenderItemType;

import app.flexible.ExpandableViewHolderBase;

public class PermissionSettingFragment extends BasePageFragment implements HasUiState {
    /**
     * Created in onCreate rather than per view, so the same adapter and its rows outlive view
     * recreation.
     */
    public FlexibleAdapter adapter;

    public RecyclerView permissionList;
    public PrimaryProcessButton settingButton;
    public TextView titleText;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_permission_setting;
    }

    /**
     * Event hooks supply no parameters and an empty custom label.
     */
    @Override
    public Bundle getParameter(Event event, Annotation anno) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation anno) {
        return "";
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // The page asks only for the back button to be hidden.
        return EnumSet.of(UiState.HideBackButton);
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_permission_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row order is display order: a header, the one necessary permission, a divider (a
        // HeaderItem with title 0), a second header, then the optional permissions. Each row hands
        // BaseItem the string form of its title resource id, so every row here gets a distinct
        // identifier.
        adapter = new FlexibleAdapter(Arrays.asList(
                new HeaderItem(R.string.label_permission_necessary),
                new PermissionItem(R.drawable.ico_file_access_circle_32, R.string.label_permission_storage_title, R.string.label_permission_storage_information),
                new HeaderItem(0),
                new HeaderItem(R.string.label_permission_selective_title),
                new PermissionItem(R.drawable.ico_usage_info_circle_32, R.string.label_permission_usage_stats_title, R.string.label_permission_usage_stats_stats_information),
                new PermissionItem(R.drawable.ico_overlay_permission_circle_32, R.string.label_permission_overlay_title, R.string.label_permission_overlay_information),
                new PermissionItem(R.drawable.ico_notification_access_circle_32, R.string.label_permission_noti_access_title, R.string.label_permission_noti_access_information),
                new PermissionItem(R.drawable.ico_phone_permission_circle_32, R.string.label_permission_phone_title, R.string.label_permission_phone_information),
                new PermissionItem(R.drawable.ico_location_permission_circle_32, R.string.label_permission_location_title, R.string.label_permission_location_information),
                new PermissionItem(R.drawable.ico_sdcard_permission_circle_32, R.string.label_permission_sdcard_title, R.string.label_permission_sdcard_information),
                new PermissionItem(R.drawable.ico_device_admin_circle_32, R.string.label_permission_device_manager_title, R.string.label_permission_device_manager_information),
                new PermissionItem(R.drawable.ico_device_camera_circle_32, R.string.label_permission_qr_camera_title, R.string.label_permission_qr_camera_information)
        ));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Without a view from the base class there is nothing to bind, so null is returned before
        // any lookup.
        if (view == null) {
            return null;
        }

        titleText = view.findViewById(R.id.text_view_title);
        settingButton = view.findViewById(R.id.button_setting);
        permissionList = view.findViewById(com.igaworks.ssp.R.id.recycler_view);

        // The button hands its click back to onSettingButtonClicked on this fragment.
        settingButton.setOnClickListener(new SettingButtonClickListener(this));
        permissionList.addOnScrollListener(new EmptyScrollListener());

        settingButton.setVisibility(View.VISIBLE);
        settingButton.setTitle(getString(R.string.label_permission_bottom_required_button));

        // A new layout manager is made for each view because one layout manager cannot be attached
        // to two RecyclerViews, while the adapter itself is reused.
        layoutManager = new LinearLayoutManager(getContext());
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of itself on updates.
        permissionList.setHasFixedSize(true);
        permissionList.setLayoutManager(layoutManager);
        permissionList.setAdapter(adapter);

        // When VersionChecks.isOverLollipopMR1 is false the title switches to the alternative
        // wording.
        if (!VersionChecks.isOverLollipopMR1()) {
            titleText.setText(R.string.page_title_permission_setting_old);
        }

        return view;
    }

    @Override
    public void onEvent(Event event) {
        // A FinishPermission event runs the same completion check as onResume; if the necessary
        // permission status is still worse than Normal, nothing happens and the user stays here.
        if (event.type == EventType.FinishPermission) {
            PermissionCheckItem perm = PermissionCheckItem.NecessaryPermissionDenied;
            IssueStatus stat = perm.getStatus();
            if (!stat.moreSeriousThan(IssueStatus.Normal)) {
                new ShowFirstSettingFinishAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the page resumes.
        adapter.notifyDataSetChanged();

        // Checked on every resume, so once the necessary permission status drops to Normal or
        // better, setup advances as soon as the page returns to the foreground.
        PermissionCheckItem perm = PermissionCheckItem.NecessaryPermissionDenied;
        IssueStatus stat = perm.getStatus();
        if (!stat.moreSeriousThan(IssueStatus.Normal)) {
            new ShowFirstSettingFinishAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
        }

        ParamMap param = new ParamMap(getClass());
        param.put(ParamKey.ShowDialog, false);
    }

    /**
     * Action that opens the setup finish page and then, with a connection, starts a background
     * security database update. It is an inner class because it needs the enclosing fragment's
     * context; requireContext throws IllegalStateException if the fragment is no longer attached.
     */
    @ActionAnnotation
    public class ShowFirstSettingFinishAction extends ActionItem {

        @Override
        public final void doStartAction(Event event) {
            // The finish page is started first, so it opens whatever the network state.
            ActionType.ShowFirstSettingFinishPage.getItem().startAction(event);
            CommonPreferences.INSTANCE.setP_checkUpdateTime(CommonPreferences.INSTANCE.getP_checkUpdateTime());
            NetworkUtils.NetworkType2 type = NetworkUtils.getConnectivityStatus(PermissionSettingFragment.this.requireContext());
            // With no connection at all, no update is sent.
            if (type == NetworkUtils.NetworkType2.None) {
                return;
            }
            // The update is marked as skipped when auto update is off, or on a mobile connection
            // when use3g is off. Example: auto update on, MOBILE, use3g false gives true; auto
            // update on with any other connected type gives false.
            boolean skipUpdate = (!CommonPreferences.INSTANCE.getP_dbAutoUpdate() || (type == NetworkUtils.NetworkType2.MOBILE && !CommonPreferences.INSTANCE.getUse3g()));
            final ParamMap initParams = new ParamMap(PermissionSettingFragment.this.getClass());
            // The update event is still sent when skipUpdate is true; the flag travels in its
            // parameters.
            initParams.put(ParamKey.SecurityUpdateSkipUpdate, skipUpdate);
            SenderItemType.UpdateSecurityDatabase.getItem().startAction(new Event(EventType.SecurityUpdateBackground, initParams));
        }
    }

    /**
     * One button serves both states: it asks for the necessary permission while that status is
     * worse than Normal, and finishes setup otherwise.
     */
    public void onSettingButtonClicked() {
        ParamMap param = new ParamMap(getClass());
        // The permission request carries ShowDialog set to false; the finish branch uses a fresh
        // ParamMap without it.
        param.put(ParamKey.ShowDialog,false);

        PermissionCheckItem perm = PermissionCheckItem.NecessaryPermissionDenied;
        IssueStatus stat = perm.getStatus();
        if (stat.moreSeriousThan(IssueStatus.Normal)) {
            ActionType.RequestNecessaryPermission.getItem().startAction(new Event(EventType.OnBtnClicked, param));
        } else {
            new ShowFirstSettingFinishAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
        }
    }

    /**
     * Section row of the permission list; a title of 0 turns the row into a plain divider instead
     * of a heading.
     */
    public class HeaderItem extends BaseItem {

        /**
         * String resource id of the heading, or 0 for a divider row.
         */
        final int title;

        public HeaderItem(int title) {
            // BaseItem receives the title id as a string, for example "0" for the divider row.
            super(String.valueOf(title));
            this.title = title;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_first_process_permission_header;
        }

        @Override
        public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new HeaderViewHolder(view, adapter);
        }

        public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder viewHolder, int position, List payloads) {
            // Both views get a visibility on each bind because holders are recycled between
            // heading and divider rows; setting only one would leave the other's state from an
            // earlier row.
            if (title == 0) {
                viewHolder.divider.setVisibility(View.VISIBLE);
                viewHolder.titleText.setVisibility(View.GONE);
                return;
            }
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.titleText.setText(PermissionSettingFragment.this.getString(title));
            viewHolder.titleText.setVisibility(View.VISIBLE);
        }

        public class HeaderViewHolder extends ExpandableViewHolderBase {

            public final TextView titleText;
            public final View divider;

            public HeaderViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);

                titleText = view.findViewById(R.id.text_view_title);
                divider = view.findViewById(R.id.divider);
            }

        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
            // The generic form casts to HeaderViewHolder and delegates to the typed overload; a
            // holder of any other type would raise ClassCastException.
            bindViewHolder(adapter, (HeaderViewHolder) viewHolder, position, payloads);
        }
    }

    /**
     * Permission row holding icon, title and summary resource ids, where 0 in a field hides the
     * matching view.
     */
    public class PermissionItem extends BaseItem {

        final int icon;
        final int title;
        final int summary;

        public PermissionItem(int icon, int title, int summary) {
            super(String.valueOf(title));
            this.icon = icon;
            this.title = title;
            this.summary = summary;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_first_process_permission;
        }

        @Override
        public PermissionViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new PermissionViewHolder(view, adapter);
        }

        public void bindViewHolder(FlexibleAdapter adapter, PermissionViewHolder viewHolder, int position, List payloads) {
            // All three ids zero gives an empty row with every view hidden.
            if (icon == 0 && title == 0 && summary == 0) {
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.titleText.setVisibility(View.GONE);
                viewHolder.summaryText.setVisibility(View.GONE);
                return;
            }
            // Each branch sets visibility both ways, since a recycled holder may still carry
            // another row's state.
            if (icon == 0) {
                viewHolder.iconView.setVisibility(View.GONE);
            } else {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.iconView.setImageResource(icon);
            }

            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(title);

            if (summary == 0) {
                viewHolder.summaryText.setVisibility(View.GONE);
            } else {
                viewHolder.summaryText.setText(summary);
                viewHolder.summaryText.setVisibility(View.VISIBLE);
            }
        }

        public class PermissionViewHolder extends ExpandableViewHolderBase {

            public final ImageView iconView;
            public final TextView titleText;
            public final TextView summaryText;

            public PermissionViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);

                iconView = view.findViewById(R.id.image_view_icon);
                titleText = view.findViewById(R.id.text_view_title);
                summaryText = view.findViewById(R.id.text_view_summary);
            }

        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
            // Casts to PermissionViewHolder and delegates; any other holder type raises
            // ClassCastException.
            bindViewHolder(adapter, (PermissionViewHolder) viewHolder, position, payloads);
        }
    }

}
