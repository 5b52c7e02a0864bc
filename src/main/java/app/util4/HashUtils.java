package app.util4;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** Hex digests for callers that name this class; the string and byte forms live in app.security3.HashUtils. */
public class HashUtils
{
	/** SHA-256 of the file contents, as hex. */
	public static String getSHA256(File file) throws Exception
	{
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		InputStream in = new FileInputStream(file);
		try
		{
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1)
				md.update(buffer, 0, read);
		}
		finally
		{
			IoUtils.safeClose(in);
		}
		return HexUtils.bytesToHex(md.digest());
	}

	public static String getMD5(byte[] bytes)
	{
		return app.security3.HashUtils.getMd5(bytes);
	}

	public static String getHexHash(String text)
	{
		return app.security3.HashUtils.getHexHash(text);
	}
}
