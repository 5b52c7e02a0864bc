package ad.mraid;

public abstract class StringConstants {
    public static String primaryValue = "";
    public static String secondaryValue = "";

}
