package app.battery4;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.battery.setting.BatterySetting;
import app.wifi.WifiHelper;

/**
 * The system settings that the battery pages show and change. Values: WIFI and AUTO_SYNC 1 on and
 * 0 off, BRIGHTNESS a 0-100 percentage (-1 automatic), SCREEN_OFF milliseconds, RINGER the
 * AudioManager ringer mode. The optimize target is the value that saves battery.
 */
public enum BatterySettingKey {
    WIFI {
        @Override
        public long getCurrentValue(Context context) {
            return WifiHelper.INSTANCE.isWifiEnable() ? 1 : 0;
        }

        @Override
        public void setValue(Context context, long value) {
            if ((value != 0) != WifiHelper.INSTANCE.isWifiEnable()) {
                WifiHelper.INSTANCE.toggleWifi(context);
            }
        }

        @Override
        public long getOptimizeTargetValue(Context context) {
            return 0;
        }
    },
    BRIGHTNESS {
        @Override
        public long getCurrentValue(Context context) {
            return BatterySetting.BRIGHTNESS.getValue(context);
        }

        @Override
        public void setValue(Context context, long value) {
            BatterySetting.BRIGHTNESS.setValue(context, value);
        }

        @Override
        public long getOptimizeTargetValue(Context context) {
            long current = getCurrentValue(context);
            return current == -1 ? SAVING_BRIGHTNESS : Math.min(current, SAVING_BRIGHTNESS);
        }
    },
    SCREEN_OFF {
        @Override
        public long getCurrentValue(Context context) {
            return BatterySetting.SCREEN_OFF_TIMEOUT.getValue(context);
        }

        @Override
        public void setValue(Context context, long value) {
            BatterySetting.SCREEN_OFF_TIMEOUT.setValue(context, value);
        }

        @Override
        public long getOptimizeTargetValue(Context context) {
            return Math.min(getCurrentValue(context), SCREEN_OFF_TIMEOUTS.get(0));
        }

        @Override
        public List<Integer> getValueList() {
            return SCREEN_OFF_TIMEOUTS;
        }
    },
    AUTO_SYNC {
        @Override
        public long getCurrentValue(Context context) {
            return ContentResolver.getMasterSyncAutomatically() ? 1 : 0;
        }

        @Override
        public void setValue(Context context, long value) {
            ContentResolver.setMasterSyncAutomatically(value != 0);
        }

        @Override
        public long getOptimizeTargetValue(Context context) {
            return 0;
        }
    },
    RINGER {
        @Override
        public long getCurrentValue(Context context) {
            return BatterySetting.RINGER_MODE.getValue(context);
        }

        @Override
        public void setValue(Context context, long value) {
            BatterySetting.RINGER_MODE.setValue(context, value);
        }

        @Override
        public long getOptimizeTargetValue(Context context) {
            long current = getCurrentValue(context);
            return current == AudioManager.RINGER_MODE_NORMAL ? AudioManager.RINGER_MODE_VIBRATE : current;
        }
    };

    /** Brightness percentage that the battery pages suggest. */
    public static final long SAVING_BRIGHTNESS = 30;

    /** Screen-off timeouts offered, shortest first (the ones the remaining-time preview knows). */
    public static final List<Integer> SCREEN_OFF_TIMEOUTS = Arrays.asList(15000, 30000, 60000, 120000, 300000);

    public abstract long getCurrentValue(Context context);

    public abstract void setValue(Context context, long value);

    public abstract long getOptimizeTargetValue(Context context);

    public void toggle(Context context) {
        setValue(context, getCurrentValue(context) != 0 ? 0 : 1);
    }

    public List<Integer> getValueList() {
        return Collections.emptyList();
    }
}
