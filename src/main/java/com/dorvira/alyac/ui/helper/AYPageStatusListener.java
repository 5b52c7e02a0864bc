package com.dorvira.alyac.ui.helper;

/*
 * 프레임 페이지가 바뀔때 상태를 알려주는 리스너
 */
public interface AYPageStatusListener 
{
	
	/**
	 * Called with the new view attached but invisible; pastPage is null on the first change.
	 */
	void onPreChangeed(AYFramePage pastPage, AYFramePage nowPage);
	/**
	 * Called after the new view is visible and in front.
	 */
	void onPostChanged(AYFramePage pastPage, AYFramePage nowPage);
}
