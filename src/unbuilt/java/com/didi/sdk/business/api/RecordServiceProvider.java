/*
 * Declares the contract of a voice recording service and the small types that travel with it:
 * state and error callbacks, an on-screen indicator placed by an immutable Position, an abstract
 * Worker, an error Reporter, a Recorder, and an AudioRecordConfig read from JSON with Gson.
 * Callers first check isAvailable, then reach each part through the provider's getters, and
 * register StateListener and ErrorCallback instances on the Recorder. A Position is created only
 * through Position.Builder, whose build requires an active region to have been set. An
 * AudioRecordConfig comes either from fromJson, which must run off the main thread, or from
 * createDefault. Its duration fields hold seconds and their getters return milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.model.ServingInfo;
import com.didichuxing.foundation.provider.annotation.ProviderApi;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * getRecorder, getWorker and getReporter are annotated NonNull, so implementations must return an
 * object for them; getServingInfo and getAudioRecordConfig may return null and callers must check.
 */
@ProviderApi
public interface RecordServiceProvider {

    interface StateListener {

        /**
         * 语音服务准备就绪
         */
        void onStart();

        /**
         * 语音服务不可用时的回调
         */
        void onStop();

        /**
         * 语音停止录音时的回调
         */
        void onPause();

        /**
         * 启动或开始录音的回调
         */
        void onResume();

    }

    /**
     * Adds no methods, so any instance can still be passed wherever a StateListener is accepted,
     * including Recorder.addStateListener.
     */
    interface ExtendedStateListener extends StateListener {
    }

    /**
     * Each STATUS_n constant simply holds the integer n.
     */
    interface Status {
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
        int STATUS_7 = 7;
        int STATUS_8 = 8;
        int STATUS_9 = 9;
        int STATUS_10 = 10;
        int STATUS_11 = 11;
        int STATUS_12 = 12;
        int STATUS_13 = 13;
        int STATUS_14 = 14;
        int STATUS_15 = 15;
        int STATUS_16 = 16;
        int STATUS_17 = 17;
        int STATUS_18 = 18;
        int STATUS_19 = 19;
        int STATUS_20 = 20;

        /**
         * Several int constants share a value (DEFAULT_VALUE, LEVEL_1 and ITEM_1 are all 1), so a
         * received int cannot be traced back to one constant name.
         */
        interface Codes {
            int MINUS_ONE = -1;
            int DEFAULT_VALUE = 1;
            int LEVEL_0 = 0;
            int LEVEL_1 = 1;
            int LEVEL_2 = 2;
            int LEVEL_3 = 3;
            int LEVEL_4 = 4;

            int ITEM_1 = 1;
            int ITEM_2 = 2;
            int ITEM_3 = 3;
            int ITEM_4 = 4;
            int ITEM_5 = 5;
            int ITEM_6 = 6;
            int ITEM_7 = 7;

            /**
             * Many string codes repeat a value (CODE_2, CODE_6, CODE_11 and others are all "1"),
             * so compare them with equals rather than ==, and do not assume a value identifies a
             * single constant.
             */
            String CODE_1 = "0";
            String CODE_2 = "1";
            String CODE_3 = "2";
            String CODE_4 = "3";
            String CODE_5 = "5";
            String CODE_6 = "1";
            String CODE_7 = "2";
            String CODE_8 = "4";
            String CODE_9 = "5";
            String CODE_10 = "6";
            String CODE_11 = "1";
            String CODE_12 = "0";
            String CODE_13 = "1";
            String CODE_14 = "3";
            String CODE_15 = "3";
            String CODE_16 = "0";
            String CODE_17 = "1";
            String CODE_18 = "1";
            String CODE_19 = "0";
            String CODE_20 = "8";
            String CODE_21 = "0";
            String CODE_22 = "1";
            String CODE_23 = "2";
            String CODE_24 = "3";
            String CODE_25 = "1";
            String CODE_26 = "7";
            String CODE_27 = "3";
            String CODE_28 = "4";
            String CODE_29 = "5";
            String CODE_30 = "1";
            String CODE_31 = "6";
            String CODE_32 = "7";
            String CODE_33 = "1";
            String CODE_34 = "9";
            String CODE_35 = "1";
            String CODE_36 = "0";
            String CODE_37 = "2";
            String CODE_38 = "2";
            String CODE_39 = "1";
            String CODE_40 = "2";
            String CODE_41 = "3";
            String CODE_42 = "4";
            String CODE_43 = "10";
            String CODE_44 = "0";
            String CODE_45 = "11";
            String CODE_46 = "4";
            String CODE_47 = "6";
            String CODE_48 = "1";
            String CODE_49 = "2";
            String CODE_50 = "2";
            String CODE_51 = "4";
        }
    }

