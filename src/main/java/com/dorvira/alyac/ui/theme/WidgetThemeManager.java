package com.dorvira.alyac.ui.theme;

import android.content.Context;

import com.dorvira.alyac.R;

/**
 * The look of the older status widgets in the theme chosen on WidgetOptionActivity (0 white,
 * 1 black). apply picks the theme; the getters then answer by slot.
 * Drawable slots: 0 background, 1 top info icon, 2 option icon, 3/4 saving mode off/on,
 * 5/6 charging mode off/on, 7/8 sleep mode off/on, 9 device-management setting icon.
 * Colour slots: 0 main text, 1 sub text, 2 battery mode text, 3 section separator.
 */
public final class WidgetThemeManager {
    public static final int THEME_WHITE = 0;
    public static final int THEME_BLACK = 1;

    private static final int[] WHITE_DRAWABLES = {
            R.drawable.widget_theme_bg_white, R.drawable.widget_theme_info_white, R.drawable.widget_theme_option_white,
            R.drawable.widget_theme_mode_off, R.drawable.widget_theme_save_on,
            R.drawable.widget_theme_mode_off, R.drawable.widget_theme_charging_on,
            R.drawable.widget_theme_mode_off, R.drawable.widget_theme_sleep_on,
            R.drawable.widget_theme_mdm_setting};
    private static final int[] BLACK_DRAWABLES = {
            R.drawable.widget_theme_bg_black, R.drawable.widget_theme_info_black, R.drawable.widget_theme_option_black,
            R.drawable.widget_theme_mode_off, R.drawable.widget_theme_save_on,
            R.drawable.widget_theme_mode_off, R.drawable.widget_theme_charging_on,
            R.drawable.widget_theme_mode_off, R.drawable.widget_theme_sleep_on,
            R.drawable.widget_theme_mdm_setting};
    private static final int[] WHITE_COLORS = {
            R.color.widget_text_main_white, R.color.widget_text_sub_white, R.color.widget_text_mode_white, R.color.widget_separator_white};
    private static final int[] BLACK_COLORS = {
            R.color.widget_text_main_black, R.color.widget_text_sub_black, R.color.widget_text_mode_black, R.color.widget_separator_black};

    private static WidgetThemeManager instance;

    private Context context;
    private int theme = THEME_WHITE;

    private WidgetThemeManager() {
    }

    public static synchronized WidgetThemeManager getInstance() {
        if (instance == null) {
            instance = new WidgetThemeManager();
        }
        return instance;
    }

    /** Selects the theme that the getters answer for; an unknown theme counts as white. */
    public synchronized void apply(Context context, int theme) {
        this.context = context.getApplicationContext();
        this.theme = theme == THEME_BLACK ? THEME_BLACK : THEME_WHITE;
    }

    public void applyTheme(Context context, int theme) {
        apply(context, theme);
    }

    public void setTheme(Context context, int theme) {
        apply(context, theme);
    }

    public synchronized int getDrawable(int slot) {
        return (theme == THEME_BLACK ? BLACK_DRAWABLES : WHITE_DRAWABLES)[slot];
    }

    public int getDrawableId(int slot) {
        return getDrawable(slot);
    }

    public int getImageResource(int slot) {
        return getDrawable(slot);
    }

    public int getResource(int slot) {
        return getDrawable(slot);
    }

    public int getImageRes(int slot) {
        return getDrawable(slot);
    }

    /** The colour (ARGB) of the slot; apply must have run, since the colours are resources. */
    public synchronized int getColor(int slot) {
        return context.getColor((theme == THEME_BLACK ? BLACK_COLORS : WHITE_COLORS)[slot]);
    }

    public int getTextColor(int slot) {
        return getColor(slot);
    }
}
