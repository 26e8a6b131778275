package com.letv.tvos.gamecenter.util;

import android.content.Context;

public final class LocaleChecker {

  public static boolean isChina(Context c) {
    String locale = c.getResources().getConfiguration().locale
        .getCountry();
    boolean nullorTrimmedNullorEqualNull1 = (locale == null
        || "".equals(locale.trim()) || "null".equalsIgnoreCase(locale));
    boolean nullorTrimmedNullorEqualNull2 = (locale == null
        || "".equals(locale.trim()) || "null".equalsIgnoreCase(locale));
    // Both flags are identical, so this is true only when the country equals "CN", ignoring case.
    // Blank, null or "null" give false.
    return (nullorTrimmedNullorEqualNull1 == false)
        && (nullorTrimmedNullorEqualNull2 || locale
            .equalsIgnoreCase("CN"));
  }
}
