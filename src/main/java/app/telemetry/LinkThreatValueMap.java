/*
 * Protobuf lookup from a wire number to a LinkThreatType; an unknown number yields null through
 * forNumber.
 */
package app.telemetry;

import com.google.protobuf.Internal.EnumLiteMap;

public final 
class LinkThreatValueMap implements EnumLiteMap {
    @Override
    
    public LinkThreatType findValueByNumber(int number) {
        return LinkThreatType.forNumber(number);
    }
}
