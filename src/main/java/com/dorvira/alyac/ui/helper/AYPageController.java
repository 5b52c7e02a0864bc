/*
 * Maps each numeric state to a list of pages, one per sub-state, and moves between them. setState
 * and onBtnClicked go through setStateIfPageChangable, which lets the current frame veto the move.
 * setStateNonQuestion then records history, picks the page, hands it to the activity's page
 * changer and tells the listener. pageBack pops that history and replays it with ForceBack, so
 * nothing is pushed again.
 */
package com.dorvira.alyac.ui.helper;

import android.util.Pair;

import com.dorvira.alyac.ui.AYActivityGroup;
import com.dorvira.alyac.ui.AYFrameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/*
 * 기능과 기능에 따른 페이지를 관리해주는 컨트롤러
 */

public class AYPageController {

	/* 페이지 변화 리스너 */
	IAYStateChanged StateChangeListener;
    /* 해당 액티비티 */
	AYActivityGroup activity;
	/* 스테이트(기능)에 따른 페이지 처리 테이블 */
	Map<Integer, ArrayList<AYFramePage>> statePage = new HashMap<Integer, ArrayList<AYFramePage>>();
	/* 기능에 따른 기본 서브 기능 테이블 */
	Map<Integer, Integer> defaultSubState = new HashMap<Integer, Integer>();
	/* 메인 기능 */
	int mainState;
    /* 최근 기능 */
	int recentState;
    /* 최근 서브 기능 */
	int recentSubState;
    /* 페이지 이력 관리 스택 */
	Stack<Pair<Integer, Integer>> stageStack =  new Stack<Pair<Integer, Integer>>();

	public AYPageController(AYActivityGroup activity)
	{
		this.activity = activity;
		this.mainState = 0;
		// -1 matches no registered state, so the first setState call is not skipped as a repeat.
		recentState = -1;
		recentSubState = -1;
		setStateChangeListener(activity);

	}
	/* 현재 상태 (기능) */
	public int getState()
	{
		return recentState;
	}
	/* 현재 서브 기능 */
	public int getSubState()
	{
		return recentSubState;
	}
	/* 페이지 리스너 가져오기 */
	public IAYStateChanged getStateChangeListener() {
		return StateChangeListener;
	}
	/* 페이지 리스너 설정하기 */
	public void setStateChangeListener(IAYStateChanged stateChangeListener) {
		StateChangeListener = stateChangeListener;
	}
	/* 메인 기능 설정 */
	public void setmainState(int mainState)
	{
		this.mainState = mainState;
	}
	/* 기본 기능 설정 */
	private void setDefaultState(int State, int SubState)
	{
		defaultSubState.put(State, SubState);
	}
	public void addPage(int State, ArrayList<AYFramePage> page)
	{
		statePage.put(State, page);
		setDefaultState(State, 0);
	}
	public void addPage(int State, int defSubState, ArrayList<AYFramePage> page)
	{
		statePage.put(State, page);
		setDefaultState(State, defSubState);
	}
	/* 버튼 클릭에 따른 상태 변환 */
	public void onBtnClicked(int Click)
	{
		// Click 0 returns to state 0; any other value is taken as a sub-state index within the
		// current state.
		if(Click == 0)
		{
			setState(0, 0, false);
		}
		else
		{
			if(recentSubState != Click)
				setState(recentState, Click, false);
		}
	}
	/* 상태(서브기능은 기본 값으로) 설정 */
	public void setState(int State)
	{
		// State needs a default registered through addPage, because the looked-up value is unboxed
		// to int here.
		if(recentState != State)
			setState(State, defaultSubState.get(State), false);
	}
	/* 상태 설정 */
	public void setState(int State, int SubState, boolean ForceBack)
	{
		if(recentState != State || recentSubState != SubState)
			setStateIfPageChangable(State, SubState, ForceBack);
	}
	/* 페이지 이동에 대해서 물어보지 않고 이동하는 것 */
	public void setStateNonQuestion(int State, int SubState, boolean ForceBack)
	{
		// History grows only when the main state changes on a forward move, and a move to state 0
		// empties it.
		if(!ForceBack&&recentState != State)
		{
			if(State==0)
				stageStack.clear();
			else
				stageStack.add(new Pair<Integer, Integer>(recentState, recentSubState));
		}
		AYFramePage next = null;
		// An unknown state or an out-of-range SubState leaves next null. That sends the listener
		// to onStateGoMain and leaves the recent state unchanged.
		try{
			if(statePage != null)
			{
				ArrayList<AYFramePage> Page = statePage.get(State); 
				if(Page != null)
					next = Page.get(SubState);
			}
		}
		catch(Exception ex)
		{
			
		}
		IAYStateChanged l;

		if(next == null)
		{
			l = getStateChangeListener();
			if(l != null)
				l.onStateGoMain();
		}
		else
		{
			activity.getPageChanger().applyPage(next);
	
			l = getStateChangeListener();
			if(l != null)
			{
				// The recent state is updated only inside this branch, so without a listener it
				// keeps its old values.
				l.onStateChanged(recentState, recentSubState, State, SubState);
				recentState = State;
				recentSubState = SubState;
			}
		}
	}
	/* 페이지 이동이 가능 하다면 */
	public void setStateIfPageChangable(int State, int SubState, boolean ForceBack)
	{
		AYFrameActivity nowPage = activity.getRecentViewFrame();
		if(nowPage == null)
		{
			setStateNonQuestion(State, SubState, ForceBack);
		}
		else
		{
			if(nowPage.PageChangable() == true)
			{
				setStateNonQuestion(State, SubState, ForceBack);
			}
			else
			{
				nowPage.onCancelStateChange();
			}
		}
	}
	/* 이전 페이지로 이동 */
	public boolean pageBack()
	{
		if(activity.getRecentViewFrame() == null) return false;
		if(activity.getRecentViewFrame().PageChangable() == true)
		{
			// Returns true only when the frame allows leaving and no history is left; it returns
			// false with no frame, on a veto, or after stepping back. Example: the first forward
			// move from the initial state pushes (-1, -1), and popping that entry finds no page
			// list, so onStateGoMain fires.
			if(stageStack.size() == 0)
			{
				return true;
			}
			else
			{
				Pair<Integer, Integer> pre = stageStack.pop();
				setState(pre.first.intValue(), pre.second.intValue(), true);
			}
		}
		else
		{
			activity.getRecentViewFrame().onCancelStateChange();
		}
		
		return false;
	}

}
