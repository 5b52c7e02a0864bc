package grade;

/**
 * The grades of an app's user score (reliability), each an inclusive range of points. Scores run
 * from MIN_POINT to MAX_POINT; UNKNOWN_POINT is the score of an app with no rating data, and the
 * base that every scorer chain starts from.
 */
public enum AntivirusGrade {
    HIGH(8, 10),
    NORMAL(5, 7),
    LOW(3, 4),
    DANGER(1, 2),
    UNKNOWN(0, 0);

    public static final int MAX_POINT = 10;
    public static final int MIN_POINT = 1;
    public static final int UNKNOWN_POINT = 0;

    private final int minValue;
    private final int maxValue;

    AntivirusGrade(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public boolean isInRange(int score) {
        return score >= minValue && score <= maxValue;
    }
}
