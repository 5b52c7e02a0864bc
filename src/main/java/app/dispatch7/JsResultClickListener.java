/*
 * Turns a dialog button press into a call on Th for a stored JsResult. The kind code fixed at
 * construction selects one of three Th methods.
 */
package app.dispatch7;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Th;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult jsResult, int i) {
        this.kind = i;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 calls Th.a, 1 calls Th.b, and every other value reaches Th.c, each getting the
        // dialog and button index unchanged.
        switch (this.kind) {
            case 0:
                Th.a(this.result, dialogInterface, i);
                return;
            case 1:
                Th.b(this.result, dialogInterface, i);
                return;
            default:
                Th.c(this.result, dialogInterface, i);
                return;
        }
    }
}
