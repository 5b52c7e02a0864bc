/*
 * Lets protobuf look up ActivationType constants by number, returning null for numbers forNumber
 * does not know.
 */
package app.activation;

import com.google.protobuf.Internal.EnumLiteMap;

public final class ActivationTypeValueMap implements EnumLiteMap<ActivationType> {
    @Override // com.google.protobuf.Internal.EnumLiteMap
    public ActivationType findValueByNumber(int i) {
        return ActivationType.forNumber(i);
    }
}
