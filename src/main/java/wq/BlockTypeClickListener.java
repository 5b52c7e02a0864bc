package wq;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.user_interface.pages.sub_pages.spam.BlockTypeAction;
import com.dorvira.alyac.user_interface.pages.sub_pages.spam.SpamBlockedHistoryDetailsPageFragment;

import app.spam2.SpamCriteria;
import spamviews.SpamIconColorProvider;
import spamviews.SpamIconProvider;
import spamviews.SpamNumberFormatter;

/**
 * Header of the blocked-history details page for one block type, chosen by index: 0 unknown
 * (anonymous) callers, 1 callers not in the contacts, 2 a blocked phone number, 3 a blocked number
 * prefix. It shows the type's icon, the blocked number or prefix, and what blocked it.
 */
public final class BlockTypeClickListener implements BlockTypeAction {
    public final SpamBlockedHistoryDetailsPageFragment page;
    public final int index;

    public BlockTypeClickListener(SpamBlockedHistoryDetailsPageFragment page, int index) {
        this.page = page;
        this.index = index;
    }

    public SpamCriteria getType() {
        switch (index) {
            case 0:
                return SpamCriteria.Anonymous;
            case 1:
                return SpamCriteria.NotInContact;
            case 2:
                return SpamCriteria.PhoneNumber;
            default:
                return SpamCriteria.PhoneNumberPrefix;
        }
    }

    public int getInfoResId() {
        switch (index) {
            case 0:
                return R.string.spam_setting_block_unknown;
            case 1:
                return R.string.spam_setting_block_not_in_contact_list;
            case 2:
                return R.string.spam_block_label_direct;
            default:
                return R.string.spam_block_label_prefix;
        }
    }

    @Override
    public void apply() {
        View root = page.getRootView();
        Context context = page.getContext();
        if (root == null || context == null) {
            return;
        }
        SpamCriteria type = getType();
        // A number or prefix block shows its cause; the other two show the caller's number.
        String number = (type == SpamCriteria.PhoneNumber || type == SpamCriteria.PhoneNumberPrefix) ? page.cause : page.phoneNumber;

        ShapedBackgroundIconView icon = root.findViewById(R.id.image_view_icon);
        icon.setImageDrawable(new SpamIconProvider(number).get(context, type));
        int color = new SpamIconColorProvider().get(context, type);
        if (color == SpamIconColorProvider.NO_COLOR) {
            icon.setBackground(null);
        } else {
            icon.setColor(color);
        }

        // Anonymous callers have no number: the number line and the space under it are hidden.
        TextView numberView = root.findViewById(R.id.text_view_phone_number);
        boolean hasNumber = !TextUtils.isEmpty(number);
        numberView.setVisibility(hasNumber ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.view_space).setVisibility(hasNumber ? View.VISIBLE : View.GONE);
        if (hasNumber) {
            numberView.setText(new SpamNumberFormatter(number).get(context, type == SpamCriteria.PhoneNumberPrefix ? type : SpamCriteria.PhoneNumber));
        }

        ((TextView) root.findViewById(R.id.text_view_info)).setText(getInfoResId());
    }
}
