/*
 * Builds extractor arrays for the media3 extractor framework, using one switch on the kind set at
 * construction. Each kind returns whatever a single class's static method gives. Kind 7 calls the
 * ExtractorsFactory interface's own static method, and any kind outside 0 to 13 falls to
 * Mp4Extractor.c(). The array is returned as given, so its length and whether it is new on each
 * call depend on that method.
 */
package app.extractor;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

public final class ExtractorsFactoryImpl implements ExtractorsFactory {
    /**
     * Read on every createExtractors call; it never changes, so an instance always yields the same
     * source's extractors.
     */
    public final int kind;

    public ExtractorsFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return OggExtractor.a();
            case 1:
                return Ac3Extractor.a();
            case 2:
                return Ac4Extractor.a();
            case 3:
                return AdtsExtractor.a();
            case 4:
                return PsExtractor.a();
            case 5:
                return TsExtractor.a();
            case 6:
                return WavExtractor.a();
            case 7:
                // The only case that calls a static method of the ExtractorsFactory interface
                // rather than an extractor class.
                return ExtractorsFactory.a();
            case 8:
                return AmrExtractor.a();
            case 9:
                return FlacExtractor.a();
            case 10:
                return FlvExtractor.a();
            case 11:
                return MatroskaExtractor.b();
            case 12:
                return Mp3Extractor.a();
            case 13:
                return FragmentedMp4Extractor.b();
            default:
                return Mp4Extractor.c();
        }
    }
}
