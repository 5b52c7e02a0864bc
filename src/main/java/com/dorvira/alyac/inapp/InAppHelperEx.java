/*
 * Runs the Google Play billing flow for InAppHelper. The constructor binds to the Play Store
 * billing service, and the connection callback stores the service and sets isBound. purchase
 * stores the item and listener, then buyItem waits for the binding, requests a buy intent and
 * launches it. The result comes back through onActivityResult, which the host activity must
 * forward, and success is passed to the listener. getPrePurchaseHistory lists owned subscriptions,
 * purchaseGoogleConsume consumes a token, and finish unbinds.
 */
package com.dorvira.alyac.inapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.a.a.a_2;
import com.android.a.a.b_2;
import com.dorvira.billing.util.BillingResponseCodes;
import com.dorvira.billing.util.PurchaseData;
import com.dorvira.alyac.database.types.AYPurchaseItem;
import com.dorvira.alyac.database.types.AYPurchaseUpdateItem;
import com.dorvira.alyac.inapp.googleplay.R;
import com.dorvira.alyac.inapp.listener.InAppPurchaseListener;
import com.dorvira.alyac.ui.helper.DialogHelper;
import com.dorvira.alyac.util.DebugLog;

import java.util.ArrayList;

public class InAppHelperEx extends InAppHelper {

	private static final int CODE_CONSUME = 1003;
	/**
	 * Request code given to startIntentSenderForResult; onActivityResult ignores every other code.
	 */
	private static final int CODE_PURCHASE = 1002;

	private AYPurchaseItem purchaseItem;
	private InAppPurchaseListener purchaseListener;

	/**
	 * Must stay public with a single Context parameter, because InAppHelper.createHelper loads
	 * this class by name and calls that constructor. Binding is asynchronous, so isBound stays
	 * false until the connection callback runs.
	 */
	public InAppHelperEx(Context context) {
		super(context);
		// 구글 서비스 연결
		bindService();
	}

	@Override
	public void finish() {
		// 구글 서비스와 연결 해제
		unbindService();
	}

	/**
	 * 구글 결제를 하기 위한 클라이언트 서비스
	 */
	a_2 mService;


	/**
	 * 서비스에 연결되었는지 체크
	 */
	boolean isBound = false;

	@Override
	public void purchase(Activity activity, AYPurchaseItem purchaseItem,
									InAppPurchaseListener listener) {
		// Both are stored before buying because onActivityResult reads them to build the result;
		// when the service is not bound, nothing is launched and the listener is never called.
		this.purchaseListener = listener;
		this.purchaseItem = purchaseItem;

		if (isBound) {
			buyItem(activity, purchaseItem);
		} else {
			DebugLog.log("not bind Google Service");
		}
	}

