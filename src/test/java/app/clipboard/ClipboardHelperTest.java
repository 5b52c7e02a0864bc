package app.clipboard;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Clipboard history cleaning: what was copied is gone from the system clipboard after a clean. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipboardHelperTest {
    @Test
    public void cleaningEmptiesTheCopiedText() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("card", "1234-5678"));
        ClipboardHelper.sharedController = null;
        assertEquals("1234-5678", ClipboardHelper.getCurrentClip(context));

        ClipboardHelper.clearClipboard(context);

        assertEquals("", ClipboardHelper.getCurrentClip(context));
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
