/*
 * Collects the string constants of the feedback package: short keys, names and fixed values that
 * other code refers to by name rather than by literal. Of the code shown, only LOG_TAG is read, by
 * OmegaLog.
 */
package com.didichuxing.afanty.feedback.common;

public class FeedbackConstants {

    public static final String CARRIER = "carrier";
    public static final String IMSI = "imsi";
    public static final String SESSION_ID = "si";
    public static final String USER_ID = "uid";
    public static final String REQUEST_ID = "rid";
    public static final String CITY_ID = "cityId";
    public static final String ORDER_ID = "oid";
    /**
     * Holds the same text as ORDER_ID, so code using either name reads and writes the same key.
     */
    public static final String OID = "oid";
    public static final String BUSINESS_ID = "businessId";
    public static final String BRAND = "b";
    public static final String MODEL = "m";
    public static final String SCREEN_SIZE = "ss";
    public static final String OS_VERSION = "ov";
    public static final String OS_VERSION_NAME = "ovn";
    public static final String APP_VERSION = "av";
    public static final String APP_VERSION_NAME = "avn";
    public static final String OS_TYPE = "ot";
    public static final String APP_NAME = "an";
    public static final String NETWORK_TYPE = "nt";
    public static final String PLATFORM_TYPE = "pt";
    public static final String DEVICE_ID = "huiduid";
    public static final String PCC = "pcc";
    public static final String LANG = "lang";
    public static final String MI = "mi";
    public static final String SEQ = "seq";
    public static final String MSG_ID = "msgid";
    public static final String FEEDBACK_SEQ = "f_seq";
    public static final String MODEL_INFO = "smi";
    public static final String CUSTOM_INFO = "custom_info";

    public static final String FILE_PROVIDER_AUTHORITY = ".mas.feedback.fileProvider";

    public static final String LOGCAT = "logcat";
    public static final String SCREENSHOTS = "screenshots";
    public static final String NAV = "nav";

    public static final String CLIENT_CODE = "ccc";

    /**
     * Tag under which OmegaLog writes every info and error message, so filtering the log by this
     * tag shows all of them.
     */
    public static final String LOG_TAG = "omegasdk";

    public static final String IS_DEBUG = "isDebug";

    /**
     * Charset name in the string form that Java charset APIs accept.
     */
    public static final String CHARSET_UTF8 = "UTF-8";

}
