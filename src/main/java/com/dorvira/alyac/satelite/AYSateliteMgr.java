/*
 * Sends encrypted XML requests to one of three server endpoints and hands the decrypted replies to
 * a receiver. startSendState records the request kind, checks the network status, and either
 * cancels through the cancel handler or queues a worker task on the app's thread collection. The
 * worker builds the XML for that kind, sendData encrypts it with a fresh AES key, post delivers it
 * with a retry, and onRecvData decrypts the reply with the same encryptor. Receiver callbacks are
 * posted to the handler: pre-operation first, post-operation last, and for the three known states
 * a received or error callback between them.
 */
package com.dorvira.alyac.satelite;

import android.os.Handler;
import android.util.Log;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.engine.prog.AYPackageManager;
import com.dorvira.alyac.engine.scan.AYPatternEngineNDK;
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.alyac.util.AYLogUtilMgr;
import com.dorvira.encryptor.AESEncryptor;
import com.dorvira.encryptor.AYBase64;
import com.dorvira.encryptor.Hash;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.concurrent.Semaphore;

public class AYSateliteMgr {

	public static final String SETTINGS_SERVLET_URL				= "http://service.example:8080/mobileAlyacServer/settingServlet";
	public static final String UPDATE_INFO_SERVLET_URL			= "http://service.example:8080/mobileAlyacServer/updateInfoServlet";
	public static final String PACKAGE_SAFE_SCORE_SERVLET_URL	= "http://service.example:8080/mobileAlyacServer/getTrustScoreServlet";

	public static final String DB_TEST_SETTINGS_SERVLET_URL				= "http://203.0.113.10:8080/mobileAlyacServer/settingServlet";
	public static final String DB_TEST_UPDATE_INFO_SERVLET_URL			= "http://203.0.113.10:8080/mobileAlyacServer/updateInfoServlet";
	public static final String DB_TEST_PACKAGE_SAFE_SCORE_SERVLET_URL	= "http://203.0.113.10:8080/mobileAlyacServer/getTrustScoreServlet";

	public static final String TEST_SETTINGS_SERVLET_URL				= "http://service.example:8080/mobileAlyacServer/settingServlet";
	public static final String TEST_UPDATE_INFO_SERVLET_URL				= "http://service.example:8080/mobileAlyacServer/updateInfoServlet";
	public static final String TEST_PACKAGE_SAFE_SCORE_SERVLET_URL		= "http://service.example:8080/mobileAlyacServer/getTrustScoreServlet";
	
	

	/**
	 * Picks one of three endpoints: either test-app flag selects the DB_TEST URL, otherwise the
	 * debug-print flag selects the TEST URL, otherwise the production URL; the other two getters
	 * below follow the same rule.
	 */
	public static String getSettingsURL(){
		if(!(AYApp.getInstance().isDBTestApp()) && !(AYApp.getInstance().isServerTestApp())){
			if(AYApp.getInstance().isPrintDebug()){
				return TEST_SETTINGS_SERVLET_URL;
			}
			else{
				return SETTINGS_SERVLET_URL;
			}
		}
		else{
			return DB_TEST_SETTINGS_SERVLET_URL;
		}
	}

	public static String getUpdateInfoURL(){
		if(!(AYApp.getInstance().isDBTestApp()) && !(AYApp.getInstance().isServerTestApp())){
			if(AYApp.getInstance().isPrintDebug()){
				return TEST_UPDATE_INFO_SERVLET_URL;
			}
			else{
				return UPDATE_INFO_SERVLET_URL;
			}
		}
		else{
			return DB_TEST_UPDATE_INFO_SERVLET_URL;
		}
	}

	public static String getPackageSafeScoreURL(){
		if(!(AYApp.getInstance().isDBTestApp()) && !(AYApp.getInstance().isServerTestApp())){
			if(AYApp.getInstance().isPrintDebug()){
				return TEST_PACKAGE_SAFE_SCORE_SERVLET_URL;
			}
			else{
				return PACKAGE_SAFE_SCORE_SERVLET_URL;
			}
		}
		else{
			return DB_TEST_PACKAGE_SAFE_SCORE_SERVLET_URL;
		}
	}
	
	

