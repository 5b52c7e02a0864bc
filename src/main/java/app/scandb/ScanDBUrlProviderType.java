package app.scandb;

/**
 * Which update server a database update goes to: the default one, or the USA one that pushes and
 * the daily retry ask for.
 */
public enum ScanDBUrlProviderType {
    DEFAULT,
    USA
}
