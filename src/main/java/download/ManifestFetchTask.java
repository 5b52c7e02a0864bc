/*
 * Task that fetches and parses one manifest. When run, it loads the spec from the source through
 * the downloader's manifest parser. The parsed manifest, or the IOException raised while loading,
 * is the outcome the future reports.
 */
package download;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.RunnableFutureTask;

import java.io.IOException;

public final class ManifestFetchTask extends RunnableFutureTask<FilterableManifest<?>, IOException> {
    public final SegmentDownloader downloader;
    public final DataSource source;
    public final DataSpec spec;

    public ManifestFetchTask(SegmentDownloader downloader, DataSource source, DataSpec spec) {
        this.downloader = downloader;
        this.source = source;
        this.spec = spec;
    }

    @Override
    public final FilterableManifest doWork() throws IOException {
        ParsingLoadable.Parser parser = this.downloader.manifestParser;
        // Blocks the running thread until the load completes. The result is cast without a check,
        // so a parser that returns another type fails here with ClassCastException.
        return (FilterableManifest) ParsingLoadable.load(this.source, parser, this.spec, 4);
    }
}
