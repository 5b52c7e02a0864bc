/*
 * Holds every tunable number the scorers read: scalar weights and cut-offs, plus (threshold,
 * points) tables for permission count, user percent and download count. All values live in mutable
 * static fields, and the getters and setters on INSTANCE only read and write those statics.
 * Because scorers fetch their table on each getScore call, a setter call changes the results of
 * every scorer from then on. The threshold type differs per table and must match the cast in the
 * scorer that reads it: Integer for permissions, Float for user percent, Long for downloads.
 */
package scoring;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

public final class ScoreConfig {

    /**
     * Added by WhiteListScorer on top of the base score for apps marked white.
     */
    public static int whiteListScoreValue = 8;

    /**
     * Added to UNKNOWN_POINT for blacklisted apps; the calculator returns that sum without
     * clamping it.
     */
    public static int blackListScoreValue = 1;

    /**
     * Age in days after which an app whose better rating stays below
     * releaseDateCorrectionScoreValue is reported as UNKNOWN_POINT.
     */
    public static int releaseDateCorrectionDays = 14;

    /**
     * Compared with the larger of the user-percent and download scores, both of which already
     * include the base UNKNOWN_POINT.
     */
    public static int releaseDateCorrectionScoreValue = 6;

    /**
     * Together with downloadScoreMinValue this forms an either-or gate: an app passes if it
     * reaches either minimum.
     */
    public static float userPercentScoreMinValue = 0.0F;

    public static long downloadScoreMinValue = 0L;

    @NotNull
    public static final ScoreConfig INSTANCE = new ScoreConfig();

    /**
     * Each entry is matched as a substring of each permission group name, so these entries act as
     * fragments rather than exact names.
     */
    public static List permissionScoreGroupList = CollectionsKt.listOf(
            new String[]{
                    "CALENDAR",
                    "CAMERA",
                    "CONTACTS",
                    "LOCATION",
                    "MICROPHONE",
                    "PHONE",
                    "SENSORS",
                    "SMS",
                    "STORAGE",
            }
    );

    /**
     * Table for the ordinary path: more matched groups means fewer points, from 2 for zero or one
     * match down to -2 for eight or more.
     */
    public static List permissionScoreValues;

    /**
     * Milder table for whitelisted apps: 2 points for no match, 1 for one to five matches, and 0
     * from six matches on.
     */
    public static List whiteAndBlackPermissionScoreValues;

    /**
     * The table ends at 0.0F, so any non-negative percent gets at least 2 points; for example, 35
     * percent fails 80, 60 and 40 and stops at 30 for 5 points.
     */
    public static List userPercentScoreValues;

    /**
     * Bonus table used on the download path; below 30 percent nothing matches, and UNKNOWN_POINT
     * is added instead.
     */
    public static List additionalUserPercentScoreValues;

    /**
     * This table has only one band, so whitelisted apps below 80 percent get UNKNOWN_POINT from
     * it.
     */
    public static List whiteAndBlackAdditionalUserPercentScoreValues;

    /**
     * The table ends at 0L, so any download count earns at least 3; 2000000 downloads fail
     * 10000000 and 5000000 and stop at 1000000 for 8 points.
     */
    public static List downloadScoreValues;

    /**
     * Bonus table used on the user-percent path; counts under 100000 match nothing.
     */
    public static List additionalDownloadScoreValues;

    /**
     * Single band: 1 point for at least 5000000 downloads.
     */
    public static List whiteAndBlackAdditionalDownloadScoreValues;

    @NotNull
    public final List<Pair> getAdditionalDownloadScoreValues() {
        return additionalDownloadScoreValues;
    }

    @NotNull
    public final List<Pair> getAdditionalUserPercentScoreValues() {
        return additionalUserPercentScoreValues;
    }

    public final int getBlackListScoreValue() {
        return blackListScoreValue;
    }

    public final long getDownloadScoreMinValue() {
        return downloadScoreMinValue;
    }

    @NotNull
    public final List<Pair> getDownloadScoreValues() {
        return downloadScoreValues;
    }

    @NotNull
    public final List<String> getPermissionScoreGroupList() {
        return permissionScoreGroupList;
    }

    @NotNull
    public final List<Pair> getPermissionScoreValues() {
        return permissionScoreValues;
    }

    public final int getReleaseDateCorrectionDays() {
        return releaseDateCorrectionDays;
    }

    public final int getReleaseDateCorrectionScoreValue() {
        return releaseDateCorrectionScoreValue;
    }

    public final float getUserPercentScoreMinValue() {
        return userPercentScoreMinValue;
    }

