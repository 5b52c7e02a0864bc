// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: a banner size.
package com.igaworks.ssp;

public enum AdSize {
    BANNER_320x100,
    BANNER_300x250
}
