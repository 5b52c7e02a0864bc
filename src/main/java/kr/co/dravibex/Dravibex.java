/*
 * Drives one ad placement from request to teardown. loadAd checks storage, builds a message
 * handler and an adEngine, and a message with what 2 leads to loadEngine, which starts a
 * DravibexEngine given this object as its listener and contents shower. parseAdResponse reads the
 * ad JSON into tracking URLs and thresholds. showContents builds a DravibexViewLoader, and
 * onTrigger handles its content events: it shows the ad, sends impression, expand, view and
 * interaction URLs, and runs a one-second timer for duration reports. These callbacks share
 * counters and flags through fields that reset clears. View changes are posted to the main looper,
 * and views are found in the activity content view by the tags DravibexView and DravibexFlicker.
 */
package kr.co.dravibex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rentanix.adlib.adrra.trid.OnNotifyListener;
import com.rentanix.adlib.ba;
import com.rentanix.adlib.g.i;
import com.rentanix.adlib.g.j;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.dravibex.DravibexConstans.AdEvent;
import kr.co.dravibex.DravibexConstans.AdStatus;
import kr.co.dravibex.DravibexConstans.ContentsEvent;
import kr.co.dravibex.DravibexConstans.DownloadStatus;
import kr.co.dravibex.DravibexConstans.DravibexType;
import kr.co.dravibex.DravibexConstans.MenuState;
import kr.co.dravibex.exception.NoSpaceException;
import kr.co.dravibex.exception.StorageException;

import org.json.JSONObject;

/**
 * Implements the download, view and contents-shower callbacks itself, so the engine and view
 * loader it creates report straight back into this object.
 */
public class Dravibex implements DravibexDownloadListener, DravibexViewListener, DravibexContentsShower {
	
	protected Activity activity = null;
	protected Context context = null;
	
	public String adlibKey = null;
	public DravibexType dravibexType = null;
	public DravibexAdListener adListener = null;
	
	/**
	 * Passed to the view loader in showContents; setCloseButton(false) sets DISABLE and
	 * setCloseButton(true) restores CLOSE_ONLY.
	 */
	protected MenuState menuState = MenuState.CLOSE_ONLY;
	
	private String impUrl = null;
	private String viewUrl = null;
	private String interactionUrl = null;
	private String expandUrl = null;
	/**
	 * Kept as an empty string rather than null because it is passed to viewLoader.startApp; reset
	 * restores it to empty.
	 */
	private String pickyOption = "";
	protected String packageType = null;
	
	/**
	 * Seconds counted by the PLAY_REQUEST timer; zeroed by sendReport and by LOADING_REQUEST.
	 */
	int elapsedSeconds = 0;
	/**
	 * Seconds until the duration report; overwritten by cg_time in parseAdResponse when present,
	 * otherwise it keeps its previous value.
	 */
	int checkInterval = 3;
	
	private TimerTask timerTask = null;
	private Timer timer = null;
	boolean timerStopped = false;
	
	/**
	 * Running interaction total at which countInteraction sends its report; set from cg_ircnt.
	 */
	private int interactionThreshold = 1;
	/**
	 * One counter per action index 01 to 10, so index "07" lands in slot 6; finishAd writes them
	 * into {IDX01} to {IDX10}.
	 */
	private int[] interactionCounts = new int[10];
	/**
	 * Set once any interaction is counted; tells finishAd to send the interaction URL.
	 */
	private boolean interactionPending = false;
	private JSONObject ruleJson = null;
	
	private String startTime = null;
	private String endTime = null;
	/**
	 * Formats the {START} and {END} values as year, month, day, hour, minute and second with no
	 * separators.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	
	protected DravibexEngine engine = null;
	protected DravibexViewLoader viewLoader;
	
	ba adEngine;
	protected DravibexDownloadListener downloadListener;
	protected DravibexViewListener viewListener = null;
	
	protected OnNotifyListener notifyListener = null;
	/**
	 * Receives adEngine results; reset sets it to null so handleMessage ignores late messages, and
	 * its presence arms the timeout in createAdEngine.
	 */
	protected Handler handler = null;
	/**
	 * Set only when the impression request's handler receives what 2; sendReport does nothing
	 * until then.
	 */
	protected boolean ready = false;
	
