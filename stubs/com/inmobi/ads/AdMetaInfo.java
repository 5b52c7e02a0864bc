// Stand-in for the InMobi ad SDK's AdMetaInfo (an ad's meta information; the SDK isn't served).
package com.inmobi.ads;

public class AdMetaInfo {
}
