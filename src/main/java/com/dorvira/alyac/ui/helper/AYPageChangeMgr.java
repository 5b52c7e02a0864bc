package com.dorvira.alyac.ui.helper;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.dorvira.alyac.ui.AYActivityGroup;

/*
 *  페이지 전환을 담당하는 클래스
 */
public class AYPageChangeMgr 
{
	AYActivityGroup mActivityMain;
	LocalActivityManager mChangeMgr;
	// 전환 되기 전/후를 감지하는 리스너
	AYPageStatusListener mStatusListener = null;
	// 현재 뷰
	AYFramePage mNowPage = null;

    /**
     * 자식 Activity에서 Intent를 통하여 전달되는 MainActivity 전달 Key 값
     */
    public static final String KEY_IS_FROM_MAIN = "KEY_IS_FROM_MAIN";

    /**
     * The manager comes from the group, so every page started here lives inside that group.
     */
    public AYPageChangeMgr(AYActivityGroup mActivity)
	{	
		mActivityMain = mActivity;
		mChangeMgr = mActivityMain.getLocalActivityManager();
	}
	
	public AYPageStatusListener getStatusListener() {
		return mStatusListener;
	}

	public void setStatusListener(AYPageStatusListener StatusListener) {
		this.mStatusListener = StatusListener;
	}

	/**
	 * Precondition: a page must already have been applied, because mNowPage is read without a null
	 * check.
	 */
	public void invisible()
	{
		View wv = null;
		Window w = mChangeMgr.getActivity(mNowPage.getUniqueKey()).getWindow();
		if(w != null)wv = w.getDecorView();
		if(wv != null)wv.setVisibility(View.INVISIBLE);
	}
	
	public void visible()
	{
		View wv = null;
		Window w = mChangeMgr.getActivity(mNowPage.getUniqueKey()).getWindow();
		if(w != null)wv = w.getDecorView();
		if(wv != null)wv.setVisibility(View.VISIBLE);
	}
	/*
	 * @param changeClass 바꿀 클래스
	 * @param UniqueKey 고유키
	 */
	public void ChangeView(Class<?> changeClass, String UniqueKey)
	{
		ChangeView(changeClass, UniqueKey, -1);
	}
	/*
	 * @param changeClass 바꿀 클래스
	 * @param UniqueKey 고유키
	 * @param Animation 애니메이션 id
	 */
    public void ChangeView(Class<?> changeClass, String UniqueKey, int Animation)
	{
		applyPage(new AYFramePage(changeClass, UniqueKey, Animation));
	}
    /*
     * @param wantPage 들어가고 싶은 페이지
     * @return 페이지 이동 성공 여부
     */
    public boolean applyPage(AYFramePage wantPage)
    {
    	if (wantPage.getChangeClass() == null || wantPage.getUniqueKey() == null) return false;

    	AYFramePage prePage = mNowPage;
		// mNowPage is replaced before the start, so it stays on wantPage even if false is returned
		// below.
		mNowPage = wantPage;

		// 자식 액티비티 Intent 생성
		Intent intent = new Intent().setClass(mActivityMain, mNowPage.getChangeClass());
		// 자식 액티비티 Action 선언
		intent.setAction(Intent.ACTION_VIEW);
        // 자식 액티비티의 Intent FLAG 선언
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // 자식 액티비티로 실행
        // LocalActivityManager 를 통하여 View 상태로 실행 한다. onCreate -> OnResume 형식으로.
		Window w =  mChangeMgr.startActivity(mNowPage.getUniqueKey(), intent);

		View wv = null;
		if(w != null)wv = w.getDecorView();
		// Nothing is removed from the frame unless the new page produced a decor view.
		if (wv == null) return false;
		
		// 프레임 레이아웃 객체
		FrameLayout frameLayout = mActivityMain.getFrameLayOut();
		// 기존 자식 액티비티의 Layout 제거
		frameLayout.removeAllViews();
		// 선언된 자식 액티비티 View 추가
		frameLayout.addView(wv);
		// The view is attached but hidden while onPreChangeed runs, and is shown only afterwards.
		wv.setVisibility(View.INVISIBLE);

        // 자식 액티비티 변경 이벤트 호출
		if(mStatusListener != null)
		{
			// prePage is null on the first change.
			mStatusListener.onPreChangeed(prePage, wantPage);
		}
	
		wv.setVisibility(View.VISIBLE);
		
		wv.setFocusable(true);
		wv.bringToFront();

        // 자식 액티비티 변경 동작 이벤트 호출
		if(mStatusListener != null)
		{
			mStatusListener.onPostChanged(prePage, wantPage);
		}
		
	
		return true;
    }
}