    /**
     * The single-argument show takes no Position; the two-argument form takes one built with
     * Position.Builder, and dismiss takes the same Activity that was passed to show.
     */
    interface Indicator {
        /**
         * 显示识别状态指示器
         * @param activity 当前的 {@see android.app.Activity Activity 对象}。
         *                 <p><strong>notice:</strong>
         *                 必须传递的是由服务代理对象传递出去的 {@see android.app.Activity Activity 对象}，
         *                 否者 activity 对象的生命周期发生变化时不会自动关闭；</p>
         */
        void show(Activity activity);

        /**
         * 显示识别指示器
         * @param activity 当前的 {@see android.app.Activity Activity对象}。
         *                 <p><strong>notice:</strong>
         *                 必须传递的是由服务代理对象传递出去的 {@see android.app.Activity Activity 对象}，
         *                 否者 activity 对象的生命周期发生变化时不会自动关闭；</p>
         *
         * @param position 一个配置对象，描述识别指示器的显示位置以及大小。
         */
        void show(Activity activity, Position position);

        /**
         * 关闭识别指示器
         *
         * @param activity 当前的 {@see android.app.Activity Activity对象}。
         *                 <p><strong>notice:</strong>
         *                 必须传递的是由服务代理对象传递出去的 {@see android.app.Activity Activity 对象}，
         *                 否者 activity 对象的生命周期发生变化时不会自动关闭；</p>
         */
        void dismiss(Activity activity);

        /**
         * 描述当前指示器的位置信息以及大小
         */
        final class Position {

            /**
             * These are the only two values listed in ModeDef; a Builder whose setPosition is
             * never called passes its field default of 0 instead.
             */
            @SuppressWarnings("WeakerAccess")
            public static final int MODE_DEFAULT = -1;
            public static final int MODE_NONE = -2;

            /**
             * SOURCE retention means the IntDef is only a lint check; any int still compiles and
             * is stored unchanged at runtime.
             */
            @IntDef({MODE_DEFAULT, MODE_NONE})
            @Retention(RetentionPolicy.SOURCE)
            public @interface ModeDef {
                // EMPTY
            }

            /**
             * Every field except mMode is final, and nothing in the class writes mMode after the
             * constructor, so a built Position does not change through its own methods.
             */
            private final int mGravity;
            private final int mX;
            private final int mY;
            private @ModeDef int mMode;
            /**
             * Holds the same Rect object the caller gave to the Builder, so later changes to that
             * Rect are visible through getActiveRegion.
             */
            private final Rect mActiveRegion;

            // getter
            @SuppressWarnings("WeakerAccess") // used APIs
            public int getGravity() {
                return mGravity;
            }

            public int getX() {
                return mX;
            }

            public int getY() {
                return mY;
            }

            public @ModeDef int getMode() {
                return mMode;
            }

            public Rect getActiveRegion() {
                return mActiveRegion;
            }

            @Override
            @NonNull
            public String toString() {
                // Prints all five fields, including the raw mode value and the Rect's own string
                // form.
                return "LocationProvider{" +
                        "mGravity=" + mGravity +
                        ", mX=" + mX +
                        ", mY=" + mY +
                        ", mMode=" + mMode +
                        ", mActiveRegion=" + mActiveRegion +
                        '}';
            }

            /**
             * Private, so Builder.build is the only way to create a Position.
             */
            private Position(int gravity, int x, int y, @ModeDef int mode, Rect activeRegion) {
                mGravity = gravity;
                mX = x;
                mY = y;
                mMode = mode;
                mActiveRegion = activeRegion;
            }

