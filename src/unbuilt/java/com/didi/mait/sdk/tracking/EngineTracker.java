/*
 * Reports engine lifecycle outcomes to a cross-platform TrackReporter: config update, bundle
 * download, bundle unzip, or a custom key/value item. Every public method builds a fresh
 * EngineTrackInfo through the shared helper, wraps it in a new TrackReporter and submits one
 * report, so no state is kept between calls.
 */
package com.didi.mait.sdk.tracking;

import com.didi.crossplatform.track.TrackReporter;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.EngineTrackInfo;

public class EngineTracker {
    /**
     * Tags every report with the fixed platform Hummer, using the engine name as bundle name and
     * the given version as bundle version.
     */
    private static EngineTrackInfo _createTrackItem(String engine, String version) {
        EngineTrackInfo info = new EngineTrackInfo();
        info.platform = "Hummer";
        info.bundleName = engine;
        info.bundleVersion = version;
        return info;
    }

    /**
     * 配置拉取状态上报
     */
    public static void trackUpdateConfig(String engine, String version, boolean success, int errCode, long cost) {
        EngineTrackInfo info = _createTrackItem(engine, version);
        TrackReporter reporter = new TrackReporter(info);
        // The int error code is passed as its decimal string, so -3 is sent as "-3".
        reporter.report(EngineItem.CommonIndicator.UPDATE_CONFIG, success, String.valueOf(errCode), cost);
    }

    /**
     * 离线包下载状态上报
     */
    public static void trackDownloadBundle(String engine, String version, boolean success, int errCode, long cost) {
        EngineTrackInfo info = _createTrackItem(engine, version);
        TrackReporter reporter = new TrackReporter(info);
        reporter.report(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, String.valueOf(errCode), cost);
    }

    /**
     * 离线包解压状态上报
     */
    public static void trackUnzipBundle(String engine, String version, boolean success, int errCode, long cost) {
        EngineTrackInfo info = _createTrackItem(engine, version);
        TrackReporter reporter = new TrackReporter(info);
        reporter.report(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, String.valueOf(errCode), cost);
    }

    public static void trackEngineItem(String engine, String version, String key, String value, boolean success, int
            errCode, long cost) {
        // Unlike the indicator methods, this fills an EngineItem by hand, so the caller chooses
        // the key and value while success, cost and code follow the same conversions.
        EngineItem item = new EngineItem();
        item.key = key;
        item.value = value;
        item.success = success;
        item.costMillis = cost;
        item.code = String.valueOf(errCode);
        EngineTrackInfo info = _createTrackItem(engine, version);
        TrackReporter reporter = new TrackReporter(info);
        reporter.report(item);
    }

}
