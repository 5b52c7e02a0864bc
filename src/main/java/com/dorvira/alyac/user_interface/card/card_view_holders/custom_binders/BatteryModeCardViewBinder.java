/*
 * Shows one battery mode card (saving, charging or sleep), chosen by the item's type. onBind fills
 * the title, summary, colour and icons from provider objects, and shows the "on" marker when that
 * mode is applied. A body click toggles the mode, and the button click runs the item's own action.
 * The body click first checks a permission status; when it blocks, it opens the notification
 * policy access page instead of toggling. After a toggle, a per-mode handler builds an analytics
 * label from the mode state it reads at that moment.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.welratia.HomeCardView;

import battery.mode.icon.AppliedModeIconProvider;
import battery.mode.icon.ModeAutoActionIconProvider;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import safety.issue.IssueStatus;

import permissions.PermissionCheckItem;

import analytics.ActionAnnotation;

import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.actions.ItemProvider;

import app.battery4.BatteryFeatureManager;

import app.prefs.BatteryModePrefs;

import app.color.BatteryModeColorProvider;

public class BatteryModeCardViewBinder implements HomeCardView {

    /**
     * Each provider maps an item type to one piece of display data. All of them are created with
     * the binder and reused on every bind.
     */
    public final PageRegistry cardInfoFactory = new PageRegistry();
    public final AppliedModeIconProvider modeIconFactory = new AppliedModeIconProvider();
    public final BatteryModeColorProvider modeTextColorFactory = new BatteryModeColorProvider();
    public final ModeAutoActionIconProvider summaryIconFactory = new ModeAutoActionIconProvider();

    public SuggestionItem cardItem;

    @BindView(R.id.text_view_mode_on_icon)
    TextView mModeOnIcon;

    @BindView(R.id.text_view_on)
    View mModeOnIconTextView;

    @BindView(R.id.image_view_inner_button_icon)
    ImageView mModeIconImageView;

    @BindView(R.id.text_view_title)
    TextView mTitleTextView;

    @BindView(R.id.text_view_summary)
    TextView mSummaryTextView;

    @BindView(R.id.image_view_summary)
    ImageView mSummaryImageView;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onBind(SuggestionItem cardItem) {

        this.cardItem = cardItem;

        Context context = mTitleTextView.getContext();

        ItemProvider cardItemType = cardItem.getItemType();

        DisplayItem cardInfo = cardInfoFactory.get(context, cardItemType);

        mTitleTextView.setText(cardInfo.getTitleText(context));
        mSummaryTextView.setText(cardInfo.getSummary(context));
        // Colour and both icons are looked up with the same item type as the title and summary, so
        // one card always shows a single mode's data.
        mSummaryTextView.setTextColor(modeTextColorFactory.get(context, cardItem.getItemType()));
        mSummaryImageView.setImageResource(summaryIconFactory.get(context, cardItem.getItemType()));
        mModeIconImageView.setImageResource(modeIconFactory.get(context, cardItem.getItemType()));

        final ItemProvider itemType = cardItem.getItemType();

        boolean isAppliedMode = false;

        // Any type other than the three modes leaves isAppliedMode false, so the marker stays
        // hidden.
        if (itemType == ActionType.ShowBatterySavingModePage) {
            isAppliedMode = BatteryFeatureManager.INSTANCE.isAppliedSavingMode();
        } else if (itemType == ActionType.ShowBatteryChargingModePage) {
            isAppliedMode = BatteryFeatureManager.INSTANCE.isAppliedChargingMode();
        } else if (itemType == ActionType.ShowBatterySleepModePage) {
            isAppliedMode = BatteryFeatureManager.INSTANCE.isAppliedSleepMode();
        }

        // The marker text and icon always share one visibility. GONE, unlike INVISIBLE, takes the
        // marker out of the layout.
        int visible = isAppliedMode == true ? View.VISIBLE : View.GONE;
        mModeOnIconTextView.setVisibility(visible);
        mModeOnIcon.setVisibility(visible);
    }

    @OnClick(R.id.layout_body)
    public void onClickBody() {
        // While the permission is denied, a mode whose ringer mode setting is not -100
        // first leads to the notification policy access page
        if (PermissionCheckItem.BatteryModeNougatPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning) &&
                (cardItem.getItemType() == ActionType.ShowBatteryChargingModePage
                        ? BatteryModePrefs.INSTANCE.getChargingModeRingerMode() != -100
                        : cardItem.getItemType() == ActionType.ShowBatterySavingModePage
                        ? BatteryModePrefs.INSTANCE.getSavingModeRingerMode() != -100
                        : cardItem.getItemType() != ActionType.ShowBatterySleepModePage
                        || BatteryModePrefs.INSTANCE.getSleepModeRingerMode() != -100)
        ) {
            // Reached when the permission status is Warning or worse and the nested test passes.
            // Charging and saving cards compare their own ringer preference with -100, and a sleep
            // card compares the sleep preference. Any other item type always passes. Example: a
            // charging card whose charging ringer preference is -100 skips this block and toggles
            // even while the permission is denied.
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.NormalPermissionMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_content);
            params.put(ParamKey.NormalPermissionSubMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_sub_content);
            params.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_floating_content);
            params.put(ParamKey.ShowDialog, true);

            // The message resources and ShowDialog go to the policy-access item. Returning here
            // means the mode is not toggled on this click.
            ActionType.ShowNotificationPolicyAccessSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
            return;
        }

        // An item type matching none of these branches does nothing after the permission check.
        if (cardItem.getItemType() == ActionType.ShowBatteryChargingModePage) {
            ActionType.ToggleBatteryChargingMode.getItem().startAction(new Event(EventType.OnBtnClicked));

            // The handler runs after the toggle item's startAction, so its label reads
            // isAppliedChargingMode at that point, not before the click.
            new ChargingModeActionHandler().startAction(new Event(EventType.OnBtnClicked));
        } else if (cardItem.getItemType() == ActionType.ShowBatterySavingModePage) {
            ActionType.ToggleBatterySavingMode.getItem().startAction(new Event(EventType.OnBtnClicked));

            new SavingModeActionHandler().startAction(new Event(EventType.OnBtnClicked));
        } else if (cardItem.getItemType() == ActionType.ShowBatterySleepModePage) {
            ActionType.ToggleBatterySleepMode.getItem().startAction(new Event(EventType.OnBtnClicked));

            new SleepModeActionHandler().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    @OnClick(R.id.button)
    public void onClickMoreButton() {
        Event event = new Event(EventType.OnBtnClicked);
        // Only the item's own action runs here; no analytics handler is invoked for this button.
        event.params.setSender(getClass());

        cardItem.startAction(event);
    }

    /**
     * Label for the charging toggle: the ON or OFF variant, chosen from the charging mode state
     * when the label is read.
     */
    @ActionAnnotation
    public class ChargingModeActionHandler extends ActionItem {

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            // Only button-click events get a label; any other event type returns null.
            if(event.type == EventType.OnBtnClicked) {
                return BatteryFeatureManager.INSTANCE.isAppliedChargingMode()
                        ? "MD_701_Charge_ON_Manual_Main" :
                        "MD_701_Charge_OFF_Manual_Main";
            } else {
                return null;
            }
        }
    }

    /**
     * Same pattern as the charging handler, reading the saving mode state instead.
     */
    @ActionAnnotation
    public class SavingModeActionHandler extends ActionItem {

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            if(event.type == EventType.OnBtnClicked) {
                return BatteryFeatureManager.INSTANCE.isAppliedSavingMode()
                        ? "MD_711_Save_ON_Manual_Main" :
                        "MD_711_Save_OFF_Manual_Main";
            } else {
                return null;
            }
        }
    }

    /**
     * Same pattern as the charging handler, reading the sleep mode state instead.
     */
    @ActionAnnotation
    public class SleepModeActionHandler extends ActionItem {

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            if(event.type == EventType.OnBtnClicked) {
                return BatteryFeatureManager.INSTANCE.isAppliedSleepMode()
                        ? "MD_706_Sleep_ON_Manual_Main" :
                        "MD_706_Sleep_OFF_Manual_Main";
            } else {
                return null;
            }
        }
    }
}
