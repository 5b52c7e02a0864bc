/*
 * Home card that sums up the scanned Wi-Fi networks as a safe count and a danger count. onBind
 * fills the icon, title and summary from providers keyed by the item type, then classifies every
 * scanned network by its capabilities. Each count's text shows only when that count is above zero,
 * and the separator bar only when both show. A body click starts the bound item's action.
 */
package app.welratia;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.actions.SuggestionItem;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;
import app.event.EventType;
import app.event.ParamMap;
import app.menu.icons.MenuDrawableProvider;
import app.model.HtmlUtils;
import app.util4.WifiUtils;
import app.wifi.WifiNetworkInfo;
import app.wifi.control.WifiController;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.util.List;

public class WifiStatusItem implements HomeCardView {

    /**
     * Kept so onBind can reach the context and onBodyClicked can use its class as the event
     * sender.
     */
    public View rootView;
    public SuggestionItem itemData;
    public ImageView icon;
    public TypefaceTextView title;
    public TypefaceTextView summary;
    public TypefaceTextView statusText1;
    public View statusBar;
    public TypefaceTextView statusText2;

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;

        icon = rootView.findViewById(R.id.image_view_inner_button_icon);
        title = rootView.findViewById(R.id.text_view_title);
        summary = rootView.findViewById(R.id.text_view_summary);
        statusText1 = rootView.findViewById(R.id.text_view_status_1);
        statusBar = rootView.findViewById(R.id.text_view_status_vertical_bar);
        statusText2 = rootView.findViewById(R.id.text_view_status_2);

        rootView.findViewById(R.id.layout_body).setOnClickListener(new BodyClickListener(this));
    }

    @Override
    public void onBind(SuggestionItem item) {
        // Reads the context from the stored root, so initRootView must run before onBind.
        Context context = rootView.getContext();
        itemData = item;
        // Icon
        MenuDrawableProvider iconProvider = new MenuDrawableProvider();
        icon.setImageDrawable(iconProvider.get(context, item.getItemType()));

        // Title, Summary
        PageRegistry pageRegistry = new PageRegistry();
        DisplayItem displayItem = pageRegistry.get(context, item.getItemType());
        title.setText(displayItem.getTitleText(context));
        summary.setText(displayItem.getSummary(context));

        // Status
        int safeCount = 0;
        int dangerCount = 0;
        // The counts reflect WifiController's scanned list at bind time.
        List<WifiNetworkInfo> wifiInfoList = WifiController.INSTANCE.getScannedWifiList();
        int wifiListSize = wifiInfoList.size();
        if (wifiListSize > 0) {
            int dangerousCount = 0;
            // Only the DANGER level counts as dangerous; every other security level counts toward
            // the safe total.
            for (WifiNetworkInfo info : wifiInfoList) {
                WifiUtils.SecurityLevel level = WifiUtils.getSecurityLevel(info.getCapabilities());
                if (level.equals(WifiUtils.SecurityLevel.DANGER))
                    dangerousCount++;
            }

            // Example: 5 networks with 2 at DANGER give safeCount 3 and dangerCount 2; an empty
            // list skips this block and leaves both at 0.
            safeCount = wifiListSize - dangerousCount;
            dangerCount = dangerousCount;
        }

        if (safeCount > 0) {
            statusText1.setText(HtmlUtils.fromHtml(context.getString(R.string.wifi_list_safe_count, safeCount)));
            statusText1.setVisibility(View.VISIBLE);
        } else {
            statusText1.setVisibility(View.GONE);
        }

        // The bar sits between the two texts, so it shows only when both counts are non-zero; for
        // example, 3 safe and 0 danger hide it.
        statusBar.setVisibility(dangerCount != 0 && safeCount != 0 ? View.VISIBLE : View.GONE);

        if (dangerCount > 0) {
            statusText2.setText(HtmlUtils.fromHtml(context.getString(R.string.wifi_list_danger_count, dangerCount)));
            statusText2.setVisibility(View.VISIBLE);
        } else {
            statusText2.setVisibility(View.GONE);
        }
    }

    public void onBodyClicked() {
        // The sender is the root view's class, or null if there is no root; itemData must be bound
        // by onBind before any click.
        itemData.startAction(new Event(EventType.OnBtnClicked, new ParamMap(rootView != null ? rootView.getClass() : null)));
    }
}
