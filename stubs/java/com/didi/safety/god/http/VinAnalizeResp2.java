/*
 * Stand-in for the safety SDK's VIN analysis result: the car model (HTML) and its brand and series
 * ids.
 */
package com.didi.safety.god.http;

public class VinAnalizeResp2 {
    public String carInfo;
    public String brandId;
    public String seriesId;
}
