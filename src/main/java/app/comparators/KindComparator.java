/*
 * Implements one Comparator whose ordering is picked by an integer kind fixed at construction.
 * compare casts both arguments to the type that kind expects, then either orders them inline or
 * passes them to a static comparison helper from a camera, media or UI library. If the kind and
 * the element type do not match, the first compare throws ClassCastException. Kinds 0 through 28
 * have their own branches, and any other value, negative ones included, falls to the default
 * track-selection comparison.
 */
package app.comparators;

import android.media.MediaCodec;
import android.util.Size;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;
import androidx.compose.ui.node.LayoutNode;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.applovin.impl.e8_2;
import com.applovin.impl.f8_2;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.text.cea.Cea708Decoder;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.Util;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.h_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n_2;

import crashreport.ReportData;

import entries.EntryMap;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import filestore.FileConstants;

import positioning.PositionedBox;

import reporting.ReportHandler;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * Compares two objects with the ordering selected by kind.
 */
public final class KindComparator implements Comparator {
    /**
     * Selects the branch taken in compare; it is final, so an instance keeps a single ordering for
     * its whole life.
     */
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int retVal = 0;
        // Every branch returns directly except kind 9, which returns retVal and so yields 0
        // whenever its comparison is skipped or throws.
        switch (kind) {
            case 0:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Length is compared before content, so a shorter array always sorts first: [9]
                // precedes [1,2], and [1,2] vs [1,3] gives 2-3 = -1 at index 1.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    byte b = bArr[i];
                    byte b2 = bArr2[i];
                    if (b != b2) {
                        // Bytes are signed, so (byte)-1 sorts before 1 (difference -2).
                        return b - b2;
                    }
                }
                return 0;
            case 1:
                final var o1 = (Config.Option<?>) obj;
                final var o2 = (Config.Option<?>) obj2;
                var comp = OptionsBundle.b;
                // Options are ordered by their id alone, so two options with equal ids compare as
                // 0.
                return o1.getId().compareTo(o2.getId());
            case 2:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            case 3:
                return h_2.a((a0_2) obj, (a0_2) obj2);
            case 4:
                return h_2.a((n_2) obj, (n_2) obj2);
            case 5:
                return ((EntryMap.KeyedEntry) obj).getKey().compareTo(((EntryMap.KeyedEntry) obj2).getKey());
            case 6:
                var o11 = (LayoutNode) obj;
                var o22 = (LayoutNode) obj2;
                var comp2 = LayoutNode.Companion_3;
                // Orders by z-index first, and only equal z-indexes fall back to placement order;
                // a node with z-index 1.0 follows one with 0.5 whatever their place order.
                return o11.getMeasurePassDelegate$ui_release().getZIndex$ui_release()
                        == o22.getMeasurePassDelegate$ui_release().getZIndex$ui_release()
                        ? Intrinsics.compare(o11.getPlaceOrder$ui_release(), o22.getPlaceOrder$ui_release())
                        : Float.compare(o11.getMeasurePassDelegate$ui_release().getZIndex$ui_release(), o22.getMeasurePassDelegate$ui_release().getZIndex$ui_release());
            case 7:
                return e8_2.b((f8_2) obj, (f8_2) obj2);
            case 8:
                final var download1 = (Download) obj;
                final var download2 = (Download) obj2;
                int i = DownloadManager.b_2.m;
                // Earlier start time sorts first; compareLong avoids the overflow a plain
                // subtraction of two longs could cause.
                return Util.compareLong(download1.startTimeMs, download2.startTimeMs);
            case 9:
                ReportData reportData = (ReportData) obj;
                ReportData otherReportData = (ReportData) obj2;
                // When the crash shield has flagged ReportHandler, no comparison happens and every
                // pair compares equal (0); a Throwable from compareTo is handed to the shield and
                // also gives 0.
                if (!CrashShieldHandler.isObjectCrashing(ReportHandler.class)) {
                    try {
                        Intrinsics.checkNotNullExpressionValue(otherReportData, "o2");
                        retVal = reportData.compareTo(otherReportData);
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, ReportHandler.class);
                    }
                }
                return retVal;
            case 10:
                ReportData reportData2 = (ReportData) obj;
                ReportData otherReportData2 = (ReportData) obj2;
                // Same ordering as kind 9 but without the shield, so exceptions from compareTo
                // reach the caller.
                Intrinsics.checkNotNullExpressionValue(otherReportData2, "o2");
                return reportData2.compareTo(otherReportData2);
            case 11:
                var s1 = ((SessionConfig.OutputConfig) obj).getSurface();
                var s2 = ((SessionConfig.OutputConfig) obj2).getSurface();
                // Scores a Preview surface 0, any other container 1 and a MediaCodec surface 2, so
                // an ascending sort puts preview outputs first and encoder outputs last; Preview
                // vs MediaCodec gives 0-2 = -2.
                int score1 = (s1.getContainerClass() == MediaCodec.class) ? 2 :
                        (s1.getContainerClass() == Preview.class) ? 0 : 1;
                int score2 = (s2.getContainerClass() == MediaCodec.class) ? 2 :
                        (s2.getContainerClass() == Preview.class) ? 0 : 1;
                return score1 - score2;
            case 12:
                var campaign1 = (campaign.ButtonEventType) obj;
                var campaign2 = (campaign.ButtonEventType) obj2;
                // Test campaigns sort ahead of non-test ones (-1 or 1); when both or neither are
                // test campaigns, a lower priority value sorts first.
                if (!campaign1.getIsTestCampaign() || campaign2.getIsTestCampaign()) {
                    return (campaign2.getIsTestCampaign() && !campaign1.getIsTestCampaign()) ? 1 :
                            Integer.compare(campaign1.getPriority().getValue(), campaign2.getPriority().getValue());
                }
                return -1;
            case 13:
                var pair1 = (Pair) obj;
                var pair2 = (Pair) obj2;
                // Orders pairs by span (second minus first): (2,5) has span 3 and (1,10) span 9,
                // so the result is -6. The int subtraction can overflow for extreme values.
                int range = ((Number) pair1.getSecond()).intValue() - ((Number) pair1.getFirst()).intValue();
                int range2 = ((Number) pair2.getSecond()).intValue() - ((Number) pair2.getFirst()).intValue();
                return range - range2;
            case 14:
                File file1 = (File) obj;
                File file2 = (File) obj2;
                Charset charset = FileConstants.charset;
                // The arguments are swapped, so files sort by name in descending order.
                return file2.getName().compareTo(file1.getName());
            case 15:
                File file21 = (File) obj;
                File file22 = (File) obj2;
                Charset charset2 = FileConstants.charset;
                // Only the first prefixLength characters of each name are compared; a name shorter
                // than that makes substring throw StringIndexOutOfBoundsException.
                String substring = file21.getName().substring(0, FileConstants.prefixLength);
                return substring.compareTo(file22.getName().substring(0, FileConstants.prefixLength));
            case 16:
                sortkeys.ComparableKey key1 = (sortkeys.ComparableKey) obj;
                sortkeys.ComparableKey key2 = (sortkeys.ComparableKey) obj2;
                Intrinsics.checkNotNullExpressionValue(key2, "o2");
                return key1.compareTo(key2);
            case 17:
                // Arguments are swapped, so a higher priority sorts first.
                return Integer.compare(((Cea708Decoder.a_2) obj2).priority, ((Cea708Decoder.a_2) obj).priority);
            case 18:
                return BaseTrackSelection.a((Format) obj, (Format) obj2);
            case 19:
                return DefaultTrackSelector.e((Integer) obj, (Integer) obj2);
            case 20:
                // The same reference, including two nulls, is equal; otherwise a null array sorts
                // before any non-null one.
                if (obj != obj2) {
                    byte[] bArr3 = (byte[]) obj;
                    if (bArr3 != null) {
                        byte[] bArr4 = (byte[]) obj2;
                        if (bArr4 != null) {
                            // Content decides first and length breaks ties, unlike kind 0: [1,2,3]
                            // vs [1,5] gives 2-5 = -3, while [1,2] vs [1,2,0] gives -1.
                            int min = Math.min(bArr3.length, bArr4.length);
                            for (int i2 = 0; i2 < min; i2++) {
                                byte b3 = bArr3[i2];
                                byte b4 = bArr4[i2];
                                if (b3 != b4) {
                                    return b3 - b4;
                                }
                            }
                            if (bArr3.length != bArr4.length) {
                                return bArr3.length - bArr4.length;
                            }
                            return 0;
                        }
                        return 1;
                    }
                    return -1;
                }
                return 0;
            case 21:
                var sz1 = (Size) obj;
                var sz2 = (Size) obj2;
                // Areas are multiplied as longs so large sizes cannot overflow int (50000x50000 is
                // 2.5e9), and signum reduces the difference to -1, 0 or 1.
                return Long.signum(((long) sz1.getWidth()) * sz1.getHeight() - ((long) sz2.getWidth()) * sz2.getHeight());
            case 22:
                var pcm1 = (PositionedBox) obj;
                var pcm2 = (PositionedBox) obj2;
                // Boxes sort by ascending placement position.
                return Integer.compare(pcm1.placement.position, pcm2.placement.position);
            case 23:
                var cue1 = (WebvttCueInfo) obj;
                var cue2 = (WebvttCueInfo) obj2;
                // Cues sort by ascending start time in microseconds.
                return Long.compare(cue1.startTimeUs, cue2.startTimeUs);
            case 24:
                // Kinds 24 to 28 delegate to the older track-selection helpers, mirroring kinds 18
                // and 19 for the newer library.
                return com.google.android.exoplayer2.trackselection.BaseTrackSelection.a((com.google.android.exoplayer2.Format) obj, (com.google.android.exoplayer2.Format) obj2);
            case 25:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.d((Integer) obj, (Integer) obj2);
            case 26:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.c((Integer) obj, (Integer) obj2);
            case 27:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.d_2.compareSelections((List) obj, (List) obj2);
            case 28:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.a_2.compareSelections((List) obj, (List) obj2);
            // Catches every kind without its own case, not only 29.
            default:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.c_2.compareSelections((List) obj, (List) obj2);
        }
    }

    /**
     * Always builds the surface ordering of kind 11; the sorter argument is not stored.
     */
    public KindComparator(SurfaceSorter sorter) {
        this.kind = 11;
    }
}
