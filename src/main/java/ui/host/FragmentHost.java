/*
 * Contract that lets fragments change the host's screen chrome: full-screen layout, title from a
 * resource or a string, status bar color, toolbar bottom line, and action bar actions from a set
 * of UI states. Activity arguments may be null; fragment, title and state arguments may not.
 */
package ui.host;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.util.EnumSet;

import app.actions.UiState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface FragmentHost {

    void addFullScreen(@Nullable Activity activity, int layoutId);

    void clearFullScreen(@Nullable Activity activity);

    void changeTitle(@NotNull Fragment fragment, @StringRes int titleId);

    void changeTitle(@NotNull Fragment fragment, @NotNull String title);

    void changeStatusBar(@Nullable Activity activity, @ColorRes int colorId);

    @Nullable
    Unit showToolbarBottomLine(@Nullable Activity activity, boolean visible);

    void changeActionBar(@NotNull Fragment fragment, @NotNull EnumSet<UiState> titleActions);
}
