package em;

/**
 * The rows of the current-info test page, one list item per constant.
 */
public enum TestInfoType {
}
