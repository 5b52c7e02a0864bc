/*
 * Holds int identifiers as public static final fields, listed in alphabetical order by name, with
 * values that rise in the same order. Most are constant variables initialized where declared, so
 * the compiler copies their values into any class that reads them. The fourteen gfp__ad__
 * mute-color and reward-video fields are instead blank finals set in the static block. Reads of
 * those go through the field at run time and trigger initialization of this class. Nothing in the
 * class writes any field after initialization.
 */
package res;

/**
 * Declared abstract so it cannot be instantiated directly; every member is a static field, reached
 * through the class name.
 */
public abstract class ResourceIds {
    /**
     * Values rise with the names but skip numbers: 2131099653 is followed by 2131099656. Callers
     * therefore cannot derive one id from another by adding an offset.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * The two androidx_core fields, 2131099682 and 2131099683, follow accent_material_light at
     * 2131099675, with six values in between unused by any field here.
     */
    public static final int androidx_core_ripple_material_light = 2131099682;
    public static final int androidx_core_secondary_text_default_material_light = 2131099683;
    public static final int background_floating_material_dark = 2131099729;
    public static final int background_floating_material_light = 2131099730;
    public static final int background_material_dark = 2131099731;
    public static final int background_material_light = 2131099732;
    /**
     * For the bright_foreground fields, each _dark value is one below its _light partner, as in
     * 2131099773 and 2131099774.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099773;
    public static final int bright_foreground_disabled_material_light = 2131099774;
    public static final int bright_foreground_inverse_material_dark = 2131099775;
    public static final int bright_foreground_inverse_material_light = 2131099776;
    public static final int bright_foreground_material_dark = 2131099777;
    public static final int bright_foreground_material_light = 2131099778;
    public static final int button_material_dark = 2131099796;
    public static final int button_material_light = 2131099797;
    /**
     * These eleven fields take consecutive values 2131099822 through 2131099832 with no gaps; the
     * _dark and _light text fields here differ by five, not one.
     */
    public static final int common_google_signin_btn_text_dark = 2131099822;
    public static final int common_google_signin_btn_text_dark_default = 2131099823;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099824;
    public static final int common_google_signin_btn_text_dark_focused = 2131099825;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099826;
    public static final int common_google_signin_btn_text_light = 2131099827;
    public static final int common_google_signin_btn_text_light_default = 2131099828;
    public static final int common_google_signin_btn_text_light_disabled = 2131099829;
    public static final int common_google_signin_btn_text_light_focused = 2131099830;
    public static final int common_google_signin_btn_text_light_pressed = 2131099831;
    public static final int common_google_signin_btn_tint = 2131099832;
    /**
     * From dim_foreground to foreground_material_light the fields form _dark/_light pairs one
     * apart, with gaps between the pairs.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099900;
    public static final int dim_foreground_disabled_material_light = 2131099901;
    public static final int dim_foreground_material_dark = 2131099902;
    public static final int dim_foreground_material_light = 2131099903;
    public static final int error_color_material_dark = 2131099919;
    public static final int error_color_material_light = 2131099920;
    public static final int foreground_material_dark = 2131099957;
    public static final int foreground_material_light = 2131099958;
    /**
     * Declared without an initializer, so Java requires exactly one assignment before class
     * initialization ends, made in the static block below. With no constant expression attached,
     * the value is not copied into other classes at compile time, and the field cannot serve as a
     * switch case label.
     */
    public static final int gfp__ad__ad_mute_background_color;
    public static final int gfp__ad__ad_mute_background_color_dark;
    public static final int gfp__ad__ad_mute_background_color_light;
    public static final int gfp__ad__ad_mute_block_title_color;
    public static final int gfp__ad__ad_mute_block_title_color_dark;
    public static final int gfp__ad__ad_mute_block_title_color_light;
    public static final int gfp__ad__ad_mute_font_color;
    public static final int gfp__ad__ad_mute_font_color_dark;
    public static final int gfp__ad__ad_mute_font_color_light;
    /**
     * Numbering carries on straight from the blank finals: gfp__ad__ad_mute_font_color_light
     * receives 2131099967 in the static block, and this field is 2131099968.
     */
    public static final int gfp__ad__ad_mute_negative_button_background = 2131099968;
    public static final int gfp__ad__ad_mute_negative_button_background_dark = 2131099969;
    public static final int gfp__ad__ad_mute_negative_button_background_light = 2131099970;
    public static final int gfp__ad__ad_mute_negative_button_stroke = 2131099971;
    public static final int gfp__ad__ad_mute_negative_button_stroke_dark = 2131099972;
    public static final int gfp__ad__ad_mute_negative_button_stroke_light = 2131099973;
    public static final int gfp__ad__ad_mute_negative_color = 2131099974;
    public static final int gfp__ad__ad_mute_positive_button_background = 2131099975;
    public static final int gfp__ad__ad_mute_positive_button_background_dark = 2131099976;
    public static final int gfp__ad__ad_mute_positive_button_background_light = 2131099977;
    public static final int gfp__ad__ad_mute_positive_button_stroke = 2131099978;
    public static final int gfp__ad__ad_mute_positive_button_stroke_dark = 2131099979;
    public static final int gfp__ad__ad_mute_positive_button_stroke_light = 2131099980;
    public static final int gfp__ad__ad_mute_positive_color = 2131099981;
    public static final int gfp__ad__ad_mute_positive_font_color = 2131099982;
    /**
     * These five are also blank finals, given 2131099983 to 2131099987 in the static block. That
     * run continues from gfp__ad__ad_mute_positive_font_color at 2131099982.
     */
    public static final int gfp__ad__reward_video_button_text;
    public static final int gfp__ad__reward_video_close_counter;
    public static final int gfp__ad__reward_video_time_bar_buff;
    public static final int gfp__ad__reward_video_time_bar_def;
    public static final int gfp__ad__reward_video_time_bar_playing;
    /**
     * Ordinary initialized constants resume here at 2131100026, above every gfp__ad__ value.
     */
    public static final int highlighted_text_material_dark = 2131100026;
    public static final int highlighted_text_material_light = 2131100027;
    /**
     * The material_ fields are not one run. 2131100411 and everything from 2131100414 to
     * 2131100479 belong to no field in this class.
     */
    public static final int material_blue_grey_800 = 2131100408;
    public static final int material_blue_grey_900 = 2131100409;
    public static final int material_blue_grey_950 = 2131100410;
    public static final int material_deep_teal_200 = 2131100412;
    public static final int material_deep_teal_500 = 2131100413;
    public static final int material_grey_100 = 2131100480;
    public static final int material_grey_300 = 2131100481;
    public static final int material_grey_50 = 2131100482;
    public static final int material_grey_600 = 2131100483;
    public static final int material_grey_800 = 2131100484;
    public static final int material_grey_850 = 2131100485;
    public static final int material_grey_900 = 2131100486;
    /**
     * These four fields are consecutive, 2131100639 to 2131100642.
     */
    public static final int naver__ads__semitransparent = 2131100639;
    public static final int naver__ads__time_bar_buffered = 2131100640;
    public static final int naver__ads__time_bar_played = 2131100641;
    public static final int naver__ads__time_bar_unplayed = 2131100642;
    /**
     * The two notification fields are 2131100655 and 2131100657, so the value between them belongs
     * to no field here.
     */
    public static final int notification_action_color_filter = 2131100655;
    public static final int notification_icon_bg_color = 2131100657;
    /**
     * Each _dark field in this block is one below its _light partner, for example
     * primary_material_dark 2131100759 and primary_material_light 2131100760.
     */
    public static final int primary_dark_material_dark = 2131100757;
    public static final int primary_dark_material_light = 2131100758;
    public static final int primary_material_dark = 2131100759;
    public static final int primary_material_light = 2131100760;
    public static final int primary_text_default_material_dark = 2131100761;
    public static final int primary_text_default_material_light = 2131100762;
    public static final int primary_text_disabled_material_dark  = 2131100763;
    public static final int primary_text_disabled_material_light = 2131100764;
    /**
     * The ripple pair, 2131100867 and 2131100868, is followed by the secondary_text block starting
     * at 2131100873.
     */
    public static final int ripple_material_dark = 2131100867;
    public static final int ripple_material_light = 2131100868;
    public static final int secondary_text_default_material_dark = 2131100873;
    public static final int secondary_text_default_material_light = 2131100874;
    public static final int secondary_text_disabled_material_dark  = 2131100875;
    public static final int secondary_text_disabled_material_light = 2131100876;
    /**
     * The switch_thumb fields fill 2131100939 to 2131100944 as three _dark/_light pairs.
     */
    public static final int switch_thumb_disabled_material_dark  = 2131100939;
    public static final int switch_thumb_disabled_material_light = 2131100940;
    public static final int switch_thumb_material_dark = 2131100941;
    public static final int switch_thumb_material_light = 2131100942;
    public static final int switch_thumb_normal_material_dark = 2131100943;
    public static final int switch_thumb_normal_material_light = 2131100944;
    /**
     * tooltip_background_dark and tooltip_background_light, 2131100959 and 2131100960, are the
     * largest values in the class.
     */
    public static final int tooltip_background_dark = 2131100959;
    public static final int tooltip_background_light = 2131100960;

