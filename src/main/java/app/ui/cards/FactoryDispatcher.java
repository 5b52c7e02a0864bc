/*
 * Implements many unrelated library callbacks in one class. They include media and chunk extractor
 * factories for both ExoPlayer and Media3, bundle restoring, a consumer, Rx predicate and
 * functions, a transformer, a database helper creator, an insets listener, an identity text
 * transformation and a checked-change handler. The kind given to the constructor picks the branch
 * in the methods that switch on it, while the other methods ignore it and act the same for every
 * instance. A kind listed in one switch falls to the default branch of the others; for example,
 * kind 3 calling fromBundle restores a CueGroup.
 */
package app.ui.cards;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.extractor.TrackOutput;

import app.auth.IdTokenPair;
import app.consent.ConsentListener;
import app.files2.ImageViewerFragment;
import app.filecleaner2.FileCleanerDatabase;
import app.zenbeto.ZenbeToOpenHelper;
import kotlin.jvm.internal.Intrinsics;
import app.playback.SampleQueueItem;
import com.google.protobuf.MessageLite;
import com.google.firebase.installations.InstallationTokenResult;

import com.dorvira.alyac.R;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.Consumer;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import java.util.List;

public final class FactoryDispatcher implements ConsentListener, ProgressiveMediaExtractor.Factory, Consumer, Bundleable.Creator, androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory, BiFunction, Predicate, Transformer, OnApplyWindowInsetsListener, DrmSessionManager.DrmSessionReference, ChunkExtractor.Factory, androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory, VisualTransformation, DatabaseConfig.OpenHelperCreator {
    // selects which of the implemented callbacks this instance performs
    public final int kind;

    public FactoryDispatcher(int kind) {
        this.kind = kind;
    }

    private final void ignore(Object obj) {}

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            // Kind 3 releases the DRM session reference held by the sample queue item. Every other
            // kind does nothing with the value, so no cast is attempted for them.
            case 3: {
                final SampleQueueItem instance = (SampleQueueItem) object;
                instance.drmSessionReference.release();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Same for every kind. The casts throw ClassCastException unless the arguments are a
        // String and an InstallationTokenResult.
        return IdTokenPair.create((String) object, (InstallationTokenResult) object2);
    }

    @Override
    public OpenHelper createHelper(DatabaseDefinition definition, DatabaseHelperListener listener) {
        // Kind 26 builds the ZenbeToOpenHelper database helper. Every other kind, including
        // unrelated ones, gets FileCleanerDatabase.
        switch (this.kind) {
            default: {
                return new FileCleanerDatabase(definition, listener);
            }
            case 26:
                return new ZenbeToOpenHelper(definition, listener);
        }
    }

    @Override
    public androidx.media3.exoplayer.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(final PlayerId playerId) {
        // Delegates to the Media3 MediaParser adapter factory, the same way for every kind.
        return MediaParserExtractorAdapter.FACTORY.createProgressiveMediaExtractor(playerId);
    }

    @Override
    public TransformedText filter(final AnnotatedString text) {
        // The identity mapping leaves the text and every cursor offset unchanged, so the text is
        // shown exactly as typed.
        OffsetMapping offsetMapping = OffsetMapping.Companion.getIdentity();
        return new TransformedText(text, offsetMapping);
    }

    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        // Kinds 5, 6, 15, 16 and 28 each pick their own creator. Any other kind restores a
        // CueGroup, so for example kind 0 reads the bundle as a CueGroup.
        switch (this.kind) {
            case 5: {
                return TrackGroup.CREATOR.fromBundle(bundle);
            }
            case 6: {
                return TrackGroupArray.CREATOR.fromBundle(bundle);
            }
            case 15: {
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            }
            case 16: {
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            }
            case 28: {
                return Cue.CREATOR.fromBundle(bundle);
            }
            default: {
                return CueGroup.CREATOR.fromBundle(bundle);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final ImageViewerFragment.Companion companion = ImageViewerFragment.Companion;
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "<unused var>");
        // Clears all padding and returns the consumed insets, so the insets are not dispatched
        // further down the view hierarchy.
        view.setPadding(0, 0, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onChecked(final CompoundButton button, final boolean checked) {
        int n;
        // Checked buttons get the sub-title text style and unchecked ones the paragraph style, the
        // same for every kind.
        if (checked) {
            n = R.style.font_style_sub_title1;
        }
        else {
            n = R.style.font_style_pragraph1;
        }
        button.setTextAppearance(n);
    }

    @Override
    public void release() {
        // Delegates to the library's EMPTY reference, whose release does nothing.
        DrmSessionManager.DrmSessionReference.EMPTY.release();
    }

    @Override
    public boolean test(final Object o) {
        switch (this.kind) {
            case 9:
                // Kind 9 and every unlisted kind negate a Boolean. A null argument throws when it
                // is unboxed.
                return !(Boolean) o;
            case 10:
                // Kind 10 accepts a pair only when both the id and the token string are non-empty.
                // An empty id returns false without reading the token result, and an id of "abc"
                // with an empty token also returns false.
                final IdTokenPair pair = (IdTokenPair) o;
                final boolean empty = TextUtils.isEmpty(pair.getId());
                final boolean fallback = false;
                if (!empty) {
                    final boolean empty2 = TextUtils.isEmpty(pair.getTokenResult().getToken());
                    boolean valid = fallback;
                    if (!empty2) {
                        valid = true;
                    }
                    return valid;
                }
                return false;
            default:
                return !(Boolean) o;
        }
    }

    @Override
    public Object apply(Object byteArray) {
        // Kind 12 serialises a MessageLite. Any other kind must already hold a byte[], or the
        // cast throws.
        switch (this.kind) {
            case 12: {
                final MessageLite instance2 = (MessageLite) byteArray;
                return instance2.toByteArray();
            }
            default: {
                return (byte[]) byteArray;
            }
        }
    }



    @Override
    public androidx.media3.exoplayer.source.chunk.ChunkExtractor createProgressiveMediaExtractor(final int primaryTrackType, final Format format, final boolean enableEventMessageTrack, final List<Format> list, final TrackOutput trackOutput, final PlayerId playerId) {
        // Media3 chunk extractors always come from the MediaParser factory, whatever the kind.
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, list, trackOutput, playerId);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(final com.google.android.exoplayer2.analytics.PlayerId playerId) {
        // For the ExoPlayer interface, every kind gets a new MediaParser adapter on each call.
        return new com.google.android.exoplayer2.source.MediaParserExtractorAdapter(playerId);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(final int primaryTrackType, final com.google.android.exoplayer2.Format format, final boolean enableEventMessageTrack, final List<com.google.android.exoplayer2.Format> list, final com.google.android.exoplayer2.extractor.TrackOutput trackOutput, final com.google.android.exoplayer2.analytics.PlayerId playerId) {
        // Kind 19 uses the bundled chunk extractors. Any other kind uses the MediaParser factory,
        // so for example kind 0 gets a MediaParser chunk extractor.
        switch (this.kind) {
            default: {
                return com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, list, trackOutput, playerId);
            }
            case 19: {
                return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, list, trackOutput, playerId);
            }
        }
    }
}
