/*
 * Reports whether collection may run by returning the enable flag of SendTimePref; the shared
 * INSTANCE holds no state.
 */
package app.notify;

import app.prefs.SendTimePref;

/**
 * 수집 가능한 상태인지 체크.
 */
public final class CollectibleChecker {
    public static final CollectibleChecker INSTANCE = new CollectibleChecker();

    public boolean isCollectible() {
        return SendTimePref.INSTANCE.isEnable();
    }
}
