/*
 * Bundles the activity class to start, the key it runs under in the local activity manager, and an
 * animation id; AYPageChangeMgr builds these pages and applies them.
 */
package com.dorvira.alyac.ui.helper;

/*
 * 페이지 묶는 클래스 
 */

public class AYFramePage {
	// 전환할 액티비티 클래스
	public Class<?> ChangeClass;
	// 전환할 액티비티 유니크 키
	public String UniqueKey;
	// 동작할 애니메이션
	public int Animation;
	
	public AYFramePage(Class<?> changeClass, String uniqueKey, int animation)
	{
		this.setChangeClass(changeClass);
		this.setUniqueKey(uniqueKey);
		this.setAnimation(animation);
	}

	/**
	 * With no animation given, -1 is stored, the same value ChangeView passes when it has none.
	 */
	public AYFramePage(Class<?> changeClass, String uniqueKey)
	{
		this.setChangeClass(changeClass);
		this.setUniqueKey(uniqueKey);
		this.setAnimation(-1);
	}
	
	public int getAnimation() {
		return Animation;
	}

	public void setAnimation(int animation) {
		Animation = animation;
	}

	public Class<?> getChangeClass() {
		return ChangeClass;
	}

	public void setChangeClass(Class<?> changeClass) {
		ChangeClass = changeClass;
	}

	public String getUniqueKey() {
		return UniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		UniqueKey = uniqueKey;
	}


}
