package app.util4;

import java.util.Random;

import org.apache.commons.math3.stat.StatUtils;


public class MathUtils {

    /**
     * 최대값(max)미만 최소값(min) 이상 범위의 Random int 반환
     */
    public static int getRandInt(int min, int max) {
        if (min == max) return max;

        Random rightMax = new Random();
        // A draw from [0, max - min) shifted by min lands in [min, max). For example, min 3,
        // max 10 and a draw of 1 give 4.
        return rightMax.nextInt(max - min) + min;
    }

    /**
     * 두 수치형 데이터의 조화평균 구하는 수식
     */
    public static double harmonicMean(double[] values) {
        // For two values, the harmonic mean is the geometric mean squared over the arithmetic
        // mean: 2 and 8 give 16 / 5 = 3.2.
        double sqrt = StatUtils.geometricMean(values);
        return StatUtils.geometricMean(values) * sqrt / StatUtils.mean(values);
    }

    /**
     * 재귀적 평균값(Recursive time average) 구하는 식.
     * <p>
     * 사용 예시 : for 루프를 돌면서 계산되는 값의 평균값을 구할 때, 분모가 0이 되거나
     * 너무 큰 값이 되는 걸 방지하고, 모든 값을 메모리에 저장할 필요 없이 평균값을 구함.
     * (Collection 할당 없이, memory 사용 최소화)
     */
    public static double recursiveTimeAverage(final double previousAverage, final double newValue, final long currentCount) {
        if (currentCount == 0) {
            return newValue;
        } else {
            // currentCount includes newValue. For example, an average of 4 over two values plus a
            // new 7 at count 3 gives 7/3 + 2*4/3 = 5.
            return newValue / (double) currentCount
            + ((double) currentCount - 1) * previousAverage / (double) currentCount;
        }
    }

    public static int toPercent(long fullSize, long currentSize) {
        // Truncates toward zero, so 999 of 1000 gives 99.
        return (int) (currentSize * 100 / (double) fullSize);
    }

    public static String toPercentStr(long fullSize, long currentSize, int point) {
        float percent = toPercent(fullSize, currentSize);

        if (point == 0) {
            return String.format("%d%%", Math.round(percent));
        } else {
            return String.format("%." + point + "f%%", currentSize * 100 / (double) fullSize);
        }
    }
}
