/*
 * Base for pages hosted inside AYActivityGroup. On resume it registers itself as the group's
 * visible frame, and it forwards keys, menu preparation and page data to the group. Named AYTask
 * objects are kept in a map. doTask hands them to the app's thread collection, onPause finishes
 * any still running, and PageChangable tells whether none are running so a page move may proceed.
 * Subclasses override the empty hooks to supply menus and receive data.
 */
package com.dorvira.alyac.ui;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.task.AYTask;
import com.dorvira.alyac.ui.helper.AYPageController;

import java.util.HashMap;
import java.util.Map;

public abstract class AYFrameActivity extends Activity {
	// 아래 Map 에 쌓여있는 task 가 종료되지 않는다면, 페이지 이동이 불가능하다.
	Map<String,AYTask> Tasks;
	
	public AYFrameActivity() {
		Tasks = new HashMap<String, AYTask>();
	}
	
	public Context getContext() {
		return getFrameParent();
	}
	
	public void pushTask(String TaskName, AYTask task) {
		// Putting a task under a name that already exists replaces the stored task.
		Tasks.put(TaskName, task);
	}
	
	public void doTask() {
		for( Map.Entry<String, AYTask> task : Tasks.entrySet() ) {
			final AYTask temp = task.getValue();
			AYApp.getInstance().getThreadCollection().pushTask(temp);
		}
	}
	
	public void doTask(String TaskName) {
		final AYTask temp = Tasks.get(TaskName);
		
		AYApp.getInstance().getThreadCollection().pushTask(temp);
	}
	
	public AYTask getTask(String TaskName) {
		if( !Tasks.containsKey(TaskName) ) {
			return null;
		}
		return Tasks.get(TaskName);
	}
	
	public void releaseTask(String TaskName) {
		if( Tasks.containsKey(TaskName)  ) {
			Tasks.remove(TaskName);
		}
	}
	
	// 현 Frame이 가지고 있는 부모 View(그룹)
	public AYActivityGroup getFrameParent() {
		return (AYActivityGroup) getParent();
	}
	
	// Appear
	@Override
	protected void onResume() {
		// 자신의 view를 갖고있는 view에 등록.
        getFrameParent().setRecentViewFrame(this);
        super.onResume();
    }
	
	// non Appear
	@Override
	protected void onPause() {
		// Only tasks whose getRunning is true are finished; idle tasks remain in the map.
		for( Map.Entry<String, AYTask> now : Tasks.entrySet() ) {
			if( now.getValue().getRunning() ) {
				now.getValue().doFinish();
			}
		}
        super.onPause();
    }
	
	// only viewpage not view pause
	protected void onPauseOnlyScan() {

        // Calls only the platform onPause and skips the task shutdown done in onPause.
        super.onPause();
    }
	
	// 키가 오면, 부모 View로 키를 전달.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns the group's result, so the group decides how every key is handled.
		return getFrameParent().onKeyDown(keyCode, event);
    }
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The group clears the menu and asks its registered visible frame to fill it through
		// onShowOptionMenu.
		return getFrameParent().onPrepareOptionsMenu(menu);
	}
	
	public AYPageController getPageController() {
		return getFrameParent().getPageController();
	}
	
	public boolean PageChangable() {
		// An empty map allows the change; any single running task blocks it.
		for( Map.Entry<String, AYTask> now : Tasks.entrySet() ) {
			if( now.getValue().getRunning() ) {
				return false;
			}
		}
		return true;
	}
	
	public void pushDataAfterPageChanged(Object obj,int State, int SubState) {
		getFrameParent().setDataAfterPageChanged(obj,State,SubState);
	}
	
	public void pushDataAfterPageChanged(Object obj,int State) {
		getFrameParent().setDataAfterPageChanged(obj,State);
	}
	
	// Sub Class 에서 오버라이딩 해서 사용하면 됨.
	public void onCancelStateChange() {}
	
	// Sub Class 에서 오버라이딩 해서 사용하면 됨.
	protected void onShowOptionMenu(Menu menu,MenuInflater inf) {}
	protected void onSelectedOptionItem(MenuItem item) {}
	public void onDataReceived(int sendState , Object obj) {}

	public void onIntentDataReceived(String Owner,Object obj) {}
}
