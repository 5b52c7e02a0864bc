/*
 * Formats a raw phone number for display by splitting off a known leading prefix and grouping the
 * rest by length. A static registry, filled once in the static initializer, maps language codes to
 * shared subclass instances. getLocaleInstance picks one by the default locale's language and
 * falls back to AYPhoneFormatAme. Each subclass only fills prefixMap in its constructor.
 */
package com.dorvira.alyac.util.locale;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// 언어별 전화번호 형식. 언어마다 하위 class를 만들어 countryClass에 등록한다.
public abstract class AYPhoneFormatBase {
	protected Map<String, Boolean> prefixMap;
	static Map<String, AYPhoneFormatBase> countryClass;
	static AYPhoneFormatBase countryDefaultClass;
	
	static {
		countryClass = new HashMap<String, AYPhoneFormatBase>();
		countryDefaultClass = new AYPhoneFormatAme();
		countryClass.put("ko", new AYPhoneFormatKor());
		countryClass.put("ja", new AYPhoneFormatJa());
	}
	
	protected AYPhoneFormatBase() {
		prefixMap = new HashMap<String, Boolean>();
	}
	
	static public AYPhoneFormatBase getLocaleInstance() {
		Locale nowLocale = Locale.getDefault();
		String lang = nowLocale.getLanguage();
		lang = lang.toLowerCase();
		if(countryClass.containsKey(lang) == true) return countryClass.get(lang);
		return countryDefaultClass;
	}
	
	
	public String phoneNumberVisualMethod(String phoneNumber) {
		// 전화번호 여부확인
		if(phoneNumber == null) {
			return "";
		} else if(phoneNumber.equals("-")) {
			// "-" and "+" are special inputs that map to localized unknown-number labels, for
			// calls and for SMS respectively.
			return AYApp.getInstance().getString(R.string.label_spam_text_unknown_phonenumber_phone);
		} else if(phoneNumber.equals("+")) {
			return AYApp.getInstance().getString(R.string.label_spam_text_unknown_phonenumber_sms);
		} else {
			int postPos = -1;
			int len = phoneNumber.length();
			if(len >= 2) {
				// Lengths 2, 3 and 4 are tried shortest first and the first hit wins, while
				// lengths beyond the number are skipped. For example "0212345678" matches "02" and
				// becomes "02-" plus "1234-5678".
				for(int i = 2; i <= 4; i++)
				{
					if(len < i) continue;
					String pre = phoneNumber.substring(0, i);
					if(prefixMap.containsKey(pre))
					{
						postPos = i;
						break;
					}	
				}
			}
			if(postPos >= 0) return phoneNumber.substring(0, postPos) + "-" + postfixPhoneNumberVisualMethod(phoneNumber.substring(postPos));
			else return postfixPhoneNumberVisualMethod(phoneNumber);
		}
	}
	
	private String postfixPhoneNumberVisualMethod(String phoneNumber) {
		int len = phoneNumber.length();
		// Groups by digit count: 11 as 3-4-4, 10 as 3-3-4, 9 as 2-3-4, 8 as 4-4 and 7 as 3-4. Any
		// other length, including empty, is returned unchanged.
		switch (len) {
		case 11:
			return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 7) + "-" + phoneNumber.substring(7);
		case 10:
			return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6);
		case 9:
			return phoneNumber.substring(0, 2) + "-" + phoneNumber.substring(2, 5) + "-" + phoneNumber.substring(5);
		case 8:
			return phoneNumber.substring(0, 4) + "-" + phoneNumber.substring(4);
		case 7:
			return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3);
		default:
			return phoneNumber;
		}
	}
}
