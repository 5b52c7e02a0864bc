/*
 * Shows a screen cover made of two overlay windows and lets the user change its mode, opacity and
 * height. The cover window holds the tinted cover area and its setting panel. The control window
 * holds the move bar and the setting and close buttons. doShow reads the saved mode, progress and
 * height from BlindPreferences, inflates and adds both windows once, then picks panel visibility
 * from the keyguard state. doPause hides both windows without removing them, and doClose saves
 * state and removes them. Click, touch and seek-bar callbacks feed refreshViews, applyBackground,
 * updateControlLayout and applyOpacity, and each ScreenCoverState change goes to an optional
 * listener.
 */
package app.overlay;

import android.accessibilityservice.AccessibilityService;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvira.alyac.screen_cover.widget.KeyDownListenAbleLinearLayout;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;

import app.resources3.ColorResources;
import com.dorvira.alyac.R;
import app.resources3.DrawableIds;
import app.resources3.FilterColors;
import app.resources3.LayoutIds;
import app.resources3.ScreenCoverAction;
import app.resources3.ScreenCoverActionStore;
import app.resources3.ScreenCoverStyle;
import app.resources3.StringIds;
import app.resources3.ViewIds;

import app.log.Logger2;
import app.util4.ReceiverUtilsKt;
import app.util4.VersionChecks;
import app.util4.ViewUtilsKt;

import task.MainThreadHandler;

import app.resource.ResourceUtils;

