/*
 * Exposes two resource ids from the app's generated R class as int constants, which the static
 * initializer copies over.
 */
package app.calendar;

public abstract class ActionIds {
    public static final int mcv_action_next;
    public static final int mcv_action_previous;

    static {
        mcv_action_next = com.dorvira.alyac.R.id.mcv_action_next;
        mcv_action_previous = com.dorvira.alyac.R.id.mcv_action_previous;
    }
}
