// Stand-in for the Moloco SDK's parsed VAST ad, which is not served; the stand-in SDK parses no VAST.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public final class VastAd {
}
