/*
 * Carries one scan result as a serializable record. metaInformation is transient, so it is null
 * after deserialization. toString emits only the package, threat name, result code and md5 as
 * JSON.
 */
package com.lantavia.scanner;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultInfo implements Serializable
{
	private static final long serialVersionUID = 51492586140455990L;
	public String sPackage = null;
	public String sPath = null;
	/**
	 * -1 matches no FILE_STATUS code, which keeps an unset result distinct from CLEAN (0).
	 */
	public int result = -1;
	public String sThreatName = null;
	public String md5 = null;
	public transient JSONObject metaInformation = null;
	public boolean snd = false;
	public boolean scanSplits = false;
	public boolean forceFinalDetection = false;
	public String bundleId = "";

	@Override
	public String toString()
	{
		JSONObject json = new JSONObject();
		try {
			json.put("package", sPackage);
			json.put("threatname", sThreatName);
			json.put("result", result);
			json.putOpt("md5",md5);
		} catch(JSONException ignored){};
		
		return json.toString();
	}

}
