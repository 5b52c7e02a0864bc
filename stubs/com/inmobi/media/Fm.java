// Stand-in for an InMobi ad SDK internal view holder (the SDK's internals aren't served).
package com.inmobi.media;

public class Fm {
}
