/*
 * Builds a language tag from the default locale.
 */
package com.ixvatra.api;

import java.util.Locale;

/** Helpers of the server requests. */
public class Util {
	/** The system language as language_COUNTRY, such as zh_CN or en_US. */
	public static String getLang() {
		Locale locale = Locale.getDefault();
		// A locale without a country yields a trailing underscore, such as en_.
		return locale.getLanguage() + "_" + locale.getCountry();
	}
}
