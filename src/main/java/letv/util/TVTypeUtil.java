/*
 * Classifies the device into one of four carrier types once, at class initialization, and keeps
 * the result in TV_TYPE. Carrier codes 0 to 3 from LetvManager map straight to the matching type.
 * Any other code falls back to testing the upper-cased MAC address against inclusive hex ranges.
 * With no MAC, or a MAC that falls in no range, the type stays third-party.
 */
package letv.util;

import android.text.TextUtils;

import com.android.letvmanager.LetvManager;

public class TVTypeUtil {
    /**
     * Starts from the third-party type so that every unmatched path returns it.
     */
    private static int getTVType() {
        int tvType = TVTypeUtil.TV_TYPE_THIRD;
        int carrier = LetvManager.getLetvCarrier();
        switch (carrier) {
            case 0://third
                tvType = TVTypeUtil.TV_TYPE_THIRD;
                break;
            case 1://wasu
                tvType = TVTypeUtil.TV_TYPE_WASU;
                break;
            case 2://cntv
                tvType = TVTypeUtil.TV_TYPE_CNTV;
                break;
            case 3://cibn
                tvType = TVTypeUtil.TV_TYPE_CIBN;
                break;
            default:
                String mac = LetvManager.getLetvMac();
                // A null or empty MAC ends the lookup at once with the third-party default.
                if (TextUtils.isEmpty(mac)) {
                    return tvType;
                }
                // compareTo is lexicographic, so upper-casing makes hex letters line up with the
                // upper-case bounds; e.g. "c80e770f0000" becomes "C80E770F0000", which lies
                // between "C80E770E7960" and "C80E770FFFFF" and is classed WASU.
                mac = mac.toUpperCase();
                // Ranges are tested in the order WASU, CNTV, CIBN and the first match wins; CIBN
                // range 2 ends at ...E795F, one below where WASU range 1 begins at ...E7960.
                if ((WASU_MIN_MAC1.compareTo(mac) <= 0 && WASU_MAX_MAC1.compareTo(mac) >= 0)
                        || (WASU_MIN_MAC2.compareTo(mac) <= 0 && WASU_MAX_MAC2.compareTo(mac) >= 0)
                        || (WASU_MIN_MAC3.compareTo(mac) <= 0 && WASU_MAX_MAC3.compareTo(mac) >= 0)) {
                    tvType = TVTypeUtil.TV_TYPE_WASU;

                } else if ((CNTV_MIN_MAC.compareTo(mac) <= 0 && CNTV_MAX_MAC.compareTo(mac) >= 0)) {
                    tvType = TVTypeUtil.TV_TYPE_CNTV;

                } else if ((CIBN_MIN_MAC1.compareTo(mac) <= 0 && CIBN_MAX_MAC1.compareTo(mac) >= 0)
                        || (CIBN_MIN_MAC2.compareTo(mac) <= 0 && CIBN_MAX_MAC2.compareTo(mac) >= 0)) {
                    tvType = TVTypeUtil.TV_TYPE_CIBN;
                }
                break;
        }
        return tvType;
    }

    private static final String CIBN_MIN_MAC1 = "C80E770CDAE2";
    private static final String CIBN_MAX_MAC1 = "C80E770D44F1";
    private static final String CIBN_MIN_MAC2 = "C80E770D5CD0";
    private static final String CIBN_MAX_MAC2 = "C80E770E795F";

    private static final String CNTV_MIN_MAC = "C80E77000001";
    private static final String CNTV_MAX_MAC = "C80E770A537C";

    private static final String WASU_MIN_MAC1 = "C80E770E7960";
    private static final String WASU_MAX_MAC1 = "C80E770FFFFF";
    private static final String WASU_MIN_MAC2 = "C80E77200000";
    private static final String WASU_MAX_MAC2 = "C80E772FFFFF";
    private static final String WASU_MIN_MAC3 = "C80E77600000";
    private static final String WASU_MAX_MAC3 = "C80E7764996F";

    public static final int TV_TYPE_THIRD = 0;
    public static final int TV_TYPE_WASU = 1;
    public static final int TV_TYPE_CNTV = 2;
    public static final int TV_TYPE_CIBN = 3;

    /**
     * Fixed at class initialization, so later carrier or MAC changes are not seen. The bounds and
     * type codes declared after getTVType are compile-time constants, so their textual position
     * does not affect this call.
     */
    public static final int TV_TYPE = getTVType();

}
