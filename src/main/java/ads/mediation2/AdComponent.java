/*
 * Empty abstract base with no members, usable only as a common supertype.
 */
package ads.mediation2;

public abstract class AdComponent {
}
