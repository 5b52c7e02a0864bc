/*
 * Hosts a 3D ad inside an activity: start validates three config paths, builds a full-size root
 * layout, creates the loader and main handlers, checks OpenGL ES 2.0 support and loader readiness,
 * then sets the sound and vibrate flags from the device ringer and music state. It returns a
 * string status code rather than throwing. The sound icon and the contents view share the vibMode
 * and soundOff flags, which are pushed to the contents view whenever the icon is refreshed.
 * Calling pause, resume and release does nothing until contentsView has been set.
 */
package com.rentanix.adlib.dravibex.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rentanix.adlib.adrra.trid.TriDContentsView;
import com.rentanix.adlib.adrra.trid.TriDLoader;
import com.rentanix.adlib.platform.AdlibImageLoader;

import java.util.Map;

public class ViewDravibexOld extends LinearLayout {

	Activity activity;
	Handler mainHandler;
	private Handler loaderHandler;
	DravibexListener listener;
	TriDLoader loader;
	Context context;
	TriDContentsView contentsView;
	RelativeLayout rootLayout;
	RelativeLayout.LayoutParams layoutParams;
	/**
	 * Holds the ENGINE_VERSION config value and is passed to the TriDLoader constructor, so start
	 * must set it before isEngineReady runs.
	 */
	private String engineVersion = "";
	String enginePath = "" ;
	String contentsPath = "" ;
	LinearLayout buttonBar;
	ImageView soundIcon;

	/**
	 * vibMode takes precedence over soundOff when the icon is chosen, but only soundOff is sent to
	 * the contents view.
	 */
	boolean vibMode = false;
	boolean soundOff = false;
	boolean adDone = false;

	/**
	 * Button edge in dp, converted to pixels in createButtons; at density 2.0 it becomes 70 px.
	 */
	int iconSize = 35 ;

