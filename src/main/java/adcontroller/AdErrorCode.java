package adcontroller;

/**
 * Why an ad web view could not show its content.
 */
public enum AdErrorCode {
    FAILED_TO_LOAD
}
