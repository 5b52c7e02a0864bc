package mf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dorvira.alyac.user_interface.pages.sub_pages.alarm.AlarmListItem;

/**
 * Click on an alarm row: opens the alarm's link (its extra: a web address or a deep link) in the
 * app that handles it. A row without a link does nothing.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AlarmListItem item;

    public ItemClickListener(AlarmListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(item.extra)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.extra));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            item.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
