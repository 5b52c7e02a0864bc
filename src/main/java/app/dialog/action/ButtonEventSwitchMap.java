/*
 * Declares an empty abstract type with no members or behavior.
 */
package app.dialog.action;

public abstract class ButtonEventSwitchMap {
}
