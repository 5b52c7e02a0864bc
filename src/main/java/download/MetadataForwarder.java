/*
 * Hands every metadata object it receives to DownloadHelper's static method e and keeps nothing
 * itself.
 */
package download;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.offline.DownloadHelper;

public final class MetadataForwarder implements MetadataOutput {
    @Override
    public final void onMetadata(Metadata metadata) {
        DownloadHelper.e(metadata);
    }
}
