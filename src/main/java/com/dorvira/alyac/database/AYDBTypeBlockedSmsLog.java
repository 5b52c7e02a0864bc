package com.dorvira.alyac.database;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.telephony.SmsMessage;

public class AYDBTypeBlockedSmsLog extends AYDBTypeBase {
	/**
	 * UNKNOWN marks a field not yet filled. TYPE and READ are written into the type and read
	 * columns.
	 */
	public final static int UNKNOWN = -999;
	public final static int TYPE = 1;
	public final static int READ = 1;
	
	String mAddress = "";
	long mDate 		= UNKNOWN;
	int mStatus 	= UNKNOWN;
	String mBody 	= "";
	
	public void setAddress(String mAddress) {
		this.mAddress = mAddress;
	}
	public String getAddress() {
		return mAddress;
	}
	public void setDate(long mDate) {
		this.mDate = mDate;
	}
	public long getDate() {
		return mDate;
	}
	public void setStatus(int mStatus) {
		this.mStatus = mStatus;
	}
	public int getStatus() {
		return mStatus;
	}
	public void setBody(String mBody) {
		this.mBody = mBody;
	}
	public String getBody() {
		return mBody;
	}
	
	
	/**
	 * Address, date and status are taken only while still at their sentinel, so later parts and
	 * values set earlier through the setters are kept. Every part's body is appended in call
	 * order.
	 */
	public void dispatchSms(SmsMessage Sms)
	{
		if(mAddress.equals(""))
		{
			mAddress = Sms.getDisplayOriginatingAddress();
			if(mAddress==null)
				mAddress = "";
			if(mAddress.contains(";")) //if address '1234567;service.example'
			{
				String spt[] = mAddress.split(";");
				if((spt == null) || (spt.length==0))
					mAddress = "";
				else
					mAddress = mAddress.split(";")[0];
			}
				
		}
		
		if(mDate==UNKNOWN)
		{
			mDate = Sms.getTimestampMillis();
		}
		if(mStatus==UNKNOWN)
		{
			mStatus = Sms.getStatusOnIcc();
		}
		mBody = mBody + Sms.getDisplayMessageBody();
	}
	
	/**
	 * Writes the fields as they are; an address or date never filled stays empty or UNKNOWN in the
	 * inserted row.
	 */
	public void addInboxThisMessage(Context context) {
		ContentValues values = new ContentValues();
		
		values.put("address", mAddress);
		values.put("date", mDate);
		values.put("read", READ);  
		values.put("status", mStatus);  
		values.put("type", TYPE);  
		values.put("body", mBody);  
		context.getContentResolver().insert(Uri.parse("content://sms"), values);
	}
	
	public void delFromSpamInBox(Context context) {}


}
