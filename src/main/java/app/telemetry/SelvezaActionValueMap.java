package app.telemetry;

import com.google.protobuf.Internal.EnumLiteMap;

/**
 * Lets protobuf turn a wire number into a SelvezaAction.
 */
public final 
class SelvezaActionValueMap implements EnumLiteMap {
    @Override
    
    public SelvezaAction findValueByNumber(int number) {
        // Gives null for any number outside 0 to 2.
        return SelvezaAction.forNumber(number);
    }
}
