/*
 * Callback contract for ads: successful receipt, failure carrying an a_2 value, ad events, status
 * changes and interaction data strings. DravibexLoader implements it and forwards each call to a
 * host listener.
 */
package kr.co.dravibex;

import com.rentanix.adlib.a_2;

public interface DravibexAdListener {
	public abstract void onReceiveAd();

	public abstract void onFailedToReceiveAd(a_2 e);

	public abstract void onReceiveEvent(DravibexConstans.AdEvent event);

	public abstract void onChangeStatus(DravibexConstans.AdStatus status);

	public abstract void onReceivedInteraction(String data);
}
