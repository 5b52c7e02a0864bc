/*
 * Receives page controller notices of state changes or fallback to main.
 */
package com.dorvira.alyac.ui.helper;

public interface IAYStateChanged {
	//페이지가 바뀌었을 때
	void onStateChanged(int preState, int preSubState, int state, int subState);
	void onStateGoMain();
}
