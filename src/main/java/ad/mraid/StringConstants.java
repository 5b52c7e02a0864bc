/*
 * Holds two mutable static strings that every caller in the process shares.
 */
package ad.mraid;

public abstract class StringConstants {
    public static String sid = "";
    public static String adid = "";

}
