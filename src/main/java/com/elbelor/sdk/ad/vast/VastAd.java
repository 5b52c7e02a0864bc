/*
 * Wraps a VAST data object as an Ad that supports both orientations and is flagged as VAST. The
 * Parcel constructor restores only the base Ad state, so VAST data is null on that path.
 */
package com.elbelor.sdk.ad.vast;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelor.sdk.AdDimension;
import com.elbelor.sdk.ad.Ad;

public class VastAd extends Ad {

	public static final Parcelable.Creator<Ad> CREATOR = new VastAdCreator();

	private VastData vastObject;
	
	protected VastAd(Parcel in) {
		super(in);
	}
	
	public VastAd(String slotId, AdDimension adDimension, VastData vastObject) {
		super(slotId, adDimension);
		this.vastObject = vastObject;
		this.supportLandscape = true;
		this.supportPortrait = true;
		this.isVastAd = true;
	}
	
	public VastData getVastObject() {
		return vastObject;
	}
}
