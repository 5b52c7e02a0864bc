package com.dorvira.alyac.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.database.types.AYPurchaseItem;
import com.dorvira.alyac.database.types.AYPurchaseUpdateItem;
import com.dorvira.alyac.inapp.listener.InAppPurchaseListener;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * In-app 결제를 시도하는 경우 해당 채널별로 다르게되어진다.
 * 각각의 채널마다 다른것을 구현해야한다.
 *
 */
public abstract class InAppHelper {

	public static final String EXTRA_RESULT_INAPP_DATA = "RESULT_INAPP_DATA";

	public static final String EXTRA_RESULT_INAPP_ITEM = "RESULT_INAPP_ITEM";

	private Context context = null;

	public InAppHelper(Context context){
		this.context = context;
	}

	public static final InAppHelper createHelper(Context context) throws Exception {
		InAppHelper result = null;
		Class<?> inAppHelperClass = Class.forName("com.dorvira.alyac.inapp.InAppHelperEx");
		Constructor<?> constructor = inAppHelperClass.getConstructor(Context.class);

		result = (InAppHelper)constructor.newInstance(context);
		return result;
	}

	/**
	 * 리소스
	 */
	public Context getContext(){
		return context;
	}


	/**
	 * 해당 플랫폼별로 결제창을 열을 때 쓰는 함수
	 * @param activity
	 * @param purchaseItem
	 */
	public abstract void purchase(Activity activity,AYPurchaseItem purchaseItem , InAppPurchaseListener listener);

	/**
	 * 해당 플랫폼별로 결제창을 닫았을 때 쓰는 함수
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * 액티비티 종료시 호출
	 */
	public abstract void finish();

	/**
	 * 결제 (소비)
	 * @param token
	 * @throws Exception
	 */
	public abstract void purchaseGoogleConsume(String token) throws Exception;


	/**
	 * 프리 플랫폼이 받아오는 결제 내역
	 */
	public ArrayList<AYPurchaseUpdateItem> getPrePurchaseHistory(){
		return new ArrayList<AYPurchaseUpdateItem>();
	}

}