            /**
             * 描述识别指示器的显示位置以及大小
             *
             * 例一：
             * <pre>
             * <code>
             * RecordServiceProvider.Indicator.Position location =
             *                  new Position.Builder()
             *                  .setGravity(Gravity.END)                                      // 水平靠右展示
             *                  .setActiveRegion(new Rect(10, 10, 110, 110))                  // 指定大小
             *                  .build();
             *
             * <p>
             * <strong>notice:</strong><br/><br/>
             * <li/>== 水平展示模式（<b>靠左</b>到<b>靠右</b>）：</p><li/>
             * <b>{@link android.view.Gravity#START}</b>、
             * <b>{@link android.view.Gravity#LEFT}</b>、
             * <b>{@link android.view.Gravity#CENTER}</b>、
             * <b>{@link android.view.Gravity#CENTER_HORIZONTAL}</b>、
             * <b>{@link android.view.Gravity#RIGHT}</b>、
             * <b>{@link android.view.Gravity#END}</b>；
             * <li/>== 垂直展示模式（<b>靠上</b>到<b>靠下</b>）：</p><li/>
             * <b>{@link android.view.Gravity#TOP}</b>、
             * <b>{@link android.view.Gravity#CENTER_VERTICAL}</b>、
             * <b>{@link android.view.Gravity#BOTTOM}</b>；</p>
             *
             * 例二：
             * <pre>
             * <code>
             * // 根据当前屏幕的 top_left 为基准点，指定显示的坐标点
             * RecordServiceProvider.Indicator.Position location =
             *                  new Position.Builder()
             *                  .setPosition(10, 10, MODE_DEFAULT)
             *                  .build();
             *
             * // 例如： 根据当前屏幕的，指定显示宽度为 100px，长度为 200px
             * RecordServiceProvider.Indicator.Position location =
             *                  new Position.Builder()
             *                  .setActiveRegion(new Rect(10, 10, 110, 210))
             *                  .build();
             *
             * // 显示识别指示器
             * recordServiceProvider.getIndicator()
             *                      .show(requireActivity(), location);
             * </code>
             * </pre>
             */
            public static class Builder {

                // 水平靠右
                private int mGravity = Gravity.END | Gravity.BOTTOM;
                /**
                 * mX, mY and mMode start at 0 and keep that value unless setPosition is called.
                 */
                private int mX;
                private int mY;
                private @ModeDef int mMode;
                private Rect mActiveRegion;

                /**
                 * Computed once, when the class is initialised, from the system display metrics.
                 * For example, a 1080x2340 screen gives Rect(0, 0, 1080, 2340). Being static, it
                 * is not recomputed after a rotation, and the same Rect object is shared by every
                 * Builder that calls setActiveRegion().
                 */
                private static final Rect DEFAULT_REGION;

                static {
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    DEFAULT_REGION = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                }

                /**
                 * 指定识别指示器的水平显示方式
                 *
                 * <p>
                 * <strong>notice:</strong><br/><br/>
                 * <li/>== 水平展示模式（<b>靠左</b>到<b>靠右</b>）：</p><li/>
                 * <b>{@link android.view.Gravity#START}</b>、
                 * <b>{@link android.view.Gravity#LEFT}</b>、
                 * <b>{@link android.view.Gravity#CENTER}</b>、
                 * <b>{@link android.view.Gravity#CENTER_HORIZONTAL}</b>、
                 * <b>{@link android.view.Gravity#RIGHT}</b>、
                 * <b>{@link android.view.Gravity#END}</b>；
                 * <li/>== 垂直展示模式（<b>靠上</b>到<b>靠下</b>）：</p><li/>
                 * <b>{@link android.view.Gravity#TOP}</b>、
                 * <b>{@link android.view.Gravity#CENTER_VERTICAL}</b>、
                 * <b>{@link android.view.Gravity#BOTTOM}</b>；</p>
                 *
                 * @param gravity 水平显示方式对应的 Gravity 枚举类
                 *
                 * @return Builder 实例
                 */
                @SuppressWarnings("unused")
                @Deprecated
                public Builder setGravity(int gravity) {
                    // Replaces the whole default of END | BOTTOM rather than merging with it. For
                    // example, passing Gravity.END alone leaves no vertical flag set.
                    mGravity = gravity;
                    return this;
                }

