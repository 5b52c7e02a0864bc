/*
 * Shows toasts and snack-bar-style messages, mostly by inflating a custom toast layout and filling
 * its text view from either a CharSequence or a string resource. String resources that
 * StringUtils.isHtml accepts are rendered through HtmlUtils.fromHtml; other resources are set by
 * id. The showToast overloads switch to the platform's plain text toast when
 * VersionChecks.isOverR() is true. A single shared recycleToast is built lazily by
 * makeRecycleToast, reused and re-texted on later calls, and discarded only by
 * releaseRecycleToast. The snack-bar methods inflate a second layout, optionally fill its icon and
 * message, and hand it to showCustomToast.
 */
package app.toast;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import app.core.LayoutResources;
import app.resources3.ViewIds;

import app.model.HtmlUtils;

import app.util4.DimensionUtilsKt;
import app.util4.StringUtils;
import app.util4.VersionChecks;

public class ToastUtils {
    /**
     * Shared by every caller; null until the first makeRecycleToast call and again after
     * releaseRecycleToast.
     */
    public static Toast recycleToast = null;

    /**
     * Builds a new, unshown toast on each call using the application context. customText wins
     * whenever it is non-null, so stringResId is only read when customText is null.
     */
    public static Toast makeToast(final Context context, final int duration, @StringRes final int stringResId, final CharSequence customText) {
        final View layout = View.inflate(context.getApplicationContext(), LayoutResources.custom_toast_layout, null);
        final Toast toast = new Toast(context.getApplicationContext());

        final TextView textView = layout.findViewById(ViewIds.text_view_custom_toast_text);
        if (customText != null) {
            textView.setText(customText);
        } else {
            final String string = context.getApplicationContext().getResources()
                    .getString(stringResId);
            // The resource string is loaded only to test it for markup; plain strings are then set
            // by id rather than from the loaded text.
            if (StringUtils.isHtml(string)) {
                textView.setText(HtmlUtils.fromHtml(string));
            } else {
                textView.setText(stringResId);
            }
        }

        toast.setDuration(duration);
        toast.setView(layout);

        return toast;
    }

    /**
     * Returns the same Toast object on every call until released, overwriting its text and
     * duration each time. Nothing here throws NullPointerException explicitly; the clause only
     * declares it.
     */
    public static Toast makeRecycleToast(final Context context,
                                         final int duration,
                                         @StringRes final int stringResId,
                                         final CharSequence customText)
            throws NullPointerException {

        if (null == recycleToast) {
            final View toastLayout = View.inflate(context.getApplicationContext(), LayoutResources.custom_toast_layout, null);
            recycleToast = new Toast(context.getApplicationContext());
            recycleToast.setView(toastLayout);
        }

        // The text view is reached through getView(); if that is null the text is left as it was,
        // but the duration below is still applied.
        if (recycleToast.getView() != null) {
            //noinspection ConstantConditions
            TextView textView = recycleToast.getView().findViewById(ViewIds.text_view_custom_toast_text);
            if (customText != null) {
                textView.setText(customText);
            } else {
                final String string = context.getApplicationContext().getResources()
                        .getString(stringResId);
                if (StringUtils.isHtml(string)) {
                    textView.setText(HtmlUtils.fromHtml(string));
                } else {
                    textView.setText(stringResId);
                }
            }
        }

        recycleToast.setDuration(duration);
        return recycleToast;
    }

    /**
     * Cancels any recycled toast on screen and drops the reference, so the next makeRecycleToast
     * inflates a fresh layout.
     */
    public static void releaseRecycleToast() {
        if (recycleToast != null) {
            recycleToast.cancel();
        }
        recycleToast = null;
    }

    public static void showToast(final Context context,
                                 final CharSequence customText) {
        showToast(context, customText, Toast.LENGTH_SHORT);
    }

    public static void showToast(final Context context,
                                 final CharSequence customText,
                                 final int duration) {
        // A null context makes the call a no-op.
        if (null == context) return;
        try {
            // When isOverR() is true the custom layout is bypassed and Toast.makeText uses
            // LENGTH_SHORT regardless of the duration argument.
            if (VersionChecks.isOverR()) {
                Toast.makeText(context, customText, Toast.LENGTH_SHORT).show();
                return;
            }
            // The resource id 0 is not read whenever customText is non-null, since makeToast then
            // takes the customText branch.
            final Toast toast = makeToast(context, duration, 0, customText);
            toast.show();
        } catch (NullPointerException ignore) {
            Toast.makeText(context, customText, duration).show();
        }
    }

