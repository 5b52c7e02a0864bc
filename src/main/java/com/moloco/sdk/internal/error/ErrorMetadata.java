/*
 * Value object carrying an optional mtid string passed along with reported errors, with value
 * equality, hashing, copy and a destructuring accessor. The no-argument and masked constructors
 * both funnel into the single-argument one, so a default instance has a null mtid.
 */
package com.moloco.sdk.internal.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorMetadata {

    public static final int $stable = 0;

    @Nullable
    public final String mtid;

    public ErrorMetadata() {
        // Mask 1 marks mtid as defaulted, so the passed null is replaced by the default null.
        this(null, 1, null);
    }

    public ErrorMetadata(@Nullable String mtid) {

        this.mtid = mtid;
    }

    public ErrorMetadata(String mtid, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i selects the default null; with i equal to 0 the given mtid is kept.
        this((i & 1) != 0 ? null : mtid);
    }


    @Nullable
    public final String getMtid() {
        return this.mtid;
    }

    @Nullable
    public final String component1() {
        return this.mtid;
    }

    @Override
    @NotNull
    public String toString() {
        return "ErrorMetadata(mtid=" + this.mtid + ')';
    }

    @NotNull
    public final ErrorMetadata copy(@Nullable String mtid) {
        return new ErrorMetadata(mtid);
    }

    public static ErrorMetadata copy$default(ErrorMetadata metadata, String mtid, int i, Object obj) {
        // With bit 1 set this instance's mtid is kept, e.g. copy$default(m, "x", 1, null) returns
        // a copy equal to m.
        return metadata.copy((i & 1) != 0 ? metadata.mtid : mtid);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorMetadata)) {
            return false;
        }
        ErrorMetadata other = (ErrorMetadata) obj;
        if (!Intrinsics.areEqual(this.mtid, other.mtid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.mtid;
        // A null mtid hashes to 0, consistent with equals treating two null ids as equal.
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }
}
