/*
 * Static wrappers for platform calls: showing an activity over the lock screen, replacing a
 * WebView's text classifier with the no-op one, and building class loaders from a file path or
 * from in-memory dex buffers.
 */
package platform.compat;

import android.app.Activity;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class DisplayHelper {

    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showInMobiAdOverLockScreen(InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void disableTextClassifier(WebView webView) {
        webView.setTextClassifier(TextClassifier.NO_OP);
    }

    public static void noOp() {}

    public static DelegateLastClassLoader createDelegateClassLoader(
            ClassLoader parent, String path) {
        // The helper takes (parent, path) but the constructor takes (path, parent). A
        // delegate-last loader searches its own path before asking the parent.
        return new DelegateLastClassLoader(path, parent);
    }

    public static InMemoryDexClassLoader createInMemoryClassLoader(
            ByteBuffer[] buffers, ClassLoader parent) {
        return new InMemoryDexClassLoader(buffers, parent);
    }
}
