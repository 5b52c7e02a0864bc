package shared.app.core.ui.feature.push.model.notice;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;

import org.json.JSONException;
import org.json.JSONObject;

import shared.app.core.ui.feature.push.model.notice.button.MarketingWebViewButtonAction;

/**
 * A marketing notice as its push payload carries it (string values): the landing "url", the
 * "button_text", "button_style", "background_color" and the button's "action".
 */
public class MarketingNoticeContent {
    /** Colours of the landing page's button, named by the payload's "button_style". */
    public enum ButtonStyle {
        BG_WHITE_TEXT_GREEN;

        public int getTextColor() {
            return ContextCompat.getColor(MainApplication.getInstance(), R.color.primary_color_green_area);
        }

        public int getBackGroundColor() {
            return Color.WHITE;
        }
    }

    /** Background of the landing page, named by the payload's "background_color". */
    public enum BackgroundColor {
        WHITE;

        public int getColor() {
            return Color.WHITE;
        }
    }

    public final String url;
    public final String buttonText;
    public final ButtonStyle buttonStyle;
    public final BackgroundColor backgroundColor;
    public final MarketingWebViewButtonAction action;

    public MarketingNoticeContent(String url, String buttonText, ButtonStyle buttonStyle, BackgroundColor backgroundColor, MarketingWebViewButtonAction action) {
        this.url = url;
        this.buttonText = buttonText;
        this.buttonStyle = buttonStyle;
        this.backgroundColor = backgroundColor;
        this.action = action;
    }

    /**
     * A missing key throws JSONException; a style, colour or action the app does not know throws
     * IllegalArgumentException.
     */
    public static MarketingNoticeContent fromJson(JSONObject json) throws JSONException {
        return new MarketingNoticeContent(
                json.getString("url"),
                json.getString("button_text"),
                ButtonStyle.valueOf(json.getString("button_style")),
                BackgroundColor.valueOf(json.getString("background_color")),
                MarketingWebViewButtonAction.valueOf(json.getString("action")));
    }

    public String getUrl() {
        return url;
    }

    public String getButtonText() {
        return buttonText;
    }

    public ButtonStyle getButtonStyle() {
        return buttonStyle;
    }

    public BackgroundColor getBackgroundColor() {
        return backgroundColor;
    }

    public MarketingWebViewButtonAction getAction() {
        return action;
    }
}
