package app.trigger;

import android.content.IntentFilter;
import android.location.LocationManager;

import app.core.SingletonTrigger;
import app.core.StateTrigger;
import app.util4.ReceiverUtilsKt;

/**
 * GPS setting 변경됨 여부 체크하여 Trigger발동
 */

@SingletonTrigger
public class LocationProviderMonitor extends StateTrigger {

    /* STATIC VARIABLES */
    public static LocationProviderMonitor instance = null;

    /* MEMBER VARIABLES */
    public final StateReceiver receiver;
    public boolean enabled;


    /* STATIC METHODS */

    /**
     * 초기화 작업을 실행하고 {@link LocationProviderMonitor}의 인스턴스를 얻습니다.
     * @return {@link LocationProviderMonitor}의 싱글톤 객체
     */
    public static LocationProviderMonitor getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (LocationProviderMonitor.class) {
                if (instance == null)
                    instance = new LocationProviderMonitor();
            }
        }

        return instance;
    }


    /* CONSTRUCTORS */

    private LocationProviderMonitor() {
        super(false);
        this.receiver = new StateReceiver(this);
    }
    /* INSTANCE METHODS */
    public boolean isEnabled() {
        return enabled;
    }
    @Override
    public void prepare() {
        // Registration happens only on the first prepare. release mirrors this check, so
        // unregisterReceiver runs only after a matching registration.
        if (!prepared.get()) {
            super.prepare();

            IntentFilter filter = new IntentFilter();
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);

            // The only action in the filter is PROVIDERS_CHANGED_ACTION, so this receiver sees
            // location provider on/off changes and nothing else.
            ReceiverUtilsKt.registerNoneOptionReceiver(getContext(), receiver, filter);
        }
    }

    @Override
    public void release() {
        if (prepared.get()) {
            super.release();

            getContext().unregisterReceiver(receiver);
        }
    }

}
