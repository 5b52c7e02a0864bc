/*
 * Holds test data for a privacy test page: two lazily built sample lists and a generator for
 * resident-number strings that IdValidator accepts. Both lists come from kotlin.LazyKt.lazy over
 * SampleFactory, so each is built on its first getter call and reused afterwards.
 */
package app.debug;

import app.ocr.IdValidator;
import client.request.SampleFactory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TestSamples {

    @NotNull
    public static final TestSamples INSTANCE;
    public static final int[] checksumWeights;
    public static final zk0.m successSamples$delegate;
    public static final zk0.m multiCaseSamples$delegate;

    static {
        TestSamples samples = new TestSamples();
        INSTANCE = samples;
        checksumWeights = new int[]{2, 3, 4, 5, 6, 7, 8, 9, 2, 3, 4, 5};
        successSamples$delegate = kotlin.LazyKt.lazy(new SampleFactory(10));
        multiCaseSamples$delegate = kotlin.LazyKt.lazy(new SampleFactory(11));
    }

    public static VallaVikTestFragment.VallaVikTestSample buildTestCase(TestSamples samples, String suffix, List<String> lines, String label) {
        // Sample ids are the fixed prefix followed by suffix.
        return new VallaVikTestFragment.VallaVikTestSample("alyac_privacy_test_".concat(suffix), lines, label, false);
    }

    // Tries serial numbers until the weighted check digit yields a number the validator accepts.
    public static String generateResidentNumber(int genderDigit, String birthDate) {
        // The serial is zero-padded to five digits, so a six-character birthDate and a
        // single-digit genderDigit make twelve characters, one for each weight; a longer candidate
        // would index past checksumWeights.
        for (int attempt = 0; attempt < 100000; attempt++) {
            String candidate = birthDate + genderDigit + kotlin.text.StringsKt.padStart(
                    String.valueOf(attempt), 5, '0');
            int sum = 0;
            for (int i = 0; i < candidate.length(); i++) {
                sum += am0.d_2.digitToInt(candidate.charAt(i)) * checksumWeights[i];
            }
            // The check digit is (11 - sum % 11) % 10: a sum of 25 gives 11 - 3 = 8, and a sum
            // divisible by 11 gives 11 % 10 = 1.
            String probe = candidate + (11 - sum % 11) % 10;
            String formatted = be0.k0.p(
                    am0.p0_2.take(probe, 6),
                    "-",
                    am0.p0_2.drop(probe, 6)
            );
            if (IdValidator.INSTANCE.isValidResidentNumber(formatted)) {
                return formatted;
            }
        }
        // Reached only after all 100000 serials fail validation.
        throw new IllegalStateException("유효한 주민등록번호 샘플을 생성하지 못했습니다.");
    }

    @NotNull
    public final List<VallaVikTestFragment.VallaVikTestSample> getMultiCaseSamples() {
        return (List) multiCaseSamples$delegate.getValue();
    }

    @NotNull
    public final List<VallaVikTestFragment.VallaVikTestSample> getSuccessSamples() {
        return (List) successSamples$delegate.getValue();
    }
}
