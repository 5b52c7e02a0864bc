/*
 * Hosts child frame activities and acts as their hub. Each frame registers itself as the visible
 * one, and the group sends the options menu, pending intent data and per-state page data to it.
 * Page data sits in a 15 by 5 grid indexed by state and sub-state. It is handed to the visible
 * frame when the page controller reports a state change. Intent data and tab caption data are kept
 * until read, and each is delivered or returned once.
 */
package com.dorvira.alyac.ui;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.dorvira.alyac.ui.helper.AYPageChangeMgr;
import com.dorvira.alyac.ui.helper.AYPageController;
import com.dorvira.alyac.ui.helper.IAYStateChanged;

import java.lang.reflect.Array;

public abstract class AYActivityGroup extends ActivityGroup implements IAYStateChanged {
	// 현재 보이는 프레임
	AYFrameActivity RecentViewFrame = null;
	// 옵션 매뉴 인플레이터.
	MenuInflater menuInflator;
	// 페이지 이동 관리.
	AYPageChangeMgr PageChangeMgr;
	AYPageController PageController;
	// 데이터 임시저장용.
	Object[][] savedData;
	
	// 현재 상태 저장.
	int savedDataState;
	
	// 인텐트로 처음 전달된 데이터.
	Object savedIntentData;
	String savedIntentDataOwner;
	
	Object savedTabData;
 	int SavedTabDataState;
	
	public AYActivityGroup() {
		menuInflator = new MenuInflater(this);
		SavedTabDataState = -1;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The grid takes state indices 0 to 14 and sub-state indices 0 to 4; any other index
		// throws ArrayIndexOutOfBoundsException in the setters and in onStateChanged.
		int[] dimensions = {15,5};
		
		savedData = (Object[][]) Array.newInstance(Object.class,dimensions);
		PageChangeMgr = new AYPageChangeMgr(this);
		PageController = new AYPageController(this);	
		super.onCreate(savedInstanceState);
		
	}
	
	// 현 view가 갖고있는, parent view의 핸들러. 고로, 이벤트가 발생되면, 전달을 하도록.
	public AYFrameActivity getRecentViewFrame() {
		return RecentViewFrame;
	}
	
	public void setRecentViewFrame(AYFrameActivity RecentViewFrame) {
		AYFrameActivity temp = this.RecentViewFrame;
		this.RecentViewFrame = RecentViewFrame;
		
		// Pending intent data goes only to a newly registered frame and is then cleared, so
		// registering the same frame again leaves it waiting.
		if( temp != this.RecentViewFrame && savedIntentData != null ) {
			this.RecentViewFrame.onIntentDataReceived(savedIntentDataOwner,savedIntentData);
			savedIntentData = null;
		}
	}
	
	public abstract FrameLayout getFrameLayOut();
	
	// 페이지 이동을 담당하는 핸들러.
	public AYPageChangeMgr getPageChanger() {
		return PageChangeMgr;
	}
	
	public AYPageController getPageController() {
		return PageController;
	}
	
	// 옵션 메뉴가 표시되기 전에 현재 프레임의 메뉴로 채운다.
	@Override
	public boolean onPrepareOptionsMenu( Menu menu ) {
		if( RecentViewFrame != null ) {
			menu.clear();
			RecentViewFrame.onShowOptionMenu(menu, menuInflator);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if( RecentViewFrame != null ) {
			RecentViewFrame.onSelectedOptionItem(item);
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Always uses sub-state 1; for example, index 3 stores into savedData[3][1], which
	 * onStateChanged delivers when the state becomes 3 with sub-state 1.
	 */
	public void setDataAfterPageChanged(Object obj, int index) {
		savedDataState = PageController.getState();
		savedData[index][1] = obj;
	}
	
	public void setDataAfterPageChanged(Object obj, int index, int subIndex ) {
		savedDataState = PageController.getState();
		savedData[index][subIndex] = obj;
	}
	
	public void setDataFromIntent(String Owner, Object obj ) {
		savedIntentDataOwner = Owner;
		savedIntentData = obj;
	}
	
	public boolean isHaveDataFromIntent() {
		return savedIntentData != null;
	}
	
	public void setDataTextCaption(int State,Object obj) {
		SavedTabDataState = State;
		savedTabData = obj;
	}
	
	public int getSavedTabDataState() {
		// Read-once: the value resets to -1, the marker for nothing saved that the constructor
		// also sets.
		int tmp = SavedTabDataState;
		SavedTabDataState = -1;
		
		return tmp;
	}
	
	public Object getSavedTabData() {
		Object tmp = savedTabData;
		savedTabData = null;
		return tmp;
	}
	
	@Override
	public void onStateChanged(int preState, int preSubState, int State,
			int SubState) {
		// Expects a frame to have registered through setRecentViewFrame; it passes on the state
		// recorded by the last setDataAfterPageChanged call.
		if( savedData[State][SubState] != null ) {
			RecentViewFrame.onDataReceived(savedDataState, savedData[State][SubState]);
		}
	}
}
