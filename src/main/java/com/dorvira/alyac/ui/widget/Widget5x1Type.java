/*
 * Renders a home-screen widget that shows the latest scan status and memory-clean figures, and
 * turns taps on its scan, clean and option areas into broadcasts back to this same receiver. Every
 * refresh goes through updateWidget, which rebuilds the whole RemoteViews from the app settings,
 * the "ALYacWidget" shared preferences and the theme singleton, then hands it to AppWidgetManager.
 * onReceive dispatches on the intent action. Tap actions run only when
 * WidgetHelper.isActionAllowed agrees, while status broadcasts mostly re-render every instance
 * through updateAllWidgets. Alpha and theme are stored per widget id, so each placed instance can
 * look different.
 */
package com.dorvira.alyac.ui.widget;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;




import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;
import com.dorvira.alyac.ui.premium.widget.WidgetInfoHolder;
import com.dorvira.alyac.ui.premium.widget.WidgetInfoLoader;
import com.dorvira.alyac.ui.theme.WidgetThemeManager;
import com.dorvira.alyac.util.AppUtils;
import com.dorvira.alyac.util.DeviceTypeUtils;
import app.util4.DateUtils2;

public class Widget5x1Type extends WidgetBasicType {
	/**
	 * Identifies this provider so AppWidgetManager lists only the instances placed from this
	 * class, not those of other providers.
	 */
	private static ComponentName getWidgetComponent(Context $context) {
		return new ComponentName($context, Widget5x1Type.class);
	}
	
	@Override
	public void onUpdate(Context $context, AppWidgetManager $appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate($context, $appWidgetManager, appWidgetIds);

		// On API 16 and below, instances are left unrendered when DeviceTypeUtils rejects the
		// device; newer versions skip this check.
		if( Build.VERSION.SDK_INT <= 16 ) {
			if( !DeviceTypeUtils.isSupported( $context ) )
				return;
		}
		
		for (int appWidgetId : appWidgetIds) {
			updateWidget($context, $appWidgetManager, appWidgetId);
		}
	}
	
	@TargetApi(16)
	@Override
	public void onAppWidgetOptionsChanged(Context $context,
			AppWidgetManager $appWidgetManager, int appWidgetId,
			Bundle newOptions) {
		// The instance is re-rendered before the base class handles the new options.
		updateWidget($context, $appWidgetManager, appWidgetId);
		super.onAppWidgetOptionsChanged($context, $appWidgetManager, appWidgetId, newOptions);
	}
	
