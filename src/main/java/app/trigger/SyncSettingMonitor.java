package app.trigger;

import android.content.ContentResolver;

import app.core.SingletonTrigger;
import app.core.StateTrigger;

/**
 * Syncing Setting 변경됨 여부 체크하여 Trigger발동
 */
@SingletonTrigger
public class SyncSettingMonitor extends StateTrigger implements ExternalTrigger {

    /* STATIC VARIABLES */
    public static SyncSettingMonitor instance = null;
    /* MEMBER VARIABLES */
    public boolean masterSyncEnabled;

    /* STATIC METHODS */

    /**
     * 초기화 작업을 실행하고 {@link SyncSettingMonitor}의 인스턴스를 얻습니다.<br>
     *
     * @return {@link SyncSettingMonitor}의 싱글톤 객체
     */
    public static SyncSettingMonitor getInstance() {
        if (instance == null) {
            synchronized (SyncSettingMonitor.class) {
                if (instance == null)
                    instance = new SyncSettingMonitor();
            }
        }

        return instance;
    }

    /* CONSTRUCTORS */
    private SyncSettingMonitor() {
        super(false);

        // This captures the value at construction, so the first external call fires only if the
        // setting differs from it.
        this.masterSyncEnabled = ContentResolver.getMasterSyncAutomatically();
    }

    /* PUBLIC INTERFACE FUNCTIONS */

    /**
     * {@link ExternalTrigger#onExternalTriggered()} 인터페이스 구현
     */
    @Override
    public void onExternalTriggered() {
        // No receiver is registered. Something outside must call this method, and only a real
        // change fires, so repeated calls with the same value do nothing.
        boolean masterSyncEnabled = ContentResolver.getMasterSyncAutomatically();
        if (this.masterSyncEnabled != masterSyncEnabled) {
            this.masterSyncEnabled = masterSyncEnabled;

            onTrigger(this);
        }
    }

    /* OVERRIDDEN INSTANCE METHODS */
    @Override
    public void prepare() {
        // prepare and release only defer to StateTrigger. Nothing is registered here.
        super.prepare();
    }

    @Override
    public void release() {
        super.release();
    }

}
