/*
 * When Firebase issues a new instance ID token, it fetches the current token and forwards the
 * refresh to the elbelor push SDK, but only when TimeUtils.isElbeLorEnabled() returns true.
 */
package com.dorvira.alyac.fcm;

import com.dorvira.alyac.util.TimeUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.elbelor.sdk.push.FcmInstanceIDService;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
	@Override
	public void onTokenRefresh() {
		FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getToken();
		if ( TimeUtils.isElbeLorEnabled() ) {
			FcmInstanceIDService.onFcmTokenRefresh(this);
		}
	}
}
