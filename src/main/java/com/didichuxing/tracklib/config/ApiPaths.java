/*
 * Collects the string method names for the SDK's gateway calls; as interface fields they are all
 * implicitly public static final, so any class can read them as constants without creating an
 * instance.
 */
package com.didichuxing.tracklib.config;

/**
 * SDK 内部使用的 API Method 常量集合。
 */
public interface ApiPaths {
    String START_JOURNEY = "pf.dss.startJourney";
    String GET_RULE_INFO = "pf.dss.getRuleInfo";
    String END_JOURNEY = "pf.dss.endJourney";
    String HEARTBEAT = "pf.dss.heatbeat";
    /**
     * These two, the dss.xuanwu.b entries and kop.time use namespaces other than pf.dss, so each
     * value carries its full prefix and none can be built from a shared root.
     */
    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";
    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";
    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";
    String REPORT_COLLISION = "pf.dss.reportCollision";
    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";
    String GET_WARN_DATA_BY_LOCATION = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";
    String START_DISTRACTION = "pf.dss.startDistraction";
    String END_DISTRACTION = "pf.dss.endDistraction";
    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";
    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";
    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";
    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";
    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";
    String KOP_TIME = "kop.time";
}
