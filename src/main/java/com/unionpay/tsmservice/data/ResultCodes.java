/*
 * Holds the service's result codes as string constants and turns them into the error strings
 * reported further on. mapErrorCode handles the service's own codes and mapSdkErrorCode the codes
 * of a third-party SDK. Both are static, keep no state, and test the input against a fixed chain
 * of comparisons where the first match returns. Null or empty input yields a fixed default, one
 * listed code yields an empty string, and anything unlisted is passed through behind a one-digit
 * prefix that tells the two sources apart.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResultCodes {
    /**
     * Codes are kept as strings, not numbers, so leading zeros count: "0012" and "12" are
     * different codes, and only exact matches succeed in equals.
     */
    public static final String CODE_0012 = "0012";
    public static final String CODE_0013 = "0013";
    public static final String CODE_0014 = "0014";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0016 = "0016";
    public static final String CODE_0017 = "0017";
    public static final String CODE_0018 = "0018";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0020 = "0020";
    public static final String CODE_0021 = "0021";
    public static final String CODE_0022 = "0022";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0026 = "0026";
    public static final String CODE_0027 = "0027";
    public static final String CODE_0028 = "0028";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0031 = "0031";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0033 = "0033";
    public static final String CODE_0034 = "0034";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0036 = "0036";
    public static final String CODE_0040 = "0040";
    public static final String CODE_10053 = "10053";
    public static final String CODE_0041 = "0041";
    public static final String CODE_0042 = "0042";
    public static final String CODE_0043 = "0043";
    public static final String CODE_0044 = "0044";
    public static final String CODE_0045 = "0045";
    public static final String CODE_0046 = "0046";
    public static final String CODE_0047 = "0047";
    public static final String CODE_0048 = "0048";
    public static final String CODE_0049 = "0049";
    public static final String CODE_0050 = "0050";
    public static final String CODE_0051 = "0051";
    public static final String CODE_0052 = "0052";
    public static final String CODE_0053 = "0053";
    public static final String CODE_0054 = "0054";
    public static final String CODE_0055 = "0055";
    public static final String CODE_0056 = "0056";
    public static final String CODE_1003 = "1003";
    public static final String CODE_10000 = "10000";
    public static final String CODE_10001 = "10001";
    public static final String CODE_10002 = "10002";
    public static final String CODE_10003 = "10003";
    public static final String CODE_10004 = "10004";
    public static final String CODE_10054 = "10054";
    public static final String CODE_10055 = "10055";
    public static final String CODE_10056 = "10056";
    public static final String CODE_10057 = "10057";
    public static final String CODE_10058 = "10058";
    public static final String CODE_10059 = "10059";
    public static final String CODE_10060 = "10060";
    public static final String CODE_10061 = "10061";
    /**
     * Single-digit codes; mapErrorCode tests none of them, so each falls to the prefix branch,
     * e.g. "3" becomes "13".
     */
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_0006 = "0006";
    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";
    /**
     * The _ALT constants hold the same strings as CODE_10000 through CODE_10004, so String.equals
     * treats either name the same; mapErrorCode uses the _ALT names for 10001 and 10004.
     */
    public static final String CODE_10000_ALT = "10000";
    public static final String CODE_10002_ALT = "10002";
    public static final String CODE_10003_ALT = "10003";
    public static final String CODE_10025 = "10025";
    public static final String CODE_10001_ALT = "10001";
    public static final String CODE_10004_ALT = "10004";
    public static final String CODE_10026 = "10026";
    public static final String CODE_10027 = "10027";
    public static final String CODE_10028 = "10028";
    public static final String CODE_10029 = "10029";
    public static final String CODE_10019 = "10019";
    public static final String CODE_10048 = "10048";
    public static final String CODE_10011 = "10011";
    public static final String CODE_10016 = "10016";
    public static final String CODE_10043 = "10043";
    public static final String CODE_10031 = "10031";
    public static final String CODE_10015 = "10015";
    public static final String CODE_10036 = "10036";
    public static final String CODE_10052 = "10052";
    public static final String CODE_10039 = "10039";
    public static final String CODE_10042 = "10042";
    public static final String CODE_10033 = "10033";
    public static final String CODE_10010 = "10010";
    public static final String CODE_10012 = "10012";
    public static final String CODE_10049 = "10049";
    public static final String CODE_10014 = "10014";
    public static final String CODE_10007 = "10007";
    public static final String CODE_10006 = "10006";
    public static final String CODE_10023 = "10023";
    public static final String CODE_10037 = "10037";
    public static final String CODE_10038 = "10038";
    public static final String CODE_10022 = "10022";
    public static final String CODE_10044 = "10044";
    public static final String CODE_10047 = "10047";
    public static final String CODE_10032 = "10032";
    public static final String CODE_10018 = "10018";
    public static final String CODE_10020 = "10020";
    public static final String CODE_10017 = "10017";
    public static final String CODE_10008 = "10008";
    public static final String CODE_10005 = "10005";
    public static final String CODE_10021 = "10021";
    public static final String CODE_10013 = "10013";
    public static final String CODE_10024 = "10024";
    public static final String CODE_10050 = "10050";
    public static final String CODE_10041 = "10041";
    public static final String CODE_10034 = "10034";
    public static final String CODE_10030 = "10030";
    public static final String CODE_10035 = "10035";
    public static final String CODE_10009 = "10009";
    public static final String CODE_10040 = "10040";

    // Maps a service result code to a five-digit error code; unmapped codes get a "1" prefix.
    public static String mapErrorCode(String errorCode) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the equals calls and
        // both return "00000".
        if (TextUtils.isEmpty(errorCode)) {
            return "00000";
        }
        // "0000" is the one input for which the result is an empty string rather than a digit
        // code.
        if (CODE_0000.equals(errorCode)) {
            return "";
        }
        // Each remaining branch is an exact, case-sensitive match, and all tested codes are
        // distinct, so the order of the branches does not change which one fires.
        if (CODE_10001_ALT.equals(errorCode)) {
            return "00001";
        }
        if (CODE_10017.equals(errorCode)) {
            return "00004";
        }
        if (CODE_10019.equals(errorCode)) {
            return "00005";
        }
        if (CODE_10022.equals(errorCode)) {
            return "00006";
        }
        if (CODE_10023.equals(errorCode)) {
            return "00007";
        }
        if (CODE_10018.equals(errorCode)) {
            return "00008";
        }
        if (CODE_10024.equals(errorCode)) {
            return "00009";
        }
        if (CODE_10021.equals(errorCode)) {
            return "00010";
        }
        if (CODE_10020.equals(errorCode)) {
            return "00011";
        }
        if (CODE_10028.equals(errorCode)) {
            return "00012";
        }
        // Together with 10001, the codes 10004, 10010 and 10016 all collapse to "00001", so the
        // output alone cannot tell these four apart.
        if (CODE_10004_ALT.equals(errorCode)) {
            return "00001";
        }
        if (CODE_10010.equals(errorCode)) {
            return "00001";
        }
        if (CODE_10016.equals(errorCode)) {
            return "00001";
        }
        // Output numbers do not follow input order: 10027 gives "00033" while 10029 gives "00023".
        if (CODE_10027.equals(errorCode)) {
            return "00033";
        }
        if (CODE_10029.equals(errorCode)) {
            return "00023";
        }
        if (CODE_10030.equals(errorCode)) {
            return "00024";
        }
        if (CODE_10031.equals(errorCode)) {
            return "00035";
        }
        if (CODE_10032.equals(errorCode)) {
            return "00025";
        }
        if (CODE_10033.equals(errorCode)) {
            return "00034";
        }
        if (CODE_10034.equals(errorCode)) {
            return "00029";
        }
        if (CODE_10035.equals(errorCode)) {
            return "00030";
        }
        if (CODE_10036.equals(errorCode)) {
            return "00032";
        }
        if (CODE_10037.equals(errorCode)) {
            return "00026";
        }
        if (CODE_10038.equals(errorCode)) {
            return "00027";
        }
        if (CODE_10039.equals(errorCode)) {
            return "00028";
        }
        if (CODE_10040.equals(errorCode)) {
            return "00036";
        }
        if (CODE_10042.equals(errorCode)) {
            return "00054";
        }
        // CODE_0045 is the only four-digit input matched here; "0045" gives "00046", while other
        // four-digit codes such as "0044" fall through to "10044".
        if (CODE_0045.equals(errorCode)) {
            return "00046";
        }
        if (CODE_10052.equals(errorCode)) {
            return "00053";
        }
        if (CODE_10048.equals(errorCode)) {
            return "00048";
        }
        // 10046 and 10051 are matched as literals; no constant in this class declares them.
        if ("10046".equals(errorCode)) {
            return "00049";
        }
        if (CODE_10047.equals(errorCode)) {
            return "00047";
        }
        if (CODE_10049.equals(errorCode)) {
            return "00051";
        }
        if (CODE_10050.equals(errorCode)) {
            return "00052";
        }
        if ("10051".equals(errorCode)) {
            return "00050";
        }
        // Fallback: prepend "1" to the unchanged code. "0012" becomes "10012" and "10053" becomes
        // "110053", so the length follows the input. A prefixed result can equal a listed input:
        // "0001" gives "10001", which this method would map to "00001" if passed back in.
        return "1" + errorCode;
    }

    // Maps a third-party SDK error code; unmapped codes get a "2" prefix.
    public static String mapSdkErrorCode(String sdkErrorCode) {
        // Same empty rule as mapErrorCode, but the default is "20000".
        if (TextUtils.isEmpty(sdkErrorCode)) {
            return "20000";
        }
        // Unlike mapErrorCode, every match here uses equalsIgnoreCase, so "third_party_sdk_0001"
        // also matches; "000000" (six zeros, not the four of CODE_0000) yields an empty string.
        if ("000000".equalsIgnoreCase(sdkErrorCode)) {
            return "";
        }
        if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(sdkErrorCode)) {
            return "20001";
        }
        if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(sdkErrorCode)) {
            return "20044";
        }
        if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(sdkErrorCode)) {
            return "20045";
        }
        // Fallback keeps the input's own case behind the "2", e.g. "Sdk_9" becomes "2Sdk_9";
        // "0000" becomes "20000", the same string the empty case returns.
        return "2" + sdkErrorCode;
    }
}
