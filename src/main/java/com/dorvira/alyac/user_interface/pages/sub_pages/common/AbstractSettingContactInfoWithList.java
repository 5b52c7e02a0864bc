/*
 * Builds a searchable, checkable contact list and saves the checked phone numbers through a single
 * menu action. onCreate reads the target type from the arguments. onCreateView binds the views,
 * calls the subclass's loadContactInfos, wraps each source entry in a row item and hands the items
 * to a FlexibleAdapter. Each bound row reads selectedContactInfos to show its check mark, and
 * getUiState disables the action while that set is empty. The action walks the set, writes each
 * number, shows a toast, posts a refresh to the matching list page and leaves the page.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import je.ExcludeManager;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.spam.BlacklistManager;

import event.bus.EventTarget;
import event.bus.EventBuses;
import event.bus.PageFragmentType;

import app.list.item.BaseItem;

import app.toast.ToastUtils;

import app.resource.ResourceUtils;
import sk.ViewUtils;

import uk.SectionDividerDecoration;

import ud.ContactInfo;

import xb.Action;
import xb.BaseAction;
import app.actions.StatefulItem;
import app.actions.UiState;
import app.actions.UiStateListener;

import zk.PageResType;
import app.navigation.PageTitleProvider;

/**
 * Page that lists contacts with check marks and writes the checked ones to the spam blocklist or
 * the selveza exclude list, chosen by targetType. Subclasses fill contactInfoSource in
 * loadContactInfos and bind each row's views.
 */
public abstract class AbstractSettingContactInfoWithList extends BasePageFragment implements PageTitleProvider, StatefulItem {
    /**
     * Values of targetType: 0 saves through BlacklistManager and 1 through ExcludeManager.
     */
    public static final int TARGET_TYPE_SPAM = 0;
    public static final int TARGET_TYPE_SELVEZA = 1;
    /**
     * Argument key read in onCreate; its value is expected to be one of the two target types
     * above.
     */
    public static final String EXTRA_TARGET_TYPE = "EXTRA_TARGET_TYPE";
    @BindView(R.id.edit_text_keyword)
    SearchView mEditTextKeyword;
    @BindView(R.id.recycler_view_contacts)
    RecyclerView mRecyclerViewContact;
    public FlexibleAdapter adapter;
    /**
     * Row items for the adapter; built once from contactInfoSource and kept when the view is
     * created again.
     */
    public List contactInfoItems;
    public final ArrayList contactInfoSource = new ArrayList();
    /**
     * Contacts whose row is checked; its size decides whether the save action is enabled.
     */
    public final HashSet selectedContactInfos = new HashSet();
    public UiStateListener callback;
    public int targetType;

    @Override
    public List<BaseAction> getMenuItems() {
        // The page offers one menu action, which saves the checked contacts.
        return Collections.singletonList(new AddContactsToListAction());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_spam_setting_phone_number_contact;
    }

    @Override
    public int getMenuResourceId() {
        return R.string.spam_setting_save;
    }

