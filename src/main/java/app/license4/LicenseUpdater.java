/*
 * Pulls the current subscription from the server and copies it into the license store. Its fields
 * must be filled, as LicenseManager does, before refreshFromServer is called, since it builds its
 * ActivationClient from them and writes to the held store.
 */
package app.license4;

import android.content.Context;

import app.activation.SubscriptionInfo;
import net.rentarex.BaseHttpClient;

public final class LicenseUpdater
{

	public Context context;
	public LicenseStore license;
	public BaseHttpClient helper;
	
	public LicenseUpdater() { }

	public Context getContext()
	{
		return this.context;
	}

	public final SubscriptionInfo refreshFromServer() throws Exception
	{
		ActivationClient activationClient = new ActivationClient(getContext(), getHelper());
		SubscriptionInfo subscriptionInfo = activationClient.getActivatedInformationResponse();
		// A missing start or end date is stored as 0 rather than -1, so after any successful
		// refresh the store counts as having a license period.
		if (subscriptionInfo.hasStartDate())
			this.license.getLicenseStartTime().setValue(Long.valueOf(subscriptionInfo.getStartDate()));
		else
			this.license.getLicenseStartTime().setValue(Long.valueOf(0L));

		if (subscriptionInfo.hasEndDate())
			this.license.getLicenseEndTime().setValue(Long.valueOf(subscriptionInfo.getEndDate()));
		else
			this.license.getLicenseEndTime().setValue(Long.valueOf(0L));

		// Days left and the regular flag keep their previous values when the reply omits them; the
		// last-checked time is stamped only after the request succeeds.
		if (subscriptionInfo.hasRemainDays())
			this.license.getLicenseDaysLeft().setValue(Integer.valueOf(subscriptionInfo.getRemainDays()));
		if (subscriptionInfo.hasIsOnRegular())
			this.license.isRegular().setValue(Boolean.valueOf(subscriptionInfo.getIsOnRegular()));
		getLicense().getLicenseLastlicenseCheckered().setValue(Long.valueOf(System.currentTimeMillis()));

		return subscriptionInfo;
	}

	public BaseHttpClient getHelper()
	{
		return this.helper;
	}

	public LicenseStore getLicense()
	{
		return this.license;
	}

}