	public ViewDravibexOld(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// Builds the replay / sound / close button row and adds it to the root layout
	static void createButtons(ViewDravibexOld view, Context context)
	{
		int size = view.dpToPx(view.iconSize);
		ImageView replayButton = new ImageView(context);
		// A single params object is shared by all three buttons, so each one gets the same square
		// size.
		FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(size, size);
		replayButton.setLayoutParams(buttonParams);
		AdlibImageLoader.getInstance().display("assets://adlib/dravibex_btn_replay.png", replayButton);
		replayButton.setOnClickListener(new ReplayClickListener(view));

		view.soundIcon = new ImageView(context);
		view.soundIcon.setLayoutParams(buttonParams);
		// Picks the initial icon from the current flags, so start should set the flags before the
		// buttons are built.
		view.updateSoundIcon();
		view.soundIcon.setOnClickListener(new SoundClickListener(view));

		ImageView closeButton = new ImageView(context);
		closeButton.setLayoutParams(buttonParams);
		AdlibImageLoader.getInstance().display("assets://adlib/dravibex_btn_close.png", closeButton);
		closeButton.setOnClickListener(new CloseClickListener(view));

		view.buttonBar = new LinearLayout(context);
		LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		view.buttonBar.setOrientation(LinearLayout.HORIZONTAL);
		view.buttonBar.setGravity(android.view.Gravity.RIGHT);
		view.buttonBar.addView(replayButton);
		view.buttonBar.addView(view.soundIcon);
		view.buttonBar.addView(closeButton);
		// Requires rootLayout to exist, which start creates, so this fails if it is called before
		// start.
		view.rootLayout.addView(view.buttonBar, barParams);
	}

	final void updateSoundIcon()
	{
		try
		{
			if(this.vibMode)
			{
				AdlibImageLoader.getInstance().display("assets://adlib/dravibex_vib_mode.png", soundIcon);
			}
			else
			{
				if(this.soundOff)
				{
					AdlibImageLoader.getInstance().display("assets://adlib/dravibex_sound_off.png", soundIcon);

				}else
				{
					AdlibImageLoader.getInstance().display("assets://adlib/dravibex_sound_on.png", soundIcon);

				}
			}

			// The flag is forwarded only once the contents view exists; before that, only the icon
			// changes.
			if(contentsView!=null)
			{
				contentsView.notify("sound", this.soundOff ? "off" : "on");
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private boolean isEngineReady() {
		boolean ready = false;
		ActivityManager activityManager 
		= (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
		// reqGlEsVersion packs major and minor into one int, so this is true for OpenGL ES 2.0 or
		// later.
		final boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
		if (supportsEs2) {
			if(this.context!=null)
			{
				// Uses mainHandler and loaderHandler, so both must already be created, as start
				// does before calling this method.
				loader = new TriDLoader(this.context,this.mainHandler,this.engineVersion,this.loaderHandler);
			}
			if(loader!=null)
			{
				ready = loader.ready();
				if(!ready)
				{
					try
					{
						// A loader that is not ready still counts as usable when its state is 0 or
						// 1; if getState throws, ready stays false.
						int state = loader.getState();
						if(state==0||state==1)
							ready = true;
					}catch(Exception ex)
					{
					}
				}
			}
		}
		return ready ;
	}

	static void clearVibMode(ViewDravibexOld view)
	{
		view.vibMode = false;
	}

	static void markDone(ViewDravibexOld view)
	{
		view.adDone = true;
	}

	/**
	 * Rounds to the nearest pixel, for example 35 dp at density 1.5 gives 52.5 + 0.5 = 53.
	 */
	public final int dpToPx(int dp) {
		return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5F);
	}


	public final String start(Activity activity ,DravibexListener listener , Map<String,String> configs)
	{
		String ret;

		this.engineVersion = configs.get("ENGINE_VERSION");
		this.enginePath = configs.get("ENGINE_PATH");
		this.contentsPath = configs.get("CONTENTS_PATH");

		// A null or empty value for any of the three keys returns before the activity or listener
		// is stored.
		if(engineVersion==null||engineVersion.equals("")||enginePath==null||enginePath.equals("")||contentsPath==null||contentsPath.equals(""))
		{
			return "1";//wrong usage
		}

		this.activity = activity;
		// Runs after activity is assigned, because it reads the activity window; any exception is
		// swallowed.
		clearWindowFlags();

		ret = "2";//other fail
		try
		{

			this.listener = listener;
			if(this.listener!=null)
				this.listener.onStatus(100, "1");
			rootLayout = new RelativeLayout(activity);
			rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

			// The runnable is only posted here, so it may run after the handlers below are created
			// and after this method returns.
			activity.runOnUiThread(new ContentsRunnable(this));
			mainHandler = new MainHandler(this, Looper.getMainLooper());
			loaderHandler = new LoaderHandler(this,Looper.getMainLooper()) ;

			rootLayout.setVisibility(View.VISIBLE);
			//sound & vibmode check
			if(isEngineReady()){

				// Banner contents skip the ringer check, so their sound and vibrate flags keep
				// their earlier values.
				if(contentsPath.contains("banner"))
				{
					ret = "0";
				}else
				{
					AudioManager am = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

					// Any ringer mode other than these three leaves both flags unchanged.
					switch(am.getRingerMode()){
					case AudioManager.RINGER_MODE_SILENT:
						this.vibMode = false;
						this.soundOff = true;
						break;
					case AudioManager.RINGER_MODE_VIBRATE:
						this.vibMode = true;
						this.soundOff = true;
						break;
					case AudioManager.RINGER_MODE_NORMAL:
						this.vibMode = false;
						this.soundOff = false;
						break;
					}

					// Active music playback mutes the ad even when the ringer is normal.
					if(((AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE)).isMusicActive())
					{
						this.soundOff = true;
					}


					ret = "0";
				}

			}else
			{
				ret = "4";
			}

		}catch(Exception ex)
		{
		}
		// An exception inside the try returns "2", unless it is thrown after ret has already been
		// set to "0" or "4".
		return ret;

	}

	public final void pause()
	{
		if(contentsView!=null)
			contentsView.onPause();
	}

	public final void resume()
	{
		if(contentsView!=null)
		{
			contentsView.onResume();
			updateSoundIcon();
			// Focus is requested only when it is missing, and a render is forced after the resume.
			if (!contentsView.isFocused()) {
				contentsView.requestFocus();
			}
			contentsView.requestRender();
		}
	}

	/**
	 * The status callback fires only when a contents view exists, but the listener is cleared
	 * either way, so later releases send nothing.
	 */
	public final void release()
	{
		if(contentsView!=null)
		{
			if(this.listener!=null)
				this.listener.onStatus(100, "8");
			contentsView.release();
		}
		listener = null;

		
	}

	public final void clearWindowFlags()
	{
		try{
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}catch(Exception ex)
		{
		}
	}
	
	/**
	 * Replaces the activity used by clearWindowFlags without re-running it.
	 */
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}
}
