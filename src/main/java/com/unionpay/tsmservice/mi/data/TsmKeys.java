/*
 * Central table of constants shared by the package: key name strings, fixed status and type
 * values, version strings, numeric codes, and key names for layout and appearance settings. No
 * method here runs logic, and other classes read these fields by static reference. Every field
 * except utf8Charset is a compile-time constant, so javac copies its value into each class that
 * uses it. Changing a value therefore means recompiling those users too. Several fields hold the
 * same value under different names, so at runtime they cannot be told apart.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * Acts only as a namespace and holds no mutable state, so reads from any thread see the same
 * values.
 */
public class TsmKeys {
	/**
	 * Integer limit of 20. Whether a length of exactly 20 is allowed depends on how the caller
	 * compares against it.
	 */
	public static final int passwordMaxLength = 20;
	/**
	 * Fixed label texts rather than localized resources, so they read the same in every locale.
	 */
	public static final String okLabel = "OK";
	public static final String delLabel = "Del";
	/**
	 * Status values 0 to 3, named only by their number. Their meaning lives in the code that
	 * compares against them.
	 */
	public static final int statusCodeZero = 0;
	public static final int statusCodeOne = 1;
	public static final int statusCodeTwo = 2;
	public static final int statusCodeThree = 3;
	/**
	 * A two-character string, not a number. "01" and "1" differ under equals, so the leading zero
	 * must be kept.
	 */
	public static final String typeCodeOneValue = "01";
	/**
	 * Mode values 0 to 2. Like the status codes, they carry no meaning here beyond their number.
	 */
	public static final int modeZero = 0;
	public static final int modeOne = 1;
	public static final int modeTwo = 2;
	/**
	 * The suffix includes the dot, so "lib" + jarSuffix gives "lib.jar". An endsWith check against
	 * it also demands the dot.
	 */
	public static final String jarSuffix = ".jar";
	public static final String xiaomiVendorName = "Xiaomi";
	/**
	 * Three consecutive codes, 2000 through 2002.
	 */
	public static final int statusCode2000 = 2000;
	public static final int statusCode2001 = 2001;
	public static final int statusCode2002 = 2002;
	public static final int statusCodeMinusOne = -1;
	/**
	 * Key names are matched as exact strings, case included, so "activitypath" would not find a
	 * value stored under "activityPath".
	 */
	public static final String startActivityAction = "startActivity";
	public static final int activityFlagOne = 1;
	public static final String activityPathKeyName = "activityPath";
	public static final String activityPackageNameKeyName = "activityPackageName";
	public static final String startActivityFlagKeyName = "startActivityFlag";
	/**
	 * Each version string has fixed-width, zero-padded parts, so String.compareTo orders them like
	 * numbers. "01.00.19" sorts before "01.00.31" because at the first differing character '1' is
	 * less than '3'. An unpadded part such as "01.00.9" would sort after "01.00.19", since '9' is
	 * greater than '1'.
	 */
	public static final String versionCodeA = "01.00.02";
	public static final String versionCodeB = "01.00.19";
	public static final String versionCodeC = "01.00.31";
	public static final String versionCodeD = "01.00.38";
	public static final String walletPhoneNoKeyName = "walletPhoneNo";
	public static final String simNumKeyName = "simNum";
	public static final String simNoKeyName = "simNo";
	public static final String simNo2KeyName = "simNo2";
	public static final String rootFlagKeyName = "rootFlag";
	public static final String sessionIdKeyName = "sessionId";
	public static final String sceneKeyName = "scene";
	public static final String userRealNameKeyName = "userRealName";
	public static final String userIdCardKeyName = "userIDCard";
	public static final String actionTypeKeyName = "actionType";
	/**
	 * Action types 0 to 2, where 0 is named as the empty action.
	 */
	public static final int actionTypeNone = 0;
	public static final int actionTypeOne = 1;
	public static final int actionTypeTwo = 2;
	/**
	 * The plain and Alt pairs hold equal strings, "1" and "0". Either name matches the other under
	 * equals, and as interned constant strings they are even the same object.
	 */
	public static final String flagOffValue = "0";
	public static final String flagOnValue = "1";
	public static final String flagOnValueAlt = "1";
	public static final String flagOffValueAlt = "0";
	/**
	 * Ends in an underscore, so appending "2" gives "passwordKeyBoard_2" with no extra separator.
	 */
	public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";
	/**
	 * Same values as code1000 and code1001 further down. The names differ, but comparisons treat
	 * them alike.
	 */
	public static final int code1000Base = 1000;
	public static final int code1001Base = 1001;
	/**
	 * Integer bound of 245 with no unit stated here. Its meaning comes from the code that checks
	 * against it.
	 */
	public static final int apduLengthMax = 245;
	/**
	 * retryCountThree and retryCountThreeAlt both hold 3.
	 */
	public static final int retryCountThree = 3;
	/**
	 * Three separate length values, 12, 6 and 10, independent of passwordMaxLength.
	 */
	public static final int pinLengthTwelve = 12;
	public static final int pinLengthSix = 6;
	public static final int retryCountThreeAlt = 3;
	public static final int pinLengthTen = 10;
	/**
	 * A run of '0' characters only. substring(0, n) yields a shorter run for any n up to its
	 * length, and a larger n throws StringIndexOutOfBoundsException.
	 */
	public static final String zeroPaddingValue = "0000000000000000000000";
	/**
	 * A package name kept as plain text. Nothing here checks that such a package exists on the
	 * device.
	 */
	public static final String tsmClientPackageName = "com.miui.tsmclient";
	/**
	 * Two key names for the same kind of identifier under different prefixes. A reader finds a
	 * value only under the one it looks up.
	 */
	public static final String rsaEncryptSeIdKeyName = "rsaEncryptSeId";
	public static final String sm2EncryptSeIdKeyName = "sm2EncryptSeId";
	public static final String versionCodeE = "01.00.40";
	/**
	 * An int, unlike the dotted version strings, so it compares with == and <, not compareTo.
	 */
	public static final int versionNumber47 = 47;
	/**
	 * Value strings rather than key names, grouped in sets that each describe one state.
	 * Comparisons are case-sensitive, so "nfcWithSE" and "nfcWithSe" are different values.
	 */
	public static final String accountNormalValue = "accountNormal";
	public static final String accountAbnormalNeedGuideValue = "accountAbnormalNeedGuide";
	public static final String accountAbnormalOtherReasonValue = "accountAbnormalOtherReason";
	public static final String guideTypeNoneValue = "guideTypeNone";
	public static final String guideTypeUnionPayValue = "guideTypeUnionPay";
	public static final String guideTypeVendorPayValue = "guideTypeVendorPay";
	public static final String nfcWithSeValue = "nfcWithSE";
	public static final String nfcWithoutSeValue = "nfcWithoutSE";
	public static final String noNfcValue = "noNfc";
	public static final String loggedInValue = "loggedIn";
	public static final String notLoggedInValue = "notLoggedIn";
	public static final String setupCompleteValue = "setupComplete";
	public static final String setupInCompleteValue = "setupInComplete";
	public static final String enabledValue = "enabled";
	public static final String disabledValue = "disabled";
	/**
	 * Small state and level numbers. stateOne and levelOne both equal 1 and cannot be told apart
	 * once passed as an int.
	 */
	public static final int stateOne = 1;
	public static final int stateTwo = 2;
	public static final int levelZero = 0;
	public static final int levelOne = 1;
	public static final int levelTwo = 2;
	public static final int levelThree = 3;
	public static final int levelFour = 4;
	/**
	 * Card type values are upper case, so equals with "credit" fails; only equalsIgnoreCase would
	 * match.
	 */
	public static final String creditCardType = "CREDIT";
	public static final String debitCardType = "DEBIT";
	/**
	 * Numeric codes named after their values, positive and negative, in no order. codeMinusOne,
	 * codeMinusOneAlt and statusCodeMinusOne are all -1; codeZero and codeDefault are both 0;
	 * code1000Alt repeats code1000. Because duplicates are equal constants, two of them cannot
	 * both be case labels in the same switch.
	 */
	public static final int code15 = 15;
	public static final int codeMinusOne = -1;
	public static final int codeMinusFour = -4;
	public static final int codeNine = 9;
	public static final int codeSeventeen = 17;
	public static final int codeOne = 1;
	public static final int codeSix = 6;
	/**
	 * phoneNumberKeyName and phoneNumberAltKeyName both hold "phoneNumber", so a value stored
	 * under one is read back under the other.
	 */
	public static final String phoneNumberKeyName = "phoneNumber";
	public static final int codeEighteen = 18;
	public static final int code1001 = 1001;
	public static final int codeFive = 5;
	public static final int code1000 = 1000;
	public static final String hostHashKeyName = "hostHash";
	public static final String errorDescKeyName = "errorDesc";
	/**
	 * Not a compile-time constant. The Charset is looked up once when the class initializes, and
	 * the first read of this field triggers that initialization. Every Java platform must support
	 * UTF-8, so forName does not throw here.
	 */
	public static final Charset utf8Charset = Charset.forName("utf-8");
	public static final int codeSixteen = 16;
	public static final int code1003 = 1003;
	public static final int codeZero = 0;
	public static final int codeTwo = 2;
	public static final String hostPackageNameKeyName = "hostPackageName";
	public static final int codeFour = 4;
	public static final int codeMinusSeven = -7;
	public static final int codeMinusSix = -6;
	public static final int codeThirteen = 13;
	/**
	 * Same "result" string as resultAltKeyName further down.
	 */
	public static final String resultKeyName = "result";
	public static final String errorCodeKeyName = "errorCode";
	public static final int codeTwelve = 12;
	public static final String phoneNumberAltKeyName = "phoneNumber";
	public static final String verifyMsgKeyName = "verifyMsg";
	public static final int code1002 = 1002;
	public static final int codeEight = 8;
	public static final int codeTen = 10;
	public static final int codeNineteen = 19;
	public static final int codeSeven = 7;
	public static final int codeMinusEight = -8;
	public static final int codeMinusFive = -5;
	public static final int codeMinusThree = -3;
	public static final int codeEleven = 11;
	public static final int codeThree = 3;
	public static final int codeFourteen = 14;
	public static final String srcPackageNameKeyName = "srcPackageName";
	public static final String resultAltKeyName = "result";
	public static final int code1004 = 1004;
	public static final int codeDefault = 0;
	public static final int code1000Alt = 1000;
	public static final int code111 = 111;
	public static final int codeMinusTwo = -2;
	public static final int codeMinusOneAlt = -1;
	/**
	 * Same string as interfaceIdKeyName further down, so either name reaches the same entry.
	 */
	public static final String interfaceIdAltKeyName = "interfaceId";
	public static final String verifyStatusKeyName = "verifyStatus";
	/**
	 * Layout and behavior setting key names. Keys such as isAudio carry no type here, so the code
	 * writing and reading each entry decides how the stored value is interpreted.
	 */
	public static final String isDefaultPositionKeyName = "isDefaultPosition";
	public static final String startXKeyName = "startX";
	public static final String startYKeyName = "startY";
	public static final String numSizeKeyName = "numSize";
	public static final String isAudioKeyName = "isAudio";
	public static final String isVibrateKeyName = "isVibrate";
	public static final String enableOKBtnKeyName = "enableOKBtn";
	public static final String doneRightKeyName = "doneRight";
	public static final String secureWidthKeyName = "secureWidth";
	public static final String secureHeightKeyName = "secureHeight";
	public static final String titleDrawablePaddingKeyName = "titleDrawablePadding";
	public static final String titleColorKeyName = "titleColor";
	public static final String titleSizeKeyName = "titleSize";
	public static final String numberKeyColorKeyName = "numberKeyColor";
	public static final String titleFontKeyName = "titleFont";
	public static final String enableLightStatusBarKeyName = "enableLightStatusBar";
	public static final String enableDismissOnOutsideTouchKeyName = "enableDismissOnOutsideTouch";
	public static final String enableDismissOnConfirmClickKeyName = "enableDismissOnConfirmClick";
	/**
	 * Bitmap key names for individual parts. Color and nine-patch keys for the same parts follow
	 * further down.
	 */
	public static final String keyboardBgBitmapKeyName = "keyboardBgBitmap";
	public static final String titleBgBitmapKeyName = "titleBgBitmap";
	public static final String titleIconBitmapKeyName = "titleIconBitmap";
	public static final String titleDropBitmapKeyName = "titleDropBitmap";
	public static final String doneForeBitmapKeyName = "doneForeBitmap";
	public static final String doneBgBitmapKeyName = "doneBgBitmap";
	public static final String delForeBitmapKeyName = "delForeBitmap";
	public static final String sessionKeyName = "sessionKey";
	public static final String mpanKeyName = "mpan";
	public static final String cardTypeKeyName = "cardType";
	public static final String opStatusKeyName = "opStatus";
	public static final String quotaKeyName = "quota";
	public static final String callCenterNumberKeyName = "callCenterNumber";
	public static final String emailKeyName = "email";
	public static final String websiteKeyName = "website";
	public static final String apkIconKeyName = "apkIcon";
	public static final String apkNameKeyName = "apkName";
	public static final String apkPackageNameKeyName = "apkPackageName";
	public static final String apkDownloadUrlKeyName = "apkDownloadUrl";
	public static final String apkSignKeyName = "apkSign";
	public static final String cardCapabilityKeyName = "cardCapability";
	public static final String tokenIdKeyName = "tokenId";
	public static final String tagKeyName = "tag";
	public static final String vendorPayNameKeyName = "vendorPayName";
	public static final String vendorPayAliasTypeKeyName = "vendorPayAliasType";
	public static final String vendorPayStatusKeyName = "vendorPayStatus";
	public static final String vendorPayStatusForBankAppKeyName = "vendorPayStatusForBankApp";
	public static final String cardNumberKeyName = "cardNumber";
	public static final String cardNumberFromVendorKeyName = "cardNumberFromVendor";
	public static final String accountStatusKeyName = "accountStatus";
	public static final String unsupportedDescKeyName = "unsupportedDesc";
	public static final String guideTypeKeyName = "guideType";
	public static final String nfcStatusKeyName = "nfcStatus";
	public static final String getCardInfoChannelsKeyName = "getCardInfoChannels";
	/**
	 * Each of the five parts keyboard, title, done, del and num has a Bitmap, a Color and a
	 * NinePatch key, so the three sets run in parallel.
	 */
	public static final String delBgBitmapKeyName = "delBgBitmap";
	public static final String numBgBitmapKeyName = "numBgBitmap";
	public static final String numForeBitmapsKeyName = "numForeBitmaps";
	public static final String keyboardBgColorKeyName = "keyboardBgColor";
	public static final String titleBgColorKeyName = "titleBgColor";
	public static final String doneBgColorKeyName = "doneBgColor";
	public static final String delBgColorKeyName = "delBgColor";
	public static final String numBgColorKeyName = "numBgColor";
	public static final String keyboardBgNinePatchKeyName = "keyboardBgNinePatch";
	public static final String delBgNinePatchKeyName = "delBgNinePatch";
	public static final String doneBgNinePatchKeyName = "doneBgNinePatch";
	public static final String numBgNinePatchKeyName = "numBgNinePatch";
	public static final String titleBgNinePatchKeyName = "titleBgNinePatch";
	public static final String seIdKeyName = "seId";
	/**
	 * The leading underscore is part of the key, so a lookup for "cardListStatus" without it names
	 * a different entry.
	 */
	public static final String cardListStatusKeyName = "_cardListStatus";
	public static final String cardListStatusNewKeyName = "_cardListStatusNew";
	public static final String encryptDataKeyName = "encryptData";
	public static final String appAidKeyName = "appAid";
	public static final String isQRCardKeyName = "isQRCard";
	public static final String appVersionKeyName = "appVersion";
	public static final String appNameKeyName = "appName";
	public static final String appIconKeyName = "appIcon";
	public static final String lastDigitsKeyName = "lastDigits";
	public static final String mpanStatusKeyName = "mpanStatus";
	public static final String mpanIdKeyName = "mpanId";
	public static final String issuerNameKeyName = "issuerName";
	public static final String keyboardKeyName = "_keyboard";
	/**
	 * Two-character status strings "01" and "00". statusOnValue equals typeCodeOneValue, but not
	 * the one-character flagOnValue "1".
	 */
	public static final String statusOnValue = "01";
	public static final String statusOffValue = "00";
	public static final String interfaceIdKeyName = "interfaceId";
	public static final String transIdKeyName = "transId";
	public static final String transTypeKeyName = "transType";
	public static final String transDateKeyName = "transDate";
	public static final String amountKeyName = "amount";
	public static final String orderNoKeyName = "orderNo";
	public static final String messageIdKeyName = "messageId";
	public static final String messageDateKeyName = "messageDate";
	public static final String expirationDateKeyName = "expirationDate";
	public static final String messagePriorityKeyName = "messagePriority";
	public static final String windowSizeKeyName = "windowSize";
	public static final String contentKeyName = "content";
	public static final String tokenKeyName = "token";
	public static final String queryIdKeyName = "queryId";
	public static final String labelKeyName = "label";
	public static final String valueKeyName = "value";
	public static final String availableKeyName = "available";
	/**
	 * These two keys use snake_case, unlike the camelCase keys around them, so a lookup must use
	 * the underscore form.
	 */
	public static final String relValueKeyName = "rel_value";
	public static final String discountValueKeyName = "discount_value";
	public static final String promotionIdKeyName = "promotionId";
	public static final String paramsKeyName = "params";
	public static final String otpExpirationDateKeyName = "otpExpirationDate";
	public static final String userNameKeyName = "userName";
	/**
	 * merchantIdKeyName and merchantIdLookupKeyName are the same "merchantId" string.
	 */
	public static final String merchantIdKeyName = "merchantId";
	public static final String loginStatusKeyName = "loginStatus";
	public static final String passwordForPayStatusKeyName = "passwordForPayStatus";
	public static final String payWithNFCStatusKeyName = "payWithNFCStatus";
	public static final String orderNumberKeyName = "orderNumber";
	public static final String merchantNameKeyName = "merchantName";
	public static final String merchantIdLookupKeyName = "merchantId";
	public static final String orderAmountKeyName = "orderAmount";
	public static final String discountAmountKeyName = "discountAmount";
	public static final String payAmountKeyName = "payAmount";
	public static final String signedDataKeyName = "signedData";
	public static final String signKeyIndexKeyName = "signKeyIndex";
	public static final String currencyCodeKeyName = "currencyCode";
	public static final String macKeyName = "mac";
	public static final String macKeyIndexKeyName = "macKeyIndex";
	public static final String iccDataKeyName = "iccData";
	public static final String verifyMethodKeyName = "verifyMethod";
	public static final String secretKeyKeyName = "secretKey";
	public static final String extraInfoKeyName = "extraInfo";
	public static final String supportCardAttrKeyName = "supportCardAttr";
	public static final String issuerIdKeyName = "issuerId";
	public static final String cardStatusKeyName = "cardStatus";
	public static final String dpanKeyName = "dpan";
	public static final String fpanKeyName = "fpan";
	public static final String deviceTypeKeyName = "deviceType";
	public static final String cardInfoKeyName = "cardInfo";
	/**
	 * Flag and callback key names. The type of each stored value is set by the code that writes
	 * and reads the entry.
	 */
	public static final String isStartInForegroundKeyName = "isStartInForeground";
	public static final String callbackKeyName = "callback";
	public static final String callbackFlagKeyName = "callbackFlag";
	public static final String progressCallbackFlagKeyName = "progressCallbackFlag";
	public static final String innerInterfaceFlagKeyName = "innerInterfaceFlag";
	public static final String infoKeyName = "info";
	public static final String signatureKeyName = "signature";
	public static final String packageNameKeyName = "packageName";
	/**
	 * Size, grid and padding key names for layout settings.
	 */
	public static final String jarVersionCodeKeyName = "jarVersionCode";
	public static final String titleKeyName = "title";
	public static final String widthKeyName = "width";
	public static final String heightKeyName = "height";
	public static final String titleHeightKeyName = "titleHeight";
	public static final String rowKeyName = "row";
	public static final String colKeyName = "col";
	public static final String outPaddingLeftKeyName = "outPaddingLeft";
	public static final String outPaddingTopKeyName = "outPaddingTop";
	public static final String outPaddingRightKeyName = "outPaddingRight";
	public static final String outPaddingBottomKeyName = "outPaddingBottom";
	public static final String innerPaddingLeftKeyName = "innerPaddingLeft";
	/**
	 * The key string matches the field name, "innerPaadingTop", and matching is exact, so code
	 * that types this key by hand must use that same spelling.
	 */
	public static final String innerPaadingTopKeyName = "innerPaadingTop";
	public static final String innerPaddingRightKeyName = "innerPaddingRight";
	public static final String innerPaddingBottomKeyName = "innerPaddingBottom";
	public static final String confirmBtnOutPaddingRightKeyName = "confirmBtnOutPaddingRight";
	public static final String confirmBtnWidthKeyName = "confirmBtnWidth";
	public static final String confirmBtnHeightKeyName = "confirmBtnHeight";

	/**
	 * Private constructor, so no instance can be made from outside, which fits a class whose
	 * members are all static.
	 */
	private TsmKeys() {
	}
}
