/*
 * An Android view that draws playback, mute, close and call-to-action controls over a resolved ad
 * and turns taps on them into dispatched player events. bindAd gives each control a
 * ControlClickListener. The playback and mute handlers flip the control's selected state and
 * refresh its accessibility text, and all four handlers dispatch an event. PlaybackState decides
 * whether the playback button shows: internalUpdate and taps on the view enter PlayingState with a
 * start time, and internalUpdate returns to IdleState, hiding the button, once three seconds of
 * uptime have passed since that start.
 */
package ads.vast;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.video.ads.LayoutIds;
import app.video.ads.PlayerState;
import app.video.ads.StringIds;
import app.video.ads.VideoAdsRenderingOptions;
import app.video.ads.VideoProgressUpdate;
import app.video.ads.ViewIds;
import ads.video.AdMarker;
import ads.video.AdViewGroupBase;
import player.AdCloseEvent;
import player.AdClickEvent;
import player.MuteEvent;
import player.PauseEvent;
import player.ResumeEvent;
import ads.video.PlayerFactory;
import player.UnmuteEvent;
import kotlin.Pair;
import kotlin.TuplesKt;

import com.naver.ads.ui.CtaTextView;
import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.player.VideoTimeBar;
import com.naver.ads.video.vast.ResolvedAd;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResolvedAdView extends AdViewGroupBase implements View.OnClickListener {
	@NotNull
	public static final ResolvedAdView.Companion COMPANION = new ResolvedAdView.Companion((DefaultConstructorMarker)null);
	public static final long HIDE_DELAY_MS = 3000L;
	/**
	 * Equals Long.MAX_VALUE, the start time stored when the player is not playing, which keeps the
	 * button from ever auto-hiding.
	 */
	public static final long NO_TIME = 9223372036854775807L;
	/**
	 * Starts idle; within this class only setState assigns it, so the field stays in step with the
	 * playback button's visibility.
	 */
	@NotNull
	public ResolvedAdView.PlaybackState playbackState = ResolvedAdView.PlaybackState.IdleState.INSTANCE;
	@NotNull
	public final ImageButton playbackButton;
	@NotNull
	public final ImageButton muteButton;
	@NotNull
	public final ImageView closeButton;
	@NotNull
	public final VideoTimeBar timeBar;
	@NotNull
	public final CtaTextView ctaButton;

	public ResolvedAdView(@NotNull Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
		// The layout must be inflated into this view first, because the lookups below search its
		// children. A missing id makes checkNotNullExpressionValue throw, and a view of the wrong
		// type fails the cast.
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(LayoutIds.naver__ads__default_resolved_ad_view, this);
		View view = this.findViewById(ViewIds.mute_control_button);
		Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.mute_control_button)");
		this.muteButton = (ImageButton)view;
		view = this.findViewById(ViewIds.close_button);
		Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.close_button)");
		this.closeButton = (ImageView)view;
		view = this.findViewById(ViewIds.playback_control_button);
		Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.playback_control_button)");
		this.playbackButton = (ImageButton)view;
		view = this.findViewById(ViewIds.time_bar);
		Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.time_bar)");
		this.timeBar = (VideoTimeBar)view;
		view = this.findViewById(ViewIds.cta_button);
		Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.cta_button)");
		this.ctaButton = (CtaTextView)view;
	}

	// the playback control is shown only while the controls are showing
	public final void setState(ResolvedAdView.PlaybackState state) {
		byte visibility;
		if (state instanceof ResolvedAdView.PlaybackState.PlayingState) {
			// 0 is View.VISIBLE.
			visibility = 0;
		} else {
			if (!(state instanceof ResolvedAdView.PlaybackState.IdleState)) {
				// Any other PlaybackState subclass fails here, so a new subclass needs its own
				// branch.
				throw new NoWhenBranchMatchedException();
			}

			// 8 is View.GONE, so the hidden button also gives up its layout space.
			visibility = 8;
		}

		this.playbackButton.setVisibility(visibility);
		this.playbackState = state;
	}

	@Override
	public void initialize(AdMarker adMarker, VideoAdsRequest adsRequest, VideoAdsRenderingOptions adsRenderingOptions) {
		// Any AdMarker that is not a ResolvedAd makes this cast throw ClassCastException.
		this.bindAd((ResolvedAd)adMarker, adsRequest, adsRenderingOptions);
	}

	@Override
	public void internalUpdate(@NotNull PlayerState state, @NotNull VideoProgressUpdate adProgress) {
		Intrinsics.checkNotNullParameter(state, "state");
		Intrinsics.checkNotNullParameter(adProgress, "adProgress");
		// Only a state different from getAdState() resets the controls; a repeated state goes
		// straight to the hide check below.
		if (this.getAdState() != state) {
			// Only a playing state gets a real start time. Any other state gets Long.MAX_VALUE, so
			// setState below shows the button with no auto-hide, for example while paused.
			long startTime = state == PlayerState.STATE_PLAYING ? SystemClock.uptimeMillis() : Long.MAX_VALUE;
			if (state == PlayerState.STATE_PLAYING) {
				// Selected means playing, which matches onPlaybackClick and the pause label in
				// updatePlaybackDescription.
				this.playbackButton.setSelected(true);
			} else {
				this.playbackButton.setSelected(false);
			}

			// The description is refreshed after the selection change because it reads
			// isSelected().
			this.updatePlaybackDescription();
			this.setState(new ResolvedAdView.PlaybackState.PlayingState(startTime));
		}

		// hide the controls once they have been shown for three seconds
		ResolvedAdView.PlaybackState.PlayingState playingState;
		ResolvedAdView.PlaybackState current = this.playbackState;
		if (current instanceof ResolvedAdView.PlaybackState.PlayingState) {
			playingState = (ResolvedAdView.PlaybackState.PlayingState) current;
		} else {
			playingState = null;
		}

		if (playingState != null) {
			// For example, with a start of 10000, a time of 12999 gives 2999 and the button stays
			// shown, while at 13000 the difference reaches 3000 and the state turns idle. With a
			// start of Long.MAX_VALUE the difference is negative, so the button never hides.
			if (SystemClock.uptimeMillis() - playingState.getStartTime() >= 3000L) {
				this.setState(ResolvedAdView.PlaybackState.IdleState.INSTANCE);
			}
		}
	}

	@Override
	public void onClick(@Nullable View v) {
		// A tap on the view itself shows the controls again and, while playing, restarts the
		// three-second hide countdown from now.
		long startTime = this.getAdState() == PlayerState.STATE_PLAYING ? SystemClock.uptimeMillis() : Long.MAX_VALUE;
		this.setState(new ResolvedAdView.PlaybackState.PlayingState(startTime));
	}

	@Override
	public boolean onInterceptTouchEvent(@Nullable MotionEvent event) {
		boolean intercept;
		// Only in STATE_NONE does the base class decide. In every other state this returns false,
		// so touches reach the child controls and they stay clickable.
		if (this.getAdState() == PlayerState.STATE_NONE) {
			intercept = super.onInterceptTouchEvent(event);
		} else {
			intercept = false;
		}

		return intercept;
	}

	public void bindAd(@NotNull ResolvedAd trackingProvider, @NotNull VideoAdsRequest adsRequest, @NotNull VideoAdsRenderingOptions adsRenderingOptions) {
		Intrinsics.checkNotNullParameter(trackingProvider, "trackingProvider");
		Intrinsics.checkNotNullParameter(adsRequest, "adsRequest");
		Intrinsics.checkNotNullParameter(adsRenderingOptions, "adsRenderingOptions");
		// Each control's selected state is set from the request before any listener is attached,
		// so the first descriptions match: a selected playback button means auto-play and a
		// selected mute button means muted. Calling this again replaces every listener rather than
		// adding more.
		Pair flags = TuplesKt.to(adsRequest.getAdWillAutoPlay(), adsRequest.getAdWillPlayMuted());
		boolean autoPlay = (Boolean)flags.component1();
		boolean muted = (Boolean)flags.component2();
		this.playbackButton.setSelected(autoPlay);
		this.playbackButton.setOnClickListener(new ControlClickListener(this, 0));
		this.updatePlaybackDescription();
		this.muteButton.setSelected(muted);
		this.muteButton.setOnClickListener(new ControlClickListener(this, 1));
		this.updateMuteDescription();
		this.closeButton.setOnClickListener(new ControlClickListener(this, 2));
		// Any kind other than 0 to 2 routes to the call-to-action handler; 3 is the code used
		// here.
		this.ctaButton.setOnClickListener(new ControlClickListener(this, 3));
		// Taps on the view outside the controls go to onClick above.
		this.setOnClickListener(this);
	}

	public final void updatePlaybackDescription() {
		// A selected playback button means playing, so the description offers pause.
		this.playbackButton.setContentDescription(this.playbackButton.isSelected() ? this.getContext().getResources().getString(StringIds.naver__ads__player_pause_description) : this.getContext().getResources().getString(StringIds.naver__ads__player_play_description));
	}

	public static final void onPlaybackClick(ResolvedAdView this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The selection is read before it is toggled. For example, selected=true means playing, so
		// the click dispatches PauseEvent and leaves the button unselected.
		boolean isPlaying = it.isSelected();
		it.setSelected(!it.isSelected());
		this$0.dispatchEvent(isPlaying ? PauseEvent.INSTANCE : ResumeEvent.INSTANCE);
		this$0.updatePlaybackDescription();
	}

	public final void updateMuteDescription() {
		// A selected mute button means muted, so the description offers unmute.
		this.muteButton.setContentDescription(this.muteButton.isSelected() ? this.getContext().getResources().getString(StringIds.naver__ads__player_unmute_description) : this.getContext().getResources().getString(StringIds.naver__ads__player_mute_description));
	}

	public static final void onMuteClick(ResolvedAdView this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The selection is read before it is toggled: a selected button means muted, so the click
		// dispatches UnmuteEvent and clears the selection.
		boolean isMuted = it.isSelected();
		it.setSelected(!it.isSelected());
		this$0.dispatchEvent(isMuted ? UnmuteEvent.INSTANCE : MuteEvent.INSTANCE);
		this$0.updateMuteDescription();
	}

	public static final void onCloseClick(ResolvedAdView this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// This only dispatches the event; the view does not hide or remove itself here.
		this$0.dispatchEvent(AdCloseEvent.INSTANCE);
	}

	public static final void onCtaClick(ResolvedAdView this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.dispatchEvent(AdClickEvent.INSTANCE);
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * There are two states. IdleState is one shared instance and hides the playback button.
	 * PlayingState carries the uptime, in milliseconds, at which the controls were shown, or
	 * Long.MAX_VALUE when they should not auto-hide.
	 */
	public static abstract class PlaybackState {
		public PlaybackState() {
		}

		public PlaybackState(DefaultConstructorMarker marker) {
			this();
		}

		public static final class IdleState extends PlaybackState {
			@NotNull
			public static final PlaybackState.IdleState INSTANCE = new PlaybackState.IdleState();

			public IdleState() {
				super((DefaultConstructorMarker)null);
			}
		}

		public static final class PlayingState extends PlaybackState {
			public final long startTime;

			public PlayingState(long startTime) {
				super((DefaultConstructorMarker)null);
				this.startTime = startTime;
			}

			public final long getStartTime() {
				return this.startTime;
			}
		}
	}

	/**
	 * Both methods build a new, unbound view on each call. Its controls have no click listeners
	 * until bindAd runs, directly or through initialize.
	 */
	public static final class ViewFactory implements PlayerFactory {
		@NotNull
		@Override
		public AdViewGroupBase create(@NotNull Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			return new ResolvedAdView(context);
		}

		@NotNull
		@Override
		public AdViewGroupBase createBase(@NotNull Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			return new ResolvedAdView(context);
		}
	}
}
