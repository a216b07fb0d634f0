/*
 * Supplies the audio recorder library with configuration and services, reading nearly everything
 * from the shared AudioRecordBizHolder.INSTANCE: context, record config, user and order data, the
 * upload service and the logger. Record settings are fetched from the holder on every call and not
 * cached here. The time-zone offset, uploader and logger are each built lazily once into static
 * fields shared by all instances. Uploads and log messages pass through two nested adapters that
 * translate between the library's interfaces and the holder's business services.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.AudioRecorder;
import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.audiorecorder.net.Uploader;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.tools.utils.ToolUtils;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registered under the MIXING_NAME alias, so lookups of AudioRecorder by that alias resolve to
 * this class.
 */
@ServiceProvider(
    value = AudioRecorder.class,
    alias = AudioRecorderImpl.MIXING_NAME
)
public class AudioRecorderImpl implements AudioRecorder {

    public static final String MIXING_NAME = "kf_hh_mixing";

    private static final int INTERFACE_VERSION = 1;
    private static final int DEFAULT_FLAG = 0;

    /**
     * -1 is the sentinel for "not yet computed"; any other value is returned as is.
     */
    private static int timeZoneOffset = -1;

    /**
     * Both statics are created on first request by their getters and then reused by every
     * instance.
     */
    private static Uploader uploader;
    private static Logger logger;

    @Override
    public boolean isDebuggable() {
        return AudioRecordBizHolder.INSTANCE.isDebuggable();
    }

    @Override
    public int getInterfaceVersion() {
        return INTERFACE_VERSION;
    }

    @Override
    public Context getAppContext() {
        return AudioRecordBizHolder.INSTANCE.getAppContext();
    }

    @Override
    public String getRecordDirPath() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getCacheDir().getAbsolutePath();
    }

    @Override
    public int getRecordMode() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getRecordMode();
    }

    @Override
    public int getChannelCount() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getChannelCount();
    }

    @Override
    public long getMaxDuration() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getMaxDuration();
    }

    @Override
    public String getUploadUrl() {

        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getUploadUrl();

    }

    @Override
    public int getTimeZoneOffset() {
        // The outer check skips the lock once a value exists. The inner check stops a second
        // thread that waited on the lock from computing the value again.
        if (timeZoneOffset == -1) {
            synchronized (AudioRecorderImpl.class) {
                if (timeZoneOffset == -1) {
                    try {
                        // Integer.parseInt throws NumberFormatException for null or non-numeric
                        // text, so either case falls through to the Calendar value.
                        timeZoneOffset = Integer.parseInt(ToolUtils.getTimeZoneOffset());
                    } catch (NumberFormatException e) {
                        // ZONE_OFFSET is the raw offset in milliseconds, without daylight saving,
                        // so dividing by 60,000 gives minutes. For example, UTC+8 gives 28,800,000
                        // / 60,000 = 480.
                        timeZoneOffset = Calendar.getInstance().get(Calendar.ZONE_OFFSET) / (60 * 1000);
                    }
                }
            }
        }

        return timeZoneOffset;
    }

    @Override
    public String getLatestOrderId() {
        return AudioRecordBizHolder.INSTANCE.getLatestRecordOrderId();
    }

    @Override
    public String getUserBusinessId() {
        return AudioRecordBizHolder.INSTANCE.getUserBusinessId();
    }

    @Override
    public String getUserId() {
        return AudioRecordBizHolder.INSTANCE.getUserId();
    }

    @Override
    public String getUserPhone() {
        return AudioRecordBizHolder.INSTANCE.getUserPhone();
    }

    @Override
    public String getUserToken() {
        return AudioRecordBizHolder.INSTANCE.getUserToken();
    }

    @Override
    public String getExtraInfo() {
        // No extra info is supplied, uploads are never skipped, and auto-upload is always on.
        return null;
    }

    @Override
    public boolean isSkipUpload() {
        return false;
    }

    @Override
    public String getSceneJson() {
        JSONObject object = new JSONObject();
        try {
            // scene_flag is 0 while the holder reports an order in service and 1 otherwise. If put
            // failed, the swallowed exception would leave the output as "{}".
            object.put("scene_flag", AudioRecordBizHolder.INSTANCE.isOrderServing() ? DEFAULT_FLAG : 1);
        } catch (Exception ignored) {
        }
        return object.toString();
    }

    @Override
    public String getTripScene() {
        return "record_in_trip";
    }

    @Override
    public Logger getLogger() {
        if (logger == null) {
            synchronized (AudioRecorderImpl.class) {
                if (logger == null) {
                    // The adapter holds no state, so a single shared instance serves every caller.
                    logger = new LoggerAdapter();
                }
            }
        }

        return logger;
    }

    @Override
    public boolean isAutoUpload() {
        return true;
    }

    @Override
    public String getRecordTag() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getRecordTag();
    }

    @Override
    public Uploader getUploader() {
        if (uploader == null) {
            synchronized (AudioRecorderImpl.class) {
                if (uploader == null) {
                    // The adapter holds no state of its own; it looks up the holder's upload
                    // service on each upload.
                    uploader = new UploadAdapter<>();
                }
            }
        }
        return uploader;
    }

    private static class UploadAdapter<T extends UploadResponse> implements Uploader {
        @Override
        public void upload(String url, Map<String, Object> bodyParams, final UploadCallback callback) {
            // Converts the business uploader's callback into the library's callback. The library's
            // callback must be final so the anonymous class can capture it.
            AudioRecordBizHolder.INSTANCE.getUploadService().upload(url, bodyParams, new AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadCallback() {
                @Override
                public void onSuccess(AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse bizResponse) {
                    // Copies errno, errmsg and retry one by one into a new library response. No
                    // other fields are carried over.
                    UploadResponse response = new UploadResponse();
                    response.errno = bizResponse.getErrno();
                    response.errmsg = bizResponse.getErrmsg();
                    response.retry = bizResponse.getRetry();
                    callback.onSuccess(response);
                }

                @Override
                public void onFailure() {
                    // Failure is forwarded with no error detail, because the business callback
                    // supplies none.
                    callback.onFailure();
                }
            });
        }
    }

    /**
     * Fetches the holder's logger on every message instead of caching it, so a logger set on the
     * holder later still receives output.
     */
    private static class LoggerAdapter implements AudioRecorder.Logger {
        @Override
        public void info(String message) {
            AudioRecordBizHolder.INSTANCE.getLogger().info(message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            AudioRecordBizHolder.INSTANCE.getLogger().error(message, throwable);
        }
    }
}
