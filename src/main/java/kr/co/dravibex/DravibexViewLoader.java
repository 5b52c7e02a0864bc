/*
 * Hosts a piece of 3D ad contents driven by a TriDLoader engine: it lays a contents view and a
 * button overlay (DravibexMenu) into one container and relays events both ways. Callers go in
 * order: loadEngine creates the engine, loadContents builds fresh views once the engine is ready,
 * and startApp attaches them and starts the app with a 4-second start timeout. Messages from the
 * contents (play, layout, gyro, mic, vr and others) arrive in one OnNotifyListener and become
 * ContentsEvent callbacks, sensor sessions or button layouts. Sound, vibrate and layout state live
 * in fields shared by the handlers and are pushed back to the contents through notifyContents.
 */
package kr.co.dravibex;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rentanix.adlib.adrra.trid.OnNotifyListener;
import com.rentanix.adlib.adrra.trid.TriDLoader;
import com.rentanix.adlib.log.AdlibLog;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.dravibex.DravibexConstans.ContentsEvent;
import kr.co.dravibex.DravibexConstans.DravibexType;
import kr.co.dravibex.DravibexConstans.MenuState;
import kr.co.dravibex.sensor.GyroscopeSensor;
import kr.co.dravibex.sensor.MicLevelTask;
import kr.co.dravibex.sensor.MicRecorder;
import kr.co.dravibex.sensor.SensorEventCallback;

public class DravibexViewLoader extends LinearLayout implements DravibexActionHandler {

	Context                   context;
	Handler                   mainHandler;
	private Handler           engineHandler;
	private DravibexViewListener listener;
	OnNotifyListener          notifyListener;

	TriDLoader                engine;
	/**
	 * Set by loadEngine and replaced by the engine's own path in loadContents before the contents
	 * view is built from it.
	 */
	private String            enginePath        = "";
	private String            appPath           = "";

	DravibexContentsView       contentsView;
	DravibexMenu               menu;
	RelativeLayout            container;
	GyroscopeSensor           gyroSensor;
	MicRecorder               micRecorder;

	boolean                   contentsStarted   = false;
	/**
	 * Kept between calls so replay and message 100 can resend the last layout; setContentsType and
	 * updateScreenLayout overwrite it.
	 */
	String                    layoutType        = "FULL";
	String                    layoutValue       = "";
	String                    dataPath          = "";
	boolean                   bringToFront      = true;
	/**
	 * Set as soon as a show-buttons request arrives, even if the menu is missing, so a later
	 * "layout" message knows to re-lay the buttons at the new offset.
	 */
	boolean                   menuVisible       = false;
	boolean                   vibrateMode       = false;
	boolean                   soundMuted        = false;
	MenuState                 menuState         = MenuState.ALL;
	DravibexType               contentsType      = DravibexType.INTERSTITIAL;
	/**
	 * Fraction of the menu height used as the top edge of the button row, taken from the second
	 * number of a "layout" message.
	 */
	float                     menuOffsetY       = 0F;