	AYSateliteReceiver receiver;
	AYSateliteCancelHandler cancelHandler;
	AYXmlMgr xmlMgr;
	/**
	 * Created only when a safe-score request runs, so getAYPackMgr returns null until then.
	 */
	AYPackageManager   AYPackMgr = null;
	/**
	 * Written on the worker thread and read later by a runnable on the handler, which is why it is
	 * kept as a field.
	 */
	String lastRecvData;
	String lastErrorMessage;
	/**
	 * A field rather than a local so the runnable posted to the handler can hand the version code
	 * back to the waiting worker thread.
	 */
	int versionCode;
	/**
	 * Set true by onEnd after each task, whatever its outcome; the constructor starts it false.
	 */
	boolean done;
	boolean use3gIgnore;
	boolean useWifiIgnore;
	/**
	 * Set by startSendState and read by the worker and by each posted callback to tag it with the
	 * request kind.
	 */
	int lastNetState; 
	
	Handler handler;
		
	/**
	 * Milliseconds; for example, a post whose connect times out on both attempts fails after about
	 * 5 + 1 + 5 = 11 seconds.
	 */
	public static final int NET_READ_TIME_OUT 				= 10000;
	public static final int NET_CONNECTION_TIME_OUT 		= 5000;
	public static final int NET_CONNECTION_RETRY_CNT 		= 2;
	public static final int NET_CONNECTION_RETRY_ELAPSE_TIME= 1000;
	
	
	/**
	 * Request kinds passed to startSendState and echoed to every callback; each selects the
	 * endpoint and the XML built in assignTask.
	 */
	public static final int NET_STATE_PACAKGE_SAFE_SCORE   = 0;
	public static final int NET_STATE_UPDATE_DATABASE 		= 1;	
	public static final int NET_STATE_SETTINGS 				= 2;
	
	public static final int STATUS_ENABLED_WIFI  			= 0;	
	public static final int STATUS_DISABLED_WIFI 			= 1;
	public static final int STATUS_ENABLED_3G    			= 2;
	public static final int STATUS_DISABLED_3g   			= 3;
	
	public AYPackageManager getAYPackMgr() {
		return AYPackMgr;
	}
	
	/**
	 * Wi-Fi connection is checked first, so while Wi-Fi is connected the 3G setting plays no part;
	 * otherwise the result reflects only the user's 3G setting, not whether a mobile link exists.
	 */
	public static int getConnectionStatus(){
		if(AYApp.getInstance().isWifiConnected()){
			if(AYApp.getInstance().isUserEnableWifiNetwork()){
				return STATUS_ENABLED_WIFI;
			}
			else{
				return STATUS_DISABLED_WIFI;
			}
		}
		else{
			if(AYApp.getInstance().isUserEnable3gNetwork()){
				return STATUS_ENABLED_3G;
			}
			else{
				return STATUS_DISABLED_3g;
			}
		}
	}
	
	Semaphore syncHelper;
	public AYSateliteMgr(AYSateliteReceiver receiver, Handler handler, AYSateliteCancelHandler cancelHandler){
		this.cancelHandler = cancelHandler;
		this.receiver = receiver;
		this.xmlMgr = new AYXmlMgr();
		this.handler = handler;
		// One permit, used by the settings request to make the worker wait for a value read on the
		// handler's thread.
		this.syncHelper = new Semaphore(1);
		this.done = false;
		this.use3gIgnore = false;
		this.useWifiIgnore = false;
	}

	public boolean isUseWifiIgnore() {
		return useWifiIgnore;
	}

	public void setUseWifiIgnore(boolean useWifiIgnore) {
		this.useWifiIgnore = useWifiIgnore;
	}

	public boolean isUse3gIgnore() {
		return use3gIgnore;
	}

	public void setUse3gIgnore(boolean use3gIgnore) {
		this.use3gIgnore = use3gIgnore;
	}

	
	public String getLastRecvData() {
		return lastRecvData;
	}

