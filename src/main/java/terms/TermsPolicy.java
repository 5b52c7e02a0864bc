package terms;

/**
 * Tells whether the user has agreed to the current terms of service.
 */
public interface TermsPolicy {
    boolean allow();

    boolean readyToUse();

    boolean needUpdateTermsOfService();
}
