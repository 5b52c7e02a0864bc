/*
 * Home card for one battery mode, charging, saving or sleep, chosen by the bound item's action
 * type. onBind fills title, summary, summary colour and both icons from four providers keyed by
 * that type, and shows the ON markers only while that mode is applied. The body click goes to
 * BatteryActionClickListener, which toggles the mode, and the button click to ActionClickListener,
 * which starts the item's own action. The nested analytics items build click labels from the
 * applied state of their mode.
 */
package app.welratia;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.ActionAnnotation;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.battery4.BatteryFeatureManager;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;
import app.color.BatteryModeColorProvider;
import app.event.EventType;
import battery.mode.icon.AppliedModeIconProvider;
import battery.mode.icon.ModeAutoActionIconProvider;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import intents.ActionType;

import java.lang.annotation.Annotation;

public class BatteryModeCard implements HomeCardView {

    public TextView modeOnIcon;
    public View onText;
    public ImageView iconView;
    public TextView titleText;
    public TextView summaryText;
    public ImageView summaryIcon;
    public LinearLayout bodyLayout;
    public FrameLayout button;
    /**
     * Each provider is created once per card and reused on every bind; each looks up its value
     * from a context and the item's action type.
     */
    public final PageRegistry summaryProvider = new PageRegistry();
    public final AppliedModeIconProvider iconProvider = new AppliedModeIconProvider();
    public final BatteryModeColorProvider colorProvider = new BatteryModeColorProvider();
    public final ModeAutoActionIconProvider imageProvider = new ModeAutoActionIconProvider();
    /**
     * Both click listeners read this through the card, so it must be set by onBind before the
     * first click.
     */
    public SuggestionItem itemData;

    @Override
    public void initRootView(View rootView) {
        modeOnIcon = rootView.findViewById(R.id.text_view_mode_on_icon);
        onText = rootView.findViewById(R.id.text_view_on);
        iconView = rootView.findViewById(R.id.image_view_inner_button_icon);
        titleText = rootView.findViewById(R.id.text_view_title);
        summaryText = rootView.findViewById(R.id.text_view_summary);
        summaryIcon = rootView.findViewById(R.id.image_view_summary);
        bodyLayout = rootView.findViewById(R.id.layout_body);
        button = rootView.findViewById(R.id.button);

        bodyLayout.setOnClickListener(new BatteryActionClickListener(this));
        button.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void onBind(SuggestionItem item) {
        itemData = item;
        // The title view's context serves every provider lookup, so initRootView must have run
        // first.
        Context context = titleText.getContext();

        DisplayItem displayItem = summaryProvider.get(context, itemData.getItemType());
        titleText.setText(displayItem.getTitleText(context));
        summaryText.setText(displayItem.getSummary(context));
        summaryText.setTextColor(colorProvider.get(context, itemData.getItemType()));
        summaryIcon.setImageResource(imageProvider.get(context, itemData.getItemType()));
        iconView.setImageResource(iconProvider.get(context, itemData.getItemType()));

        // Stays false for any other item type, which hides the ON markers; for example, a saving
        // mode item shows both markers only while saving mode is applied, otherwise both are GONE.
        boolean mode = false;
        if (itemData.getItemType() == ActionType.ShowBatterySavingModePage) {
            mode = BatteryFeatureManager.INSTANCE.isAppliedSavingMode();
        } else if (itemData.getItemType() == ActionType.ShowBatteryChargingModePage) {
            mode = BatteryFeatureManager.INSTANCE.isAppliedChargingMode();
        } else if (itemData.getItemType() == ActionType.ShowBatterySleepModePage) {
            mode = BatteryFeatureManager.INSTANCE.isAppliedSleepMode();
        }

        // GONE rather than INVISIBLE, so hidden markers take no layout space; both markers always
        // share one visibility.
        int visibility = mode ? View.VISIBLE : View.GONE;
        onText.setVisibility(visibility);
        modeOnIcon.setVisibility(visibility);
    }

    /**
     * For any event other than OnBtnClicked no label is returned; for a click the label is the ON
     * or OFF variant, chosen by whether charging mode is applied when the label is built.
     */
    @ActionAnnotation
    public static class ChargingModeAnalytics extends ActionItem {

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            if (event.type != EventType.OnBtnClicked) {
                return null;
            }

            if (BatteryFeatureManager.INSTANCE.isAppliedChargingMode()) {
                return "MD_701_Charge_ON_Manual_Main";
            }

            return "MD_701_Charge_OFF_Manual_Main";
        }
    }

    /**
     * Same rule as ChargingModeAnalytics, but the ON or OFF label follows the applied saving mode
     * state.
     */
    @ActionAnnotation
    public static class SavingModeAnalytics extends ActionItem {

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            if (event.type != EventType.OnBtnClicked) {
                return null;
            }

            if (BatteryFeatureManager.INSTANCE.isAppliedSavingMode()) {
                return "MD_711_Save_ON_Manual_Main";
            }

            return "MD_711_Save_OFF_Manual_Main";
        }
    }

    /**
     * Same rule again, with the label following the applied sleep mode state.
     */
    @ActionAnnotation
    public static class SleepModeAnalytics extends ActionItem {

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            if (event.type != EventType.OnBtnClicked) {
                return null;
            }

            if (BatteryFeatureManager.INSTANCE.isAppliedSleepMode()) {
                return "MD_706_Sleep_ON_Manual_Main";
            }

            return "MD_706_Sleep_OFF_Manual_Main";
        }
    }
}
