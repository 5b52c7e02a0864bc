/*
 * Dialog whose bindInfo finds the message view, then, only when an event is set, clears its text
 * and starts a background task given this dialog.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.dialog.DialogInfo;
import app.dialog.DialogResponder;

import app.debug.BackgroundTask;

public class CustomMessageDialog extends DialogResponder {

    public TypefaceTextView messageView;
    public CustomMessageDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(@NonNull DialogInfo info) {
        messageView = (TypefaceTextView) bodyView.findViewById(R.id.text_view_custom_dialog_message);

        // Without an event the view is looked up but its text is left as it was.
        if(event == null) {
            return;
        }

        messageView.setText("");
        new BackgroundTask(this, 3).execute();
    }
}
