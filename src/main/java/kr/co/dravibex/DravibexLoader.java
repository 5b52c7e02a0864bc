/*
 * Extends Dravibex into a loader that sets itself as the base class's ad listener and relays every
 * callback to a host listener. Typed load methods set contentsTypeName before loading. Pause
 * finishes or destroys the ad, and resume reloads banner and icon ads. For virtual ads with retry
 * enabled, a successful load or one of three failure values schedules a Timer whose task posts to
 * a Handler, which reloads the VIRTUAL ad.
 */
package kr.co.dravibex;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import com.rentanix.adlib.a_2;

import java.util.Timer;
import java.util.TimerTask;

import kr.co.dravibex.DravibexConstans.BannerAlign;
import kr.co.dravibex.DravibexConstans.DravibexType;
import kr.co.dravibex.DravibexConstans.IconAlign;
import kr.co.dravibex.DravibexConstans.VRAlign;

public class DravibexLoader extends Dravibex implements DravibexAdListener {


	protected Timer timer2;
	protected TimerTask timerTask2;
	private boolean paused = false;

	protected boolean vrTestMode = false;

	protected boolean retryVirtualAd = false;

	/**
	 * Created on the constructing thread's Looper, so the reload posted from the Timer thread runs
	 * on that thread. The reload is skipped once adlibKey or context is null.
	 */
	Handler handler2 = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			if (adlibKey != null && context != null) {
				dravibexType = DravibexType.VIRTUAL;
				loadAd(adlibKey, dravibexType);
			}
		};
	};

	/**
	 * The host listener, which receives every callback this loader gets through the base class's
	 * adListener.
	 */
	private DravibexAdListener adListener2;

	public DravibexLoader(Context context, DravibexAdListener listener) {
		super(context);
		// Runs right after the base constructor, so autoStart and checkFlag are false before any
		// load.
		tryShowAd();
		adListener2 = listener;
	}

	public DravibexLoader(Context context, DravibexAdListener listener, FrameLayout container) {
		super(context, container);
		tryShowAd();
		adListener2 = listener;
	}

	public boolean isVRTestMode() {
		return vrTestMode;
	}

	private void scheduleTimer(int time) {
		// stopTimer nulls the task, so the check below always builds a fresh TimerTask. A task
		// that has already been scheduled cannot be scheduled again on a new Timer.
		stopTimer();
		if (timerTask2 == null) {
			timerTask2 = new TimerTask() {
				@Override
				public final void run() {
					handler2.sendEmptyMessage(0);
				}
			};
		}
		timer2 = new Timer();
		// The delay is in minutes, with 0 or less becoming 5: for example, 3 gives 180000 ms. Test
		// mode replaces it with a fixed 20 seconds.
		if(time <= 0)
			time = 5;
		if (vrTestMode) {
			timer2.schedule(timerTask2, 1000 * 20);
		} else {
			timer2.schedule(timerTask2, time * 1000 * 60);
		}
	}

	private void tryShowAd() {
		autoStart = false;
		checkFlag = false;
	}

	private void stopTimer() {
		try {
			if (timer2 != null) {
				// cancel drops the pending reload, and nulling both fields lets the next
				// scheduleTimer start over.
				timer2.cancel();
				timer2.purge();
				timer2 = null;
			}
			if (timerTask2 != null) {
				timerTask2 = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void destroyAd() {
		super.close();
		// Stopping the timer after closing ensures no queued virtual reload fires for a destroyed
		// ad.
		stopTimer();
	}

	@Override
	public void downloadEngine(String publisher, DravibexDownloadListener listener) {
		super.downloadEngine(publisher, listener);
	}

	@Override
	public void loadAd(String key, DravibexType type) {
		// Set before super.loadAd so callbacks from this load reach this loader. It replaces any
		// adListener set on the base class directly.
		adListener = this;
		super.loadAd(key, type);
	}

	public void loadBannerAd(String key) {
		this.contentsTypeName = BannerAlign.BOTTOM.name();
		loadAd(key, DravibexType.BANNER);
	}

	/**
	 * A null alignment falls back to LEFT. Icon ads store the enum name, whereas virtual ads store
	 * the short code.
	 */
	public void loadIconAd(String key, IconAlign gap) {
		if (gap != null)
			this.contentsTypeName = gap.name();
		else
			this.contentsTypeName = IconAlign.LEFT.name();
		loadAd(key, DravibexType.ICON);
	}

	public void loadVirtualAd(String key, VRAlign gap) {
		// A null alignment falls back to DEFAULT, which stores "BR".
		if (gap != null)
			this.contentsTypeName = gap.getValue();
		else
			this.contentsTypeName = VRAlign.DEFAULT.getValue();
		loadAd(key, DravibexType.VIRTUAL);
	}

	public void loadVirtualAd(String key, VRAlign gap, boolean virtualRetry) {
		// The retry flag stays on the loader for every later load until it is set again here.
		this.retryVirtualAd = virtualRetry;
		loadVirtualAd(key, gap);
	}

	@Override
	public void onChangeStatus(DravibexConstans.AdStatus status) {
		if (adListener2 != null) {
			adListener2.onChangeStatus(status);
		}
	}

	@Override
	public void onFailedToReceiveAd(a_2 e) {

		// Retries only for VIRTUAL loads with retry enabled. The three listed a_2 values schedule
		// another attempt, using c_2.a().h.w() as the delay in minutes, and any other failure
		// calls reset().
		if (this.retryVirtualAd && this.dravibexType == DravibexType.VIRTUAL) {
			if (e.equals(a_2.f) || (e.equals(a_2.b) || e.equals(a_2.c))) {
				// 광고 receive error > vr 타이머 돌림
				scheduleTimer(com.rentanix.adlib.platform.c_2.a().h.w());
			} else {
				reset();
			}
		} else {
			reset();
		}

		// The host is told after the retry decision, so it sees the failure even while a retry is
		// pending.
		if (adListener2 != null) {
			adListener2.onFailedToReceiveAd(e);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onReceiveAd() {
		// Each successful virtual load schedules the next one. The chain continues until destroyAd
		// runs or a failure outside the listed values schedules nothing.
		if (this.retryVirtualAd && this.dravibexType == DravibexType.VIRTUAL) {
			// 광고 receive 성공 > vr 데이터 재요청
			scheduleTimer(com.rentanix.adlib.platform.c_2.a().h.w());
		}
		if (adListener2 != null) {
			adListener2.onReceiveAd();
		}
	}

	@Override
	public void onReceiveEvent(DravibexConstans.AdEvent event) {
		if (adListener2 != null) {
			adListener2.onReceiveEvent(event);
		}
	}

	@Override
	public void onReceivedInteraction(String extra) {
		if (adListener2 != null) {
			adListener2.onReceivedInteraction(extra);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void pauseAd() {
		super.onPause();
		// Sets paused so that resumeAd knows to reload. Unclicked banner and icon ads are
		// finished; every other case, clicked ads included, is destroyed, which also cancels the
		// retry timer.
		paused = true;

		if (!clicked && (dravibexType == DravibexType.BANNER || dravibexType == DravibexType.ICON)) {
			finishAd(false);
		} else {
			destroyAd();
		}
	}

	public void play(FrameLayout container2) {
		// Without a received ad, the host listener gets an a_2.l failure directly and nothing is
		// attached.
		if (!adReceived) {
			if (adListener2 != null) {
				adListener2.onFailedToReceiveAd(a_2.l);
			}
		} else {
			container = container2;
			attachView();
		}
	}

	public void resumeAd() {
		super.onResume();
		// Reloads only banner and icon ads with a non-empty key after pauseAd. paused is cleared
		// whether or not a reload happens.
		if (paused) {
			if (adlibKey != null && !adlibKey.equals("")) {
				if (dravibexType != null
						&& (dravibexType == DravibexType.BANNER || dravibexType == DravibexType.ICON)) {
					loadAd(adlibKey, dravibexType);
				}
			}
			paused = false;
		}
	}

	@Override
	public void setAdListener(DravibexAdListener listener) {
		adListener2 = listener;
	}

	public void setAutoPlay(boolean start) {
		showOnReceive = start;
	}

	public void setVRTestMode(boolean vr_test) {
		// Read when a timer is scheduled, so the 20-second delay applies only to retries scheduled
		// after this call.
		vrTestMode = vr_test;
	}
}
