// Stand-in for the GFP SDK's common ad interface, which is not served.
package com.naver.gfpsdk;

public interface GfpAd {
}