	/**
	 * 결제 시도를 합니다.
	 * @param activity
	 * @param purchaseItem
	 */
	private void buyItem(Activity activity, AYPurchaseItem purchaseItem) {
		try {
			// 결제 시도
			if (checkBindService()) {
				// Reached only after the binding wait; the returned bundle carries a response code
				// and, when that code is 0, the BUY_INTENT PendingIntent.
				Bundle buyIntentBundle = mService.a(3, getContext().getPackageName(),
						purchaseItem.getSku(), purchaseItem.getToken(), "alyac");
				int response = getResponseCodeFromBundle(buyIntentBundle);
				if (response != 0) {
					DebugLog.log("Unable to buy item, Error response: "
							+ BillingResponseCodes.describe(response));
					// Only code 7 shows the error dialog, and it is posted to the activity's UI
					// thread whichever thread called purchase.
					if(response == 7) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								DialogHelper.show(R.string.dialog_purchase_unkonw_error_title, R.string.dialog_purchase_unkonw_error_content, getContext(), R.drawable.dialog_icon_notify);
							}
						});
					}
				} else {
					PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
					// The purchase screen's result returns to the activity with CODE_PURCHASE and
					// must be forwarded to onActivityResult here.
					activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
							CODE_PURCHASE, new Intent(), Integer.valueOf(0),
							Integer.valueOf(0), Integer.valueOf(0));
				}
			}
		} catch (Exception e) {
			// Remote or launch failures are only printed; the listener is not called.
			e.printStackTrace();
		}
	}


	// 서비스 연결했는지 체크하는 함수
	private boolean checkBindService() {
		// Polls isBound up to 15 times, 300 ms apart (about 4.5 s). It returns true if the binding
		// was seen while tries remained, and false on timeout or interrupt.
		int count = 15;
		while (!isBound && count-- > 0) {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return false;
			}
		}
		return count > 0;
	}

	/**
	 * 결제 시 발생한 콜백을 처리합니다.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CODE_PURCHASE) {
			// Defaults to -1 when the extra is missing, which falls into the logging branch.
			int responseCode = data.getIntExtra("RESPONSE_CODE", -1);
			if (responseCode == 7) {
				DialogHelper.show(R.string.dialog_purchase_unkonw_error_title, R.string.dialog_purchase_unkonw_error_content, getContext(), R.drawable.dialog_icon_notify);
			} else if (responseCode == 0) {
				String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
				DebugLog.log("purchase Data : " + purchaseData);
				DebugLog.log("data Signature : " + dataSignature);
				// The listener receives the raw purchase data and signature together with the item
				// stored by purchase.
				purchaseListener.purchaseComplete(new AYPurchaseUpdateItem(purchaseData, dataSignature, purchaseItem));

			} else {
				DebugLog.log("response Code : " + BillingResponseCodes.describe(responseCode));
			}
		}
	}



	/**
	 * 구글 서비스에 연결 함수
	 */
 	private void bindService() {
		Intent serviceIntent = new Intent(
				"com.android.vending.billing.InAppBillingService.BIND");
		// Restricts the intent to the Play Store package; flag 1 is Context.BIND_AUTO_CREATE.
		serviceIntent.setPackage("com.android.vending");
		getContext().bindService(serviceIntent, mServiceConn, 1);
	}

 	/**
 	 * 등록된 구글 결제 컨넥션 해제
 	 */
	public void unbindService() {
		if (isBound) {
			getContext().unbindService(mServiceConn);
		}
	}

	/**
	 * 구글 플레이 결제 토큰을 소비하는 함수
	 */
	private void consume(String token) throws Exception {

		int purchaseConsumePayResult = mService.b(3,
				getContext().getPackageName(), token);

		// Only 0 is logged as a successful consume.
		if (purchaseConsumePayResult == 0) {
			DebugLog.log("Successfully consumed");
		} else {
			new Exception("Error consuming consuming :" + BillingResponseCodes.describe(purchaseConsumePayResult));
		}
	}

	/**
	 * 구글 플레이 결제 정보를 동기화 해주는 함수 (팝업이 사용되지 않음)
	 * @return
	 */
	@Override
	public ArrayList<AYPurchaseUpdateItem> getPrePurchaseHistory() {
		ArrayList<AYPurchaseUpdateItem> purchaseUpdateItem = new ArrayList<AYPurchaseUpdateItem>();
		try {
			if (checkBindService()) {
				// Asks only for the subs type, with null as the last argument.
				Bundle ownedItems = mService.a(3, getContext().getPackageName(), "subs",
						(String) null);
				int response = getResponseCodeFromBundle(ownedItems);

				if (response != 0) {
					DebugLog.log("Unable to purchases, Error response: "
							+ BillingResponseCodes.describe(response));
				} else {
					ArrayList<String> ownedSkus = ownedItems
							.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					ArrayList<String> purchaseDataList = ownedItems
							.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

					if (ownedSkus != null && purchaseDataList != null) {
						// Entries are paired by index, data i with signature i. PurchaseData
						// supplies the sku and item type for each AYPurchaseItem.
						for (int i = 0; i < ownedSkus.size(); ++i) {
							PurchaseData pData = new PurchaseData("subs",ownedSkus.get(i),purchaseDataList.get(i));
							purchaseUpdateItem.add(new AYPurchaseUpdateItem(pData.purchaseData,
									pData.signature, new AYPurchaseItem(pData.sku,
											pData.itemType)));
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure returns the items collected so far, which may be an empty list.
			e.printStackTrace();
		}
		return purchaseUpdateItem;
	}
	/**
	 * Initialized with the other fields before the constructor body runs, so it already exists
	 * when bindService uses it. Its callbacks set the flag that checkBindService polls.
	 */
	ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
			isBound = false;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = b_2.a(service);
			isBound = true;
		}
	};

	@Override
	public void purchaseGoogleConsume(String token) throws Exception {
		if (token == null || token.equals("")) {
            new Exception("Can't consume. No token.");
        }

		if (checkBindService()) {
			consume(token);

		} else {
			// The caller gets this exception only when the binding wait times out or is
			// interrupted.
			throw new Exception("not bind GoogleService");
		}
	}

	/**
	 * A missing code counts as 0 (success), and an Integer or Long is narrowed to int. Any other
	 * type throws, and the callers here catch that along with their other exceptions.
	 */
	int getResponseCodeFromBundle(Bundle bundle) {
		Object code = bundle.get("RESPONSE_CODE");
		if (code == null) {
			return 0;
		}
		if (code instanceof Integer) {
			return ((Integer) code).intValue();
		}
		if (code instanceof Long) {
			return (int) ((Long) code).longValue();
		}
		throw new RuntimeException(
				"Unexpected type for bundle response code: "
						+ code.getClass().getName());
	}

}