	/**
	 * 처음 등록되었을 때
	 */
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		WidgetHelper.enableWidget(context, Widget5x1Type.class);
	}
	 
	/**
	 * 해제 되었을 때
	 */
	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		WidgetHelper.disableWidget(context, Widget5x1Type.class);
		{
			// After teardown, a broadcast with the action ACTION_NOTIFY_SCREEN_ON is sent through
			// the application instance. This receiver answers that action with
			// WidgetHelper.enableWidget, but only while an instance still exists, because
			// onReceive returns early otherwise.
			Intent i = new Intent("ACTION_NOTIFY_SCREEN_ON");
			AYApp.getInstance().sendBroadcast(i);
		}
	}
	
	/**
	 * 위젯 모든 갱신
	 */
	private static RemoteViews updateAllWidgets(Context context, AppWidgetManager appWidgetManager) {
		// Re-renders every placed instance of this provider. The return value is always null, so
		// callers use it only for its side effect.
		ComponentName componentName = getWidgetComponent(context);
		int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
		
		for(int appWidgetID : widgetIds) {
			updateWidget(context, appWidgetManager, appWidgetID);
		}
		return null;
	}
	
	/**
	 * 위젯 1개를 업데이트
	 *
	 * @param context
	 */
	private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
		// A fresh RemoteViews is built on every call, so each view property the widget depends on
		// must be set again below; anything not set keeps the layout's default.
		RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_xlarge_x1);
        remoteView.setOnClickPendingIntent(R.id.widget_top_info_icon_section,
                WidgetHelper.getInfoPendingIntent(context, appWidgetId));

		// [SCAN] ACTION_SCAN
		{
			// Request codes 0, 1 and 2 keep the three broadcast PendingIntents apart. With
			// FLAG_UPDATE_CURRENT, intents of the same identity share one PendingIntent and the
			// later extras replace the earlier ones.
			Intent intent = new Intent("ACTION_SCAN", Uri.EMPTY,
					context.getApplicationContext(), Widget5x1Type.class);
			// onReceive checks for this explicit package before honouring ACTION_SCAN.
			intent.setPackage(context.getPackageName());
			PendingIntent pendingIntent = PendingIntent.getBroadcast( context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteView.setOnClickPendingIntent(R.id.scan_area, pendingIntent);
		}
		// [MEMORY][CLEAN] ACTION_MEMORY_CLEAN
		{
			Intent intent = new Intent("ACTION_MEMORY_CLEAN", Uri.EMPTY,
					context, Widget5x1Type.class);
			intent.setPackage(context.getPackageName());
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteView.setOnClickPendingIntent(R.id.memory_clean_area, pendingIntent);
		}
		// [OPTION] ACTION_OPTION
		{
			Intent intent = new Intent("ACTION_OPTION", Uri.EMPTY,
					context, Widget5x1Type.class);
			intent.setPackage(context.getPackageName());
			intent.putExtra("WIDGET_EACH_ID", appWidgetId);
			// Extras do not count when Android matches PendingIntents, so the intent's own URI,
			// which embeds the widget id extra, is copied into its data. Each instance then gets
			// its own PendingIntent instead of all of them carrying the id written last.
			intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
			PendingIntent pendingIntent = PendingIntent.getBroadcast( context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT );
			remoteView.setOnClickPendingIntent(R.id.widget_option_section, pendingIntent);
		}

		// [Scan][Info]
		// [Scan][Title] 
		// [Scan][REALTIME][WARNING] 
		// [Scan][NORMAL][DEFAULT] 
		// [Scan][NORMAL][ELAPSE] DAY 
		// [NEVER] 
		// 마지막 검색 (scan time)
		// 경고 (너무 오래됨)
		// 경고 (scan result)
		long realtimeProtectStartMS = AYApp.getInstance().getSettings().getLastScanTime().value.longValue(); 
		// A negative last-scan time shows the never-scanned state. While a scan runs, even a
		// negative time goes to the else branch, which clears the icon and formats the date from
		// that value.
		if( realtimeProtectStartMS < 0 &&
				// do not change warning icon while scanning
				!AYApp.getInstance().getSettings().getScanningState().value.booleanValue() ) {

			remoteView.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
			
			// With warnings pending, the sub line shows today's date in MM.dd form; with none, it
			// asks for a scan.
			if (WidgetHelper.getWarningCount( context ) > 0) {
				// warning result 
				String currentDate = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
				remoteView.setTextViewText(R.id.scan_info, 
						context.getString(R.string.widget_find_warning) );
				remoteView.setTextViewText(R.id.scan_info_sub,
						context.getString(R.string.widget_no_result_with_format_x2, currentDate));
			} else {
				remoteView.setTextViewText(R.id.scan_info, 
						context.getString(R.string.widget_need_scan) );
				remoteView.setTextViewText(R.id.scan_info_sub,
						context.getString(R.string.widget_no_result_x2) );	
			}
		}else{
			// Every scanned state starts with a transparent icon, and only the warning paths below
			// put the warning drawable back.
			remoteView.setImageViewResource(R.id.scan_warning_icon, R.color.transparent);

			String latestScanDate = DateFormat.format("MM.dd", realtimeProtectStartMS).toString();
			String currentDate = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
			String whenscanned;
			
			// Same-day and earlier-day scans differ only when idle with no warnings. Today shows
			// widget_default_scan, while older scans show an elapsed-day message.
			if( DateUtils2.isSameDay(realtimeProtectStartMS, System.currentTimeMillis()) ) {
				whenscanned = latestScanDate;
				// While scanning, the sub line carries today's date rather than the last scan
				// date.
				if (AYApp.getInstance().getSettings().getScanningState().value.booleanValue()) {
					remoteView.setTextViewText(R.id.scan_info, 
							context.getString(R.string.widget_scanning) );
					remoteView.setTextViewText(R.id.scan_info_sub,
							context.getString(R.string.widget_no_result_with_format_x2, currentDate));
				} else {
					int warningCount = WidgetHelper.getWarningCount( context );
					if (warningCount > 0) {
						remoteView.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
						remoteView.setTextViewText(R.id.scan_info, 
								context.getString( R.string.widget_find_warning ) );
						remoteView.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, latestScanDate));
					}else {
						remoteView.setTextViewText(R.id.scan_info, 
								context.getString(R.string.widget_default_scan) );
						remoteView.setTextViewText(R.id.scan_info_sub,
								context.getString(R.string.widget_no_result_with_format_x2, latestScanDate));
					}
				}
			
			// 마지막 날짜와 오늘 날짜가 다를경우
			} else {
				whenscanned = latestScanDate;
				if (AYApp.getInstance().getSettings().getScanningState().value.booleanValue()) {
					remoteView.setTextViewText(R.id.scan_info, 
							context.getString(R.string.widget_scanning) );
					remoteView.setTextViewText(R.id.scan_info_sub,
							 context.getString(R.string.widget_no_result_with_format_x2, currentDate));
				} else {
					int warningCount = WidgetHelper.getWarningCount( context );
					if (warningCount > 0) {
						remoteView.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
						remoteView.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
						remoteView.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, latestScanDate));
					} else if (WidgetHelper.getWarningCount( context ) == 0) {
						// If getElapsedDays returns 3, the middle branch passes 3 into
						// widget_elapse_scan_format. A value of 1 gives the yesterday text, values
						// of 0 or below also take the middle branch, and anything above 7 falls
						// back to the need-scan text with the warning icon.
						int elapsedDays = WidgetHelper.getElapsedDays(realtimeProtectStartMS);
						if (elapsedDays == 1) { 
							// 어제 검사
							remoteView.setTextViewText(R.id.scan_info, context.getString( R.string.widget_elapse_yesterday) );
							remoteView.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2,latestScanDate) );
						} else if (elapsedDays <= 7){
							remoteView.setTextViewText(R.id.scan_info,
									context.getString(R.string.widget_elapse_scan_format, elapsedDays) );
							remoteView.setTextViewText(R.id.scan_info_sub, 
								context.getString(R.string.widget_no_result_with_format_x2,latestScanDate) );
						} else {
							remoteView.setTextViewText(R.id.scan_info, 
									context.getString(R.string.widget_need_scan) );
							remoteView.setTextViewText(R.id.scan_info_sub, 
									context.getString(R.string.widget_no_result_with_format_x2,whenscanned));
							remoteView.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
						}
					}
				}	                        	
			}
		}
		
		// [MEMORY] Read saved settings
		int taskCount = 0;
		long avlableMemoryValue =0;
		String lastInfo = null;
		int cleanedTaskCount = 0;
		long cleanedFreeMemory = 0;
		{
			// Missing keys read as zero, and a missing info type reads as INFO_TYPE_CURRENT.
			SharedPreferences prefs = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
			taskCount = prefs.getInt("INFO_TASK_COUNT", 0);
			avlableMemoryValue = prefs.getLong("INFO_USING_MEMORY", 0);
			lastInfo = prefs.getString("INFO_LAST_INFO_TYPE", "INFO_TYPE_CURRENT");
			cleanedTaskCount = prefs.getInt("INFO_KILL_TASK_COUNT", 0);
			cleanedFreeMemory = prefs.getLong("INFO_FREE_MEMORY", 0);
			
			// fall back to the values saved after the last memory clean
			if(cleanedTaskCount == 0 && cleanedFreeMemory == 0){
				cleanedTaskCount = prefs.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
				cleanedFreeMemory = prefs.getLong("LAST_INFO_FREE_MEMORY", 0);
			}
		}
		// The heading is fixed; only the sub line below changes with the stored info type.
		remoteView.setTextViewText(R.id.memory_clean_info, 
				context.getString(R.string.widget_optimized));
		
		// lastInfo selects either live usage (INFO_TYPE_CURRENT) or the last clean result
		// (INFO_TYPE_RESULT); any other stored value leaves memory_clean_info_sub untouched. When
		// AppUtils.isMemoryInfoHidden is true, only app counts are shown and never byte sizes.
		if (lastInfo.equals("INFO_TYPE_CURRENT")) {
			if (AppUtils.isMemoryInfoHidden()) {
				// A zero live task count and zero memory mean there is no live snapshot, so the
				// cleaned figures are shown instead; if those are zero too,
				// WidgetHelper.enableWidget is called for this class. For example, taskCount 0,
				// memory 0 and cleanedTaskCount 5 give "5", then widget_count_app, a space and
				// widget_cleanup.
				if(taskCount == 0 && avlableMemoryValue == 0){
					if (cleanedTaskCount == 0 && cleanedFreeMemory ==0) {
						WidgetHelper.enableWidget(context, Widget5x1Type.class);
					}
					remoteView.setTextViewText(R.id.memory_clean_info_sub, 
							 String.valueOf(cleanedTaskCount)+context.getString(R.string.widget_count_app) + " " +
							context.getString(R.string.widget_cleanup)); // 최적화된 가용
				}else{
					remoteView.setTextViewText(R.id.memory_clean_info_sub, 
							 String.valueOf(taskCount) +context.getString(R.string.widget_count_app) + " " +
							context.getString(R.string.widget_using_memory));
				}
				
			} else {
				if(taskCount == 0 && avlableMemoryValue == 0){
					if (cleanedTaskCount == 0 && cleanedFreeMemory ==0)	{
						WidgetHelper.enableWidget(context, Widget5x1Type.class);
					}
					// The formatted size and its label fill the first line, and the newline puts
					// the app count on a second line.
					remoteView.setTextViewText(R.id.memory_clean_info_sub, 
							MemoryFormatter.formatSize(cleanedFreeMemory, 1) + " " +
							context.getString(R.string.widget_secure) + "\n" + // 최적화된 가용
							String.valueOf(cleanedTaskCount) +
							context.getString(R.string.widget_count_app));
				}else{
					remoteView.setTextViewText(R.id.memory_clean_info_sub, 
							MemoryFormatter.formatSize(avlableMemoryValue, 1) + " " +
							context.getString(R.string.widget_using_memory) + "\n" +
							String.valueOf(taskCount) +
							context.getString(R.string.widget_count_app));
				}
			}
		} else if (lastInfo.equals("INFO_TYPE_RESULT")) {
			if (AppUtils.isMemoryInfoHidden()) {
				remoteView.setTextViewText(R.id.memory_clean_info_sub, 
						 String.valueOf(cleanedTaskCount)+context.getString(R.string.widget_count_app)+" " +context.getString(R.string.widget_cleanup));
			} else {
				remoteView.setTextViewText(R.id.memory_clean_info_sub,
						MemoryFormatter.formatSize(cleanedFreeMemory, 1)+" "+
						context.getString(R.string.widget_secure)+ "\n" +
						String.valueOf(cleanedTaskCount)+
						context.getString(R.string.widget_count_app));
			}
		}
        //위젯 투명도
        SharedPreferences sharedPref = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
        // Alpha is stored per widget id; 0xFF, fully opaque, is used when no value was saved.
        int alpha = sharedPref.getInt("WidgetAlpha_" + appWidgetId, 0xFF);
        remoteView.setInt(R.id.widget_bg, "setAlpha", alpha);

		//theme
		SharedPreferences eachWidgetPrefs = context.getSharedPreferences( "ALYacWidget", Context.MODE_PRIVATE);
        // Theme 0 is used when none is stored for this id.
        int theme = eachWidgetPrefs.getInt( "WidgetTheme_" + appWidgetId, 0 );
        WidgetThemeManager widgetResource = WidgetThemeManager.getInstance();
        // applyTheme loads the chosen theme into the shared WidgetThemeManager instance, so it
        // must run before the getDrawableId and getColor calls that read from it. Drawable indexes
        // 0, 1 and 2 go to the background, info icon and option icon; colour 0 goes to the
        // headings and colour 1 to the sub lines.
        widgetResource.applyTheme(context, theme);
        //widget icon
        remoteView.setImageViewResource(R.id.widget_top_info_icon, widgetResource.getDrawableId(1) );
        remoteView.setImageViewResource(R.id.widget_bg, widgetResource.getDrawableId(0) );
        remoteView.setImageViewResource(R.id.widget_option, widgetResource.getDrawableId(2) );
        //textColor
        remoteView.setTextColor(R.id.scan_info, widgetResource.getColor(0) );
        remoteView.setTextColor(R.id.scan_info_sub, widgetResource.getColor(1) );
        remoteView.setTextColor(R.id.memory_clean_info, widgetResource.getColor(0) );
        remoteView.setTextColor(R.id.memory_clean_info_sub, widgetResource.getColor(1) );
		
		// Nothing reaches the home screen until this call hands over the full view for this one
		// id.
		appWidgetManager.updateAppWidget(appWidgetId, remoteView);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ComponentName thisWidget = getWidgetComponent(context); // 모든 위젯
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		// With no instance placed, custom actions are ignored and only the base class handles the
		// intent.
		if( appWidgetIds == null || appWidgetIds.length == 0 ) {
			super.onReceive(context, intent);
			return;
		}
		
		String str = intent.getAction();
		
		if (str.equals("ACTION_SCAN") &&
				intent.getPackage() != null) {
					
			if(WidgetHelper.isActionAllowed( context )) {
				// The scan request goes out first, then the widget state is set to 0 and all
				// instances re-render before onScanRequested runs.
				WidgetHelper.requestAction( context, "ACTION_SCAN_BY_WIDGET" );
				WidgetHelper.setWidgetState( context, 0 );
				updateAllWidgets(context, appWidgetManager);
				onScanRequested();
			}
		
	    } else if (str.equals("ACTION_MEMORY_CLEAN")) {
	    	if(WidgetHelper.isActionAllowed( context )) {
				SharedPreferences prefs = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
				int realTaskCount = prefs.getInt("INFO_TASK_COUNT", 0);
				long realFreeMemory = prefs.getLong("INFO_USING_MEMORY", 0);
				
				// When the live figures are zero but the last clean left non-zero figures, that
				// result is reported through notifyCleanResult. Otherwise, fresh info is loaded
				// with mode 2 and the widget is disabled and re-enabled through WidgetHelper.
				if(realTaskCount == 0 && realFreeMemory ==0){
					int taskCount = prefs.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
					long freeMemory = prefs.getLong("LAST_INFO_FREE_MEMORY", 0);
					if(taskCount != 0 || freeMemory != 0){
						WidgetHelper.notifyCleanResult(context);
					}else{
						WidgetInfoHolder widgetInfoHolder = new WidgetInfoHolder();
						new WidgetInfoLoader(widgetInfoHolder).load(context, 2);
						WidgetHelper.disableWidget(context, Widget5x1Type.class);
						WidgetHelper.enableWidget(context, Widget5x1Type.class);
					}
				} else {
					WidgetInfoHolder widgetInfoHolder = new WidgetInfoHolder();
					new WidgetInfoLoader(widgetInfoHolder).load(context, 2);
					WidgetHelper.disableWidget(context, Widget5x1Type.class);
					WidgetHelper.enableWidget(context, Widget5x1Type.class);
				}
				onMemoryCleanRequested();
	    	}
	    } else if (str.equals("ACTION_OPTION")) {
	    	// Option Pending
	    	if( WidgetHelper.isActionAllowed( context ) ) {

		        // INVALID_APPWIDGET_ID is used when the tap intent lacks the extra.
		        int appWidgetId = intent.getIntExtra("WIDGET_EACH_ID", AppWidgetManager.INVALID_APPWIDGET_ID);
				try {
					Intent intentNext = new Intent(context.getApplicationContext(), WidgetOptionActivity.class);
			    	// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's
			    	// context. CLEAR_TOP together with SINGLE_TOP reuses an option screen that is
			    	// already on top of the task.
			    	intentNext.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | 
			    			Intent.FLAG_ACTIVITY_SINGLE_TOP | 
			    			Intent.FLAG_ACTIVITY_NEW_TASK );
					
					PendingIntent pendingIntentNext = PendingIntent.getActivity(
							context.getApplicationContext(), 2, intentNext, PendingIntent.FLAG_UPDATE_CURRENT );
						
					SharedPreferences currentPref = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
                    // commit writes synchronously, so the target id and TYPE_5X1 are stored before
                    // send() launches WidgetOptionActivity. The launch intent carries no extras,
                    // so these preferences are the only place this code hands the values over.
                    SharedPreferences.Editor editor = currentPref.edit();
                    
                    // Save (1) target ID (2) Widget Size
                    editor.putInt("WIDGET_EACH_ID", appWidgetId);
                    editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.TYPE_5X1);
                    editor.commit();
				    
					pendingIntentNext.send();
				} catch (PendingIntent.CanceledException $e) {
					// A cancelled PendingIntent is only logged, and onOptionRequested still runs.
					$e.printStackTrace();
				}
				
				onOptionRequested();
	    	}
	        
	    } else if (str.equals("ACTION_NOTIFY_SCREEN_ON")) {
	    	// Screen-on and screen-off broadcasts enable and disable this provider through
	    	// WidgetHelper.
	    	WidgetHelper.enableWidget(context, Widget5x1Type.class);
	    } else if (str.equals("ACTION_NOTIFY_SCREEN_OFF")) {
	    	WidgetHelper.disableWidget(context, Widget5x1Type.class);
	    } else if (str.equals("ACTION_NOTIFY_TIME_CHANGED")) {
	    	updateAllWidgets(context, appWidgetManager);
	    } else if (str.equals("ACTION_NOTIFY_TIMEZONE_CHANGED")) {
	    	updateAllWidgets(context, appWidgetManager);
	    } else if (str.equals("ACTION_START_SCAN_TASK")) {
			updateAllWidgets(context, appWidgetManager);
	    } else if (str.equals("ACTION_FINISH_SCAN_TASK")) {
	    	// The finished scan's result is stored first, so the re-render that follows can read
	    	// it.
	    	WidgetHelper.saveScanResult(intent, context);
	    	updateAllWidgets(context, appWidgetManager);
	    } else if (str.equals("ACTION_ACTIVITY_STATE_CHANGE")) {
            // CleanFinish sets the widget state to 0 and re-renders; a Pause extra leads to no
            // action.
            if (intent.getBooleanExtra("CleanFinish", false)) {
            	WidgetHelper.setWidgetState(context, 0);
				updateAllWidgets(context, appWidgetManager);
            } else if (intent.getBooleanExtra("Pause", false)) { // if it is paused
            	if (intent.getBooleanExtra("Pause", false)) {
            	}
            }
		} 
	    else if (str.equals("WIDGET_ALPHA_CHANGE")) {
	    	updateAllWidgets( context, appWidgetManager );
	   	} else if (str.equals("ACTION_INFORMATION_UPDATE")) { // Information Update Request 
			// An info update first prepares through WidgetHelper, then sends the GET_WIDGET_INFO
			// action. The ACTION_RECEIVE_WIDGET_INFO branch below stores incoming info and
			// re-renders.
			WidgetHelper.prepareInfoUpdate(context);
			WidgetHelper.sendAction(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
		} else if (str.equals("ACTION_RECEIVE_WIDGET_INFO")) { // Information
			WidgetHelper.saveWidgetInfo(context, intent);
			updateAllWidgets(context, appWidgetManager);
	    } else if (str.equals("ACTION_REINITIALIZE")) {
	    	// Instances are re-rendered first, then the provider is enabled through WidgetHelper.
	    	updateAllWidgets(context, appWidgetManager);
	    	WidgetHelper.enableWidget(context, Widget5x1Type.class);
	    } else { 
	        String message = "Action : " + str;
	        // Any action not matched above goes to the base class's onReceive.
	        super.onReceive(context, intent);
	    }
	}
}
