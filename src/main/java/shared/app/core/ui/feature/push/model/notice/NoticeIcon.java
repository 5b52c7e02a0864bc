package shared.app.core.ui.feature.push.model.notice;

import com.dorvira.alyac.R;

/**
 * Icon of a notice, named by the push payload's "type": orange for a security notice, red for an
 * urgent one.
 */
public enum NoticeIcon {
    SECURITY_NOTICE(R.drawable.ico_notice_orange_24),
    URGENT_SECURITY_NOTICE(R.drawable.ico_notice_red_24);

    private final int iconResId;

    NoticeIcon(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /** "UrgentSecurityNotice" is urgent; any other type is a plain security notice. */
    public static NoticeIcon fromType(String type) {
        return "UrgentSecurityNotice".equals(type) ? URGENT_SECURITY_NOTICE : SECURITY_NOTICE;
    }
}