                /**
                 * 指定显示位置坐标点（默认模式）
                 *
                 * @param x 相对于窗口屏幕左上角起始偏移量的 X 轴坐标系坐标参考值
                 * @param y 相对于窗口屏幕左上角起始偏移量的 Y 轴坐标系坐标参考值
                 *
                 * @return Builder 实例
                 */
                public Builder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                                           @IntRange(from = 0, to = Integer.MAX_VALUE) int y) {
                    // Delegates to the three-argument form with MODE_DEFAULT, so a mode chosen by
                    // an earlier call is overwritten.
                    return setPosition(x, y, MODE_DEFAULT);
                }

                /**
                 * 指定显示位置坐标点
                 *
                 * @param x 相对于窗口屏幕左上角起始偏移量的 X 轴坐标系坐标参考值
                 * @param y 相对于窗口屏幕左上角起始偏移量的 Y 轴坐标系坐标参考值
                 *
                 * @return Builder 实例
                 */
                public Builder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                                           @IntRange(from = 0, to = Integer.MAX_VALUE) int y,
                                           @ModeDef int mode) {
                    // IntRange is only a lint hint, so negative coordinates are stored as given.
                    mX = x;
                    mY = y;
                    mMode = mode;
                    return this;
                }

                /**
                 * 指定显示大小
                 *
                 * @param region 根据 Rect 参数的 left、top、right、bottom 参数进行大小计算
                 *
                 * @return Builder 实例
                 */
                public Builder setActiveRegion(@NonNull Rect region) {
                    // Stores the reference rather than a copy, and the last call wins when this is
                    // called more than once.
                    mActiveRegion = region;
                    return this;
                }

                /**
                 * 默认版本控制的最大大小（不建议使用）
                 */
                @SuppressWarnings("unused")
                public Builder setActiveRegion() {
                    // Passes the shared static DEFAULT_REGION, so mutating the returned region
                    // affects every Position built this way.
                    return setActiveRegion(DEFAULT_REGION);
                }

