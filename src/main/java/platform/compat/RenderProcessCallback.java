/*
 * Runnable that, when run, delivers one WebView render-process event to the stored client, along
 * with the stored view and render process.
 */
package platform.compat;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcessClient;
import androidx.webkit.internal.WebViewRenderProcessImpl;

public final class RenderProcessCallback implements Runnable {
    /**
     * 0 selects the responsive callback. Any other value selects the unresponsive one.
     */
    public final int kind;
    public final WebViewRenderProcessClient client;
    public final WebView view;
    public final WebViewRenderProcessImpl renderProcess;

    public RenderProcessCallback(final WebViewRenderProcessClient client, final WebView view, final WebViewRenderProcessImpl impl, final int kind) {
        this.kind = kind;
        this.client = client;
        this.view = view;
        this.renderProcess = impl;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.client.onRenderProcessUnresponsive(this.view, this.renderProcess);
                return;
            }
            case 0: {
                this.client.onRenderProcessResponsive(this.view, this.renderProcess);
                return;
            }
        }
    }
}
