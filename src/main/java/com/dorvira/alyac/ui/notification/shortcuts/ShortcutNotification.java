package com.dorvira.alyac.ui.notification.shortcuts;

/**
 * The ongoing notification that shows the shortcuts.
 */
public class ShortcutNotification {
}
