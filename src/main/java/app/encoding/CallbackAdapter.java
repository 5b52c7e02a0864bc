/*
 * Collects many small callback implementations in one class. Each method either forwards to a
 * library default or does a short fixed action. Methods that serve several interfaces branch on
 * kind, which is set at construction, so one instance answers according to the number it was built
 * with. Numbers outside the listed cases take the default branch.
 */
package app.encoding;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.CompoundButton;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dorvira.alyac.R;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.inmobi.media.sh_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.internal.FeatureManager;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import codec.CodecScorer;
import inapp.InAppLog;
import mapping.Converter;
import app.messaging2.ClientMessage;
import ad.provider.SdkInitializer;
import ad.provider.Transformer;
import app.tasks3.DeferredContinuation;
import app.tasks3.Task2;
import app.consent.ConsentListener;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.attribute.FileAttribute;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;

/**
 * Shared implementation of many callback interfaces; {@code kind} selects the behaviour.
 */
public final class CallbackAdapter implements FileAttributeProvider, com.google.android.datatransport.Transformer, RingBuffer.OnRemoveCallback, EncoderFactory, LibraryVersionComponent.VersionExtractor, ConsentListener, DebugViewProvider, ListenerSet.Event, Continuation, Converter, Bundleable.Creator, CodecScorer, Id3Decoder.FramePredicate, OnSuccessListener, Transformer, DeferredContinuation, AppLovinSdk.SdkInitializationListener, CacheKeyFactory, PurchasesUpdatedListener, FeatureManager.Callback, com.google.android.exoplayer2.util.DebugViewProvider
{
	/**
	 * Selects the switch case in each branching method; it is final, so an instance keeps one
	 * behaviour.
	 */
	public final int kind;

