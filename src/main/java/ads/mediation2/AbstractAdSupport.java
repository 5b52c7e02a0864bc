/*
 * Declares an empty abstract class that holds no state or behavior.
 */
package ads.mediation2;

public abstract class AbstractAdSupport {

}
