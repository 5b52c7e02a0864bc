package callback;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestFcmPushFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import clipboard.ClipboardHelper;

/**
 * Receives the Firebase installation id for the FCM test page: shows it in a toast and copies it
 * to the clipboard. Kind 6 is the only kind its caller passes.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public TaskCompleteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        TestFcmPushFragment fragment = (TestFcmPushFragment) target;
        if (task.isSuccessful()) {
            String result = (String) task.getResult();
            Toast.makeText(fragment.getContext(), result, Toast.LENGTH_SHORT).show();
            ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(result);
        } else {
            Toast.makeText(fragment.getContext(), "FirebaseInstallations complete error", Toast.LENGTH_SHORT).show();
        }
    }
}