public class ScreenCoverController implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Used for system services, resources and strings; setAccessibilityService can replace it
     * after construction.
     */
    public Context context;
    public WindowManager windowManager;
    /**
     * Set once doShow has added both windows and cleared by doClose; doPause leaves it set.
     * Methods that touch the windows check it first.
     */
    public boolean attached;

    /**
     * Current style; it is null until doShow reads it from preferences, and applyBackground and
     * applyOpacity dereference it.
     */
    public ScreenCoverStyle mode;
    /**
     * True for the three SECRET_* styles. It selects which progress and last-color preference keys
     * are used, and the default progress (80 versus 50).
     */
    public boolean secretMode;

    public WindowManager.LayoutParams coverParams;
    public KeyDownListenAbleLinearLayout coverLayout;
    public View coverView;
    public SeekBar opacitySeekBar;
    public View settingView;
    public WindowManager.LayoutParams controlParams;
    public View controlView;

    /**
     * While true, the guide view is shown; dismissGuide clears it and persists false.
     */
    public boolean firstUse;
    /**
     * Opacity in percent, in steps of 10 (0 to 100); the seek bar shows progress / 10, so a
     * progress of 70 puts it at position 7.
     */
    public int progress;
    /**
     * Cover height in pixels for the current orientation. A value of 0 means nothing is saved, so
     * updateControlLayout falls back to its computed middle height and saveHeight writes nothing.
     */
    public int savedHeight;
    /**
     * Orientation for which savedHeight was loaded; doOrientationChanged compares against it
     * before switching keys.
     */
    public int orientation;
    /**
     * Declared layout height of the move bar. It becomes the control window height and is used to
     * compute maxY.
     */
    public int moveBarHeight;
    /**
     * Measured setting panel height, used as the smallest cover height the move bar can be dragged
     * to.
     */
    public int settingHeight;
    /**
     * Largest raw Y the move bar can be dragged to: screen height minus moveBarHeight, which keeps
     * the bar on screen.
     */
    public int maxY;
    /**
     * When true, getWindowType returns an accessibility overlay type ahead of every other case.
     */
    public boolean accessibilityMode = false;

    public ScreenCoverWindowStateListener stateListener;
    public ScreenCoverState state = ScreenCoverState.UNKNOWN;
    public final ScreenStateReceiver stateReceiver;

    /**
     * Preferences are initialised first because doShow and other methods read them. The screen
     * off, screen on and user present receiver is registered here for the controller's lifetime.
     */
    public ScreenCoverController(Context context) {
        BlindPreferences.INSTANCE.initialize(context);
        this.context = context;
        new MainThreadHandler();
        this.stateReceiver = new ScreenStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        ReceiverUtilsKt.registerNoneOptionReceiver(this.context, stateReceiver, intentFilter);
    }

    /**
     * Delegates to the Context constructor, then switches window creation to the accessibility
     * overlay type.
     */
    public ScreenCoverController(AccessibilityService service) {
        this((Context) service);
        this.accessibilityMode = true;
    }

    /**
     * A null service falls back to the application context of the current context and turns
     * accessibility mode off. The change takes effect the next time getWindowType is called.
     */
    public void setAccessibilityService(AccessibilityService service) {
        this.context = service != null ? service : context.getApplicationContext();
        this.accessibilityMode = service != null;
    }

    /**
     * Brings checked states, labels and the light or dark control skin in line with mode,
     * secretMode and progress; every view it touches must already be inflated by doShow.
     */
    public final void refreshViews() {
        opacitySeekBar.setProgress(progress / 10);
        ((TextView) coverLayout.findViewById(ViewIds.text_view_transparent_text)).setText(progress + "%");

        ((CheckableImageView) coverLayout.findViewById(ViewIds.image_view_secret_mode_app)).setChecked(mode == ScreenCoverStyle.SECRET_APP);
        ((CheckableImageView) coverLayout.findViewById(ViewIds.image_view_secret_mode_black)).setChecked(mode == ScreenCoverStyle.SECRET_BLACK);
        ((CheckableImageView) coverLayout.findViewById(ViewIds.image_view_secret_mode_white)).setChecked(mode == ScreenCoverStyle.SECRET_WHITE);
        ((CheckableImageView) coverLayout.findViewById(ViewIds.image_view_color_khaki)).setChecked(mode == ScreenCoverStyle.BLUE_LIGHT_KHAKI);
        ((CheckableImageView) coverLayout.findViewById(ViewIds.image_view_color_black)).setChecked(mode == ScreenCoverStyle.BLUE_LIGHT_BLACK);

        ((TextView) settingView.findViewById(ViewIds.text_view_color_label)).setText(
                secretMode ? StringIds.mode_secret_color_label : StringIds.mode_blue_lighting_color_label);
        // Only the color row of the active family (secret or blue lighting) is shown.
        coverLayout.findViewById(ViewIds.linear_layout_mode_secret).setVisibility(secretMode ? View.VISIBLE : View.GONE);
        coverLayout.findViewById(ViewIds.linear_layout_mode_blue_lighting).setVisibility(!secretMode ? View.VISIBLE : View.GONE);

        ((CheckableTextView) settingView.findViewById(ViewIds.text_view_mode_secret)).setChecked(secretMode);
        ((CheckableTextView) settingView.findViewById(ViewIds.text_view_mode_blue_lighting)).setChecked(!secretMode);

        // Dark controls on the white secret cover so they stay visible
        boolean isWhiteSecret = (mode == ScreenCoverStyle.SECRET_WHITE);
        ((ImageView) controlView.findViewById(ViewIds.image_view_move_bar)).setImageResource(isWhiteSecret ? DrawableIds.btn_secret_move_dark : DrawableIds.btn_secret_move);
        ((ImageView) controlView.findViewById(ViewIds.image_view_setting)).setImageResource(isWhiteSecret ? DrawableIds.btn_secret_setting_dark : DrawableIds.btn_secret_setting);
        ((ImageView) controlView.findViewById(ViewIds.image_view_close)).setImageResource(isWhiteSecret ? DrawableIds.btn_secret_x_dark : DrawableIds.btn_secret_x);
        // Control bar background, button selectors, divider and text colors switch together to
        // their dark variants for SECRET_WHITE.
        controlView.findViewById(ViewIds.relative_layout_control).setBackgroundColor(ResourceUtils.getColor(context, (isWhiteSecret ? ColorResources.bg_setting_dark : ColorResources.bg_setting)));
        controlView.findViewById(ViewIds.image_view_setting).setBackgroundResource(isWhiteSecret ? DrawableIds.selector_setting_btn_dark : DrawableIds.selector_setting_btn);
        controlView.findViewById(ViewIds.image_view_close).setBackgroundResource(isWhiteSecret ? DrawableIds.selector_setting_btn_dark : DrawableIds.selector_setting_btn);
        settingView.findViewById(ViewIds.view_divider).setBackgroundColor(ResourceUtils.getColor(context, (isWhiteSecret ? ColorResources.screen_cover_divider_dark : ColorResources.screen_cover_divider)));
        ((TextView) settingView.findViewById(ViewIds.text_view_mode_secret)).setTextColor(ResourceUtils.getColorStateList(context, (isWhiteSecret ? DrawableIds.font_color_screen_cover_mode_dark : DrawableIds.font_color_screen_cover_mode)));
        ((TextView) settingView.findViewById(ViewIds.text_view_mode_blue_lighting)).setTextColor(ResourceUtils.getColorStateList(context, (isWhiteSecret ? DrawableIds.font_color_screen_cover_mode_dark : DrawableIds.font_color_screen_cover_mode)));
        int fontColor = ResourceUtils.getColor(context, (isWhiteSecret ? ColorResources.font_color_dark : ColorResources.font_color_white));
        ((TextView) settingView.findViewById(ViewIds.text_view_color_label)).setTextColor(fontColor);
        ((TextView) settingView.findViewById(ViewIds.text_view_transparent_label)).setTextColor(fontColor);
        ((TextView) settingView.findViewById(ViewIds.text_view_transparent_text)).setTextColor(fontColor);
    }

    /**
     * Accessibility mode wins, then Android O and later use the application overlay type whatever
     * the keyguard flag says. Only older versions split on keyguard: system overlay when locked,
     * phone type otherwise. applyVisibility passes true when hiding the panel.
     */
    public final int getWindowType(boolean keyguard) {
        if (this.accessibilityMode)
            return WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        if (VersionChecks.isOverO())
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        if (keyguard) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    public final void dismissGuide() {
        // The guide is cleared only once and only outside landscape, so in landscape it stays
        // until an interaction happens in another orientation.
        if (attached && firstUse && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            firstUse = false;
            BlindPreferences.INSTANCE.setValue("key_is_first_use", false);
            coverLayout.findViewById(ViewIds.view_guide).setVisibility(View.GONE);
        }
    }

    /**
     * The orientation is refreshed first, so saveHeight later writes under the matching key. Any
     * orientation other than portrait reads the landscape height.
     */
    public final void loadHeightForOrientation() {
        orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            savedHeight = BlindPreferences.INSTANCE.getValue("key_height_portrait", 0);
        } else {
            savedHeight = BlindPreferences.INSTANCE.getValue("key_height_landscape", 0);
        }
    }

    /**
     * Saves height and mode before removing both windows. The GONE state and the close action are
     * reported even when nothing was attached.
     */
    public void doClose() {
        // setting을 저장하고 removeView만....
        if (attached) {
            saveHeight();
            if (mode != null) {
                BlindPreferences.INSTANCE.setValue("key_mode", mode.name());
            }
            windowManager.removeView(coverLayout);
            windowManager.removeView(controlView);
        }
        attached = false;
        state = ScreenCoverState.GONE;
        if (stateListener != null) {
            stateListener.onChangeWindowState(state);
        }
        if (secretMode) {
            ScreenCoverActionStore.INSTANCE.write(ScreenCoverAction.ACTION_SCREEN_COVER_CLOSE);
        } else {
            ScreenCoverActionStore.INSTANCE.write(ScreenCoverAction.ACTION_SCREEN_COVER_CLOSE);
        }
    }

    /**
     * Reloads the setting panel's string resources so the labels follow a language change; the
     * color label again depends on secretMode.
     */
    public void doLocalChanged(String locale) {
        ((TextView) settingView.findViewById(ViewIds.text_view_mode_secret)).setText(StringIds.mode_secret);
        ((TextView) settingView.findViewById(ViewIds.text_view_mode_blue_lighting)).setText(StringIds.mode_blue_lighting);
        ((TextView) settingView.findViewById(ViewIds.text_view_color_label)).setText(
                secretMode ? StringIds.mode_secret_color_label : StringIds.mode_blue_lighting_color_label);
        ((TextView) settingView.findViewById(ViewIds.text_view_transparent_label)).setText(StringIds.translucent_label);
    }

    public void doOrientationChanged(int newOrientation) {
        // Same orientation means nothing to reload, and this return keeps the stored height
        // untouched.
        if (orientation == newOrientation) {
            return;
        }
        // Order matters: the old height is saved under the old orientation before
        // loadHeightForOrientation switches orientation and reads the new key.
        saveHeight();
        loadHeightForOrientation();
        coverLayout.findViewById(ViewIds.view_guide).setVisibility(firstUse ? View.VISIBLE : View.GONE);
        updatePadding();
        // Recomputes the cover and control layout with the newly loaded height.
        reapplyProgress();
    }

    /**
     * Hides both windows but keeps them added, so a later doShow skips inflation. Its
     * reapplyProgress call then makes them visible again through updateControlLayout.
     */
    public void doPause() {
        if (attached) {
            saveHeight();
            if (mode != null) {
                BlindPreferences.INSTANCE.setValue("key_mode", this.mode.name());
            }
            coverLayout.setVisibility(View.GONE);
            controlView.setVisibility(View.GONE);
            state = ScreenCoverState.INVISIBLE;
            if (stateListener != null) {
                stateListener.onChangeWindowState(state);
            }
        }
    }

    public void doSettingShow() {
        applyVisibility(View.VISIBLE);
        ScreenCoverActionStore.INSTANCE.write(ScreenCoverAction.ACTION_SCREEN_COVER_SETTING_SHOW);
    }

    public void doShow() {
        // Returns only for VISIBLE; an INVISIBLE (paused) cover goes on to the keyguard check
        // below.
        if (isShowing()) {
            // Already screen cover attached, do nothing.
            return;
        }
        // Inflation and window creation happen once; later calls only recompute visibility and
        // opacity.
        if (!attached) {
            BlindPreferences preference = BlindPreferences.INSTANCE;
            this.firstUse = preference.getValue("key_is_first_use", true);
            // Enum valueOf throws IllegalArgumentException if the stored name matches no
            // ScreenCoverStyle constant.
            mode = ScreenCoverStyle.valueOf(preference.getValue("key_mode", BlindPreferences.DEFAULT_MODE));
            if (mode == ScreenCoverStyle.SECRET_APP || mode == ScreenCoverStyle.SECRET_WHITE || mode == ScreenCoverStyle.SECRET_BLACK) {
                secretMode = true;
            }
            loadHeightForOrientation();
            int def = secretMode ? 80 : 50;
            // Each family keeps its own progress, so switching modes restores that family's last
            // opacity.
            progress = preference.getValue(secretMode ? "key_seek_secret_progress" : "key_seek_blue_lighting_progress", def);

            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            coverLayout = (KeyDownListenAbleLinearLayout) inflater.inflate(LayoutIds.window_screen_cover_screen, null);
            coverView = coverLayout.findViewById(ViewIds.relative_layout_screen_cover);
            settingView = coverLayout.findViewById(ViewIds.relative_layout_setting);

            // Window flags differ from Android O on; the same set is used again in applyVisibility
            coverParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    getWindowType(false),
                    (VersionChecks.isOverO() ? android.R.attr.shortcutId : android.R.attr.level),
                    PixelFormat.TRANSLUCENT);
            // Top gravity makes the control window's y offset count down from the top of the
            // screen, matching the cover height.
            coverParams.gravity = Gravity.TOP;
            windowManager.addView(coverLayout, coverParams);
            coverLayout.setOnKeyDownListener(new BlindKeyListener(this));

            // The control window starts full size; updateControlLayout later shrinks it to the
            // move bar height and places it at the cover's lower edge.
            controlView = inflater.inflate(LayoutIds.window_screen_cover_control, null);
            controlParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    getWindowType(false),
                    android.R.attr.languageTag,
                    PixelFormat.TRANSLUCENT);
            controlParams.gravity = Gravity.TOP;
            windowManager.addView(controlView, controlParams);

            // coverLayout
            coverView.setOnClickListener(this);
            // onTouch returns false for the cover, so this click listener still runs after the
            // touch handler.
            coverView.setOnTouchListener(this);
            coverLayout.findViewById(ViewIds.linear_layout_space).setOnClickListener(this);
            coverLayout.findViewById(ViewIds.view_guide).setVisibility(firstUse ? View.VISIBLE : View.GONE);
            TextView titleTextView = coverLayout.findViewById(ViewIds.text_view_title);

            titleTextView.setText(Html.fromHtml(context.getString(StringIds.screen_cover_tip_title)));

            // settingView
            coverView.findViewById(ViewIds.text_view_mode_secret).setOnClickListener(this);
            coverView.findViewById(ViewIds.image_view_secret_mode_app).setOnClickListener(this);
            coverView.findViewById(ViewIds.image_view_secret_mode_black).setOnClickListener(this);
            coverView.findViewById(ViewIds.image_view_secret_mode_white).setOnClickListener(this);
            coverView.findViewById(ViewIds.text_view_mode_blue_lighting).setOnClickListener(this);
            coverView.findViewById(ViewIds.image_view_color_khaki).setOnClickListener(this);
            coverView.findViewById(ViewIds.image_view_color_black).setOnClickListener(this);

            opacitySeekBar = coverView.findViewById(ViewIds.seek_bar_opacity);
            // Ten steps, each worth 10 percent of opacity.
            opacitySeekBar.setMax(10);
            opacitySeekBar.setOnSeekBarChangeListener(this);

            // controlView
            ImageView moveBarView = controlView.findViewById(ViewIds.image_view_move_bar);
            moveBarView.setOnTouchListener(this);
            // This is the declared height; it is a pixel size only when the layout gives the move
            // bar a fixed height.
            moveBarHeight = moveBarView.getLayoutParams().height;

            controlView.findViewById(ViewIds.image_view_setting).setOnClickListener(this);
            controlView.findViewById(ViewIds.image_view_close).setOnClickListener(this);

            updatePadding();
            refreshViews();

            // Set before the calls below because reapplyProgress and applyVisibility return early
            // while it is false.
            attached = true;

            applyBackground();
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean keyguard = keyguardManager.inKeyguardRestrictedInputMode();
        // Secret mode on the lock screen hides the cover via doPause and returns, leaving the
        // state INVISIBLE and writing no show action.
        if (keyguard && secretMode) {
            // setting not remove.
            // invisible without remove.
            doPause();
            return;
        } else if (!keyguard) {
            // Unlocked: the setting panel opens only when coming from GONE or UNKNOWN; resuming
            // from INVISIBLE shows the cover with the panel hidden.
            if (state == ScreenCoverState.GONE || state == ScreenCoverState.UNKNOWN) {
                applyVisibility(View.VISIBLE);
            } else {
                applyVisibility(View.INVISIBLE);
            }
        } else {
            // Locked but not in secret mode: the panel is hidden, which also makes the cover pass
            // touches through.
            applyVisibility(View.INVISIBLE);
        }
        // Restores layout and alpha, and makes the cover window visible again after a doPause.
        reapplyProgress();
        state = ScreenCoverState.VISIBLE;
        if (stateListener != null) {
            stateListener.onChangeWindowState(state);
        }
        ScreenCoverActionStore.INSTANCE.write(ScreenCoverAction.ACTION_SCREEN_COVER_SHOW);
    }

    public final void reapplyProgress() {
        // Needs both windows and a mode, since updateControlLayout and applyOpacity dereference
        // them.
        if (attached && mode != null) {
            updateControlLayout();
            applyOpacity(progress);
        }
    }

    public final void saveHeight() {
        // A zero height is never written, so an unset height cannot overwrite a stored one; an
        // undefined orientation writes nothing.
        if (savedHeight != 0) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                BlindPreferences.INSTANCE.setValue("key_height_portrait", savedHeight);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                BlindPreferences.INSTANCE.setValue("key_height_landscape", savedHeight);
            }
        }
    }

    public final void updatePadding() {
        int pad = 0;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape each side gets a quarter of the screen width, so on a 2400 px wide
            // screen the panel gets 600 px on each side and fills the middle half.
            pad = ViewUtilsKt.getScreenWidth(context) / 4;
        } else {
            pad = context.getResources().getDimensionPixelSize(R.dimen.setting_padding_portrait);
        }
        settingView.setPadding(pad, settingView.getPaddingTop(), pad, settingView.getPaddingBottom());
    }

    public ScreenCoverState getScreenCoverState() {
        return state;
    }

    public final void applyBackground() {
        // A zero resource id means the style has no pattern: the cover becomes transparent and the
        // center image is hidden.
        int pattenBg = mode.pattenBackGroundResID;

        if (pattenBg == 0) {
            coverView.setBackgroundResource(pattenBg == 0 ? android.R.color.transparent : pattenBg);

            coverView.findViewById(ViewIds.image_view_center).setVisibility(View.GONE);

            return;
        }

        BitmapDrawable bg = mode.getPatternBackground(context);

        coverView.setBackground(bg);

        // With a pattern, the bitmap becomes the cover background, and the center image shows only
        // for SECRET_APP.
        coverView.findViewById(ViewIds.image_view_center).setVisibility(mode == ScreenCoverStyle.SECRET_APP ? View.VISIBLE : View.GONE);
    }

    public final void applyOpacity(int progress) {
        // Progress is stored even when not attached, but it is persisted and applied only while
        // attached.
        this.progress = progress;
        if (attached) {
            BlindPreferences preference = BlindPreferences.INSTANCE;
            preference.setValue(secretMode ? "key_seek_secret_progress" : "key_seek_blue_lighting_progress", progress);
            // Maps percent to an alpha from 0 to 255, truncated: 70 gives 178 and 100 gives 255.
            int alpha = (int) (2.55f * progress);
            coverView.getBackground().setAlpha(alpha);
            // Controls fade with the cover only in non-full-screen styles and above alpha 30. At
            // progress 10 (alpha 25) or 0 they keep the last alpha they were given.
            if (!mode.useFullScreen && alpha > 30) {
                controlView.getBackground().setAlpha(alpha);
                controlView.findViewById(ViewIds.image_view_close).getBackground().setAlpha(alpha);
                controlView.findViewById(ViewIds.image_view_setting).getBackground().setAlpha(alpha);

                ImageView moveBar = controlView.findViewById(ViewIds.image_view_move_bar);
                ImageView close = controlView.findViewById(ViewIds.image_view_close);
                ImageView setting = controlView.findViewById(ViewIds.image_view_setting);
                moveBar.setImageAlpha(alpha);
                close.setImageAlpha(alpha);
                setting.setImageAlpha(alpha);
            }

            if (coverLayout != null) {
                // Styles with a blue-lighting color name tint the whole cover window with
                // FilterColors' value for this progress; other styles make it fully transparent.
                if (!TextUtils.isEmpty(mode.blueLightingColorName)) {
                    int color = FilterColors.getFilterValue(mode.blueLightingColorName, progress);
                    coverLayout.setBackgroundColor(color);
                } else {
                    coverLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
                }
            }
        }
    }

    public boolean isInVisible() {
        return state == ScreenCoverState.INVISIBLE;
    }

    public boolean isShowing() {
        return state == ScreenCoverState.VISIBLE;
    }

    /**
     * Does nothing before doShow has attached the windows.
     */
    public final void applyVisibility(int visibility) {
        if (!attached) {
            return;
        }
        // The windows are re-created only when the panel visibility actually changes. INVISIBLE
        // counts as the keyguard case and adds FLAG_NOT_TOUCHABLE, so touches reach the app
        // underneath while the panel is hidden.
        if (settingView.getVisibility() != visibility) {
            boolean keyguard = visibility == View.INVISIBLE;
            if (attached) {
                coverParams.type = getWindowType(keyguard);
                coverParams.flags = (VersionChecks.isOverO() ? android.R.attr.shortcutId : android.R.attr.level) |
                        (keyguard ? WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE : 0);
                // Removing and re-adding applies the new type and flags; the control window is
                // added after the cover, in the same order as doShow.
                windowManager.removeView(coverLayout);
                windowManager.removeView(controlView);
                windowManager.addView(coverLayout, coverParams);
                windowManager.addView(controlView, controlParams);
            }
        }
        // Panel and seek bar visibility are set even when no re-add was needed.
        settingView.setVisibility(visibility);
        opacitySeekBar.setVisibility(visibility);
    }

    public final void updateControlLayout() {
        int h = ViewUtilsKt.getScreenHeight(context);
        // A zero screen height leaves the layout unchanged.
        if (h != 0) {
            coverLayout.setVisibility(View.VISIBLE);
            // Full-screen styles hide the control window and let the cover fill the whole window.
            if (mode.useFullScreen) {
                controlView.setVisibility(View.GONE);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                coverView.setLayoutParams(param);
            } else {
                controlParams.height = moveBarHeight;
                // measure(0, 0) measures the panel unconstrained to get its natural height.
                coverLayout.findViewById(ViewIds.relative_layout_setting).measure(0, 0);
                settingHeight = coverLayout.findViewById(ViewIds.relative_layout_setting).getMeasuredHeight();
                maxY = h - moveBarHeight;
                // Default height is half the screen, but never less than the panel: with h 2000
                // and a 700 px panel it is 1000, and with a 1200 px panel it is 1200.
                int midH = Math.max(h / 2, settingHeight);
                LinearLayout.LayoutParams param;
                if (savedHeight == 0) {
                    param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, midH);
                } else {
                    param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, savedHeight);
                }
                coverView.setLayoutParams(param);
                // The control window's y equals the cover height, so the move bar sits on the
                // cover's lower edge.
                controlParams.y = savedHeight != 0 ? savedHeight : midH;
                controlView.setVisibility(View.VISIBLE);
                // Layout update failures are logged instead of propagated.
                try {
                    windowManager.updateViewLayout(controlView, controlParams);
                } catch (Exception e) {
                    Logger2.exception(e);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // A tap on empty space hides the setting panel.
        if (viewId == ViewIds.linear_layout_space || viewId == ViewIds.linear_layout_pattern) {
            applyVisibility(View.INVISIBLE);
        } else if (viewId == ViewIds.text_view_mode_secret
                || viewId == ViewIds.text_view_mode_blue_lighting
                || viewId == ViewIds.image_view_secret_mode_app
                || viewId == ViewIds.image_view_secret_mode_black
                || viewId == ViewIds.image_view_secret_mode_white
                || viewId == ViewIds.image_view_color_khaki
                || viewId == ViewIds.image_view_color_black) {
            // Any mode or color pick keeps the panel open.
            applyVisibility(View.VISIBLE);
            // Switching family restores that family's last chosen color from preferences.
            if (viewId == ViewIds.text_view_mode_secret) {
                secretMode = true;
                mode = ScreenCoverStyle.valueOf(BlindPreferences.INSTANCE.getValue("key_last_secret_color", BlindPreferences.DEFAULT_LAST_SECRET_COLOR));
            } else if (viewId == ViewIds.text_view_mode_blue_lighting) {
                secretMode = false;
                mode = ScreenCoverStyle.valueOf(BlindPreferences.INSTANCE.getValue("key_last_blue_lighting_color", BlindPreferences.DEFAULT_LAST_BLUE_LIGHTING_COLOR));
            } else if (viewId == ViewIds.image_view_secret_mode_app) {
                mode = ScreenCoverStyle.SECRET_APP;
            } else if (viewId == ViewIds.image_view_secret_mode_black) {
                mode = ScreenCoverStyle.SECRET_BLACK;
            } else if (viewId == ViewIds.image_view_secret_mode_white) {
                mode = ScreenCoverStyle.SECRET_WHITE;
            } else if (viewId == ViewIds.image_view_color_khaki) {
                mode = ScreenCoverStyle.BLUE_LIGHT_KHAKI;
            } else if (viewId == ViewIds.image_view_color_black) {
                mode = ScreenCoverStyle.BLUE_LIGHT_BLACK;
            }
            // Persists the current mode and the per-family last color, then reloads that family's
            // progress.
            BlindPreferences preference = BlindPreferences.INSTANCE;
            preference.setValue("key_mode", mode.name());
            preference.setValue(secretMode ? "key_last_secret_color" : "key_last_blue_lighting_color", mode.name());
            int def = secretMode ? 80 : 50;
            progress = preference.getValue(secretMode ? "key_seek_secret_progress" : "key_seek_blue_lighting_progress", def);
            // applyBackground must run before reapplyProgress, because the alpha is set on
            // whichever background drawable is current.
            refreshViews();
            applyBackground();
            updateControlLayout();
            reapplyProgress();
        } else if (viewId == ViewIds.image_view_close) {
            doClose();
        } else if (viewId == ViewIds.image_view_setting) {
            // The setting button toggles the panel.
            applyVisibility(settingView.getVisibility() != View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        }

        // Any handled or unhandled click dismisses the first-use guide.
        dismissGuide();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek position times ten gives the percent, so position 4 becomes 40. fromUser is not
        // checked, so setProgress in refreshViews also lands here.
        applyOpacity(progress * 10);
        ((TextView) coverLayout.findViewById(ViewIds.text_view_transparent_text)).setText(this.progress + "%");
        dismissGuide();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are consumed without action when no window is attached.
        if (!attached) {
            return true;
        }
        dismissGuide();
        int viewId = v.getId();
        if (viewId == ViewIds.relative_layout_screen_cover) {
            // Hides the panel on release and returns false so the click listener also fires.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                applyVisibility(View.INVISIBLE);
            }
            return false;
        } else if (viewId == ViewIds.linear_layout_space) {
            // Hides the panel as soon as the finger goes down on empty space.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                applyVisibility(View.INVISIBLE);
            }
            return false;
        } else if (viewId == ViewIds.image_view_move_bar) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_MOVE) {
                int y = (int) event.getRawY();
                // Raw Y is a screen coordinate. It is accepted only between the panel height and
                // maxY: with h 2000 and a 100 px bar, maxY is 1900, so a move to 1950 is ignored.
                if (y < maxY && y >= settingHeight) {
                    controlParams.y = y;
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, y);
                    coverView.setLayoutParams(param);
                    try {
                        windowManager.updateViewLayout(controlView, controlParams);
                    } catch (Exception e) {
                        Logger2.exception(e);
                    }
                    // The new height is kept in memory; saveHeight persists it on pause, close or
                    // orientation change.
                    savedHeight = y;
                }
            }
        } else {
            return false;
        }

        // Move bar events are consumed so the drag keeps arriving here.
        return true;
    }

    /**
     * Holds one listener, which replaces any earlier one; null is allowed because every
     * notification checks it.
     */
    public void setScreenCoverWindowStateListener(ScreenCoverWindowStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * UNKNOWN until the first doShow; doShow sets VISIBLE unless it pauses, doPause sets INVISIBLE
     * and doClose sets GONE.
     */
    public enum ScreenCoverState {
        UNKNOWN, VISIBLE, GONE, INVISIBLE
    }
}