                public Position build() {
                    // Callers must set an active region before building. The assert checks this
                    // only when Java assertions are enabled; otherwise a null region is passed
                    // into the Position.
                    assert mActiveRegion != null;
                    return new Position(mGravity, mX, mY, mMode, mActiveRegion);
                }
            }

        }

    }

    /**
     * Subclasses supply the lifecycle operations and the two state queries. The protected callback
     * stays null when the no-argument constructor is used, so subclasses must check it for null
     * before calling onError.
     */
    abstract class Worker {

        protected ErrorCallback callback;

        public Worker() {
            // ignored
        }

        @SuppressWarnings("unused")
        public Worker(ErrorCallback callback) {
            this.callback = callback;
        }

        @SuppressWarnings("unused")
        public ErrorCallback getCallback() {
            return callback;
        }

        public abstract void start();

        public abstract void stop();

        public abstract void pause();

        public abstract void resume();

        public abstract boolean isRunning();

        public abstract boolean isFinished();

    }

    /**
     * The overloads accept progressively more detail for the same error code, and only data and
     * extension are marked nullable.
     */
    interface Reporter {
        /**
         * 上报一个具有异常属性的错误码以及信息
         *
         * @param errorCode 异常错误码
         * @param desc      描述错误码的基本意义
         */
        void report(int errorCode, String desc);

        /**
         *
         * 上报一个具有异常属性的错误码以及信息
         *
         * @param errorCode 异常错误码
         * @param desc      描述错误码的基本意义
         * @param data      附加数据
         * @param extension 扩展信息
         */
        void report(int errorCode, String desc, @Nullable String data, @Nullable String extension);

        /**
         * 上报一个具有异常属性的错误码
         *
         * @param errorCode 异常错误码
         */
        void report(int errorCode);

        /**
         * 上报一个具有异常属性的错误码以及信息
         *
         * @param errorCode 异常错误码
         * @param desc      描述错误码的基本意义
         * @param data      附加数据
         */
        void report(int errorCode, String desc, @Nullable String data);
    }

    /**
     * Both listener types are attached here through add and remove pairs, whereas Worker receives
     * its ErrorCallback only through its constructor.
     */
    interface Recorder {

        void start();

        void stop();

        boolean isRecording();

        void release();

        void addStateListener(StateListener stateListener);

        void removeStateListener(StateListener stateListener);

        void addErrorCallback(ErrorCallback errorCallback);

        void removeErrorCallback(ErrorCallback errorCallback);

    }

    /**
     * Has a single abstract method, so a lambda can be passed to Recorder.addErrorCallback or to
     * the Worker constructor.
     */
    interface ErrorCallback {

        /**
         *
         * 语音服务监听的异常回调
         *
         * @param code 异常错误码
         */
        void onError(int code);

    }

    /**
     * The callback receives the provider itself, so the ready handler can call getRecorder and the
     * other getters directly; setOnReadyCallback also accepts null.
     */
    interface OnReadyCallback {

        void onReady(RecordServiceProvider provider);

    }

    /**
     * 判断当前语音服务代理是否可用（总开关）
     *
     * @return true: 可用，false: 不可用
     */
    boolean isAvailable();

    /**
     * 配置当地环境的底层对象
     */
    @Nullable
    ServingInfo getServingInfo();

    /**
     * 配置语音服务的监听回调
     */
    void setOnReadyCallback(@Nullable OnReadyCallback readyCallback);

    /**
     * 语音服务的指示器对象
     */
    Indicator getIndicator();

    /**
     * 获取音频配置参数信息
     */
    @Nullable
    AudioRecordConfig getAudioRecordConfig();

    /**
     * 获取语音识别基础 API 对象
     */
    @NonNull
    Recorder getRecorder();

    /**
     * 获取语音识别能力的代理类对象
     */
    @NonNull
    Worker getWorker();

    /**
     * 获取当前语音的错误信息上报渠道对象
     */
    @NonNull
    Reporter getReporter();

    void reset();

    /**
     * Gson maps this class through the SerializedName keys, so the Java field names can be renamed
     * freely but the JSON keys cannot. Each setter for a duration takes seconds and its getter
     * returns milliseconds, so the pairs are not symmetric: setProlongedRecordTime(600) followed
     * by getProlongedRecordTime() returns 600000. The millisecond results are int products, so
     * values above about 2147483 seconds would overflow.
     */
    class AudioRecordConfig {
        /**
         * 切片的最大录制时间（s）
         */
        public static final int MAX_RECORD_DURATION = 1800; // 30min

        /**
         * 最大录音时长
         */
        public static final int DEFAULT_PROLONGED_DURATION = 600; // 10 min
        /**
         * 180 seconds, which getGrantPermisTimeout turns into 180000 ms when a config comes from
         * createDefault.
         */
        public static final int DEFAULT_PERMISSION_TIMEOUT = 180; // 3 min
        /**
         * Segment length in seconds; unlike the timeouts, getAudioSegmentLen returns it without
         * converting to milliseconds.
         */
        public static final int DEFAULT_SEGMENT_LENGTH = 5; // 5s

        /**
         * Private and read only by createDefault; a config parsed from JSON does not pick up these
         * defaults for missing keys.
         */
        private static final int DEFAULT_MAX_RETRY = 5;
        private static final int DEFAULT_EXPIRED_DAY = 14;
        public static final int MILLIS_PER_SECOND = 1_000;

        /**
         * 麦克风屏蔽配置
         */
        public static class MicrophoneBlock implements Serializable {
            /**
             * Gson fills these fields from the keys text, tts, time_arr and flag inside the
             * microphone_block object, and a missing key leaves its field null or 0.
             */
            @SerializedName("text") private String mText;
            @SerializedName("tts") private String mTts;
            @SerializedName("time_arr") private int[] mTimeArr;
            @SerializedName("flag") private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                mTts = tts;
            }

            /**
             * Returns the stored array itself, so a caller that modifies it changes this object.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                mFlag = flag;
            }

            @Override
            @NonNull
            public String toString() {
                // Arrays.toString prints the array's contents, and prints "null" when no time_arr
                // was present.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }

        /**
         * 录音业务的上传配置
         */
        @SerializedName("upload_url") private String mUploadUrl;
        /**
         * When a key is absent from the JSON, the field keeps its Java default of 0 or null rather
         * than one of the DEFAULT_ constants.
         */
        @SerializedName("max_retry") private int mMaxUploadRetry;
        @SerializedName("max_save_day") private int mAudioExpiredDay;
        // 单位: 秒
        @SerializedName("auto_split_length") private int mAudioSegmentLen;
        // 屏蔽词上传地址
        @SerializedName("sensitive_words_upload_url") private String mSensitiveWordsUploadUrl;
        // 拒绝权限的间隔时间
        @SerializedName("microphone_no_response_time") private int mGrantPermisTimeout;
        // 录音时长，单位: 秒
        @SerializedName("prolonged_duration") private int mProlongedRecordTime;
        /**
         * createDefault never sets this field, so a default config returns 0 ms from
         * getProlongedRecordTime2.
         */
        @SerializedName("prolonged_duration2") private int mProlongedRecordTime2;
        /**
         * Filled from the nested microphone_block object and left null when that key is missing,
         * including in createDefault.
         */
        @SerializedName("microphone_block") private MicrophoneBlock mMicrophoneBlock;

        /**
         * 根据 json 字段解析出来的配置信息
         * @param jsonStr 根基重要配置参数解析，不要改动string -> json 的解析结构
         * @return 返回具体的配置
         */
        public static @Nullable AudioRecordConfig fromJson(@Nullable String jsonStr) throws
                NullPointerException, JsonParseException {
            // The method has three outcomes: it throws on the main thread or on empty input,
            // returns null when parsing fails, and otherwise returns the parsed object.
            @Nullable AudioRecordConfig configuration;
            // The thread check runs before the input check, so calling this on the main thread
            // throws IllegalStateException even when jsonStr is empty.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            // TextUtils.isEmpty treats both null and "" as empty, and either one leads to the
            // declared NullPointerException rather than a null return.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            } else {
                // Only JsonParseException is caught, which includes Gson's syntax errors, so
                // malformed JSON is logged and turned into a null result.
                try {
                    configuration = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
                } catch (JsonParseException e) {
                    Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
                    configuration = null;
                }
            }
            return configuration;
        }

        /**
         * 创建一个默认配置
         * @return 默认配置对象
         */
        public static @NonNull AudioRecordConfig createDefault() {
            // Sets five values in seconds, days or counts: segment 5, expiry 14, retries 5,
            // permission timeout 180 and prolonged duration 600. Their getters then return 5, 14,
            // 5, 180000 and 600000. The second prolonged duration and the microphone block are
            // left at 0 and null.
            AudioRecordConfig configuration = new AudioRecordConfig();
            configuration.setAudioSegmentLen(DEFAULT_SEGMENT_LENGTH);
            configuration.setAudioExpiredDay(DEFAULT_EXPIRED_DAY);
            configuration.setMaxUploadRetry(DEFAULT_MAX_RETRY);
            configuration.setGrantPermisTimeout(DEFAULT_PERMISSION_TIMEOUT);
            configuration.setProlongedRecordTime(DEFAULT_PROLONGED_DURATION);
            // Both URLs are set to null explicitly, so callers must handle a missing upload
            // address.
            configuration.setUploadUrl(null);
            configuration.setSensitiveWordsUploadUrl(null);
            return configuration;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            mAudioSegmentLen = audioSegmentLen;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * Converts the stored seconds to milliseconds: a value of 180 returns 180000.
         */
        public int getGrantPermisTimeout() {
            // ms
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int grantPermisTimeout) {
            // s
            mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * Converts the stored seconds to milliseconds: the default of 600 returns 600000.
         */
        public int getProlongedRecordTime() { // ms
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {         // s
            mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * Uses the same seconds-to-milliseconds rule as getProlongedRecordTime, reading
         * prolonged_duration2.
         */
        public int getProlongedRecordTime2() { // ms
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {         // s
            mProlongedRecordTime2 = prolongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            mMicrophoneBlock = microphoneBlock;
        }

        /**
         * Prints the raw stored values in seconds, not the milliseconds that the getters return.
         */
        @Override
        @NonNull
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl +
                    "', mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }
    }

}
