/*
 * Holds 18 constant int drawable ids used by ad views. Four are set by inline constant
 * initializers, and the other fourteen are assigned in the static block. These numbers are not
 * derived from each other, so each one must be kept in step with its resource by hand.
 */
package com.moloco.sdk;

public abstract class MolocoDrawableIds {
    public static final int double_arrow_24;

    public static final int ic_round_close_24;

    /**
     * An inline constant initializer makes this a compile-time constant, so Java copies the value
     * into the code of every class that reads it. Changing it means recompiling those classes.
     */
    public static final int ic_round_replay_24 = 2131231719;

    public static final int ic_round_skip_next_24;

    public static final int ic_round_volume_off_24;

    public static final int ic_round_volume_up_24;

    public static final int info_badge;

    public static final int moloco_close;

    public static final int moloco_privacy = 2131232391;

    public static final int moloco_replay = 2131232392;

    public static final int moloco_skip;

    public static final int moloco_star = 2131232394;

    public static final int moloco_twotone_pause_24;

    public static final int moloco_twotone_play_arrow_24;

    public static final int moloco_twotone_volume_off_24;

    public static final int moloco_twotone_volume_up_24;

    public static final int moloco_volume_off;

    public static final int moloco_volume_on;

    static {
        // Fields assigned here are not compile-time constants, so callers read them at run time
        // after this class initializes.
        double_arrow_24 = 2131231399;
        ic_round_close_24 = 2131231718;
        ic_round_skip_next_24 = 2131231720;
        ic_round_volume_off_24 = 2131231721;
        ic_round_volume_up_24 = 2131231722;
        info_badge = 2131232198;
        moloco_close = 2131232390;
        moloco_skip = 2131232393;
        moloco_twotone_pause_24 = 2131232395;
        moloco_twotone_play_arrow_24 = 2131232396;
        moloco_twotone_volume_off_24 = 2131232397;
        moloco_twotone_volume_up_24 = 2131232398;
        moloco_volume_off = 2131232399;
        moloco_volume_on = 2131232400;
    }
}
