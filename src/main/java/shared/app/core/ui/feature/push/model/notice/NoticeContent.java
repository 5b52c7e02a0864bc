package shared.app.core.ui.feature.push.model.notice;

/**
 * A notice as its push payload carries it: title and text (both may hold HTML), the URL of its
 * details and the icon of its type.
 */
public class NoticeContent {
    public final String title;
    public final String text;
    public final String url;
    public final NoticeIcon noticeIcon;

    public NoticeContent(String title, String text, String url, NoticeIcon noticeIcon) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.noticeIcon = noticeIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public NoticeIcon getNoticeIcon() {
        return noticeIcon;
    }
}
