package page;

/**
 * The ways a memory cleaning page is opened; its name is passed to the page as EXTRA_FROM.
 */
public enum PageType {
    ShowUsingAppWhiteListPageForMenu
}
