/*
 * Asks the activation server for the current subscription details. getActivatedInformationResponse
 * builds an ActivationInfo body from the stored license type and the mapped store type.
 * PacketFactory then adds the header, device hash and license key. request encrypts the serialized
 * packet through CipherDataHandler, sends it with the held client, and unwraps the reply's body so
 * it can be parsed as SubscriptionInfo.
 */
package app.license4;

import android.content.Context;

import app.activation.ActivationInfo;
import app.activation.ActivationRequest;
import app.activation.MarketType;
import app.activation.RequestType;
import app.activation.SubscriptionInfo;
import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;
import com.google.protobuf.ByteString;
import net.rentarex.BaseHttpClient;
import net.rentarex.CipherDataHandler;

public class ActivationClient
{

	public final Context context;
	public final BaseHttpClient connector;

	public ActivationClient(Context context, BaseHttpClient connector)
	{
		this.context = context;
		this.connector = connector;
	}

	/**
	 * Maps the app's store enum to the protocol enum; for example SKT becomes T_STORE, while
	 * NAVER, APP_FREE, TEST and CUSTOM have no protocol value and return null.
	 */
	public static MarketType getMarketType(MarketHelper.MarketType marketType)
	{
		MarketType marketType2 = null;
		switch (marketType)
		{
		case GOOGLE:
			marketType2 = MarketType.GOOGLE_PLAY;

			break;
		case KT:
			marketType2 = MarketType.OLLEH;
			break;
		case LGT:
			marketType2 = MarketType.U_PLUS;
			break;
		case SKT:
			marketType2 = MarketType.T_STORE;
			break;
		case SAMSUNG:
			marketType2 = MarketType.SAMSUNG_APPS;
			break;
		default:
			marketType2 = null;
			break;
		}

		return marketType2;
	}

	public SubscriptionInfo getActivatedInformationResponse() throws Exception
	{
		com.google.protobuf.MessageLite body = (ActivationInfo) ActivationInfo.newBuilder().setActivatedType(LicenseTypeMapper.get(LicenseProvider.getLicense(this.context).getLicenseType())).setMarketType(getMarketType(MarketHelper.getMarketType(this.context)))
				.build();
		ActivationRequest packet = PacketFactory.createPacket(this.context, RequestType.ACTIVATED_INFORMATION, body.toByteString());
		ByteString respondeBody = request(AYCSourceWrapper.getPremiumURL(), packet, true);
		SubscriptionInfo response = SubscriptionInfo.parseFrom(respondeBody);
		return response;
	}

	/**
	 * The flag is passed straight to the client's request, and the count returned by setDataRaw
	 * goes with the handler; a reply that fails to parse yields null from getBody.
	 */
	public ByteString request(String url, ActivationRequest packet, boolean flag) throws Exception
	{
		CipherDataHandler cipherData = new CipherDataHandler(this.context);
		byte[] data = packet.toByteArray();
		int bytesWritten = cipherData.setDataRaw(data, true);
		return PacketFactory.getBody(connector.request(url, flag, cipherData, bytesWritten));
	}

}
