/*
 * Wraps Android's ClipboardManager and caches the primary clip's text in currentText. The
 * constructor loads the cache once. While monitoring, a ClipChangeListener reloads it on every
 * change; when not monitoring, getCurrentClip reloads it on each call. Reads, writes and clears
 * put the sensitive flag in the clip description's extras, and empty writes are dropped on Samsung
 * devices.
 */
package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import java.util.Locale;

import app.util4.VersionChecks;

import app.log.Logger2;

public final class SystemClipboardController extends BaseClipboardController {

    public final ClipboardManager clipboardManager;

    public String currentText;

    public final boolean isSamsung;

    public ClipChangeListener clipListener;

    public SystemClipboardController(Context ctx) {
        super(ctx);
        clipboardManager = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        isSamsung = manufacturer.equals("samsung");
        loadCurrentClip();
    }

    /**
     * currentText ends as the first item's text, as "" when that item has empty text, or as null
     * when there is no manager, no clip or no first item, or when reading throws.
     */
    public final void loadCurrentClip() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            try {
                // Both version branches put the same sensitive key set to true.
                PersistableBundle mPersistableBundle = new PersistableBundle();
                if (VersionChecks.isOverT()) {
                    mPersistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                } else {
                    mPersistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                }

                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    clipData.getDescription().setExtras(mPersistableBundle);
                    // A clip with no items makes getItemAt throw; the catch below logs it and the
                    // cache becomes null.
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        CharSequence text = item.getText();
                        if (!TextUtils.isEmpty(text)) {
                            currentText = text.toString();
                            return;
                        } else {
                            currentText = "";
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
        currentText = null;
    }

    @Override
    public void beginMonitoring() {
        // Calling this twice registers a second listener and overwrites clipListener, so
        // stopMonitoring then removes only the latest one.
        clipListener = new ClipChangeListener(this);
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    @Override
    public void clearClipboard() {
        PersistableBundle mPersistableBundle = new PersistableBundle();
        if (VersionChecks.isOverT()) {
            mPersistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
        } else {
            mPersistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
        }
        ClipboardManager clipboardManager = this.clipboardManager;
        // Nothing is cleared when there is no current primary clip.
        ClipData it = clipboardManager.getPrimaryClip();
        if (it != null) {
            it.getDescription().setExtras(mPersistableBundle);
            // When isOverP is true the clip is cleared outright; otherwise it is replaced by an
            // empty plain-text clip labelled EmptyClipContent.
            if (VersionChecks.isOverP()) {
                clipboardManager.clearPrimaryClip();
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("EmptyClipContent", ""));
            }
        }
    }

    @Override
    public String getCurrentClip() {
        // A non-null clipListener means the change callback keeps currentText fresh, so the cache
        // is returned without a system read.
        if (clipListener == null) {
            loadCurrentClip();
        }
        return currentText;
    }

    @Override
    public void setCurrentClip(String text) {
        // On Samsung, null or "" returns before touching the cache or the clipboard;
        // ClipboardHelper writes " " there for this reason.
        if (isSamsung && TextUtils.isEmpty(text)) {
            return;
        }
        currentText = text;
        // The text serves as both label and content, and the cache was already updated before this
        // write.
        ClipData clip = ClipData.newPlainText(text, text);
        if (clip != null) {
            if (clip.getDescription() != null) {
                PersistableBundle persistableBundle = new PersistableBundle();

                if (VersionChecks.isOverT()) {
                    persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                } else {
                    persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
                }

                clip.getDescription().setExtras(persistableBundle);
            }
            clipboardManager.setPrimaryClip(clip);
        }
    }

    @Override
    public void stopMonitoring() {
        ClipboardManager clipboardManager = this.clipboardManager;
        ClipChangeListener listener = clipListener;
        // clipListener is cleared, so getCurrentClip reloads the clip afterwards.
        clipboardManager.removePrimaryClipChangedListener(listener);
        clipListener = null;
    }
}
