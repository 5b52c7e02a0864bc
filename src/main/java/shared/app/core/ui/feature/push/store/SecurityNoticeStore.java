package shared.app.core.ui.feature.push.store;

import android.text.TextUtils;

import org.json.JSONObject;

import board.BoardKey;
import board.PublicBoard;
import shared.app.core.ui.feature.push.model.notice.SecurityNoticeContent;

/**
 * Reads the security notice kept as its payload's JSON text under BoardKey.SecurityNoticeContent.
 */
public final class SecurityNoticeStore {
    public static final SecurityNoticeStore INSTANCE = new SecurityNoticeStore();

    private SecurityNoticeStore() {
    }

    /**
     * Null when no notice is stored or the stored text is not a notice the app can show.
     */
    public SecurityNoticeContent read() {
        String json = PublicBoard.INSTANCE.read(BoardKey.SecurityNoticeContent, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return SecurityNoticeContent.fromJson(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }
}
