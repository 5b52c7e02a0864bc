package app.alrito;

/**
 * Bump VERSION whenever a table's columns change.
 */
public class SelvezaDatabaseConfig {
    public static final String NAME = "SelvezaDatabase";

    public static final int VERSION = 3;
}
