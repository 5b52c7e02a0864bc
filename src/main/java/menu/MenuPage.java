package menu;

/**
 * A page that the menu opens.
 */
public interface MenuPage {

    /**
     * The analytics parameter name sent when the menu shows this page; null sends none.
     */
    default String drawerEventParamName() {
        return null;
    }
}
