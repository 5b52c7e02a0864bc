package scoring;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import zk0.s_2;

/**
 * Process-wide scoring settings held in mutable statics. A setter changes the result for every
 * later scorer call and replaces the list as given.
 */
public final class ScoreConfig {

    public static int whiteListScoreValue = 8;

    public static int blackListScoreValue = 1;

    public static int releaseDateCorrectionDays = 14;

    public static int releaseDateCorrectionScoreValue = 6;

    public static float userPercentScoreMinValue = 0.0F;

    public static long downloadScoreMinValue = 0L;

    @NotNull
    public static final ScoreConfig INSTANCE = new ScoreConfig();

    /**
     * Keywords matched by substring against permission group names. Keep them upper case, because
     * the match is case-sensitive.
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
     * The lists are filled in the static block below. INSTANCE is created earlier, but its getters
     * read the statics at call time.
     */
    public static List permissionScoreValues;

    public static List whiteAndBlackPermissionScoreValues;

    public static List userPercentScoreValues;

    public static List additionalUserPercentScoreValues;

    public static List whiteAndBlackAdditionalUserPercentScoreValues;

    public static List downloadScoreValues;

    public static List additionalDownloadScoreValues;

    public static List whiteAndBlackAdditionalDownloadScoreValues;

    @NotNull
    public final List<s_2> getAdditionalDownloadScoreValues() {
        return additionalDownloadScoreValues;
    }

    @NotNull
    public final List<s_2> getAdditionalUserPercentScoreValues() {
        return additionalUserPercentScoreValues;
    }

    public final int getBlackListScoreValue() {
        return blackListScoreValue;
    }

    public final long getDownloadScoreMinValue() {
        return downloadScoreMinValue;
    }

    @NotNull
    public final List<s_2> getDownloadScoreValues() {
        return downloadScoreValues;
    }

    @NotNull
    public final List<String> getPermissionScoreGroupList() {
        return permissionScoreGroupList;
    }

    @NotNull
    public final List<s_2> getPermissionScoreValues() {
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
    public final List<s_2> getUserPercentScoreValues() {
        return userPercentScoreValues;
    }

    @NotNull
    public final List<s_2> getWhiteAndBlackAdditionalDownloadScoreValues() {
        return whiteAndBlackAdditionalDownloadScoreValues;
    }

    @NotNull
    public final List<s_2> getWhiteAndBlackAdditionalUserPercentScoreValues() {
        return whiteAndBlackAdditionalUserPercentScoreValues;
    }

    @NotNull
    public final List<s_2> getWhiteAndBlackPermissionScoreValues() {
        return whiteAndBlackPermissionScoreValues;
    }

    public final int getWhiteListScoreValue() {
        return whiteListScoreValue;
    }

    public final void setAdditionalDownloadScoreValues(@NotNull List<s_2> value) {
        additionalDownloadScoreValues = value;
    }

    public final void setAdditionalUserPercentScoreValues(@NotNull List<s_2> value) {
        additionalUserPercentScoreValues = value;
    }

    public final void setBlackListScoreValue(int value) {
        blackListScoreValue = value;
    }

    public final void setDownloadScoreMinValue(long value) {
        downloadScoreMinValue = value;
    }

    public final void setDownloadScoreValues(@NotNull List<s_2> value) {
        downloadScoreValues = value;
    }

    public final void setPermissionScoreGroupList(@NotNull List<String> value) {
        permissionScoreGroupList = value;
    }

    public final void setPermissionScoreValues(@NotNull List<s_2> value) {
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

    public final void setUserPercentScoreValues(@NotNull List<s_2> value) {
        userPercentScoreValues = value;
    }

    public final void setWhiteAndBlackAdditionalDownloadScoreValues(@NotNull List<s_2> value) {
        whiteAndBlackAdditionalDownloadScoreValues = value;
    }

    public final void setWhiteAndBlackAdditionalUserPercentScoreValues(@NotNull List<s_2> value) {
        whiteAndBlackAdditionalUserPercentScoreValues = value;
    }

    public final void setWhiteAndBlackPermissionScoreValues(@NotNull List<s_2> value) {
        whiteAndBlackPermissionScoreValues = value;
    }

    public final void setWhiteListScoreValue(int value) {
        whiteListScoreValue = value;
    }

    // each pair is (threshold, points), ordered from the highest threshold down
    static {
        permissionScoreValues = CollectionsKt.listOf(
                new s_2(8, -2),
                new s_2(6, -1),
                new s_2(4, 0),
                new s_2(2, 1),
                new s_2(0, 2));
        whiteAndBlackPermissionScoreValues = CollectionsKt.listOf(
                new s_2(6, 0),
                new s_2(1, 1),
                new s_2(0, 2));
        userPercentScoreValues = CollectionsKt.listOf(
                new s_2(80.0F, 8),
                new s_2(60.0F, 7),
                new s_2(40.0F, 6),
                new s_2(30.0F, 5),
                new s_2(10.0F, 4),
                new s_2(5.0F, 3),
                new s_2(0.0F, 2));
        additionalUserPercentScoreValues = CollectionsKt.listOf(
                new s_2(80.0F, 3),
                new s_2(70.0F, 2),
                new s_2(30.0F, 1));
        // The single entry means only 80 or more earns the bonus; anything lower adds
        // UNKNOWN_POINT.
        whiteAndBlackAdditionalUserPercentScoreValues = CollectionsKt.listOf(
                new s_2(80.0F, 1));
        downloadScoreValues = CollectionsKt.listOf(
                new s_2(10000000L, 10),
                new s_2(5000000L, 9),
                new s_2(1000000L, 8),
                new s_2(100000L, 7),
                new s_2(10000L, 6),
                new s_2(1000L, 5),
                new s_2(500L, 4),
                new s_2(0L, 3));
        additionalDownloadScoreValues = CollectionsKt.listOf(
                new s_2(5000000L, 3),
                new s_2(1000000L, 2),
                new s_2(100000L, 1));
        // The single entry means only 5000000 or more downloads earn the bonus.
        whiteAndBlackAdditionalDownloadScoreValues = CollectionsKt.listOf(
                new s_2(5000000L, 1));
    }

}
