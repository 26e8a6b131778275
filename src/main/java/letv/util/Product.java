/*
 * Compares the device model string reported by LetvManager against fixed model constants. Every
 * single-model predicate calls getProductName again, so each check queries the manager afresh. The
 * series checks read the model once into a local and test it against several constants. Each
 * comparison calls equals on the constant, so a null model yields false rather than an exception.
 */
package letv.util;

import com.android.letvmanager.LetvManager;

public class Product {
    public static final String X60 = "X60";
    public static final String S50= "S50";
    public static final String S240F = "S240F";
    public static final String MAX70 = "MAX70";
    public static final String S250F = "S250F";
    public static final String S250U = "S250U";
    public static final String S255U = "S255U";
    public static final String S40= "S40";
    public static final String GS39= "GS39";
    public static final String C1 = "C1";
    public static final String C1A = "C1A";
    public static final String C1B = "C1B";
    public static final String C1S = "C1S";
    public static final String T1S = "T1S";
    public static final String C2 = "C2";
    public static final String NEWC1S = "NEWC1S";

    /**
     * Returns the model exactly as reported, with no caching or normalization, so all checks below
     * are exact, case-sensitive matches.
     */
    public static String getProductName() {
        return LetvManager.getLetvModel();
    }

    public static boolean isX60() {
        return X60.equals(getProductName());
    }

    public static boolean isMax70(){
        return MAX70.equals(getProductName());
    }

    public static boolean isS50() {
        return S50.equals(getProductName());
    }

    public static boolean isS250F() {
        return S250F.equals(getProductName());
    }

    public static boolean isS250U() {
        return S250U.equals(getProductName());
    }

    public static boolean isS40() {
        return S40.equals(getProductName());
    }

    public static boolean isGS39() {
        return GS39.equals(getProductName());
    }

    /**
     * Reading the model once keeps both comparisons on the same value: "S40" and "GS39" give true,
     * "S50" gives false.
     */
    public static boolean isS40Series() {
        String pn = getProductName();
        return S40.equals(pn)||GS39.equals(pn);
    }

    public static boolean isC1() {
        return C1.equals(getProductName());
    }

    public static boolean isC1A() {
        return C1A.equals(getProductName());
    }

    public static boolean isC1B() {
        return C1B.equals(getProductName());
    }

    public static boolean isC1S() {
        return C1S.equals(getProductName());
    }

    public static boolean isNewC1S(){
        return NEWC1S.equals(getProductName());
    }

    /**
     * The C1 series spans six models (C1, C1A, C1B, C1S, T1S and NEWC1S), so a device reporting
     * "T1S" counts as C1 series while "C2" does not.
     */
    public static boolean isC1Series() {
        String pn = getProductName();
        return C1.equals(pn)||C1A.equals(pn)||C1B.equals(pn)||C1S.equals(pn)||T1S.equals(pn)||NEWC1S.equals(pn);
    }

    public static boolean isT1S() {
        return T1S.equals(getProductName());
    }

    public static boolean isC2() {
        return C2.equals(getProductName());
    }

    public static boolean isS240F() {
        return S240F.equals(getProductName());
    }

    public static boolean isS255U() {
        return S255U.equals(getProductName());
    }
}
