// Stand-in of the map SDK's driver info for place suggestions: the fields the app fills.
package com.didi.map.sug.business.data;

public class SugDriverInfo {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public String accKey;
    public String caseId;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public int roadDestDist;
    public int productId;
    public int bizType;
    public int textCursorColor;
}
