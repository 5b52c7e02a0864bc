/*
 * Enumerates where an ad sits relative to content; each constant carries three string codes, its
 * name value, a break position from "1" to "5" in declaration order, and a placement type.
 */
package ads.mediation2;

public enum AdPosition {
    PRE_ROLL("pre", "1", "1"),

    MID_ROLL("mid", "2", "1"),

    POST_ROLL("post", "3", "1"),

    STANDALONE("standalone", "4", "-1"),

    UNKNOWN("unknown", "5", "-1"),
    ;

    public final String value;
    public final String breakPosition;
    /**
     * Holds "1" for PRE_ROLL, MID_ROLL and POST_ROLL and "-1" for STANDALONE and UNKNOWN.
     */
    public final String placementType;

    AdPosition(String value, String breakPosition, String placementType) {
        this.value = value;
        this.breakPosition = breakPosition;
        this.placementType = placementType;
    }

    public String getBreakPosition() {
        return breakPosition;
    }

    public String getPlacementType() {
        return placementType;
    }

    public String getValue() {
        return value;
    }
}