	public boolean clicked = false;

	boolean testMode = false;
	boolean checkFlag = false;
	boolean autoStart = true;
	boolean cacheFirst = false;
	private boolean bringToFront = true;
	
	protected String pakPath = "";
	public String contentsTypeName = "NONE";
	
	/**
	 * True once the load handler has received any message, which disarms the 1500 ms timeout.
	 */
	protected boolean responded = false;
	/**
	 * Set by LOADING_REQUEST; tryShowAd needs both this and adReceived.
	 */
	protected boolean loadingRequested = false;
	protected boolean adReceived = false;
	/**
	 * Set at LOADING_COMPLETE; makes close send FORCED_CLOSE and lets finishAd send TERMINATED.
	 */
	protected boolean forceClosed = false;
	/**
	 * When true, a received ad is shown and a ready engine is attached at once.
	 */
	protected boolean showOnReceive = true;
	
	/**
	 * Parent for the loader view; when null, attachView finds the content view and stores it here
	 * for later attaches.
	 */
	protected FrameLayout container;

	public Dravibex(Context context) {
		attachActivity(context);
	}
	
	public Dravibex(Context context, FrameLayout container) {
		attachActivity(context);
		this.container = container;
	}
	
	/**
	 * A non-Activity context leaves activity null; the flicker lookup below casts again, so it
	 * then fails into the catch and adds nothing.
	 */
	private void attachActivity(Context context) {
		this.context = context;
		DravibexStorage.getInstance().setContext(context);
		try {
			this.activity = (Activity) context;
		} catch (Exception e) {
			this.activity = null;
			com.rentanix.adlib.g.a_2.a().a(this.getClass(), e);
		}
		
		//hide flicker view
		if(context != null) {
			try {
				// exists stays true only when no child of the content view carries the
				// DravibexFlicker tag.
				boolean exists = true;
				
				ViewGroup parent = (ViewGroup)((Activity)context).findViewById(android.R.id.content);
				if(parent == null) {
					return;
				}
				
				for (int idx = 0; idx < parent.getChildCount(); idx++) {
					View view = parent.getChildAt(idx);
					if(view != null && view.getTag() != null){
						if(((String)view.getTag()).equals("DravibexFlicker")) {
							exists = false;
							break;
						}
					}
				}
				
				// The flicker view is added only once per content view, even when several Dravibex
				// objects share an activity. It is zero-sized, GONE and placed behind all other
				// children.
				if(exists) {
					SurfaceView flickerView = new SurfaceView(context);
					flickerView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
					flickerView.setVisibility(View.GONE);
					flickerView.setTag("DravibexFlicker");
					parent.addView(flickerView, 0);
				}
			} catch (Exception e) {
				com.rentanix.adlib.g.a_2.a().b(this.getClass(), e);
			}
		}
	}
	
