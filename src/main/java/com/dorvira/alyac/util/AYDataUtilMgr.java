/*
 * Static byte and string helpers for parsing raw data: unboxing Byte arrays, splitting on a
 * delimiter byte, and reading little-endian integers and one-char-per-byte strings at given
 * offsets.
 */
package com.dorvira.alyac.util;

import java.util.ArrayList;

public class AYDataUtilMgr {

	/**
	 * A null element in obj throws NullPointerException on unboxing.
	 */
	public static byte[] TranslateBytetobyte(Byte[] obj){
		byte[] now = new byte[obj.length];
		for ( int i = 0 ;i < obj.length ; i++ ){
			now[i] = obj[i].byteValue();
		}

		return now;
	}

	/**
	 * CR and LF bytes are dropped everywhere, and consecutive delimiters give empty pieces. For
	 * example, with ',' the bytes "a,,b\n," give [a], [], [b]. The trailing piece is added only
	 * when it is non-empty.
	 */
	public static ArrayList<Byte[]> split(byte[] Data, byte denim){
		ArrayList<Byte[]> ret = new ArrayList<Byte[]>();
		ArrayList<Byte> Temp = new ArrayList<Byte>();
		for ( int i = 0;i < Data.length ;i++ ){
			if ( Data[i] == denim ){
				ret.add(Temp.toArray(new Byte[Temp.size()]));
				Temp.clear();
			}else if ( Data[i] == '\r' || Data[i] == '\n' ){
				// line breaks are skipped
			}else{
				Temp.add(Data[i]);
			}
		}
		
		if ( !Temp.isEmpty() ){
			ret.add(Temp.toArray(new Byte[Temp.size()]));
		}
		
		return ret;
	}

	// little-endian
	public static int byteArrayToInt(byte[] data, int start, int nBit){
		// Example: bytes {0x34, 0x12} at start give 0x1234 = 4660. In 32-bit mode a top byte of
		// 0x80 or more gives a negative int. Any other nBit throws.
		if ( nBit == 16 ){
			return (((data[start+1]&0xff)<<8)+(data[start]&0xff));
		}else if ( nBit == 32 ){
			return (((data[start+3]&0xff)<<24)+((data[start+2]&0xff)<<16)+((data[start+1]&0xff)<<8)+(data[start]&0xff));
		}else{
			throw new IllegalArgumentException();
		}
	}
	
	public static String byteArrayToString(byte[] data, int start, int nLen){
		String ret = "";
		for ( int i = start ; i < start + nLen ; i++ ){
			// Each byte is cast directly to a char, with no charset decoding.
			ret += (char)data[i];
		}
		
		return ret;
	}

	public static String toString(int val){
		return Integer.toString(val);
	}
}
