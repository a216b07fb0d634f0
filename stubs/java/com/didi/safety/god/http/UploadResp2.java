/*
 * Stand-in for the safety SDK's upload answer: the uploaded VIN and the brand and series ids that
 * the VIN analysis stores for the rule check.
 */
package com.didi.safety.god.http;

public class UploadResp2 {
    public String vin;
    public String brandId;
    public String seriesId;
}
