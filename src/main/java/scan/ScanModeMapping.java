/*
 * Empty abstract class that declares no members to inherit or override.
 */
package scan;

public abstract class ScanModeMapping {
}