	public DravibexViewLoader(Context ctx) {
        super(ctx);
        context = ctx;
        // Runs on the main thread. Message 100 starts playback and message 200 shows the menu
        // buttons; both are posted from the "ready" notification and 200 again after a replay.
        mainHandler = new Handler(Looper.getMainLooper()){
        	@Override
        	public void handleMessage(Message msg) {
        		switch (msg.what) {
				case 100: // start playback
					// Playback needs a contents view; without one the host is told to close.
					if(contentsView == null){
						notifyEvent(ContentsEvent.FORCE_CLOSE_CONTENTS_ERROR);
					}else{
						notifyContents("action", "play");
						notifyContents("sound", soundMuted ? "off" : "on");
						updateScreenLayout(layoutType, layoutValue);
						notifyEvent(ContentsEvent.PLAY_REQUEST);						
					}
					break;
				case 200: // show the menu buttons
					menuVisible = true;
					// menuVisible stays true here, so the buttons are laid out once a menu exists
					// and a "layout" message comes in.
					if(menu == null)
						return;
					if(menuState == MenuState.DISABLE){
						menuVisible = false;
						return;
					}
					// The close image is set only for interstitial and home-section types, and not
					// when the state is CLOSE_EXCEPT.
					if(menuState != MenuState.CLOSE_EXCEPT){
						if(contentsType == DravibexType.INTERSTITIAL || contentsType == DravibexType.INTERSTITIAL_OLD || contentsType == DravibexType.HOME_SECTION)
							menu.setClosePath("adlib/dravibex_btn_close.png");
					}
					// Replay and sound images are set only for interstitial types, and not when
					// the state is CLOSE_ONLY.
					if(menuState != MenuState.CLOSE_ONLY){
						if(contentsType == DravibexType.INTERSTITIAL || contentsType == DravibexType.INTERSTITIAL_OLD){
							menu.setReplayPath("adlib/dravibex_btn_replay.png");
							updateSoundIcon();
						}
					}
					// lay the visible buttons out from the right edge to the left
					int left = menu.getWidth() - menu.buttonSize - menu.margin;
					int top = (int) (menuOffsetY * menu.getHeight());
					if(menu.showClose){
						menu.buttonRects.put(0, new Rect(left, top, menu.buttonSize + left, menu.buttonSize + top));
						left -= menu.buttonSize;
					}
					if(menu.showSound){
						menu.buttonRects.put(2, new Rect(left, top, menu.buttonSize + left, menu.buttonSize + top));
						left -= menu.buttonSize;
					}
					if(menu.showReplay){
						menu.buttonRects.put(1, new Rect(left, top, menu.buttonSize + left, menu.buttonSize + top));
					}
					menu.redraw();
					break;
        		}
        	}
        };
        // Whatever the message, it reads the engine's current state: states 0 and 1 pass silently,
        // 2 reports an engine error, 3 to 6 map to ERROR_DLL_1 through ERROR_DLL_4, and any other
        // value to ERROR_DLL_9.
        engineHandler = new Handler(Looper.getMainLooper()){
			@Override
			public void handleMessage(Message msg) {
				int lc = engine.getState();
				switch (lc) {
				case 0:
				case 1:
					break;
				case 2:
					notifyEvent(ContentsEvent.FORCE_CLOSE_ENGINE_ERROR);
					break;
				case 3: 
					notifyEvent(ContentsEvent.ERROR_DLL_1);
					break;
				case 4: 
					notifyEvent(ContentsEvent.ERROR_DLL_2);
					break;								
				case 5: 
					notifyEvent(ContentsEvent.ERROR_DLL_3);
					break;
				case 6: 
					notifyEvent(ContentsEvent.ERROR_DLL_4);
					break;
				default:
					notifyEvent(ContentsEvent.ERROR_DLL_9);
					break;
				}
			}        	
        };
    }
	
	/**
	 * Routes readings from the gyroscope and mic helpers to the contents under a per-type action
	 * name; readings are dropped while no contents view exists, and unknown types are ignored.
	 */
	SensorEventCallback sensorListener = new SensorEventCallback() {
		@Override
		public void onSensorData(String type, String data) {
			if (contentsView == null)
				return;
			if (type.equals("ORIENTATION"))
				notifyContents("gyro", data);
			else if (type.equals("ROTATION_VECTOR"))
				notifyContents("setSensorRotation", data);
			else if (type.equals("MIC"))
				notifyContents("decibel", data);
		}
	};

    private void notifyEvent(ContentsEvent event) {
        if(listener != null)
        	listener.onTrigger(event);		
	}
    
    /**
     * Unregisters and drops the current sensor so a new "gyro" or "vr" session never runs beside
     * an old one.
     */
    final void stopGyroscope() {
        if(gyroSensor != null){
        	gyroSensor.sensorManager.unregisterListener(gyroSensor);
        	gyroSensor = null;
        }
    }
    
