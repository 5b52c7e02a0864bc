/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package ads.mediation2;

public abstract class AdResources {
	public static final int license = 2131821036;
	public static final int omsdk_v1 = 2131821038;
}