	public void setLastRecvData(String lastRecvData) {
		this.lastRecvData = lastRecvData;
	}
	
	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}



	public int getLastNetState() {
		return lastNetState;
	}

	public void setLastNetState(int lastNetState) {
		this.lastNetState = lastNetState;
	}

	/**
	 * Replaced by each sendData call and kept so onRecvData decrypts the reply with the same key;
	 * null before the first send.
	 */
	AESEncryptor encryptor;
	
	public AESEncryptor getEncryptor() {
		return encryptor;
	}

	/**
	 * A disabled status stops the request unless its matching ignore flag is set; for example,
	 * Wi-Fi connected but not allowed by the user, with useWifiIgnore false, calls
	 * onCanceledWithWifiDisabled and the receiver gets no callbacks at all.
	 */
	public void startSendState(int netState){
		lastNetState = netState;
		switch(getConnectionStatus()){
		case AYSateliteMgr.STATUS_ENABLED_WIFI :
		case AYSateliteMgr.STATUS_ENABLED_3G   :
			assignTask();
			break;
		case AYSateliteMgr.STATUS_DISABLED_WIFI:
			if(useWifiIgnore){
				assignTask();
			}
			else{
				cancelHandler.onCanceledWithWifiDisabled(lastNetState);
			}
			break;
		case AYSateliteMgr.STATUS_DISABLED_3g  :
			if(use3gIgnore){
				assignTask();
			}
			else{
				cancelHandler.onCanceledWith3GDiabled(lastNetState);
			}
			break;
		}
	}
	
	private void assignTask(){
		// Runs off the calling thread; every receiver callback is posted back through handler.
		AYApp.getInstance().getThreadCollection().pushTask(new Runnable() {
			@Override
			public void run() {
				try{
					handler.post(new Runnable(){
						@Override
						public void run() {
							receiver.onSateLitePreOperation(lastNetState);
						}
					});
					
					// An unknown state sends nothing, so the receiver sees only the pre- and
					// post-operation callbacks.
					switch(lastNetState){
					case NET_STATE_PACAKGE_SAFE_SCORE :	
						// The package manager is built and initialised before its send list is
						// turned into the safe-score XML.
						AYPackMgr = new AYPackageManager(handler, AYPackageManager.opMode.MODE_SYNC);
						AYPackMgr.InitInstance();
						sendData(getPackageSafeScoreURL(), xmlMgr.makeSafeScoreXml(AYPackMgr.getNewSendDataPacks()));
						break;
					case NET_STATE_UPDATE_DATABASE :
						sendData(getUpdateInfoURL(), xmlMgr.makeUpdateXml());
						break;
					case NET_STATE_SETTINGS :
						// the version code is read on the handler's thread; wait for it before sending
						AYEtcUtilMgr.BEGIN_SEMAPHORE(syncHelper);
						handler.post(new Runnable(){
							@Override
							public void run() {
								versionCode = AYApp.getInstance().getVersionCode();
								AYEtcUtilMgr.RELEASE_SEMAPHORE(syncHelper);
							}
						});
						AYEtcUtilMgr.WAIT_SEMAPHORE(syncHelper);
						sendData(getSettingsURL(),xmlMgr.makeSettingsXml(versionCode));
						break;
					}
				}
				catch(Exception e){
					// Reached by failures while building the XML or preparing the package list;
					// sendData reports its own network and decryption errors without rethrowing.
					if(e != null){
						AYLogUtilMgr.printException(e);
						e.printStackTrace();
					}
					if(e != null){
						// Falls back to toString when the exception has no message, so the
						// receiver always gets non-null text.
						onError(e.getMessage() != null ? e.getMessage() : e.toString());
					}
				}
				finally{
					// Runs after success and failure alike, so the post-operation callback always
					// follows the pre-operation one.
					onEnd();
				}
			}
		});
	}
	
	/**
	 * With date-as-key enabled the seed is getMacHash plus the time formatted to the hour, so the
	 * key changes every hour: a time in hour 14 and one in hour 15 give different SHA-256 keys.
	 * Otherwise the key is the SHA-256 of the stored device hash passed through
	 * AYPatternEngineNDK.dummy.
	 */
	public AESEncryptor getNewAESEncryptor(){			
		AESEncryptor encryptor;
		if(AYApp.getInstance().isDateAsKey()){
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH");
			// The time comes from AYEtcUtilMgr.getNetworkTime, not from the device clock.
			String seed = AYApp.getInstance().getMacHash() + sd.format(new java.sql.Date(AYEtcUtilMgr.getNetworkTime()));
			byte[] key = Hash.SHA256(seed);
			encryptor = new AESEncryptor(key);			
		}else{
			byte [] key = Hash.SHA256(AYApp.getInstance().getDBPreference().getDeviceHash().getValue());
			byte [] realKey = AYPatternEngineNDK.dummy(key);
			encryptor = new AESEncryptor(realKey);
		}
		return encryptor;
	}
		
	/**
	 * Builds the body by replacing the $[rawData] placeholder in xmlMgr's header with the Base64
	 * of the AES-encrypted raw XML; any failure becomes an onError call, so nothing propagates to
	 * assignTask.
	 */
	private void sendData(String URI, String data){
		String xmlRawData = AYXmlUtil.getXmlRawData(data);
		AYLogUtilMgr.printLog(String.valueOf(lastNetState) + " SendData");		
		
		try{			
			// A new encryptor for each request, stored before posting, so the reply is decrypted
			// with this request's key even if the hour rolls over during the call.
			encryptor = getNewAESEncryptor();			
			String body = xmlMgr.getHeader();			
			body = body.replace("$[rawData]", AYBase64.encode(encryptor.encrypt(xmlRawData.getBytes())));
			onRecvData(post(URI, body));
		}
		catch(Exception e){
			if(e != null){
				onError(e.getMessage() != null ? e.getMessage() : e.toString());
			}
		}
	}
	
	public void onRecvData(String data){	
		AYLogUtilMgr.printLog(String.valueOf(lastNetState) + " onRecvData");	
		
		try{
			// Reverses sendData's encoding: Base64-decode, then AES-decrypt with the encryptor
			// from the same request.
			lastRecvData = new String(encryptor.decrypt(AYBase64.decode(data)));
			handler.post(new Runnable(){
				@Override
				public void run() {
					receiver.onSateLiteReceived(lastNetState, lastRecvData);
				}
			});
		
		}catch(Exception e){
			// Any failure here, including bad Base64 or a null encryptor, is reported with this
			// one fixed message.
			onError("Decryption's key is not matched");
		}		
	}
	
	public void onError(String ErrorMessage){
		AYLogUtilMgr.printLog(String.valueOf(lastNetState) + " onError");	
		// Kept in a field for the posted runnable, which shows a generic network-error toast
		// before notifying the receiver.
		lastErrorMessage = ErrorMessage;
		
		AYLogUtilMgr.printLog(ErrorMessage);
		handler.post(new Runnable(){
			@Override
			public void run() {
				AYLogUtilMgr.printLog("Error");
				AYApp.getInstance().getUiUtilMgr().showToast(AYApp.getInstance().getString(R.string.label_network_error_toast_message), AYApp.getInstance());
				receiver.onSateLiteError(lastNetState, lastErrorMessage);
			}
		});		
	}	
	
	public void onEnd(){
		setDone(true);
		handler.post(new Runnable(){
			@Override
			public void run() {
				receiver.onSateLitePostOperation(lastNetState);
			}
		});
	}
	
	/**
	 * 데이터를 요청/응답하고 그 응답 결과를 넘김 
	 * */
	public String post(String URI, String data) throws Exception{ // post 방식으로 데이터 요청한 후 결과 리턴
		BufferedReader rd = null;
		OutputStreamWriter wr = null;
		InputStream is = null;
		URLConnection conn = null;
		StringBuffer ret = null;
		
		// Makes at most NET_CONNECTION_RETRY_CNT attempts, two as set: the first failure sleeps
		// one second and retries, and the second rethrows its exception to the caller.
		for(int retry = 0; retry < NET_CONNECTION_RETRY_CNT; retry++){
			try{
				// Reset for each attempt so text from a failed attempt never reaches the result.
				ret = new StringBuffer();
				URL url = new URL(URI);
				conn = url.openConnection();
				conn.setConnectTimeout(NET_CONNECTION_TIME_OUT);
				conn.setReadTimeout(NET_READ_TIME_OUT);
				conn.setDoInput(true);
				// Enabling output makes the HTTP connection send a POST; the whole body is flushed
				// before getInputStream waits for the reply.
				conn.setDoOutput(true);
				wr = new OutputStreamWriter(conn.getOutputStream());
				wr.write(data);
				wr.flush();
			
				is = conn.getInputStream();
				rd = new BufferedReader(new InputStreamReader(is));
				String line;
				// readLine strips line terminators, so a multi-line reply is joined into one
				// string before onRecvData decodes it.
				while((line = rd.readLine()) != null){
					ret.append(line);
				}
				wr.close();
				rd.close();
				break;
			}
			catch(Exception e){
				// Closes whatever this attempt opened; close errors are swallowed so the attempt's
				// own exception is the one rethrown.
				closeQuietly(wr);
				closeQuietly(rd);
				e.printStackTrace();
				if(retry >= NET_CONNECTION_RETRY_CNT - 1){
					Log.d("System.err", "Retry count exceeded... " + "Network");
					throw e;
				}
				else{
					Log.d("System.err", "Retrying... " + "Network");
					Thread.sleep(NET_CONNECTION_RETRY_ELAPSE_TIME);
				}
			}
		}
		// ret is set at the start of each attempt, so it is null only if the loop ran zero times;
		// an empty reply is only logged and still returned as an empty string.
		if(ret != null){
			if(ret.length() == 0){
				Log.d("System.err", "Received Data Size = 0");
			}
			return ret.toString();
		}
		else{
			throw new Exception();
		}
	}

	/**
	 * Accepts null for streams that were never opened.
	 */
	private static void closeQuietly(Closeable c){
		if(c == null){
			return;
		}
		try{
			c.close();
		}
		catch(Exception ignored){
		}
	}
}
