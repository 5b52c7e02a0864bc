/*
 * Models the states of a file download as values. DownloadState is the abstract base:
 * DownloadInProgress carries a file and a byte count, DownloadComplete carries the finished file,
 * and DownloadFailure carries a MediaLoadFailure. DownloadProgress is a separate value pair and
 * does not extend DownloadState. Each class is immutable, null-checks its reference arguments on
 * construction, and compares, hashes and prints by its fields. copy and copy$default build new
 * instances instead of changing existing ones.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaLoadResult;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

public abstract class DownloadState {
    public static final int VERSION = 0;

    /**
     * Holds only the file, so two instances whose File objects are equal are themselves equal and
     * hash alike.
     */
    public static final class DownloadComplete extends DownloadState {
        public static final int FLAGS = 8;

        @NotNull
        public final File file;

        public DownloadComplete(@NotNull File file) {
            // Passing null selects the marker constructor of DownloadState, which ignores its
            // argument and runs the no-argument constructor.
            super(null);
            // Throws before the field is set if file is null, so file is never null afterwards;
            // this lets hashCode call file.hashCode() without a check.
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
        }

        @NotNull
        public final File getFile() {
            return this.file;
        }

        @NotNull
        public final File component1() {
            return this.file;
        }

        @NotNull
        public final DownloadComplete copy(@NotNull File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            return new DownloadComplete(file);
        }

        /**
         * A set bit in mask keeps the receiver's value instead of the argument. Bit 1 keeps the
         * file, so mask 1 yields an instance equal to the receiver whatever file is passed, while
         * mask 0 uses the given file.
         */
        public static DownloadComplete copy$default(DownloadComplete downloadComplete, File file, int mask, Object obj) {
            if ((mask & 1) != 0) {
                file = downloadComplete.file;
            }
            return downloadComplete.copy(file);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadComplete)) {
                return false;
            }
            DownloadComplete downloadComplete = (DownloadComplete) obj;
            // File.equals compares abstract path names, not file contents, so two File objects
            // naming the same path match.
            return Intrinsics.areEqual(this.file, downloadComplete.file);
        }

        public int hashCode() {
            return this.file.hashCode();
        }

        @NotNull
        public String toString() {
            return "Complete(file=" + this.file + ')';
        }
    }

    /**
     * Pairs bytes received with the expected total. No range is checked, so zero, negative values
     * or bytesDownloaded above totalBytes are stored as given.
     */
    public static final class DownloadProgress {
        public final long bytesDownloaded;
        public final long totalBytes;
        public static final int VERSION = 0;

        public final long getBytesDownloaded() {
            return this.bytesDownloaded;
        }

        public final long getTotalBytes() {
            return this.totalBytes;
        }

        public final long component1() {
            return this.bytesDownloaded;
        }

        public final long component2() {
            return this.totalBytes;
        }

        @NotNull
        public final DownloadProgress copy(long bytesDownloaded, long totalBytes) {
            return new DownloadProgress(bytesDownloaded, totalBytes);
        }

        /**
         * Bit 1 of mask keeps the receiver's bytesDownloaded and bit 2 keeps its totalBytes; for
         * example, on Progress(100, 1000) a call with (500, 9) and mask 2 gives Progress(500,
         * 1000).
         */
        public static DownloadProgress copy$default(DownloadProgress downloadProgress, long bytesDownloaded, long totalBytes, int mask, Object obj) {
            if ((mask & 1) != 0) {
                bytesDownloaded = downloadProgress.bytesDownloaded;
            }
            long resolvedBytesDownloaded = bytesDownloaded;
            if ((mask & 2) != 0) {
                totalBytes = downloadProgress.totalBytes;
            }
            return downloadProgress.copy(resolvedBytesDownloaded, totalBytes);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadProgress)) {
                return false;
            }
            DownloadProgress downloadProgress = (DownloadProgress) obj;
            return this.bytesDownloaded == downloadProgress.bytesDownloaded && this.totalBytes == downloadProgress.totalBytes;
        }

        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits, so for (1, 2) the result is 1 * 31 + 2
            // = 33.
            return (Long.hashCode(this.bytesDownloaded) * 31) + Long.hashCode(this.totalBytes);
        }

        @NotNull
        public String toString() {
            // The text up to ", totalBytes=" is built here; the helper receives the builder,
            // totalBytes and the closing parenthesis.
            return StringUtils.appendLongAndClose(new StringBuilder("Progress(bytesDownloaded=").append(this.bytesDownloaded).append(", totalBytes="), this.totalBytes, ')');
        }

        public DownloadProgress(long bytesDownloaded, long totalBytes) {
            this.bytesDownloaded = bytesDownloaded;
            this.totalBytes = totalBytes;
        }
    }

    /**
     * Pairs the target file with the current DownloadProgress; equality needs both the file path
     * and both byte counts to match.
     */
    public static final class DownloadInProgress extends DownloadState {
        public static final int FLAGS = 8;

        @NotNull
        public final File file;

        @NotNull
        public final DownloadProgress progress;

        public DownloadInProgress(@NotNull File file, @NotNull DownloadProgress progress) {
            super(null);
            // The file is checked before progress, so when both are null the failure names file.
            Intrinsics.checkNotNullParameter(file, "file");
            Intrinsics.checkNotNullParameter(progress, "progress");
            this.file = file;
            this.progress = progress;
        }

        @NotNull
        public final File getFile() {
            return this.file;
        }

        @NotNull
        public final DownloadProgress getProgress() {
            return this.progress;
        }

        @NotNull
        public final File component1() {
            return this.file;
        }

        @NotNull
        public final DownloadProgress component2() {
            return this.progress;
        }

        @NotNull
        public final DownloadInProgress copy(@NotNull File file, @NotNull DownloadProgress progress) {
            Intrinsics.checkNotNullParameter(file, "file");
            Intrinsics.checkNotNullParameter(progress, "progress");
            return new DownloadInProgress(file, progress);
        }

        /**
         * Bit 1 of mask keeps the receiver's file and bit 2 keeps its progress; mask 1 with a new
         * progress gives an updated snapshot for the same file.
         */
        public static DownloadInProgress copy$default(DownloadInProgress downloadInProgress, File file, DownloadProgress downloadProgress, int mask, Object obj) {
            if ((mask & 1) != 0) {
                file = downloadInProgress.file;
            }
            if ((mask & 2) != 0) {
                downloadProgress = downloadInProgress.progress;
            }
            return downloadInProgress.copy(file, downloadProgress);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadInProgress)) {
                return false;
            }
            DownloadInProgress downloadInProgress = (DownloadInProgress) obj;
            return Intrinsics.areEqual(this.file, downloadInProgress.file) && Intrinsics.areEqual(this.progress, downloadInProgress.progress);
        }

        public int hashCode() {
            // The file hash times 31, plus the progress hash, which itself mixes both byte counts.
            return (this.file.hashCode() * 31) + this.progress.hashCode();
        }

        @NotNull
        public String toString() {
            return "InProgress(file=" + this.file + ", progress=" + this.progress + ')';
        }
    }

    /**
     * Wraps a MediaLoadFailure; equality and hashing defer entirely to that object.
     */
    public static final class DownloadFailure extends DownloadState {
        public static final int CODE = 0;

        @NotNull
        public final MediaLoadResult.MediaLoadFailure failure;

        public DownloadFailure(@NotNull MediaLoadResult.MediaLoadFailure failure) {
            super(null);
            Intrinsics.checkNotNullParameter(failure, "failure");
            this.failure = failure;
        }

        @NotNull
        public final MediaLoadResult.MediaLoadFailure getFailure() {
            return this.failure;
        }

        @NotNull
        public final MediaLoadResult.MediaLoadFailure component1() {
            return this.failure;
        }

        @NotNull
        public final DownloadFailure copy(@NotNull MediaLoadResult.MediaLoadFailure failure) {
            Intrinsics.checkNotNullParameter(failure, "failure");
            return new DownloadFailure(failure);
        }

        public static DownloadFailure copy$default(DownloadFailure downloadFailure, MediaLoadResult.MediaLoadFailure mediaLoadFailure, int mask, Object obj) {
            if ((mask & 1) != 0) {
                mediaLoadFailure = downloadFailure.failure;
            }
            return downloadFailure.copy(mediaLoadFailure);
        }

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadFailure)) {
                return false;
            }
            return Intrinsics.areEqual(this.failure, ((DownloadFailure) obj).failure);
        }

        public int hashCode() {
            return this.failure.hashCode();
        }

        @NotNull
        public String toString() {
            return "Failure(failure=" + this.failure + ')';
        }
    }

    /**
     * Takes a marker argument that is never read and delegates to the no-argument constructor;
     * each subclass calls it with null.
     */
    public DownloadState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public DownloadState() {
    }
}
