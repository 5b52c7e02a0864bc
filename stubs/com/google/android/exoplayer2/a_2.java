// Stand-in for an ExoPlayer internal player listener of the version the code was written against (the served 2.19.1 keeps it private).
package com.google.android.exoplayer2;

public final class a_2 {
    public final Owner a;

    public a_2(Owner a) {
        this.a = a;
    }

    /** The player that owns the listener; P is its current media metadata. */
    public static final class Owner {
        public MediaMetadata P = MediaMetadata.EMPTY;
    }
}
