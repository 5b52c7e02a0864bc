/*
 * Static helpers that restyle an activity's window and support action bar. They handle status bar
 * color and icon tone, title text and color, action bar background, logo and icon tint, and the
 * visibility of the action bar, back button and status bar. Each helper looks up the views it
 * needs on every call and keeps no state. The title and style helpers read the Toolbar with id
 * R.id.toolbar, so the activity's layout must contain it.
 */
package app.notify;

import android.app.Activity;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util4.VersionChecks;
import com.dorvira.alyac.R;
import app.font.KerningText;
import app.resource.ResourceUtils;

public class ActionBarUtils {
    /**
     * Below Lollipop this does nothing. From Lollipop the window flags are switched, but the color
     * and icon tone are set only from Marshmallow on. Passing true sets the light status bar flag,
     * which gives dark icons for a light colorId.
     */
    public static void changeStatusColor(Activity activity, int colorId,boolean isColorDarkType) {
        if (VersionChecks.isOverLollipop()) {
            // Clearing the translucent flag and drawing the system bar backgrounds are both needed
            // before a status bar color set on the window takes effect.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (VersionChecks.isOverMashmallow()) {
                WindowStyler.Companion.setStatusBarColor(activity.getWindow(), ResourceUtils.getColor(activity, colorId));
                if (isColorDarkType) {
                    // This adds the light status bar flag and keeps any other flags. The other
                    // branch clears only that one bit.
                    activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    /**
     * Sets the title from a string resource and colors the whole text with a span. A textId of 0
     * is skipped, so the current title stays.
     */
    public static void changeTitleText(@NonNull AppCompatActivity activity, final int textId, final boolean isWhiteText) {
        final Toolbar toolbar = activity.findViewById(R.id.toolbar);
        final TextView textView = toolbar.findViewById(R.id.action_bar_title_text);
        if (textView != null && textId != 0) {
            textView.setText(textId);

            // True gives white text, false gives the black guide color; the span then runs from
            // index 0 to the full text length.
            int colorResId = isWhiteText ? com.igaworks.ssp.R.color.white : R.color.guide_black;
            KerningText.setFontColorSpan(textView, textView.getText().toString(), ResourceUtils.getColor(toolbar.getContext(), colorResId), 0, textView.getText().toString().length());
        }

    }

    /**
     * Makes the action bar flat, then picks the look from isTheme. True gives the danger color
     * background, the white logo and white icons. False gives a white background, the normal logo
     * and black icons, so the icons always contrast with the background.
     */
    public static void setStyle(@NonNull AppCompatActivity activity, boolean isHome, boolean isTheme) {
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setElevation(0);

            actionBar.setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(actionBar.getThemedContext(), isTheme ? R.color.status_color_danger_begin : com.igaworks.ssp.R.color.white)));

            // Both branches turn on the up arrow; only the non-home branch also turns on showing
            // the home item.
            if (isHome) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            } else {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
            actionBar.setHomeButtonEnabled(true);

            final Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // On the home screen the logo replaces the title, so the toolbar title is emptied.
            if (isHome) {
                final int logoImg = isTheme ? R.drawable.img_main_logo_white : R.drawable.img_main_logo;
                toolbar.setLogo(logoImg);
                toolbar.setTitle("");
            }
            // SRC_ATOP repaints each icon's drawn pixels in the one tint color.
            final ColorFilter filter = new PorterDuffColorFilter(ResourceUtils.getColor(toolbar.getContext(), isTheme ? com.igaworks.ssp.R.color.white : R.color.guide_black), PorterDuff.Mode.SRC_ATOP);
            final int icCount = toolbar.getChildCount();
            // Only ImageButton children present at this moment are tinted, such as the navigation
            // button; buttons the toolbar adds later keep their own color.
            for (int i = 0; i < icCount; i++) {
                final View v = toolbar.getChildAt(i);
                if (v != null && v instanceof ImageButton) {
                    ((ImageButton)v).setColorFilter(filter);
                }
            }
        }
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    public static void showActionBar(AppCompatActivity activity, boolean isShow) {
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar == null) {
            return;
        }

        if (isShow) {
            actionBar.show();
        } else {
            actionBar.hide();
        }

    }

    /**
     * Shows or hides only the up arrow; other display options stay as they are.
     */
    public static void showBackButton(AppCompatActivity activity, boolean isShow) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isShow);
        }
    }

    /**
     * Starts from the current flags, so only the three fullscreen flags change and any others set
     * elsewhere are kept.
     */
    public static void showStatusBar(AppCompatActivity activity, boolean isShow) {
        int uiOption = activity.getWindow().getDecorView().getSystemUiVisibility();

        if (isShow) {
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOption & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            // Hiding sets fullscreen, layout fullscreen and immersive sticky, so a swipe shows the
            // bars for a short time and they then hide again.
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOption | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Variant that takes text directly. Unlike the resource version it has no empty-value check,
     * so any CharSequence passed in, even an empty one, replaces the title.
     */
    public static void changeTitleText(@NonNull AppCompatActivity activity, final CharSequence text, final boolean isWhiteText) {
        final Toolbar toolbar = activity.findViewById(R.id.toolbar);
        final TextView textView = toolbar.findViewById(R.id.action_bar_title_text);
        if (textView != null) {
            textView.setText(text);

            int colorResId = isWhiteText ? com.igaworks.ssp.R.color.white : R.color.guide_black;
            KerningText.setFontColorSpan(textView, textView.getText().toString(), ResourceUtils.getColor(toolbar.getContext(), colorResId), 0, textView.getText().toString().length());
        }
    }
}
