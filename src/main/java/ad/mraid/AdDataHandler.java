package ad.mraid;

/**
 * What an MRAID url handler reports its commands to: the web view and ad data that own them.
 */
public interface AdDataHandler {
}
