package ads.mediation2;

/**
 * Declares no methods, so implementing it adds nothing beyond the type.
 */
public interface AdStateObserver {
}
