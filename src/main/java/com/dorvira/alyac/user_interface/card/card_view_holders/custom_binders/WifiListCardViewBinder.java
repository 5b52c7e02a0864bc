/*
 * Binds a home card that summarizes the scanned Wi-Fi networks. The icon, title and summary are
 * looked up from the item's type. The scanned list is then split into networks rated DANGER and
 * all others, and each count appears in its own status text, with a separator only when both
 * counts are nonzero. initRootView must run before onBind, because onBind reads rootView and the
 * bound views. A body click forwards an OnBtnClicked event to the card last passed to onBind.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.WifiUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.util.List;

import app.welratia.HomeCardView;

import app.wifi.WifiNetworkInfo;
import app.event.ParamMap;
import app.event.EventType;
import app.wifi.control.WifiController;
import app.menu.icons.MenuDrawableProvider;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;
import app.actions.SuggestionItem;
import app.model.HtmlUtils;

public class WifiListCardViewBinder implements HomeCardView {

    @BindView(R.id.image_view_inner_button_icon)
    ImageView mIcon;

    @BindView(R.id.text_view_title)
    TypefaceTextView mTitle;

    @BindView(R.id.text_view_summary)
    TypefaceTextView mSummary;

    @BindView(R.id.text_view_status_1)
    TypefaceTextView mStatus1;

    @BindView(R.id.text_view_status_vertical_bar)
    View mVerticalBar;

    @BindView(R.id.text_view_status_2)
    TypefaceTextView mStatus2;

    public SuggestionItem card;
    public View rootView;

    @Override
    public void initRootView(View view) {
        // Stored so that onBind can reach the Context and onBodyClicked can read the view's class.
        rootView = view;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onBind(SuggestionItem item) {
        Context context = rootView.getContext();
        // Kept so that a later body click acts on the item that was bound most recently.
        card = item;

        mIcon.setImageDrawable(new MenuDrawableProvider().get(context, item.getItemType()));

        DisplayItem cardInfo = new PageRegistry().get(context, item.getItemType());

        mTitle.setText(cardInfo.getTitleText(context));
        mSummary.setText(cardInfo.getSummary(context));
        // Reads the shared controller's last scan results; the card shows whatever that list holds
        // when it is bound.
        List<WifiNetworkInfo> wifiList = WifiController.INSTANCE.getScannedWifiList();

        int totalCount = wifiList.size();
        int dangerCount;
        int safeCount;
        // Any security level other than DANGER counts as safe. For example, 5 networks with 2
        // rated DANGER give dangerCount 2 and safeCount 3.
        if (totalCount > 0) {
            dangerCount = 0;
            for (WifiNetworkInfo wifiAccessPoint : wifiList) {
                if (WifiUtils.getSecurityLevel(wifiAccessPoint.getCapabilities()).equals(WifiUtils.SecurityLevel.DANGER)) {
                    dangerCount++;
                }
            }
            safeCount = totalCount - dangerCount;
        } else {
            safeCount = 0;
            dangerCount = 0;
        }

        if (safeCount > 0) {
            mStatus1.setText(HtmlUtils.fromHtml(context.getString(R.string.wifi_list_safe_count, safeCount)));
            mStatus1.setVisibility(View.VISIBLE);
        } else {
            mStatus1.setVisibility(View.GONE);
        }

        // The bar shows only when both statuses show. With 3 safe and 0 danger, only status 1
        // appears; with no networks, all three views are gone.
        if (safeCount == 0 || dangerCount == 0) {
            mVerticalBar.setVisibility(View.GONE);
        } else {
            mVerticalBar.setVisibility(View.VISIBLE);
        }

        if (dangerCount > 0) {
            mStatus2.setText(HtmlUtils.fromHtml(context.getString(R.string.wifi_list_danger_count, dangerCount)));
            mStatus2.setVisibility(View.VISIBLE);
        } else {
            mStatus2.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_body)
    public void onBodyClicked() {
        View view;
        // Requires onBind to have set card first. The ParamMap carries rootView's class, or null
        // when rootView was never set.
        card.startAction(new Event(EventType.OnBtnClicked, new ParamMap((view = rootView) != null ? view.getClass() : null)));
    }
}
