package com.moloco.sdk.internal.utils;

/**
 * Represents information about the storage state of the device.
 *
 * @property availableBytes The amount of free (available) storage space on the device, in bytes.
 * @property totalBytes The total storage capacity of the device, in bytes.
 */
public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;
    public static final int MIN_PERCENT = 0;
    public static final int MAX_PERCENT = 100;
    @org.jetbrains.annotations.NotNull()
    public static final com.moloco.sdk.internal.utils.StorageInfo.Companion Companion = new Companion(null);
    
    public StorageInfo(long availableBytes, long totalBytes) {
        super();
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }
    
    public final long component1() {
        return availableBytes;
    }
    
    /**
     * The amount of free (available) storage space on the device, in bytes.
     */
    public final long getAvailableBytes() {
        return availableBytes;
    }
    
    /**
     * The total storage capacity of the device, in bytes.
     */
    public final long getTotalBytes() {
        return totalBytes;
    }
    
    /**
     * Percentage of storage currently used (0..100), or null if totalBytes is not positive.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getUsedPercent() {
        long total = this.totalBytes;
        // A zero or negative total yields null instead of dividing by zero.
        if (total > 0L) {
            // Used bytes are multiplied by 100 before dividing, and the result is truncated. For
            // example, available 250 and total 1000 give 75. If available exceeds total the result
            // is negative. The product stays within long for totals up to about 9.2e16 bytes.
            return (int) ((total - availableBytes) * 100 / total);
        }
        return null;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return new StringBuilder("StorageInfo(availableBytes=").append(availableBytes).append(", totalBytes=")
                .append(totalBytes).append(')').toString();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.moloco.sdk.internal.utils.StorageInfo copy(long availableBytes, long totalBytes) {
        return new StorageInfo(availableBytes, totalBytes);
    }
    
    // Each set bit of the mask keeps the current value of the matching property.
    public static StorageInfo copy$default(StorageInfo info, long availableBytes, long totalBytes, int mask, Object marker) {
        return info.copy((mask & 1) != 0 ? info.availableBytes : availableBytes, (mask & 2) != 0 ? info.totalBytes : totalBytes);
    }
    
    public final long component2() {
        return totalBytes;
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageInfo)) {
            return false;
        }
        StorageInfo otherInfo = (StorageInfo) other;
        if (availableBytes != otherInfo.availableBytes) {
            return false;
        }
        return totalBytes == otherInfo.totalBytes;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // The result is 31 * hash(availableBytes) + hash(totalBytes). It covers the same two
        // fields that equals compares.
        int result = Long.hashCode(availableBytes) * 31;
        return Long.hashCode(totalBytes) + result;
    }
    
    public static final class Companion {
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
        
        public Companion() {
            super();
        }
    }
}
