/*
 * Declares an abstract class with no members, state or behaviour.
 */
package app.noti.content;

public abstract class ScanStateSwitchMap
{
}
