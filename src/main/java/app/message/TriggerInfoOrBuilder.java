package app.message;

import com.google.protobuf.ByteString;

import java.util.List;

public interface TriggerInfoOrBuilder extends o90.u0 {
    int getCount();

    @Override
    o90.t0_2 getDefaultInstanceForType();

    String getName();

    ByteString getNameBytes();

    long getPreviousTimestampMillis();

    long getTimestampMillis();

    /**
     * Valid indexes run from 0 to getTriggerParamsCount() minus one.
     */
    Value2 getTriggerParams(int i);

    int getTriggerParamsCount();

    List<Value2> getTriggerParamsList();

    @Override
    boolean isInitialized();
}
