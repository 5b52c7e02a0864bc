/*
 * Applies window inset and system bar color settings, split by platform level through
 * VersionChecks. Inset listeners are installed only when isOverV() holds, and bar colors are set
 * only when isUnderV() holds; otherwise the calls do nothing. Companion holds the logic and the
 * static methods forward to it, but setStatusBarColor is reachable only through Companion.
 */
package app.notify;

import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

import app.adapters.InsetsListener;
import app.util4.VersionChecks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WindowStyler {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /** For Kotlin callers, which can't reach the Companion field through the nested class of the same name. */
    public static void setViewInsets(@NotNull View view) {
        Companion.setViewInsets(view);
    }

    public static void clearViewInsets(@NotNull View view) {
        Companion.clearViewInsets(view);
    }

    public static void setNavigationBarColor(@NotNull android.view.Window window, int color) {
        Companion.setNavigationBarColor(window, color);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public void setViewInsets(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (VersionChecks.isOverV()) {
                // Padding is captured once here, so later padding changes do not alter the values
                // InsetsListener receives.
                int startPadding = view.getPaddingTop();
                int endPadding = view.getPaddingBottom();
                ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListener(startPadding, endPadding));
            }

        }


        public void clearViewInsets(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (VersionChecks.isOverV()) {
                // Replaces any earlier inset listener on the view, zeroes all four paddings on
                // each inset pass and returns the insets unconsumed.
                ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                    v.setPadding(0, 0, 0, 0);
                    return insets;
                });
            }

        }


        public void setStatusBarColor(@NotNull Window window, int color) {
            Intrinsics.checkNotNullParameter(window, "window");
            if (VersionChecks.isUnderV()) {
                window.getDecorView().setBackgroundColor(-1);
                if (VersionChecks.isOverLollipop()) {
                    window.addFlags(Integer.MIN_VALUE);
                }

                window.setStatusBarColor(color);
            }

        }


        public void setNavigationBarColor(@NotNull Window window, int color) {
            Intrinsics.checkNotNullParameter(window, "window");
            if (VersionChecks.isUnderV()) {
                if (VersionChecks.isOverLollipop()) {
                    window.addFlags(Integer.MIN_VALUE);
                }

                window.setNavigationBarColor(color);
                // The extra visibility bit is OR-ed in, which keeps the existing bits; this
                // happens only for the color value -1 and only when isOverO() holds.
                if (VersionChecks.isOverO() && color == -1) {
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 16);
                }
            }

        }
    }
}
