// Stand-in for the Eltetec offerwall SDK (not served by Maven): text helpers of the offer lists.
package com.eltetec.offerwall.common;

import java.text.DecimalFormat;

public final class ReplaceUtils {
    private ReplaceUtils() {
    }

    /** The reward with grouping and its unit, e.g. 1500 and "P" give "1,500P"; a null unit is left out. */
    public static String formatReward(long reward, String unit) {
        return new DecimalFormat("#,##0").format(reward) + (unit != null ? unit : "");
    }
}
