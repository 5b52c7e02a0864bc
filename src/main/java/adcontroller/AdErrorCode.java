package adcontroller;

/**
 * Why an ad web view could not show its content.
 */
public enum AdErrorCode {
    FAILED_TO_LOAD,
    RENDER_PROCESS_GONE_WITH_CRASH,
    RENDER_PROCESS_GONE_UNSPECIFIED,
    WEBVIEW_NOT_AVAILABLE
}