	private void createAdEngine(String adlibKey) {
		if (adEngine != null) {
			adEngine.a();
			adEngine = null;
		}
		responded = false;
		if (handler != null) {
			// Times out the request: if no message reaches the handler within 1500 ms, responded
			// is still false and the ad is failed and reset. This is armed only when handler is
			// set, as it is on the loadAd path.
			Handler handler = new Handler();
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					if (!responded) {
						notifyFailed(com.rentanix.adlib.a_2.d);
						reset();
					}
				}
			};
			handler.postDelayed(runnable, 1500);
		}
		adEngine = new ba(adlibKey, handler, this);
		// Test and check flags are copied before b(context), which runs only when autoStart is
		// true.
		adEngine.b(testMode);
		adEngine.a(checkFlag);
		adEngine.d(context);
		if (autoStart)
			adEngine.b(context);
	}
	
	private void dispatchEvent(AdEvent event) {
		if (adListener != null) {
			adListener.onReceiveEvent(event);
		}
	}
	
	private void dispatchStatus(AdStatus status) {
		if (adListener != null) {
			adListener.onChangeStatus(status);
		}
	}
	
	/**
	 * Maps the placement type to a numeric code; a type not listed, including null after reset,
	 * leaves 0, so no click is recorded or reported.
	 */
	private void handleClick(String value) {
		int ad_type = 0;
		if(dravibexType == DravibexType.ICON) ad_type = 100;
		else if(dravibexType == DravibexType.BANNER)  ad_type = 5;
		else if(dravibexType == DravibexType.INTERSTITIAL)  ad_type = 6;
		else if(dravibexType == DravibexType.INTRO ||dravibexType == DravibexType.LOADING) ad_type = 7;
		else if(dravibexType == DravibexType.HOME_SECTION) ad_type = 8;
		else if(dravibexType == DravibexType.VIRTUAL) ad_type = 9; //VIRTUAL
		else if(dravibexType == DravibexType.INTERSTITIAL_OLD) ad_type = 2; //OLD INTERSTITIAL

		if(ad_type != 0){
			clicked = true;
			dispatchEvent(AdEvent.CLICKED);
			com.rentanix.adlib.platform.c_2.a().a(context, value, adlibKey, 4, ad_type, 3);
		}
	}
	
	private void countInteraction(String idx) {
		try {
			int interactionCnt = 0;
			int chkInteractionCnt = 0;
			
			chkInteractionCnt = interactionThreshold;
			// A two-digit index such as "07" increments slot 6 and "10" increments slot 9; values
			// outside 01 to 10 or non-numeric throw and are only logged.
			interactionCounts[Integer.parseInt(idx)-1]++;
			for (int idx2 = 0; idx2 < interactionCounts.length; idx2++) {
				interactionCnt += interactionCounts[idx2];
			}
			
			if(interactionCnt > 0)  interactionPending = true;

			
			String log = "interactionCnt >> "+ interactionCnt+", chkInteractionCnt >>"+chkInteractionCnt;
			com.rentanix.adlib.g.a_2.a().b(getClass());
			// Equality rather than >= makes the report fire once, when the running total reaches
			// the threshold; with threshold 1 the first interaction reports IRCNT 1 and later ones
			// do not.
			if(interactionCnt == chkInteractionCnt) {
				sendReport(0, interactionCnt);
			}

		} catch (Exception e) {com.rentanix.adlib.g.a_2.a().a(getClass(), e);}
	}
	
	/**
	 * Called from both onAdReceived and LOADING_REQUEST, so whichever of the two arrives last
	 * starts the app.
	 */
	private void tryShowAd() {
		
		//if not finished loading ad
		if (!adReceived) return;
		
		//if loading not requested
		if (!loadingRequested) return;
		
		//try show ad
		if (viewLoader != null)
			viewLoader.startApp(pakPath, pickyOption);
		else
			notifyFailed(com.rentanix.adlib.a_2.s);
	}
	
	/**
	 * timerTask is nulled as well, so the next PLAY_REQUEST creates a fresh task and timer.
	 */
	private void stopTimer() {
		try {
			if (timer != null) {
				timer.cancel();
				timer.purge();
				timer = null;
			}
			if (timerTask != null) {
				timerTask = null;
			}
		} catch (Exception e) {com.rentanix.adlib.g.a_2.a().a(getClass(), e);}
	}
	
	public final String parseAdResponse(Object ret) {
		String result = "0";
		try {
			JSONObject json = (JSONObject)ret;
			JSONObject adJson = json.getJSONObject("ad");	
			// Optional fields are read in their own try blocks, so a missing key keeps the field's
			// previous value instead of failing the parse.
			try {checkInterval = adJson.getInt("cg_time");} catch (Exception e) {}
			try {interactionThreshold = adJson.getInt("cg_ircnt");} catch (Exception e) {}
			// imp is required: a missing key throws to the outer catch and yields 5.
			impUrl = adJson.getString("imp");
			try {ruleJson = adJson.getJSONObject("rule");} catch (Exception e) {}
			try {viewUrl = adJson.getString("view");} catch (Exception e) {}
			try {interactionUrl = adJson.getString("interaction");} catch (Exception e) {}
			if (!adJson.isNull("expand"))
				expandUrl = adJson.getString("expand");	
			if (!adJson.isNull("pkg_type"))
				packageType = adJson.getString("pkg_type");
			if (!adJson.isNull("picky"))
				pickyOption = adJson.getString("picky");
			if (!json.isNull("pak_path")) {
				pakPath = json.getString("pak_path");
			}
			
			String i_path = com.rentanix.adlib.d_2.b().a();
			com.rentanix.adlib.g.a_2.a().b(this.getClass());
			String pathLog = "i path >>> "+i_path;
			com.rentanix.adlib.g.a_2.a().b(this.getClass());
			// getString throws when pak_path is absent, so a response without it also ends in 5
			// even though the guarded read above skipped it.
			String pakPathLog = "i pakpath >>> "+json.getString("pak_path");
			com.rentanix.adlib.g.a_2.a().b(this.getClass());
			
			// Worked cases: a null value from d_2 gives 1; a value present but the loader missing
			// or not ready gives 3; a value present and the loader ready gives 0.
			if (i_path != null && json.getString("pak_path") != null) {
				if (viewLoader != null && viewLoader.isEngineReady()) {
					result = "0";
				} else {
					result = "3";
				}
			} else {
				result = "1";
			}
		} catch(Exception e){
			com.rentanix.adlib.g.a_2.a().a(this.getClass(), e);
			result = "5";
		}
		// Any non-zero result tears the ad down through close before returning.
		if (!result.equals("0")) {
			close();
		}
		
		return result;
	}
	
	/**
	 * FORCED_CLOSE must be sent before reset(), because reset() clears adListener. The flicker
	 * view is removed here, so the next Dravibex created on this activity adds a new one.
	 */
	public final void close() {
		if (forceClosed) {
			dispatchEvent(AdEvent.FORCED_CLOSE);
		}
		reset();
		if (activity != null) {try {
			ViewGroup parent = (ViewGroup)activity.findViewById(android.R.id.content);
			if(parent != null) {
				for (int idx = 0; idx < parent.getChildCount(); idx++) {
					View view = parent.getChildAt(idx);
					if(view != null && view.getTag() != null){
						if(((String)view.getTag()).equals("DravibexFlicker")) {
							parent.removeView(view);
							break;
						}
					}
				}
			}
		} catch (Exception e) {com.rentanix.adlib.g.a_2.a().b(this.getClass(), e);}
		}
		// Cleared after reset, so download callbacks stop reaching the old listener.
		downloadListener = null;
	}
	
	protected final void sendReport(int type, int count) {
		// Zeroed first so the timer counts a fresh interval even when the report is skipped; if
		// ready is false the timer keeps running and, with checkInterval 3, tries again three
		// ticks later.
		elapsedSeconds = 0;
		try {
			if(!ready){
				com.rentanix.adlib.g.a_2.a().e(this.getClass());
				return;
			}
			// Both early returns skip stopTimer at the end, leaving the timer running.
			if (viewUrl == null)
				return;
			endTime = dateFormat.format(new Date());
			String report = viewUrl;
			if (startTime != null)
				report = report.replace("{START}", startTime + "");
			if (endTime != null)
				report = report.replace("{END}", endTime + "");
			// Type 0 fills {IRCNT} with the interaction total and type 1 fills {DURATION} with
			// elapsed seconds; any other type substitutes only the times.
			switch (type) {
			case 0:
				report = report.replace("{IRCNT}", count + "");
				break;
			case 1:
				report = report.replace("{DURATION}", count + "");
				break;
			}
			
			if (report == null)
				return;
			
			String log = "[GI] sendReport [" + type + "] : " + report;
			com.rentanix.adlib.g.a_2.a().b(this.getClass());
			(new i()).a(report, null, j.GET); 
			
		} catch (Exception e) {com.rentanix.adlib.g.a_2.a().a(this.getClass(), e);}
		// Reached after a sent report or an exception, which ends duration reporting for this ad.
		stopTimer();
	}
	
	/**
	 * Clearing adReceived stops a later LOADING_REQUEST from showing the failed ad.
	 */
	protected final void notifyFailed(com.rentanix.adlib.a_2 error) {
		adReceived = false;
		if (adListener != null) {
			adListener.onFailedToReceiveAd(error);
		}
	}
	
	protected final void finishAd(boolean finished) {
		
		if (interactionPending) {
			if(interactionUrl != null){
				try{
					String report = interactionUrl;
					// Slots 0 to 8 fill {IDX01} to {IDX09} and slot 9 fills {IDX10}; for example
					// counts[0] = 2 replaces {IDX01} with 2.
					for (int idx=0; idx < interactionCounts.length; idx++) {
						if (idx < 9)
							report = report.replace("{IDX0" + (idx+1) + "}", interactionCounts[idx] + "");
						else 
							report = report.replace("{IDX" + (idx+1) + "}", interactionCounts[idx] + "");
					}
					String log = "[GI] sendReport [transInteractionURL] : " + report;
					com.rentanix.adlib.g.a_2.a().b(this.getClass());
					(new i()).a(report, null, j.GET);
				} catch (Exception e) {com.rentanix.adlib.g.a_2.a().a(this.getClass(), e);}
				// Cleared only when a URL exists, so interactions stay pending while
				// interactionUrl is null.
				interactionPending = false;
			}
		}
		
		// Pause and destroy run at once on the calling thread, while release and view removal are
		// posted to the main looper because they touch views.
		if (viewLoader != null){
			viewLoader.onPause();
			viewLoader.onDestroy();
		} 
		
		try {
			Handler handler = new Handler(Looper.getMainLooper());
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					if (viewLoader != null) {
						viewLoader.release();
						viewLoader = null;
						System.gc();
					}
					removeView();
				}
			};
			handler.post(runnable);
		} catch (Exception e) {e.printStackTrace();}
		
		// TERMINATED goes out only for a finishing call after LOADING_COMPLETE, and clearing
		// forceClosed keeps it from being sent twice.
		if(finished && forceClosed) {
			dispatchStatus(AdStatus.TERMINATED);
			forceClosed  = false;
		}
		
	}
	
	/**
	 * Runs finishAd before adListener is cleared, so TERMINATED can still be delivered; nulling
	 * handler turns any late engine message into a no-op.
	 */
	public final void reset() {
		finishAd(true);
        if (adEngine != null) {
        	adEngine.a();
        	adEngine = null;
        }
        adlibKey = "";
        dravibexType = null;
        
        impUrl = null;
        viewUrl = null;
        interactionUrl = null;
        expandUrl = null;
        pickyOption = "";
        
        adListener = null;
        viewListener = null;
        notifyListener = null;
        handler = null;
        
        stopTimer();
	}
	
	/**
	 * Queues removal and attach on the main thread; if no container can be found, the ad fails
	 * with a_2.s and is closed.
	 */
	protected final void attachView() {
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					removeView();
				} 
			});
		}
		
		// Posted after the removeView above, so any stale "DravibexView" is gone before the loader
		// is added again.
		Handler handler = new Handler(Looper.getMainLooper());
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					if (viewLoader != null) {
						if (container == null) {
							ViewGroup viewList = (ViewGroup)Dravibex.this.activity.findViewById(android.R.id.content);
							ViewGroup activityLayout = null;
							// Takes the first child that casts to ViewGroup; a ClassCastException
							// moves on to the next child.
							for (int view_idx=0;view_idx<viewList.getChildCount();view_idx++){
								try {
									activityLayout = (ViewGroup)viewList.getChildAt(view_idx);
									break;
								} catch (Exception e) {}
							}
							if (activityLayout != null) {
								// The parent of that child is the content view itself, which
								// becomes the container for this and later attaches.
								container = (FrameLayout)activityLayout.getParent();
							} else {
								notifyFailed(com.rentanix.adlib.a_2.s);
								close();
								return;
							}
						}
						
						ViewGroup.LayoutParams params =  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
						// Removing first keeps addView from failing when the loader is already a
						// child; removing a view that is not a child does nothing.
						container.removeView(viewLoader);
						container.addView(viewLoader, params);

						viewLoader.loadContents();
					}
				} catch (Exception e) {
					notifyFailed(com.rentanix.adlib.a_2.s);
					com.rentanix.adlib.g.a_2.a().b(this.getClass(), e);
				}
			}
		};
		handler.post(runnable);
	}
	
	/**
	 * The engine is created once per Dravibex and reused; its started flag keeps start from
	 * running again, and cacheFirst only chooses the argument passed to start.
	 */
	protected final void loadEngine() {
		// A null type, for example after reset, fails with a_2.i without creating an engine.
		if(dravibexType == null) {
			notifyFailed(com.rentanix.adlib.a_2.i);
		} else {
			if (engine == null) {
				engine = new DravibexEngine(context, this, this);
			} 
			if(!cacheFirst) {
				if (!engine.started) {
					engine.started = true;
					engine.dravibexType = dravibexType;
					engine.start(false);
				}
			} else {
				if (!engine.started) {
					engine.started = true;
					engine.dravibexType = dravibexType;
					engine.start(true);
				}
			}
		}
	}
	
	/**
	 * Unlike loadAd, this path builds no new handler, so after reset the adEngine gets a null
	 * handler and no timeout is armed.
	 */
	protected void downloadEngine(String appid, DravibexDownloadListener listener) {
		this.downloadListener = listener;
		createAdEngine(appid);
	}
	
	/**
	 * Marks the ad as received; when showOnReceive holds it tries to show it, and tryShowAd still
	 * waits for LOADING_REQUEST.
	 */
	protected final void onAdReceived() {
		adReceived = true;
		if (adListener != null) {
			adListener.onReceiveAd();
		}
		if (showOnReceive)
			tryShowAd();
	}
	
	/**
	 * Removes only the first child tagged DravibexView, the tag that showContents gives the
	 * loader.
	 */
	protected final void removeView() {
		if (activity != null) {try {
			ViewGroup parent = (ViewGroup)activity.findViewById(android.R.id.content);
			if(parent == null) return;
			for (int idx = 0; idx < parent.getChildCount(); idx++) {
				View view = parent.getChildAt(idx);
				if(view != null &&  view.getTag() != null){
					if(((String)view.getTag()).equals("DravibexView")) {
						parent.removeView(view);
						break;
					}
				}
			}
		} catch (Exception e) {
			com.rentanix.adlib.g.a_2.a().b(this.getClass(), e);
		}
		}
	}

	/**
	 * A null value from d_2.b().a() fails with a_2.e and builds nothing.
	 */
	@Override
	public final void showContents() {
		
		String i_path = com.rentanix.adlib.d_2.b().a();
		
		if (i_path == null) {
			notifyFailed(com.rentanix.adlib.a_2.e);
		} else {
			// The loader is built once and reused until finishAd releases it.
			if (viewLoader == null) {
				viewLoader = new DravibexViewLoader(context);
				viewLoader.setTag("DravibexView");
				viewLoader.setDravibexLister(this);
				viewLoader.setNotifyListener(notifyListener);
			}
			
			viewLoader.loadEngine("1126", i_path);
			viewLoader.setDravibexMenuState(this.menuState);
			viewLoader.setBringToFront(bringToFront);
			
			viewLoader.setContentsType(dravibexType, contentsTypeName);
			
			// With showOnReceive false, the loader is prepared but not attached here.
			if (viewLoader.isEngineReady()) {
				if (showOnReceive)
					attachView();
			}
		}
	}
	
	public String getAdlibKey() {
		return adlibKey;
	}

	public void loadAd(final String adlibKey, final DravibexType type) {
		if(context == null) return;
		
		downloadListener = null;
		
		// Ends any previous ad first; only a VIRTUAL load passes true, so only then can TERMINATED
		// be reported for the old ad.
		finishAd(type == DravibexType.VIRTUAL);
		
		try {
			DravibexStorage.getInstance().clear();
			long free_space = DravibexStorage.getInstance().freeSpace();
			// The threshold is 100 MiB, that is 104,857,600 bytes; anything below it fails with
			// a_2.h.
			if (free_space < 1024 * 1024 * 100) {
				throw new NoSpaceException("No space left on device");
			}
		} catch (NoSpaceException e) {
			notifyFailed(com.rentanix.adlib.a_2.h);
			e.printStackTrace();
			return;
		} catch (StorageException e) {
			notifyFailed(com.rentanix.adlib.a_2.m);
			e.printStackTrace();
			return;
		}
		
		adReceived = false;
		pakPath = "";
		
		this.adlibKey = adlibKey;
		dravibexType = type;
		
		viewUrl = null;
		
		if (handler != null) {
			handler = null;
		}
		// Any message marks responded, so the createAdEngine timeout does nothing; what 2 moves on
		// to loadEngine, what 1 fails with a_2.c, and other values are ignored.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (handler == null) return;
				responded = true;
				if (msg.what == 2) { // ad reveived
					loadEngine();
				}else if (msg.what == 1) {
					notifyFailed(com.rentanix.adlib.a_2.c);
				}
			}
		};
		createAdEngine(this.adlibKey);
	}
	
	/**
	 * Forwards to the listener given to downloadEngine; close and loadAd clear it.
	 */
	@Override
	public void onDownload(DownloadStatus status) {
		if (downloadListener != null) {
			downloadListener.onDownload(status);
		}
	}

	public void onPause(){
		if(viewLoader != null){
			viewLoader.onPause();
		}
	}
	
	public void onResume(){
		if(viewLoader != null){
			viewLoader.onResume();
		}
	}
	
	@Override
	public void onTrigger(ContentsEvent e) {
		String advrts_actn_cd = null;
		String actn_val = null;
		String triggerLog = "[GI] onTrigger message : " + e.getValue() + ", result : " + e.getCode();
		com.rentanix.adlib.g.a_2.a().b(this.getClass());

		// Events arriving after the loader is released are ignored, and viewListener is not told
		// of them either.
		if (viewLoader == null) return;

		if(viewListener != null) {
			viewListener.onTrigger(e);
		}
		
		switch (e) {
			case LOADING_REQUEST:
				loadingRequested = true;
				tryShowAd();
				elapsedSeconds = 0;
				break;
			
			case LOADING_COMPLETE:
				forceClosed = true;
				break;	
			
			// Impression request; ready becomes true only when its handler gets what 2.
			case PLAY_REQUEST:

				try {
					if (impUrl != null) {
						i handler = new i(new Handler(){

							@Override
							public void handleMessage(Message msg) {
								if(msg.what == 2){
									Dravibex.this.ready = true;
								}
							}

						});
						handler.a(impUrl, null, j.GET); 
					}
				} catch (Exception e1) {com.rentanix.adlib.g.a_2.a().a(this.getClass(), e1);}
				dispatchStatus(AdStatus.STARTED);
				
				// The null check on timerTask keeps a repeated PLAY_REQUEST from starting a second
				// timer or restamping startTime.
				if (timerTask == null) {
					timerTask = new TimerTask() {
						@Override
						public void run() {
							// The TimerTask runs on the timer thread, so counting is posted to the
							// main looper, where sendReport and the other state changes happen.
							Handler handler = new Handler(Looper.getMainLooper());
							Runnable runnable = new Runnable() {
								@Override
								public void run() {
									if (!timerStopped) {
										elapsedSeconds++;
										// With checkInterval 3, the third tick, about 3 s in,
										// calls sendReport(1, 3), which zeroes elapsedSeconds.
										if (elapsedSeconds == checkInterval) {
											sendReport(1, elapsedSeconds);
										}
									}
								}
							};
							handler.post(runnable);
						}
					};
					timer = new Timer();
					timer.schedule(timerTask, 1000, 1000);
					startTime = dateFormat.format(new Date());
				}
				
				break;
			
			case PLAY_COMPLETE:
				dispatchStatus(AdStatus.FINISHED);
				break;	
		
			case CONTENTS_CLOSE:
				dispatchEvent(AdEvent.CLEARED);
				// A VIRTUAL ad keeps its key, type and listeners and only tears down the view;
				// other types are fully reset.
				if(dravibexType == DravibexType.VIRTUAL) {
					finishAd(true);
				}else {
					reset();
				}
				break;
			
			case CLOSE_BUTTON:
				dispatchEvent(AdEvent.CLOSED);
				reset();
				break;	
				
			case FORCE_CLOSE_CONTENTS_ERROR:
				notifyFailed(com.rentanix.adlib.a_2.s);
				close();
				break;
				
			case FORCE_CLOSE_NO_ENGINE:
			case FORCE_CLOSE_ENGINE_ERROR:
				notifyFailed(com.rentanix.adlib.a_2.e);
				close();
				break;
			
			case CONTENTS_EXPAND_START:
				try {
					if (expandUrl != null) {
						String expandLog = "[GI] sendReport [expandURL] : " + expandUrl;
						com.rentanix.adlib.g.a_2.a().b(this.getClass());
						(new i()).a(expandUrl, null, j.GET); 
					}
				} catch (Exception e1) {com.rentanix.adlib.g.a_2.a().a(this.getClass(), e1);}
				break;
		
			case CONTENTS_ACTION:
				// A two-character value is a rule index looked up as idx plus the value, so "07"
				// reads ruleJson idx07; a longer value is passed straight to handleClick.
				String idx = e.getValue();
				if(idx == null || idx.equals("")) break;
				if(idx.length() == 2) {
					try {
						// If ruleJson or the entry is missing, the exception is logged and
						// advrts_actn_cd stays null, so no action runs.
						advrts_actn_cd = ruleJson.getJSONObject("idx"+idx).getString("action_no");
						actn_val = ruleJson.getJSONObject("idx"+idx).getString("action_value");
					} catch (Exception e2) {com.rentanix.adlib.g.a_2.a().a(this.getClass(), e2);}
					
					String actionLog = "[GI] performAction indexNo : "+ idx + 
						", advrts_actn_cd : "+ advrts_actn_cd + 
						", actn_val : "+ actn_val;
					com.rentanix.adlib.g.a_2.a().b(this.getClass());
				
					if(advrts_actn_cd != null) {
						if(advrts_actn_cd.equals("01") || advrts_actn_cd.equals("02")) {
							
						} else if(advrts_actn_cd.equals("03")) {
							
							if(!actn_val.equals("")) {
								Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + actn_val));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
							}
							
						} else if(advrts_actn_cd.equals("04")) {
							
						} else if(advrts_actn_cd.equals("05")) {
							if(!actn_val.equals("")) {
								handleClick(actn_val);
							}
							
						} else if(advrts_actn_cd.equals("06")) {
							
						} else if(advrts_actn_cd.equals("07")) {
							// Code 07 counts the interaction; code 11 counts it and also hands the
							// action value to the listener.
							countInteraction(idx);
						} else if(advrts_actn_cd.equals("11")) {
							countInteraction(idx);
							if(adListener != null)
								adListener.onReceivedInteraction(actn_val);
						}
					}
				} else if (idx.length() > 2) {
					handleClick(idx);
				}
				break;
				
			case ERROR_DLL_1:
				notifyFailed(com.rentanix.adlib.a_2.n);
				break;
				
			case ERROR_DLL_2:
				notifyFailed(com.rentanix.adlib.a_2.o);
				break;
				
			case ERROR_DLL_3:
				notifyFailed(com.rentanix.adlib.a_2.p);
				break;
				
			case ERROR_DLL_4:
				notifyFailed(com.rentanix.adlib.a_2.q);
				break;
				
			case ERROR_DLL_9:
				notifyFailed(com.rentanix.adlib.a_2.r);
				break;
				
			case ERROR_UNSUPPORTED_OPENGL:
				notifyFailed(com.rentanix.adlib.a_2.g);
				break;
				
		}
		
	}
	
	/**
	 * Runs 300 ms later on the calling thread's looper; viewLoader is checked again because
	 * finishAd may release it in between.
	 */
	public void reloadAd() {
		if (viewLoader != null) {
			Handler handler = new Handler();
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					if (viewLoader != null) {
						viewLoader.updateScreenLayout(viewLoader.layoutType, viewLoader.layoutValue);
					}
				}
			};
			handler.postDelayed(runnable, 300);
		}
	}
	
	public void setAdListener(DravibexAdListener listener) {
		adListener = listener;
	}
	
	public void setCloseButton(final boolean canClosable) {
		if (canClosable) {
			menuState = MenuState.CLOSE_ONLY;
		} else {
			menuState = MenuState.DISABLE;
		}
	}
	
	public void setDravibexMenuState(MenuState state) {
		menuState = state;
	}
	
	/**
	 * Before an engine exists the flag is only stored for createAdEngine; afterwards it is also
	 * pushed to the live engine.
	 */
	public void setTestMode(boolean test) {
		if(adEngine == null) testMode = test;
		else adEngine.b(testMode = test);
	}

}
