package ad.base;

/**
 * DA_320_268 is the size PlacementObriVex uses when no size provider is present.
 */
public enum DisplayAdSize  {

    DA_300_250,
    DA_360_250,
    DA_360_90,
    DA_320_100,
    DA_320_268,

    DA_MATCH_WRAP
}
