package testui;

/**
 * The rows of the update test page, one list item per constant.
 */
public enum UpdateType {
}