    /**
     * Stops and releases the recorder, deletes its output file and cancels the level timer; each
     * step is guarded, so calling it with nothing running does nothing.
     */
    final void stopMic() {
    	if(micRecorder != null){
    		if(micRecorder.recorder != null){
    			try {
    				micRecorder.recorder.stop();
    			} catch (IllegalStateException e) {
    				// the recorder was never started
    			} catch (RuntimeException e) {
    				// nothing was recorded
    			} catch (Exception e) {
    				// stopping is best effort
    			}
    			micRecorder.recorder.release();
    			micRecorder.recorder = null;
    		}
    		// The same file name that the "mic on" branch hands to the recorder.
    		File file = new File(micRecorder.dirPath + "/dravibex.data");
    		if(file.exists())
    			file.delete();
    		if(micRecorder.timer != null)
    			micRecorder.timer.cancel();
    		micRecorder = null;
    	}
	}
    
    /**
     * Vibrate mode takes priority over mute when choosing the icon; the contents always get the
     * mute state, even when no menu exists.
     */
    final void updateSoundIcon() {
    	String img = "adlib/dravibex_sound_on.png";    	
    	if (vibrateMode)
    		img = "adlib/dravibex_vib_mode.png";
    	else if (soundMuted)
    		img = "adlib/dravibex_sound_off.png";
    	if(menu != null)
    		menu.setSoundPath(img);
    	notifyContents("sound", soundMuted ? "off" : "on");
	}

    
	@Override
	public final void handleControl(int action) {
    	switch(action){
    	case 0:
    		notifyEvent(ContentsEvent.CLOSE_BUTTON);    		
    		break;
    	case 1:
            // Replay hides every button and clears the overlay under the holder lock, then queues
            // message 200 so the buttons return after 3.2 seconds.
            if(menu != null && mainHandler != null){
            	menuVisible = false;
            	synchronized (menu.holder) {
            		menu.buttonRects.clear();
            		menu.showClose = false;
            		menu.showReplay = false;
            		menu.showSound = false;
            		Canvas canvas = menu.holder.lockCanvas();
            		if(canvas != null){
            			try {
            				canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            			} finally {
            				menu.holder.unlockCanvasAndPost(canvas);
            			}
            		}
            	}
    			// Removing any pending 200 first keeps only one reappearance queued when replay is
    			// tapped repeatedly.
    			if(mainHandler.hasMessages(200))
    				mainHandler.removeMessages(200);
    			mainHandler.sendEmptyMessageDelayed(200, 3200L);        			
            }
            // After the restart the sound state and the last layout are sent again so the new run
            // matches the current settings.
            notifyContents("Replay", "");
            notifyContents("sound", soundMuted ? "off" : "on");
            updateScreenLayout(layoutType, layoutValue);
            notifyEvent(ContentsEvent.REPLAY);    		
    		break;
    	case 2:
    		// A manual toggle leaves vibrate mode, so the icon shows plain on or off afterwards.
    		vibrateMode = false;
    		soundMuted = !soundMuted;
    		updateSoundIcon();
        	if(menu != null)
        		menu.redraw();
    		break;	
    	default:
    		break;
    	}		
	}

	/**
	 * Creates the engine only once; later calls only update enginePath. The engine reports back
	 * through engineHandler.
	 */
	public final void loadEngine(String cip, String path){
		enginePath = path;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo cinfo = am.getDeviceConfigurationInfo();
        // OpenGL ES 2.0 or newer is required
        boolean supported = (cinfo.reqGlEsVersion >= 0x20000);
        if(supported){
        	if(context != null && engine == null)
        		engine = new TriDLoader(context, cip, engineHandler);
        }else{
			notifyEvent(ContentsEvent.ERROR_UNSUPPORTED_OPENGL);
        }
	}
	
	/**
	 * False until loadEngine has created an engine and the engine reports ready.
	 */
	public final boolean isEngineReady(){
		if(engine != null)
			return engine.ready();
		else
			return false;
	}
	
