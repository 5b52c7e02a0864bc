// Stand-in for an InMobi ad SDK internal type (the SDK's internals aren't served).
package com.inmobi.media;

public class Nf {
}
