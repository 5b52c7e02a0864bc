/*
 * Builds and unwraps the protobuf envelope used for activation exchanges. Outgoing requests get a
 * header with the request type, a device hash, an empty Google ID, the stored license key and a
 * fixed product type. Replies use the same message type, and only their body is kept.
 */
package app.license4;

import android.content.Context;

import app.activation.ActivationRequest;
import app.activation.ActivationRequestBuilder;
import app.activation.AlyacProductType;
import app.activation.RequestType;
import app.log.Logger2;
import app.util4.DeviceUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public class PacketFactory
{
    public static ActivationRequest createPacket(Context context, RequestType requestType, ByteString packet)
    {
        return (ActivationRequest) createPacketBuilder(context, requestType).setBody(packet).build();
    }

    public static ActivationRequestBuilder createPacketBuilder(Context context, RequestType type)
    {
        LicenseStore license = LicenseProvider.getLicense(context);
        // The hash input is the stored key with dashes removed, so "AB-CD" becomes "ABCD"; an
        // empty key is passed on as is.
        String usim = DeviceUtils.getDeviceHash(context, ((String) license.getLicenseKey().getValue()).replace("-", ""));
        return ActivationRequest.newBuilder().setHeader(type).setUsim(usim).setGoogleID("").setLicenseKey((String) license.getLicenseKey().getValue()).setProductType(AlyacProductType.ALYAC_ANDROID_PUBLIC);
    }

    /**
     * Returns null after logging when the bytes are not a valid message.
     */
    public static ByteString getBody(byte[] data)
    {
        try
        {
            ActivationRequest response = ActivationRequest.parseFrom(data);
            return response.getBody();
        }
        catch (InvalidProtocolBufferException e)
        {
            Logger2.exception(e);
        }
        return null;
    }
}
