/*
 * Builds a table from SecurityMainCardView.CardType ordinals to switch case numbers 1 to 5, sized
 * to the enum so every ordinal has a slot. Constants not listed here keep 0, which matches none of
 * these cases.
 */
package com.dorvira.alyac.user_interface.card.security;

public abstract class SecurityMainCardViewSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SecurityMainCardView.CardType.values().length];
        try {
            // Each entry has its own try, so a constant missing at run time raises
            // NoSuchFieldError, is skipped, and leaves the other entries in place.
            mapping[SecurityMainCardView.CardType.DraleNo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityMainCardView.CardType.AntiVirus.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityMainCardView.CardType.FileClean.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityMainCardView.CardType.SelvezaNoPermission.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityMainCardView.CardType.SelvezaNoAlarm.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
