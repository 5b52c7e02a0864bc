// Stand-in for the InMobi ad SDK's InMobiNative (a native ad; the SDK isn't served).
package com.inmobi.ads;

public class InMobiNative {
}
