package ads.mediation2;

/**
 * @hide
 */
public abstract class AdTypeBase {
}
