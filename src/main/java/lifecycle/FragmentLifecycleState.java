package lifecycle;

/**
 * The points of a fragment's lifecycle that the ad SDK can be told to ignore.
 */
public enum FragmentLifecycleState {
    ATTACHED,
    SAVE_INSTANCE_STATE,
    VIEW_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    VIEW_DESTROYED,
    DETACHED
}
