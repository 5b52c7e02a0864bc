package naming;

/**
 * A constant that reports the name it was registered under, for analytics and stored page lists.
 */
public interface OriginalNameProvider {
    String getOriginalName();
}
