/*
 * Contract for a host that shows toasts from either a string resource or plain text with a
 * duration, opens the inquiry dialog for a fragment, and answers goListGroupIfSingle for an
 * image-clean view model with a boolean.
 */
package ui.host;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import app.imagecompare6.ImageCleanViewModel;

public interface DialogHost {

    boolean goListGroupIfSingle(@NotNull ImageCleanViewModel viewModel, int isStartFromNotification);

    void showToast(@NotNull Context context, @StringRes int message, int duration);

    void showToast(@NotNull Context context, @NotNull String message, int duration);

    void showInquireDialog(@NotNull Fragment fragment, boolean isFirst);
}
