/*
 * Hook queried for permission-grant success and notified after a successful grant.
 */
package intents;

public interface PermissionGrantHook {

    void onHookPermissionAfterSuccess();

    boolean isPermissionGrantSuccess();
}
