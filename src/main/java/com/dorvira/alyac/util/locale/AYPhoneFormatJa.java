/*
 * Registered under the "ja" language in AYPhoneFormatBase, it fills the inherited prefix table
 * with the same entries as the Korean and default formats, so numbers format identically under
 * Japanese.
 */
package com.dorvira.alyac.util.locale;

public class AYPhoneFormatJa extends AYPhoneFormatBase{
	public AYPhoneFormatJa() {
		// 지역번호 형태(전화번호)
		prefixMap.put("02", true);
		prefixMap.put("032", true);
		prefixMap.put("042", true);
		prefixMap.put("051", true);
		prefixMap.put("052", true);
		prefixMap.put("053", true);
		prefixMap.put("062", true);
		prefixMap.put("064", true);
		
		prefixMap.put("031", true);
		prefixMap.put("033", true);
		prefixMap.put("041", true);
		prefixMap.put("043", true);
		prefixMap.put("054", true);
		prefixMap.put("055", true);
		prefixMap.put("061", true);
		prefixMap.put("063", true);
		
		prefixMap.put("070", true);
		prefixMap.put("080", true);
		prefixMap.put("0502", true);
		prefixMap.put("0505", true);
		prefixMap.put("0506", true);
		
		//핸드폰 형태 
		prefixMap.put("010", true);
		prefixMap.put("011", true);
		prefixMap.put("016", true);
		prefixMap.put("017", true);
		prefixMap.put("018", true);
		prefixMap.put("019", true);		
	}
}
