package ads.ui;

/**
 * The screens that show the product recommendation overlay.
 */
public enum AdPlacement {
    Antivirus,
    ValreLix
}