	public CallbackAdapter(final int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(final Object o) {
		// Kind 13 turns a message into bytes. Every other kind casts the input to a Class and
		// returns its simple name.
		switch (this.kind) {
			default:
				return ((Class)o).getSimpleName();
			case 13:
				return ((ClientMessage)o).toByteArray();
		}
	}

	@Override
	public String buildCacheKey(final DataSpec dataSpec) {
		// Returns the library's default key instead of building its own.
		return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
	}

	@Override
	public Encoder createEncoder(final Executor executor, final EncoderConfig encoderConfig, final int sessionType) throws InvalidConfigException {
		return new EncoderImpl(executor, encoderConfig, sessionType);
	}

	@Override
	public boolean evaluate(int n0, int n, int n2, int n3, int n4) {
		// Passes everything to the decoder's predicate that accepts no ID3 frames.
		return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(n0, n, n2, n3, n4);
	}

	@Override
	public String extract(Object value) {
		final int kind = this.kind;
		// The result stays the empty string when no device type matches or a looked-up value is
		// null.
		String s = "";
    	switch (kind) {
			case 6: {
				// The checks run in this order, so a device that reports several features gets the
				// first match; embedded is only queried on API 26 and up.
				if (((Context)value).getPackageManager().hasSystemFeature("android.hardware.type.television")) {
					s = "tv";
				} else if (((Context)value).getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
					s = "watch";
				} else if (((Context)value).getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
					s = "auto";
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ((Context)value).getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
					s = "embedded";
				}
				return s;
			}
			case 5: {
				// The parameter is reused to hold the ApplicationInfo, and the SDK level becomes
				// text, e.g. 21 gives "21".
				value = ((Context)value).getApplicationInfo();
				if (value != null) {
					s = String.valueOf(((ApplicationInfo)value).minSdkVersion);
				}
				return s;
			}
			case 4: {
				value = ((Context)value).getApplicationInfo();
				if (value != null) {
					s = String.valueOf(((ApplicationInfo)value).targetSdkVersion);
				}
				return s;
			}
			default: {
				// The default kind returns the installer name with spaces and slashes turned into
				// underscores, e.g. "a b/c" gives "a_b_c".
				value = ((Context)value).getPackageManager().getInstallerPackageName(((Context)value).getPackageName());
				if (value != null) {
					s = ((String)value).replace(' ', '_').replace('/', '_');
				}
				return s;
			}
		}
	}

	@Override
	public Bundleable fromBundle(final Bundle bundle) {
		// Kinds 14 to 16 pick a specific creator; all other kinds restore general track-selection
		// parameters.
		switch (this.kind) {
			default:
				return TrackSelectionParameters.fromBundle(bundle);
			case 14:
				return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
			case 15:
				return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
			case 16:
				return TrackSelectionOverride.CREATOR.fromBundle(bundle);
		}
	}

	@Override
	public FileAttribute<?> get() throws IOException {
		// Always fails and names the default file system in the message.
		throw new IOException("unrecognized FileSystem type " + FileSystems.getDefault());
	}

	@Override
	public SurfaceView getDebugPreviewSurfaceView(final int n, final int n2) {
		// Kind 9 uses the media3 no-op provider and other kinds the ExoPlayer2 one.
		switch (this.kind) {
			default:
				return com.google.android.exoplayer2.util.DebugViewProvider.NONE.getDebugPreviewSurfaceView(n, n2);
			case 9:
				return DebugViewProvider.NONE.getDebugPreviewSurfaceView(n, n2);
		}
	}

	@Override
	public int getScore(final Object o) {
		switch (this.kind) {
			default:
				// The default scoring gives 1 to names starting with OMX.google and 0 to all
				// others.
				return ((MediaCodecInfo)o).name.startsWith("OMX.google") ? 1 : 0;
			case 18:
				return scoreRawAudioDecoder((MediaCodecInfo)o);
		}
	}

	// Software decoders first; before API 26 the MediaTek raw audio decoder last.
	private static int scoreRawAudioDecoder(final MediaCodecInfo info) {
		// Example: "c2.android.x" scores 1, while "OMX.MTK.AUDIO.DECODER.RAW" scores -1 below API
		// 26 and 0 from API 26 on.
		if (info.name.startsWith("OMX.google") || info.name.startsWith("c2.android")) {
			return 1;
		}
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.O && info.name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
	}

	/**
	 * Casts each event target to a player listener and reports that the first frame was rendered.
	 */
	@Override
	public void invoke(final Object o) {
		((Player.Listener)o).onRenderedFirstFrame();
	}

	@Override
	public void onChecked(final CompoundButton compoundButton, boolean checked) {
		// Checked buttons take the subtitle text style, and unchecked ones take the paragraph
		// style.
		if (checked) {
			compoundButton.setTextAppearance(R.style.font_style_sub_title1);
		} else {
			compoundButton.setTextAppearance(R.style.font_style_pragraph1);
		}
	}

	@Override
	public void onCompleted(final boolean b) {
		if (b) {
			CodelessManager.enable();
		} else {
			CodelessManager.disable();
		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult acknowledgePurchaseResult, List list) {
		// Kind 26 forwards to sh_2.b and all other kinds to sh_2.a, with the result and list
		// unchanged.
		switch (this.kind) {
			default:
				sh_2.a(acknowledgePurchaseResult, list);
				break;
			case 26:
				sh_2.b(acknowledgePurchaseResult, list);
		}
	}

	/**
	 * Closes each image the ring buffer evicts.
	 */
	@Override
	public void onRemove(final Object o) {
		((ImageProxy)o).close();
	}

	/**
	 * Scheduling errors are ignored.
	 */
	@Override
	public void onSchedule(final Exception ex) {
	}

	@Override
	public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
	}

	@Override
	public void onSuccess(final Object o) {
		// Expects the success result to be the installation ID string.
		InAppLog.logi("Starting InAppMessaging runtime with Installation ID " + (String)o);
	}

	@Override
	public Object then(final Task task) {
		// Ignores the task: kind 11 gives 403 and all other kinds give -1, both boxed as Integer.
		switch (this.kind) {
			default:
				return -1;
			case 11:
				return 403;
		}
	}

	@Override
	public Object then(final Task2 taskResult) throws JSONException {
		// Any JSONException from the initializer reaches the caller.
		return SdkInitializer.fetchInitResult(taskResult);
	}
}
