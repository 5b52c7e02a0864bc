package app.trigger;

import android.content.Intent;
import android.content.IntentFilter;

import app.core.SingletonTrigger;
import app.core.StateTrigger;
import app.util4.ReceiverUtilsKt;

/**
 * Language Setting 변경됨 여부 체크하여 Trigger발동
 */

@SingletonTrigger
public class LocaleMonitor extends StateTrigger {

    /* STATIC VARIABLES */
    public static LocaleMonitor instance = null;
    /* MEMBER VARIABLES */
    public final TriggerReceiver receiver;

    /* STATIC METHODS */

    /**
     * 초기화 작업을 실행하고 {@link LocaleMonitor}의 인스턴스를 얻습니다.<br>
     * @return {@link LocaleMonitor}의 싱글톤 객체
     */
    public static LocaleMonitor getInstance() {
        if (instance == null) {
            synchronized (LocaleMonitor.class) {
                if (instance == null)
                    instance = new LocaleMonitor();
            }
        }

        return instance;
    }

    /* CONSTRUCTORS */
    public LocaleMonitor() {
        super(false);

        // One receiver is created and reused across every prepare and release.
        this.receiver = new TriggerReceiver(this);
    }

    @Override
    public void prepare() {
        // There is no prepared check, so each prepare registers the receiver again. Every prepare
        // must be paired with exactly one release.
        super.prepare();

        IntentFilter filter = new IntentFilter();
        // Only locale changes reach TriggerReceiver, which fires on every intent it gets.
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);

        ReceiverUtilsKt.registerNoneOptionReceiver(getContext(),receiver, filter);
    }

    @Override
    public void release() {
        super.release();

        getContext().unregisterReceiver(receiver);
    }
}
