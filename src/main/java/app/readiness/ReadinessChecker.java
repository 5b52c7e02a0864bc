package app.readiness;

import terms.TermsPolicy;

/**
 * Answers, for the whole app, whether the terms are agreed and the app is ready to use. Until
 * MainApplication hands in the policy, nothing is allowed.
 */
public final class ReadinessChecker {
    private static TermsPolicy termsPolicy;

    private ReadinessChecker() {
    }

    public static void initTermOfServiceChecker(TermsPolicy policy) {
        termsPolicy = policy;
    }

    public static boolean allow() {
        return termsPolicy != null && termsPolicy.allow();
    }

    public static boolean readyToUse() {
        return termsPolicy != null && termsPolicy.readyToUse();
    }

    public static boolean needUpdateTermsOfService() {
        return termsPolicy != null && termsPolicy.needUpdateTermsOfService();
    }
}