    @Override
    public PageResType getResType() {
        return PageResType.Text;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // An empty selection yields Disabled, so the save action cannot run with nothing checked;
        // any selection yields an empty set, which leaves it enabled.
        return this.selectedContactInfos.size() > 0 ? EnumSet.noneOf(UiState.class) : EnumSet.of(UiState.Disabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments, or without the key, targetType stays 0 and the page saves to the
        // blocklist.
        if (bundle != null) {
            this.targetType = bundle.getInt("EXTRA_TARGET_TYPE", 0);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);

        if (rootView == null) {
            return null;
        } else {
            // Binding must come before the views are styled below, since the fields are null until
            // then.
            ButterKnife.bind(this, rootView);
            ViewUtils.setTextColor(this.mEditTextKeyword, ResourceUtils.getColor(this.getActivity(), R.color.guide_black));
            ViewUtils.setHintTextColor(this.mEditTextKeyword, ResourceUtils.getColor(this.getActivity(), R.color.guide_hint));
            ViewUtils.setSearchPlateBackground(this.mEditTextKeyword, 0);
            this.mEditTextKeyword.setOnQueryTextListener(new SearchQueryListener(this));
            this.mRecyclerViewContact.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(this.getActivity().getApplicationContext(), R.drawable.list_divider)));
            this.mRecyclerViewContact.setHasFixedSize(true);
            this.mRecyclerViewContact.setLayoutManager(new LinearLayoutManager(this.getContext()));
            // The subclass fills contactInfoSource here; this runs on every view creation, but the
            // items below are built only while contactInfoItems is still null.
            this.loadContactInfos();
            if (this.contactInfoItems == null) {
                Object contactInfoItems;
                // Each ContactInfo becomes one ContactInfoItem in the same order, e.g. three
                // contacts give three rows; an empty source gives the shared immutable empty list.
                if (this.contactInfoSource != null && !this.contactInfoSource.isEmpty()) {
                    contactInfoItems = new ArrayList(this.contactInfoSource.size());

                    ContactInfo contactInfo;
                    for(Iterator iterator = this.contactInfoSource.iterator(); iterator.hasNext(); ((List)contactInfoItems).add(new ContactInfoItem(contactInfo))) {
                        contactInfo = (ContactInfo)iterator.next();
                    }
                } else {
                    contactInfoItems = Collections.EMPTY_LIST;
                }

                this.contactInfoItems = (List)contactInfoItems;
            }

            // The second argument registers this fragment as the adapter's listener object.
            this.adapter = new FlexibleAdapter(this.contactInfoItems, this);
            this.mRecyclerViewContact.setAdapter(this.adapter);
            return rootView;
        }
    }

    @Override
    public void setStateChangedCallback(UiStateListener callback) {
        this.callback = callback;
    }

    /**
     * Subclasses add the ContactInfo entries to show into contactInfoSource; called from
     * onCreateView before the rows are built.
     */
    public abstract void loadContactInfos();

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);

    /**
     * Fills the row's text and icon views for one contact; the check mark is set afterwards by
     * ContactInfoItem.
     */
    public abstract void bindContactInfo(ContactInfoItem.ViewHolder holder, ContactInfo contactInfo);

    public class AddContactsToListAction extends Action {
        public AddContactsToListAction() {
            EventBuses.unregisterBusStop(EventTarget.toItemActions, this);
        }

        @Override
        public final void doStartAction(Event event) {
            // isSuccess is overwritten on each pass, so the toast reflects only the last contact
            // written; it stays true when no branch runs.
            Iterator contactInfos = AbstractSettingContactInfoWithList.this.selectedContactInfos.iterator();
            boolean isSuccess = true;

            while(contactInfos.hasNext()) {
                // A number such as "010-1234-5678" is reduced to "01012345678" before being
                // written.
                ContactInfo contactInfo = (ContactInfo)contactInfos.next();
                // Keep only the digits of the phone number
                String phoneNumber = contactInfo.phoneNumber.replaceAll("[^0-9]+", "");
                // targetType 0 is spam and 1 is selveza; any other value writes nothing but still
                // pops back.
                if (AbstractSettingContactInfoWithList.this.targetType == 0) {
                    isSuccess = BlacklistManager.addBlacklistByPhoneNumber(phoneNumber, true, true, AbstractSettingContactInfoWithList.this.getContext());
                } else if (AbstractSettingContactInfoWithList.this.targetType == 1) {
                    isSuccess = ExcludeManager.addExcludeByPhoneNumber(phoneNumber, AbstractSettingContactInfoWithList.this.getContext());
                }
            }

            // The toast picks success or already-present text, and a refresh is posted to the page
            // that shows the chosen list.
            if (AbstractSettingContactInfoWithList.this.targetType == 0) {
                ToastUtils.showToast(MainApplication.getInstance(), isSuccess ? R.string.spam_block_phone_number_success : R.string.spam_block_phone_number_exist);
                EventTaxiHub.postRefresh(PageFragmentType.SpamBlacklistPageFragment);
            } else if (AbstractSettingContactInfoWithList.this.targetType == 1) {
                ToastUtils.showToast(AbstractSettingContactInfoWithList.this.getContext(), isSuccess ? R.string.selveza_exclude_phone_number_success : R.string.selveza_exclude_phone_number_exist);
                EventTaxiHub.postRefresh(PageFragmentType.SelvezaExcludePageFragment);
            }

            AbstractSettingContactInfoWithList.this.popBackStackFragment();
        }
    }

    /**
     * Row item for one contact; when bound, it reads selectedContactInfos from the enclosing page.
     */
    public class ContactInfoItem extends BaseItem {
        private ContactInfo contactInfo;

        public ContactInfoItem(ContactInfo contactInfo) {
            // The phone number is passed as the item's id string; a null number becomes "null".
            super(String.valueOf(contactInfo.phoneNumber));
            this.contactInfo = contactInfo;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_spam_contacts;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            AbstractSettingContactInfoWithList.this.bindContactInfo(holder, this.contactInfo);
            // The listener is removed before setChecked, so restoring the stored check state on a
            // recycled row does not reach the previous row's listener; a fresh one is attached
            // after.
            holder.imageViewCheck.setOnCheckedChangeListener(null);
            holder.imageViewCheck.setChecked(AbstractSettingContactInfoWithList.this.selectedContactInfos.contains(this.contactInfo));
            holder.imageViewCheck.setOnCheckedChangeListener(new CheckedChangeListener(this));
            // A tap anywhere on the row goes to ItemClickListener together with the check view.
            holder.itemView.setOnClickListener(new ItemClickListener(holder.imageViewCheck));
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            // The adapter calls this generic overload; the cast holds because createViewHolder
            // builds this item's ViewHolder type.
            this.bindViewHolder(adapter, (ViewHolder)holder, position, payloads);
        }

        public class ViewHolder extends FlexibleViewHolder {
            @BindView(R.id.text_view_number)
            TextView textViewNumber;
            @BindView(R.id.text_view_date)
            TextView textViewDate;
            @BindView(R.id.image_view_icon)
            ImageView imageViewIcon;
            @BindView(R.id.image_view_check)
            CheckableImageView imageViewCheck;

            public ViewHolder(View itemView, FlexibleAdapter adapter) {
                super(itemView, adapter);
                // ButterKnife fills the four view fields from the row's root view through the
                // generated binding class.
                ButterKnife.bind(this, this.itemView);
            }
        }
    }
}
