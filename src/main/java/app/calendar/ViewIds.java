/*
 * Holds three view ids as int constants, which the static initializer assigns.
 */
package app.calendar;

public abstract class ViewIds {
    public static final int calendar;
    public static final int next;
    public static final int previous;

    static {
        calendar = 2131886624;
        next = 2131888110;
        previous = 2131889165;
    }
}
