// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp), which Maven Central doesn't serve: how a refreshed banner is animated.
package com.igaworks.ssp;

public enum BannerAnimType {
    NONE
}
