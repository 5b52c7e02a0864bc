/*
 * Shows a fixed list of permission explanations and a button that leads the user through granting
 * the necessary ones. The list is built once in onCreate from header rows, a divider row and icon
 * rows, each drawing on resource ids, and is shown through FlexibleAdapter. The setting button,
 * onResume and a FinishPermission event all test the same rule. While the necessary-permission
 * check is more serious than Normal, only the button acts, by starting the permission request.
 * Once it is not, each of the three starts FinishSettingAction, which opens the finish page and,
 * if a network is up, starts a background security database update.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.NetworkUtils;
import app.util4.VersionChecks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import app.terms.EmptyScrollListener;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import app.list.item.BaseItem;

import safety.issue.IssueStatus;

import permissions.PermissionCheckItem;

import analytics.ActionAnnotation;

import app.actions.ActionItem;
import app.actions.HasUiState;
import app.actions.UiState;

import app.action.SenderItemType;
import app.prefs.CommonPreferences;

public class PermissionSettingPageFragment extends BasePageFragment implements HasUiState {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_first_permission_setting;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @BindView(R.id.text_view_title)  TextView              mTextViewTitle;
    @BindView(R.id.button_setting)   PrimaryProcessButton  mSettingButton;
    @BindView(R.id.recycler_view)    RecyclerView          mRecyclerView;

    @Override
    public int getTitleStringId() {return R.string.page_title_permission_setting;}

    /**
     * Reports a single state, HideBackButton, for this page.
     */
    @Override
    public EnumSet<UiState> getUiState() {
        return EnumSet.of(UiState.HideBackButton);
    }

    /**
     * The adapter lives as long as the fragment and is attached to each new RecyclerView; the
     * layout manager is created again with every view.
     */
    public FlexibleAdapter        adapter;
    public LinearLayoutManager   layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Eleven rows in display order: the necessary header, storage, a divider row (title 0),
        // the selective header, then seven optional permissions. Arrays.asList gives a fixed-size
        // list.
        List<BaseItem> itemList = Arrays.asList(
                new PermissionInfoHeaderItem(R.string.label_permission_necessary),
                new PermissionInfoItem(R.drawable.ico_file_access_circle_32,       R.string.label_permission_storage_title,             R.string.label_permission_storage_information),
                new PermissionInfoHeaderItem(0),         // divider
                new PermissionInfoHeaderItem(R.string.label_permission_selective_title),
                new PermissionInfoItem(R.drawable.ico_usage_info_circle_32,        R.string.label_permission_usage_stats_title,         R.string.label_permission_usage_stats_stats_information),
                new PermissionInfoItem(R.drawable.ico_overlay_permission_circle_32,R.string.label_permission_overlay_title,             R.string.label_permission_overlay_information),
                new PermissionInfoItem(R.drawable.ico_notification_access_circle_32,R.string.label_permission_noti_access_title,       R.string.label_permission_noti_access_information),
                new PermissionInfoItem(R.drawable.ico_phone_permission_circle_32,  R.string.label_permission_phone_title,               R.string.label_permission_phone_information),
                new PermissionInfoItem(R.drawable.ico_location_permission_circle_32,R.string.label_permission_location_title,           R.string.label_permission_location_information),
                new PermissionInfoItem(R.drawable.ico_sdcard_permission_circle_32, R.string.label_permission_sdcard_title,              R.string.label_permission_sdcard_information),
                new PermissionInfoItem(R.drawable.ico_device_admin_circle_32,      R.string.label_permission_device_manager_title,      R.string.label_permission_device_manager_information)
        );
        adapter = new FlexibleAdapter(itemList);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A null view from the base class means there is no layout to bind, so setup is skipped.
        if (view == null) {
            return null;
        }

        ButterKnife.bind(this, view);

        mRecyclerView.addOnScrollListener(new EmptyScrollListener());

        mSettingButton.setVisibility(View.VISIBLE);

        mSettingButton.setTitle(getString(R.string.label_permission_bottom_required_button));

        layoutManager = new LinearLayoutManager(getContext());
        // Declares that adapter changes never alter the RecyclerView's own size, so it can skip
        // laying itself out again on such changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // When the version check reports false, the title switches to the alternate string.
        if (!VersionChecks.isOverLollipopMR1())
            mTextViewTitle.setText(R.string.page_title_permission_setting_old);
        return view;
    }

    /**
     * Only FinishPermission is handled; every other event type is ignored.
     */
    @Override
    public void onEvent(Event event) {
        // 권한 설정을 마치고 넘어오면...
        if (event.type == EventType.FinishPermission) {
            // Not more serious than Normal means the necessary permissions are no longer reported
            // denied, so setup can finish.
            if (!PermissionCheckItem.NecessaryPermissionDenied.getStatus().moreSeriousThan(IssueStatus.Normal)) {
                new FinishSettingAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));
            }
        }
    }

    @OnClick(R.id.button_setting)
    public void onSettingButtonClicked() {

        // ShowDialog false goes only with the permission request; the finish branch gets a fresh
        // ParamMap without it.
        ParamMap eventParams = new ParamMap(this.getClass());
        eventParams.put(ParamKey.ShowDialog, false);

        if (PermissionCheckItem.NecessaryPermissionDenied.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            ActionType.RequestNecessaryPermission.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
        } else {
            new FinishSettingAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds every row each time the page comes back to the foreground.
        adapter.notifyDataSetChanged();

        // When the page resumes with the necessary permissions in place, setup finishes without a
        // button press.
        if (!PermissionCheckItem.NecessaryPermissionDenied.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            new FinishSettingAction().startAction(new Event(EventType.OnBtnClicked, new ParamMap(this.getClass())));
        }

        new ParamMap(this.getClass()).put(ParamKey.ShowDialog, false);
    }

    /**
     * Finishes the first-run permission setup. It needs the fragment attached, because
     * requireContext throws otherwise.
     */
    @ActionAnnotation
    public class FinishSettingAction extends ActionItem {
        @Override
        public final void doStartAction(Event event) {
            // 설정 완료 페이지를 띄우고, 현재 설정에 따라 보안 업데이트를 요청한다.
            ActionType.ShowFirstSettingFinishPage.getItem().startAction(event);

            // The outer fragment supplies the context for the network check and the class for the
            // event parameters.
            Fragment self = PermissionSettingPageFragment.this;
            CommonPreferences internalSettings = CommonPreferences.INSTANCE;

            // CheckUpdate
            internalSettings.setP_checkUpdateTime(internalSettings.getP_checkUpdateTime());

            NetworkUtils.NetworkType2 connectivityStatus = NetworkUtils.getConnectivityStatus(self.requireContext());
            // The finish page has already been requested at this point, so it opens even without a
            // network; only the update is left out.
            if (connectivityStatus == NetworkUtils.NetworkType2.None) {
                // 네트워크 연결이 없으면 아무것도 하지 않는다.
                return;
            }

            // Security update skip
            boolean skipCheckUpdate = (!internalSettings.getP_dbAutoUpdate()) ||
                                      (connectivityStatus == NetworkUtils.NetworkType2.MOBILE && !internalSettings.getUse3g());

            // Security update
            ParamMap eventParams = new ParamMap(self.getClass());
            // The skip flag works like this: with auto update off it is true on every network;
            // with auto update on over MOBILE and use3g off it is true; with auto update on over
            // any other connected type it is false. The update action is started in every case,
            // and the flag is passed to it rather than checked here.
            eventParams.put(ParamKey.SecurityUpdateSkipUpdate, skipCheckUpdate);
            SenderItemType.UpdateSecurityDatabase.getItem().startAction(
                new Event(EventType.SecurityUpdateBackground, eventParams)
            );
        }
    }


    /**
     * A section header row; a title of 0 turns it into a divider row. Its id is the title resource
     * id as a string, so the divider's id is "0".
     */
    public class PermissionInfoHeaderItem extends BaseItem {
        final int title;
        public PermissionInfoHeaderItem(int titleResId) {
            super(String.valueOf(titleResId));
            title = titleResId;
        }

        @Override public int getLayoutRes() {
            return R.layout.list_item_first_process_permission_header;
        }
        @Override public ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
            return new ViewHolder(itemView, adapter);
        }
        /**
         * The adapter calls this generic form; the cast relies on it passing the holder made by
         * createViewHolder.
         */
        @Override public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
        }
        /**
         * Each branch sets the visibility of both views, because a recycled holder keeps the state
         * of the row it showed before.
         */
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            // Only the chosen view is made visible; the other is hidden.
            if (title == 0) {
                holder.title.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
                // getString is resolved through the enclosing fragment, so binding needs the
                // fragment attached to a context.
                holder.title.setText(getString(title));
                holder.title.setVisibility(View.VISIBLE);
            }
        }

        /**
         * ButterKnife fills title and divider from the row view through the matching _ViewBinding
         * class.
         */
        public class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.text_view_title)  TextView  title;
            @BindView(R.id.divider)          View      divider;

            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    /**
     * An icon row with a title and a summary, each given as a resource id, where 0 means absent.
     * Its id is the title resource id as a string, so two rows with the same title would share an
     * id.
     */
    public class PermissionInfoItem extends BaseItem {
        final int icon;
        final int title;
        final int summary;

        public PermissionInfoItem(int iconResId, int titleStrResId, int summaryStrResId) {
            super(String.valueOf(titleStrResId));
            icon = iconResId;
            title = titleStrResId;
            summary = summaryStrResId;
        }
        @Override public int getLayoutRes() {
            return R.layout.list_item_first_process_permission;
        }
        @Override public ViewHolder createViewHolder(View itemView, FlexibleAdapter adapter) {
            return new ViewHolder(itemView, adapter);
        }
        @Override public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
        }
        /**
         * If all three ids are 0, the row's content is hidden. Otherwise the icon and the summary
         * are each hidden when 0, and the title is always shown. Example: (0, T, S) shows no icon,
         * title T and summary S. Every branch sets visibility because holders are recycled.
         */
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            if (icon == 0 && title == 0 && summary == 0) {
                holder.icon.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
                holder.summary.setVisibility(View.GONE);
                return;
            } else if (icon == 0) {
                holder.icon.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(icon);
            }
            // The title is set from its resource id, so it must be a real id whenever the icon or
            // the summary is nonzero.
            holder.title.setVisibility(View.VISIBLE); holder.title.setText(title);
            if (summary == 0) {
                holder.summary.setVisibility(View.GONE);
            } else {
                holder.summary.setText(summary);
                holder.summary.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Filled from the row view by the matching _ViewBinding class.
         */
        public class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.image_view_icon)   ImageView  icon;
            @BindView(R.id.text_view_title)   TextView   title;
            @BindView(R.id.text_view_summary) TextView   summary;

            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
