/*
 * A small JavaScript bridge that gives a web page the app version code, app toasts and external
 * link opening, all through the stored context. Its interface name differs from the one used by
 * MainJsBridge.
 */
package app.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.security3.VersionUtils;
import app.toast.ToastUtils;
import app.util4.ContextUtils;

public class DataJsBridge {
    public final Context context;

    public DataJsBridge( @NotNull Context context, @Nullable FragmentActivity activity ) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @NotNull
    public final String getInterfaceName() {
        return "ALYACM_DATAU";
    }

    /**
     * JavascriptInterface methods are called on a WebView thread, not the UI thread.
     */
    @JavascriptInterface
    public final int getAppVersionCode() {
        return VersionUtils.getVersionCode(this.context);
    }

    @JavascriptInterface
    public final void showToastMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Uses the application context so the toast does not depend on an activity.
        ToastUtils.showToast(this.context.getApplicationContext(), message);
    }

    @JavascriptInterface
    public final void startOutLinkUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Hands the URL and a flags array to ContextUtils.startActionView.
        ContextUtils.startActionView(this.context, url, new int[]{268435456});
    }
}
