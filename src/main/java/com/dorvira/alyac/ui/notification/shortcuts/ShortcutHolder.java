package com.dorvira.alyac.ui.notification.shortcuts;

/**
 * The shortcuts shown in the ongoing notification.
 */
public class ShortcutHolder {
}
