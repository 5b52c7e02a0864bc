package app.modes;

import android.content.Context;

import app.battery.setting.BatterySetting;
import app.core.EventBusHolder;
import app.core.TriggerListener;
import app.format.TimeRangeFormatter;
import app.model.TimeValue;
import app.prefs.BatteryModePrefs;
import app.trigger.DailyAlarmTrigger;
import app.trigger.Preparable;
import prironix.ToggleSetting;

import java.util.Calendar;
import java.util.EnumMap;

/**
 * Sleep: applies at the daily begin time and restores at the daily end time; the range may run
 * past midnight.
 */
public class SleepModeSettingsScreen extends SettingMode implements TriggerListener
{
    public static final int BEGIN_REQUEST_CODE = 3001;

    public static final int END_REQUEST_CODE = 3002;

    public final DailyAlarmTrigger beginTrigger;

    public final DailyAlarmTrigger endTrigger;

    public SleepModeSettingsScreen(Context context)
    {
        super(context);
        int value = BatteryModePrefs.INSTANCE.getSleepModeValue();
        beginTrigger = new DailyAlarmTrigger(this, at(TimeRangeFormatter.getBeginHour(value), TimeRangeFormatter.getBeginMinute(value)), BEGIN_REQUEST_CODE);
        endTrigger = new DailyAlarmTrigger(this, at(TimeRangeFormatter.getEndHour(value), TimeRangeFormatter.getEndMinute(value)), END_REQUEST_CODE);
    }

    public static Calendar at(int hour, int minute)
    {
        return new DailyAlarmTrigger.CalendarBuilder().setHourOfDay(hour).setMinute(minute).build();
    }

    public Calendar getBegin()
    {
        return beginTrigger.getCalendar();
    }

    public Calendar getEnd()
    {
        return endTrigger.getCalendar();
    }

    public void setBegin(int hour, int minute)
    {
        beginTrigger.changeAlarm(at(hour, minute));
    }

    public void setEnd(int hour, int minute)
    {
        endTrigger.changeAlarm(at(hour, minute));
    }

    public void setExactMode(boolean exactMode)
    {
        beginTrigger.setExactMode(exactMode);
        endTrigger.setExactMode(exactMode);
    }

    @Override
    public void onTrigger(EventBusHolder trigger)
    {
        if (trigger == beginTrigger)
        {
            verifyAndTrigger();
        }
        else if (trigger == endTrigger)
        {
            restoreAndNotify();
        }
    }

    @Override
    public Preparable[] getTriggers()
    {
        return new Preparable[]{beginTrigger, endTrigger};
    }

    @Override
    public EnumMap<ToggleSetting, Boolean> createToggleMap()
    {
        return new EnumMap<>(ToggleSetting.class);
    }

    @Override
    public EnumMap<BatterySetting, Long> createValueSetterMap()
    {
        return new EnumMap<>(BatterySetting.class);
    }

    @Override
    public boolean shouldApply()
    {
        return verifyApplyTrigger();
    }

    /**
     * True while the time of day is in [begin, end).
     */
    @Override
    public boolean verifyApplyTrigger()
    {
        int now = TimeValue.getValue(Calendar.getInstance());
        int begin = TimeValue.getValue(getBegin());
        int end = TimeValue.getValue(getEnd());
        return begin <= end ? (begin <= now && now < end) : (begin <= now || now < end);
    }

    @Override
    public boolean verifyRestoreTrigger()
    {
        return !verifyApplyTrigger();
    }
}