	/**
	 * Builds a fresh container, menu and contents view, tearing down any previous ones first; the
	 * views are not attached until startApp. Without an engine, or with one that is not ready, the
	 * host gets a force-close event instead.
	 */
	public final void loadContents() {
        OnNotifyListener oncl = new OnNotifyListener(){
			@Override
			public int onNotify(String action, String msg) {
				// Null parts become empty, and a message with either part empty is dropped before
				// reaching notifyListener. The method always returns 0.
				if(action == null)
					action = "";
				if(msg == null)
					msg = "";
				if(action.equals("") || msg.equals(""))
					return 0;
				// The external listener sees every non-empty message before it is handled here.
				if(notifyListener != null)
					notifyListener.onNotify(action, msg);
				if(action.equals("play")){
                    // "tap" and "ready" both mark the contents as started, which stops the
                    // startApp timeout from firing an error.
                    if(msg.equals("tap")){
                		contentsStarted = true;
                		stopRingerCheck();
                		notifyContents("sound", soundMuted ? "off" : "on");
                	}else if(msg.equals("ready")){
                		contentsStarted = true;
                		stopRingerCheck();
                        notifyEvent(ContentsEvent.LOADING_COMPLETE);
                        // Playback starts at once and the buttons are shown 3.2 seconds later.
                        mainHandler.sendEmptyMessage(100);
                        mainHandler.sendEmptyMessageDelayed(200, 3200L);
                    }else if(msg.equals("end")){
                    	notifyEvent(ContentsEvent.PLAY_COMPLETE);
                    }else if(msg.equals("getDataPath")){
                    	// Hands the contents the data path from startApp with an engine data
                    	// parameter appended.
                    	notifyContents("getData", dataPath + "&engineData=data.json");
                    }else if(msg.equals("showButton")){
            			menuVisible = true;
                        if(menu == null)
                            return 0;
            			if(menuState == MenuState.DISABLE){
            				menuVisible = false;
                            return 0;
            			}
            			if(menuState != MenuState.CLOSE_EXCEPT){
            				if(contentsType == DravibexType.INTERSTITIAL || contentsType == DravibexType.INTERSTITIAL_OLD || contentsType == DravibexType.HOME_SECTION)
            					menu.setClosePath("adlib/dravibex_btn_close.png");
            			}
            			if(menuState != MenuState.CLOSE_ONLY){
            				if(contentsType == DravibexType.INTERSTITIAL || contentsType == DravibexType.INTERSTITIAL_OLD){
            					menu.setReplayPath("adlib/dravibex_btn_replay.png");
            					updateSoundIcon();
            				}
            			}
            			// Same right-to-left button layout as message 200.
            			int left = menu.getWidth() - menu.buttonSize - menu.margin;
            			int top = (int) (menuOffsetY * menu.getHeight());
            			if(menu.showClose){
            				menu.buttonRects.put(0, new Rect(left, top, menu.buttonSize + left, menu.buttonSize + top));
            				left -= menu.buttonSize;
            			}
            			if(menu.showSound){
            				menu.buttonRects.put(2, new Rect(left, top, menu.buttonSize + left, menu.buttonSize + top));
            				left -= menu.buttonSize;
            			}
            			if(menu.showReplay){
            				menu.buttonRects.put(1, new Rect(left, top, menu.buttonSize + left, menu.buttonSize + top));
            			}
            			menu.redraw();
            		}else if(msg.equals("getDeviceInfo")){
            			notifyContents("deviceInfo", Build.MODEL);
            		}
                }else if(action.equals("actn")){
                	if(msg.equals("close"))
                        notifyEvent(ContentsEvent.CONTENTS_CLOSE);
                	else {
                		ContentsEvent ce = ContentsEvent.CONTENTS_ACTION;
                		ce.setValue(msg);
                        notifyEvent(ce);
                	}
                }else if(action.equals("expend")){
                	if(msg.equals("start"))
                        notifyEvent(ContentsEvent.CONTENTS_EXPAND_START);
                	else if(msg.equals("complete"))
                        notifyEvent(ContentsEvent.CONTENTS_EXPAND_COMPLETE);
                }else if(action.equals("layout")){
                	// Expects exactly four comma-separated numbers; any other count is ignored.
                	// Example: "0,0.1,1,0.8" passes all four to setTouchAdMode and sets
                	// menuOffsetY to 0.1.
                	String[] mr = msg.split(",");
                	if(mr.length == 4) {
                        contentsView.setTouchAdMode((Float.valueOf(mr[0])), (Float.valueOf(mr[1])), (Float.valueOf(mr[2])), (Float.valueOf(mr[3])));
                        menuOffsetY = Float.valueOf(mr[1]);
	                	// Only re-lays buttons that have already been asked for, so the row moves
	                	// with the new offset.
	                	if(menuVisible) {
	                			if(menu == null)
	                				return 0;
	                			if(menuState == MenuState.DISABLE){
	                				menuVisible = false;
	                    			return 0;
	                			}
	                			if(menuState != MenuState.CLOSE_EXCEPT){
	                				if(contentsType == DravibexType.INTERSTITIAL || contentsType == DravibexType.INTERSTITIAL_OLD || contentsType == DravibexType.HOME_SECTION)
	                					menu.setClosePath("adlib/dravibex_btn_close.png");
	                			}
	                			if(menuState != MenuState.CLOSE_ONLY){
	                				if(contentsType == DravibexType.INTERSTITIAL || contentsType == DravibexType.INTERSTITIAL_OLD){
	                					menu.setReplayPath("adlib/dravibex_btn_replay.png");
	                					updateSoundIcon();
	                				}
	                			}
	                			int left = menu.getWidth() - menu.buttonSize - menu.margin;
	                			int top = (int) (menuOffsetY * menu.getHeight());
	                			if(menu.showClose){
	                				menu.buttonRects.put(0, new Rect(left, top, menu.buttonSize + left, menu.buttonSize + top));
	                				left -= menu.buttonSize;
	                			}
	                			if(menu.showSound){
	                				menu.buttonRects.put(2, new Rect(left, top, menu.buttonSize + left, menu.buttonSize + top));
	                				left -= menu.buttonSize;
	                			}
	                			if(menu.showReplay){
	                				menu.buttonRects.put(1, new Rect(left, top, menu.buttonSize + left, menu.buttonSize + top));
	                			}
	                			menu.redraw();        			
	                  	}
                	}
                }else if(action.equals("point")){
                	// point events are ignored
                }else if(action.equals("gyro")){
                	if(msg.equals("on")){
                		// Any running sensor is stopped first, so switching between gyro and vr
                		// never leaves two listeners registered.
                		stopGyroscope();
                		gyroSensor = new GyroscopeSensor(context, "ORIENTATION", sensorListener);
                		// If the device has no such sensor nothing is registered, but GYRO_START
                		// is still reported.
                		if(gyroSensor.sensorManager != null && gyroSensor.sensor != null)
                			gyroSensor.sensorManager.registerListener(gyroSensor, gyroSensor.sensor, SensorManager.SENSOR_DELAY_FASTEST);
                		notifyEvent(ContentsEvent.GYRO_START);
                	}else if(msg.equals("off")){
                		stopGyroscope();
                		notifyEvent(ContentsEvent.GYRO_STOP);
                	}
                }else if(action.equals("mic")){
					if (msg.equals("on")) {
    					// Ends any earlier recording and deletes its file before starting over.
    					stopMic();
                		micRecorder = new MicRecorder(context, sensorListener);
                		File dir = new File(micRecorder.dirPath);
                		if(!dir.exists())
                			dir.mkdirs();
                		if(micRecorder.recorder == null){
                			micRecorder.recorder = new MediaRecorder();
                			micRecorder.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                			micRecorder.recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                			micRecorder.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                			// Recording is capped at 60 seconds.
                			micRecorder.recorder.setMaxDuration(60000);
                			micRecorder.recorder.setOutputFile(micRecorder.dirPath + "/dravibex.data");
                			try {
                				micRecorder.recorder.prepare();
                				micRecorder.recorder.start();
                			} catch (IOException | SecurityException e) {
                				// recording is unavailable; the level timer still runs
                				micRecorder.recorder.release();
                				micRecorder.recorder = null;
                			}
                		}
                		// The level task first runs after 1 second and then every 200 ms, sending
                		// levels through sensorListener.
                		micRecorder.timer = new Timer();
                		micRecorder.levelTask = new MicLevelTask(micRecorder);
                		micRecorder.timer.schedule(micRecorder.levelTask, 1000L, 200L);
                		notifyEvent(ContentsEvent.MIC_START);
                	}else if(msg.equals("off")){
                		stopMic();
                		notifyEvent(ContentsEvent.MIC_STOP);
                    }
                }else if(action.equals("vr")){
                	if(msg.equals("on")){
                		stopGyroscope();
						gyroSensor = new GyroscopeSensor(context, "ROTATION_VECTOR", sensorListener);
                		if(gyroSensor.sensorManager != null && gyroSensor.sensor != null)
                			gyroSensor.sensorManager.registerListener(gyroSensor, gyroSensor.sensor, SensorManager.SENSOR_DELAY_FASTEST);
                		notifyEvent(ContentsEvent.VR_START);
                	}else if(msg.equals("off")){
                		stopGyroscope();
                		notifyEvent(ContentsEvent.VR_STOP);
                	}
                }else if(action.equals("directLanding")){
            		ContentsEvent ce = ContentsEvent.CONTENTS_ACTION;
            		ce.setValue(msg);
                    notifyEvent(ce);
                }
                return 0;
			}
        	// Derives mute state from the ringer mode: silent mutes, vibrate mutes and sets
        	// vibrate mode, normal unmutes. Music already playing forces mute on top of that, so
        	// normal mode with active music still ends muted.
        	private void stopRingerCheck() {
                AudioManager am = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE));
                switch (am.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                	vibrateMode = false;
                	soundMuted = true;
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                	vibrateMode = true;
                	soundMuted = true;
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    vibrateMode = false;
                	soundMuted = false;
                    break;
                }
                if(((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).isMusicActive())
                	soundMuted = true;
			}
        	
        };
        if(engine == null){
            notifyEvent(ContentsEvent.FORCE_CLOSE_CONTENTS_ERROR);
        }else{
        	enginePath = engine.getEnginePath();
            try {
                if (engine.ready()) {
                	if(contentsView != null){
                		contentsView.release();
                		contentsView = null;
                	}
                	if(container != null){
                		removeView(container);
                		container.removeAllViews();
                		container = null;
                	}
                	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                	container = new RelativeLayout(context);
                    container.setLayoutParams(lp); 
                    menu = new DravibexMenu(context, this);
            		// With bringToFront, both surfaces are placed on top of the window.
            		menu.setZOrderOnTop(bringToFront);
                    menu.setLayoutParams(lp);   
                    contentsView = new DravibexContentsView(context, oncl, enginePath);
                    contentsView.setFocusable(true);
                    contentsView.setFocusableInTouchMode(true);
                    contentsView.setZOrderOnTop(bringToFront);
                    contentsView.setLayoutParams(lp);   
                    notifyEvent(ContentsEvent.LOADING_REQUEST);
                } else {
                    notifyEvent(ContentsEvent.FORCE_CLOSE_NO_ENGINE);
                }
                
            } catch (Exception e) {
                notifyEvent(ContentsEvent.FORCE_CLOSE_CONTENTS_ERROR);
                AdlibLog.getInstance().error(getClass(), e);
            }
        }
    } 
	
    /**
     * Stores the app file and data path, attaches the views on the main thread and starts the app.
     * An empty or null app path, or no contents view, closes instead.
     */
    public final void startApp(String appFile, String data) {
    	appPath = appFile;
    	dataPath = data;
        if(contentsView != null && appPath != null && !appPath.equals("")){
        	final Timer time_out = new Timer();
        	// report an error if the contents have not started in time
            TimerTask task = new TimerTask(){
				@Override
				public void run() {
					if(!contentsStarted){
						notifyEvent(ContentsEvent.FORCE_CLOSE_CONTENTS_ERROR);
					}
					time_out.cancel();
				}
            };
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
				@Override
				public void run() {
	            	try {
	        			addView(container);
	        			// Add order decides stacking: with bringToFront the menu is added last and
	        			// sits above the contents; otherwise the contents are on top.
	        			container.addView(bringToFront ? contentsView : menu);
	        			container.addView(bringToFront ? menu : contentsView);
	                } catch (Exception e) {
	                    notifyEvent(ContentsEvent.FORCE_CLOSE_CONTENTS_ERROR);
	                    AdlibLog.getInstance().error(getClass(), e);
	                }
				}            	
            });
            time_out.schedule(task, 4000L);
            contentsView.setVisibility(View.VISIBLE);
        	contentsView.goToApp(appPath, null);
        }else{
            notifyEvent(ContentsEvent.FORCE_CLOSE_CONTENTS_ERROR);
        }
    }
    
    /**
     * Drops the views and detaches everything, but leaves the gyroscope and mic running; onDestroy
     * stops those.
     */
    public final void release(){
		if(contentsView != null){
			contentsView.release();
			contentsView = null;
		}
		if(menu != null)
			menu = null;
		if(container != null){
			removeView(container);
			container.removeAllViews();
			container = null;
		}
		removeAllViews();
    }
    
    /**
     * Also records the layout so replay can resend it. Example: BANNER with value "X" on a
     * 1080x300 view sends "BANNER,X,1080,300"; an unknown type sends "FULL,1080,300", which leaves
     * out the value. Width and height are 0 before the view is laid out.
     */
    final void updateScreenLayout(String type, String value) {
    	layoutType = type;
    	layoutValue = value;
    	int w = getWidth();
    	int h = getHeight();
    	String st = "";
    	if(type.equals("ICON"))
    		st = String.format("%s,%s,%s,%s,1,1,0.3,0.3", type, value, String.valueOf(w), String.valueOf(h));
    	else if(type.equals("BANNER"))
    		st = String.format("%s,%s,%s,%s", type, value, String.valueOf(w), String.valueOf(h));
    	else if(type.equals("VIRTUAL"))
    		st = String.format("%s,%s,%s,%s", type, value, String.valueOf(w), String.valueOf(h));
    	else
    		st = String.format("FULL,%s,%s", String.valueOf(w), String.valueOf(h));		    	
    	notifyContents("screenLayout", st);
    }
    	
	public final void notifyContents(String action, String data){
		if(contentsView != null)
			contentsView.notify(action,  data);
	}
    
	/**
	 * Stops both sensor sessions and drops the listener so no events reach the host after
	 * destruction.
	 */
	public void onDestroy() {
		if(contentsView != null){
			contentsView.release();
			contentsView = null;
		}
		stopGyroscope();
		stopMic();
		listener = null;
    }

	public void onPause() {
		if(contentsView != null){
			contentsView.onPause();
		}
	}
	
	/**
	 * Resyncs the sound icon with the contents, restores focus, requests a frame and redraws the
	 * buttons.
	 */
	public void onResume() {
		if(contentsView != null){
			contentsView.onResume();
			updateSoundIcon();
	    	if(!contentsView.isFocused())
	    		contentsView.requestFocus();
	    	contentsView.requestRender();
		}
		if(menu != null)
			menu.redraw();
    }
	

    public void setDravibexLister(DravibexViewListener l) {
        listener = l;
    }
    
    public void setNotifyListener(OnNotifyListener l) {
    	notifyListener = l;
    }
    
	/**
	 * The layout type is derived from the contents type, so a later updateScreenLayout call picks
	 * the matching format.
	 */
	public void setContentsType(DravibexType type, String value) {
    	contentsType = type;
    	layoutType = type.getValue();
    	layoutValue = value;
    }

	/**
	 * Read each time buttons are shown; DISABLE hides them all.
	 */
	public void setDravibexMenuState(MenuState state) {
		menuState = state;		
	}	
	
	/**
	 * Takes effect only on views built by a later loadContents and attached by a later startApp.
	 */
	public void setBringToFront(boolean b) {
		bringToFront = b;
	}
}