    @NotNull
    public final List<Pair> getUserPercentScoreValues() {
        return userPercentScoreValues;
    }

    @NotNull
    public final List<Pair> getWhiteAndBlackAdditionalDownloadScoreValues() {
        return whiteAndBlackAdditionalDownloadScoreValues;
    }

    @NotNull
    public final List<Pair> getWhiteAndBlackAdditionalUserPercentScoreValues() {
        return whiteAndBlackAdditionalUserPercentScoreValues;
    }

    @NotNull
    public final List<Pair> getWhiteAndBlackPermissionScoreValues() {
        return whiteAndBlackPermissionScoreValues;
    }

    public final int getWhiteListScoreValue() {
        return whiteListScoreValue;
    }

    /**
     * Every replacement table, here and in the setters below, must keep the highest threshold
     * first and the same threshold type. Otherwise matching picks the wrong band or fails with a
     * ClassCastException.
     */
    public final void setAdditionalDownloadScoreValues(@NotNull List<Pair> value) {
        additionalDownloadScoreValues = value;
    }

    public final void setAdditionalUserPercentScoreValues(@NotNull List<Pair> value) {
        additionalUserPercentScoreValues = value;
    }

    public final void setBlackListScoreValue(int value) {
        blackListScoreValue = value;
    }

    public final void setDownloadScoreMinValue(long value) {
        downloadScoreMinValue = value;
    }

    public final void setDownloadScoreValues(@NotNull List<Pair> value) {
        downloadScoreValues = value;
    }

    public final void setPermissionScoreGroupList(@NotNull List<String> value) {
        permissionScoreGroupList = value;
    }

    public final void setPermissionScoreValues(@NotNull List<Pair> value) {
        permissionScoreValues = value;
    }

    public final void setReleaseDateCorrectionDays(int value) {
        releaseDateCorrectionDays = value;
    }

    public final void setReleaseDateCorrectionScoreValue(int value) {
        releaseDateCorrectionScoreValue = value;
    }

    public final void setUserPercentScoreMinValue(float value) {
        userPercentScoreMinValue = value;
    }

    public final void setUserPercentScoreValues(@NotNull List<Pair> value) {
        userPercentScoreValues = value;
    }

    public final void setWhiteAndBlackAdditionalDownloadScoreValues(@NotNull List<Pair> value) {
        whiteAndBlackAdditionalDownloadScoreValues = value;
    }

    public final void setWhiteAndBlackAdditionalUserPercentScoreValues(@NotNull List<Pair> value) {
        whiteAndBlackAdditionalUserPercentScoreValues = value;
    }

    public final void setWhiteAndBlackPermissionScoreValues(@NotNull List<Pair> value) {
        whiteAndBlackPermissionScoreValues = value;
    }

    public final void setWhiteListScoreValue(int value) {
        whiteListScoreValue = value;
    }

    // each pair is (threshold, points), ordered from the highest threshold down
    static {
        permissionScoreValues = CollectionsKt.listOf(
                new Pair(8, -2),
                new Pair(6, -1),
                new Pair(4, 0),
                new Pair(2, 1),
                new Pair(0, 2));
        whiteAndBlackPermissionScoreValues = CollectionsKt.listOf(
                new Pair(6, 0),
                new Pair(1, 1),
                new Pair(0, 2));
        userPercentScoreValues = CollectionsKt.listOf(
                new Pair(80.0F, 8),
                new Pair(60.0F, 7),
                new Pair(40.0F, 6),
                new Pair(30.0F, 5),
                new Pair(10.0F, 4),
                new Pair(5.0F, 3),
                new Pair(0.0F, 2));
        additionalUserPercentScoreValues = CollectionsKt.listOf(
                new Pair(80.0F, 3),
                new Pair(70.0F, 2),
                new Pair(30.0F, 1));
        whiteAndBlackAdditionalUserPercentScoreValues = CollectionsKt.listOf(
                new Pair(80.0F, 1));
        downloadScoreValues = CollectionsKt.listOf(
                new Pair(10000000L, 10),
                new Pair(5000000L, 9),
                new Pair(1000000L, 8),
                new Pair(100000L, 7),
                new Pair(10000L, 6),
                new Pair(1000L, 5),
                new Pair(500L, 4),
                new Pair(0L, 3));
        additionalDownloadScoreValues = CollectionsKt.listOf(
                new Pair(5000000L, 3),
                new Pair(1000000L, 2),
                new Pair(100000L, 1));
        whiteAndBlackAdditionalDownloadScoreValues = CollectionsKt.listOf(
                new Pair(5000000L, 1));
    }

}