    public static void showToast(final Context context,
                                 @StringRes final int stringResId) {
        showToast(context, stringResId, Toast.LENGTH_SHORT);
    }

    public static void showToast(final Context context,
                                 @StringRes final int stringResId,
                                 final int duration) {
        if (null == context) return;

        // Unlike the CharSequence variant, a NullPointerException here is swallowed with no
        // replacement toast, so nothing is shown.
        try {
            if (VersionChecks.isOverR()) {
                Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show();
                return;
            }
            final Toast toast = makeToast(context, duration, stringResId, null);
            toast.show();
        } catch (NullPointerException ignore) {
        }
    }

    public static void showCustomToast(Context context,
                                       final int duration,
                                       final View customView) {
        // A null context or view makes the call do nothing.
        if (context != null && customView != null) {
            Toast toast = new Toast(context.getApplicationContext());
            toast.setDuration(duration);
            toast.setView(customView);
            toast.show();
        }
    }

    public static void showRecycleToast(final Context context,
                                        @StringRes final int stringResId) {
        showRecycleToast(context, stringResId, Toast.LENGTH_SHORT);
    }

    public static void showRecycleToast(final Context context,
                                        @StringRes final int stringResId,
                                        final int duration) {
        if (null == context) return;

        try {
            final Toast toast = makeRecycleToast(context, duration, stringResId, null);
            // isShown() stops the shared toast from being shown again while already on screen; it
            // still carries the new text because makeRecycleToast updated it. A null view from
            // getView() throws NullPointerException, which is caught, so the call does nothing.
            if (!toast.getView().isShown()) {
                toast.show();
            }
        } catch (NullPointerException ignore) {
        }
    }

    /**
     * Inflates a fresh layout per call; the icon and text views are only set to VISIBLE when an
     * icon id above 0 or a non-empty message is given.
     */
    public static void showSnackBarToast(final Context context,
                                         final String message,
                                         final int iconResourceId) {
        if (context == null) return;

        final View layout = View.inflate(context, LayoutResources.common_snack_bar_layout, null);
        if (iconResourceId > 0) {
            final ImageView imageView = layout.findViewById(ViewIds.common_snackbar_image);
            imageView.setImageResource(iconResourceId);
            imageView.setVisibility(View.VISIBLE);
            // 8 dp converted to pixels, truncated by the int cast, becomes the end margin after
            // the icon.
            final int marginEnd = (int) DimensionUtilsKt.convertDpToPixel(8, context);
            // The cast requires the image's layout params to be LinearLayout.LayoutParams; any
            // other type throws ClassCastException.
            final LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            param.setMargins(0, 0, marginEnd, 0);
            imageView.setLayoutParams(param);
        }

        if (message != null && !message.isEmpty()) {
            TextView textView = layout.findViewById(ViewIds.common_snackbar_text);
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
        }

        showCustomToast(context, Toast.LENGTH_SHORT, layout);
    }

    /**
     * Same steps as showSnackBarToast, except the toast is shown with Toast.LENGTH_LONG.
     */
    public static void showSnackBarToastLengthLong(final Context context,
                                                   final String message,
                                                   final int iconResourceId) {
        if (context == null) return;

        final View layout = View.inflate(context, LayoutResources.common_snack_bar_layout, null);
        if (iconResourceId > 0) {
            final ImageView imageView = layout.findViewById(ViewIds.common_snackbar_image);
            imageView.setImageResource(iconResourceId);
            imageView.setVisibility(View.VISIBLE);
            final int marginEnd = (int) DimensionUtilsKt.convertDpToPixel(8, context);
            final LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            param.setMargins(0, 0, marginEnd, 0);
            imageView.setLayoutParams(param);
        }

        if (message != null && !message.isEmpty()) {
            TextView textView = layout.findViewById(ViewIds.common_snackbar_text);
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
        }

        showCustomToast(context, Toast.LENGTH_LONG, layout);
    }
}
