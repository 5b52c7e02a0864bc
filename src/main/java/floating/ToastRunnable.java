/*
 * Shows a toast whose text is the message parsed as HTML, so tags such as bold markup appear as
 * styling; FloatingServiceLauncher posts it to the main looper.
 */
package floating;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import app.toast.ToastUtils;

public final class ToastRunnable implements Runnable{

    public final Context context;
    public final String message;

    public ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Spanned sp = Html.fromHtml(message);
        ToastUtils.showToast(context, sp);
    }
}
