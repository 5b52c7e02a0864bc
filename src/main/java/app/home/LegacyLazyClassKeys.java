package app.home;

public final class LegacyLazyClassKeys {
  public static String lazyClassKeyName = "bo.i0";
}
