package app.trigger;

import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.core.StateTrigger;
import app.util4.ReceiverUtilsKt;

/**
 * Singleton trigger for the three WiFi broadcasts below. Its public state fields are never written
 * in this class.
 */
public class WifiStateMonitor extends StateTrigger {
    /**
     * 주어진 {@link Context}에서 WiFi가 꺼져 있거나 꺼지는 중인지 확인하는 메소드
     * @param context WiFi 상태를 조회할 {@link Context}
     * @return {@code true}(꺼져 있거나 꺼지는 중이 아님) / {@code false}(꺼져 있거나 꺼지는 중)
     */
    public static boolean isConnected(Context context) {
        // The lookup always goes through the application context, whichever context the caller
        // passes.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Only DISABLED and DISABLING count as off, so ENABLING, ENABLED and UNKNOWN all return
        // true. This reads the radio state, not whether a network is joined.
        return wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED && wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLING;
    }
    /* STATIC VARIABLES */
    public static WifiStateMonitor instance = null;
    /* MEMBER VARIABLES */
    public final WifiStateReceiver receiver;
    public String lastAction;
    public NetworkInfo networkInfo;
    public SupplicantState supplicantState;
    public WifiInfo wifiInfo;
    public int authErrorCode;
    /* STATIC METHODS */

    /**
     * 초기화 작업을 실행하고 {@link WifiStateMonitor}의 인스턴스를 얻습니다.
     * @return {@link WifiStateMonitor}의 싱글톤 객체
     */
    public static WifiStateMonitor getInstance() {
        if (instance == null) {
            synchronized (WifiStateMonitor.class) {
                if (instance == null)
                    instance = new WifiStateMonitor();
            }
        }

        return instance;
    }
    /* CONSTRUCTORS */
    private WifiStateMonitor() {
        super(false);

        this.receiver = new WifiStateReceiver(this);
    }
    /* INSTANCE METHODS */

    /**
     * 마지막으로 발동된 액션 이름을 얻습니다.
     * @return 마지막으로 발동된 액션 이름
     */
    public synchronized String getLastAction() {
        return lastAction;
    }

    /**
     * 자세한 네트워크 정보를 얻습니다.
     * @return 자세한 네트워크 정보
     */
    public synchronized NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    /**
     * WiFi 연결에 대한 상세 정보를 얻습니다.
     * @return WiFi 연결에 대한 상세 정보
     */
    public SupplicantState getSupplicantState() {
        return supplicantState;
    }

    /**
     * 접속한 WiFi에 대한 상세 연결 정보를 얻습니다.
     * @return 접속한 WiFi에 대한 상세 연결 정보
     */
    public synchronized WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    /**
     * WiFi 연결 인증 오류 발생 여부를 확인합니다.
     * @return WiFi 연결 인증 오류 발생 여부 : {@code true}(인증 오류 발생함) / {@code false}(인증 오류 없음)
     */
    public boolean isConnectionAuthError() {
        // True only for ERROR_AUTHENTICATING. The field stays at its default of 0 until something
        // outside this class writes it.
        return authErrorCode == WifiManager.ERROR_AUTHENTICATING;
    }

    @Override
    public void prepare() {
        // There is no prepared check here, so each prepare registers the receiver again. Every
        // prepare must be paired with exactly one release.
        super.prepare();

        IntentFilter filter = new IntentFilter();
        // All three actions go to the same receiver.
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        ReceiverUtilsKt.registerNoneOptionReceiver(getContext(),receiver, filter);
    }

    @Override
    public void release() {
        super.release();

        getContext().unregisterReceiver(receiver);
    }

}
