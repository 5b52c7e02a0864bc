/*
 * Callback notified when the permission hook flow has ended.
 */
package intents;

public interface PermissionHookEndListener {
    void onHookPermissionAfterEnd();
}
