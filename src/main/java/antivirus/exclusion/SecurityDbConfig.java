/*
 * Name and schema version constants for the security database.
 */
package antivirus.exclusion;

public class SecurityDbConfig {
    public static final String NAME = "SecurityDatabase";
    public static final int VERSION = 1;
}
