/*
 * Suggestion item that reacts to background process-kill events by showing a toast with the number
 * of apps killed. Below the isOverN version, the toast also gives the amount of memory freed. Its
 * Context comes from member injection through the app component.
 */
package app.items;

import android.content.Context;

import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.format.FileSizeFormatter;
import app.home.ComponentHolder;
import app.model.HtmlUtils;
import app.resource.ResourceUtils;
import app.toast.ToastUtils;
import app.util4.VersionChecks;
import intents.SettingCategory;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.text.NumberFormat;

public class BackgroundMemoryCleaningItem extends BaseItem {
    public Context mContext;

    public BackgroundMemoryCleaningItem() {
        // Member injection fills mContext here, before onEvent can use it.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return SettingCategory.BackgroundMemoryCleaningResult;
    }

    @Override
    public void onEvent(Event event) {
        if (event.type == EventType.ProcessKillBackground) {
            final ParamMap param = event.params;
            // Missing params default to 0, so an event without counts still produces a toast that
            // reports zero apps.
            final int killedAppCount = param.getInt(ParamKey.ProcessKilledAppCount, 0);
            int releaseMemoryKb = param.getInt(ParamKey.ProcessMemoryKb, 0);
            // The event reports kilobytes, and multiplying by 1024L widens the value to long. For
            // example, 4,194,304 KB becomes 4,294,967,296 bytes without int overflow.
            final long releaseMemoryByte = releaseMemoryKb * 1024L;
            String quantityString;
            // Below the isOverN version, the plural message gets the formatted count and the freed
            // size. Otherwise a variant that takes only the count is used, so no size is shown.
            if (!VersionChecks.isOverN()) {
                quantityString = ResourceUtils.getQuantityString(mContext, R.plurals.toast_message_background_memory_cleaning, killedAppCount, NumberFormat.getInstance().format(killedAppCount), FileSizeFormatter.formatFileSize(mContext, releaseMemoryByte));
            } else {
                quantityString = ResourceUtils.getQuantityString(mContext, R.plurals.toast_message_background_memory_cleaning_n, killedAppCount);
            }
            ToastUtils.showToast(mContext, HtmlUtils.fromHtml(quantityString));
        }
    }
}
