package shared.app.core.ui.feature.push.model.notice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A security notice push: "title", "text", "url" and its "type" (SecurityNotice or
 * UrgentSecurityNotice).
 */
public class SecurityNoticeContent extends NoticeContent {

    public SecurityNoticeContent(String title, String text, String url, NoticeIcon noticeIcon) {
        super(title, text, url, noticeIcon);
    }

    /**
     * A missing title, text or url throws JSONException; a missing type reads as a plain notice.
     */
    public static SecurityNoticeContent fromJson(JSONObject json) throws JSONException {
        return new SecurityNoticeContent(
                json.getString("title"),
                json.getString("text"),
                json.getString("url"),
                NoticeIcon.fromType(json.optString("type")));
    }
}
