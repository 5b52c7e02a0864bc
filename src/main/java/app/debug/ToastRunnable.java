/*
 * Shows one of two toasts for TestInAppFragment about a purchase. Type 0 reports a consume error
 * with the message after a fixed prefix, and any other type shows the message followed by a
 * completion suffix.
 */
package app.debug;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final int type;
    public final TestInAppFragment owner;
    public final String message;

    public ToastRunnable(TestInAppFragment testInAppFragment, String str, int i) {
        this.type = i;
        this.owner = testInAppFragment;
        this.message = str;
    }

    @Override
    public final void run() {
        Context context;
        String str;
        int i = this.type;
        TestInAppFragment testInAppFragment = this.owner;
        String str2 = this.message;
        switch (i) {
            case 0:
                Context context2 = testInAppFragment.getContext();
                Toast.makeText(context2, "Consumed Error :: " + str2, Toast.LENGTH_SHORT).show();
                return;
            default:
                context = testInAppFragment.getContext();
                // The text is the message, then a space, then the suffix, so an empty message
                // leaves a toast that starts with a space.
                str = str2 + " 구매 완료";
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
