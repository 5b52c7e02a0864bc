/*
 * Abstract class with no members; it cannot be instantiated, only extended.
 */
package ads.mediation2;

public abstract class ConstructorMarker {
}