    static {
        // Runs once during class initialization, after the initializers declared above, and gives
        // each of the fourteen blank finals its one permitted assignment. Deleting any line here
        // leaves that field unassigned, which the compiler rejects; adding a second assignment is
        // rejected too.
        gfp__ad__ad_mute_background_color = 2131099959;
        gfp__ad__ad_mute_background_color_dark = 2131099960;
        gfp__ad__ad_mute_background_color_light = 2131099961;
        gfp__ad__ad_mute_block_title_color = 2131099962;
        gfp__ad__ad_mute_block_title_color_dark = 2131099963;
        gfp__ad__ad_mute_block_title_color_light = 2131099964;
        gfp__ad__ad_mute_font_color = 2131099965;
        gfp__ad__ad_mute_font_color_dark = 2131099966;
        gfp__ad__ad_mute_font_color_light = 2131099967;
        // The five reward-video values are consecutive and sit just above the mute-color fields,
        // so the whole gfp__ad__ group spans 2131099959 to 2131099987.
        gfp__ad__reward_video_button_text = 2131099983;
        gfp__ad__reward_video_close_counter = 2131099984;
        gfp__ad__reward_video_time_bar_buff = 2131099985;
        gfp__ad__reward_video_time_bar_def = 2131099986;
        // This is the highest blank-final value. In numeric order the next field is
        // highlighted_text_material_dark, at 2131100026.
        gfp__ad__reward_video_time_bar_playing = 2131099987;
    }
}
