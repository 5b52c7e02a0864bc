package shared.app.core.ui.feature.push.store;

import android.text.TextUtils;

import org.json.JSONObject;

import board.BoardKey;
import board.PublicBoard;
import shared.app.core.ui.feature.push.model.notice.MarketingNoticeContent;

/**
 * Reads a marketing notice kept as its payload's JSON text under a board key.
 */
public final class MarketingNoticeStore {
    public static final MarketingNoticeStore INSTANCE = new MarketingNoticeStore();

    private MarketingNoticeStore() {
    }

    /**
     * Null when nothing is stored under the key or the stored text is not a notice the app can show.
     */
    public MarketingNoticeContent read(BoardKey key) {
        String json = PublicBoard.INSTANCE.read(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MarketingNoticeContent.fromJson(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }
}
