/*
 * Converts byte arrays to uppercase hex strings and back, with the capitalised methods as plain
 * aliases.
 */
package app.util4;

public class HexUtils
{
	public final static char []HEX_DIGITS = "0123456789ABCDEF".toCharArray();
	static public String bytesToHex(byte[] bytes)
	{
		char[] hexChars = new char[bytes.length * 2];
		
		for (int j = 0; j < bytes.length; j++)
		{
			// The mask turns a signed byte into 0 to 255, so byte 0xA7 gives 'A' from its high
			// nibble and '7' from its low nibble.
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_DIGITS[v >>> 4];
			hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
		}
		return new String(hexChars);
	}
	
	static public byte[] toByte(String hexStr)
	{
		// An odd-length string drops its last character; "ABC" yields one byte, 0xAB.
		byte[] data = new byte[hexStr.length() / 2];
		for(int i = 0; i < data.length; i++)
		{
			// Either case is accepted; a non-hex pair throws NumberFormatException. byteValue
			// keeps the low 8 bits, so "FF" becomes -1.
			data[i] = Integer.valueOf(hexStr.substring(i * 2, (i * 2) + 2), 16).byteValue();
		}
		return data;
	}

	/** Same as bytesToHex; the name other callers use. */
	static public String ByteToHex(byte[] bytes)
	{
		return bytesToHex(bytes);
	}

	/** Same as toByte; the name other callers use. */
	static public byte[] HexToBytes(String hexStr)
	{
		return toByte(hexStr);
	}
}
