package com.dorvira.alyac.ui.battery.mode_notification;

/** Which toast a battery-mode switch shows: the mode was applied, or its settings were restored. */
public enum ModeToastType {
    AppliedToast,
    RestoredToast
}
