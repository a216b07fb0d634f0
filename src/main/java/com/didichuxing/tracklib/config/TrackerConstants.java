/*
 * Groups the SDK's shared numeric and string constants into nested interfaces by topic, with
 * preference key names and file and directory names as plain static fields at the end. Several
 * groups reuse the same small integers, such as 1 and 2, for different meanings, so a value is
 * only meaningful together with the group it is compared against.
 */
package com.didichuxing.tracklib.config;

/**
 * SDK 全量常量集合（按语义分组）。
 * <ul>
 *   <li>结果码/状态码：{@link ResultCodes}/{@link StatusFlags}/{@link ActionCodes}</li>
 *   <li>开关：{@link BoolFlags}/{@link ToggleFlags}</li>
 *   <li>存储：{@link MmkvConfig}/{@link DbConfig}</li>
 *   <li>请求与限流：{@link LimitConfig}/{@link ConfigKeys}</li>
 * </ul>
 */
public class TrackerConstants {

    /**
     * 通用结果码（成功/失败/重试/超时/挂起）。
     */
    public interface ResultCodes {
        int RESULT_SUCCESS = 1;
        int RESULT_PENDING = 2;
        /**
         * Failure is the only negative result code, so a check for result < 0 picks it out; the
         * others run 1 to 4, with PENDING at 2 between SUCCESS and RETRY.
         */
        int RESULT_FAIL = -1;
        int RESULT_RETRY = 3;
        int RESULT_TIMEOUT = 4;
    }

    /**
     * 通用状态标志。
     */
    public interface StatusFlags {
        /**
         * Declared out of numeric order: the values run NONE 0, IDLE 1, RUNNING 2, WAIT 3, BUSY 4,
         * then DONE at 9, leaving 5 to 8 unused.
         */
        int STATE_WAIT = 3;
        int STATE_BUSY = 4;
        int STATE_NONE = 0;
        int STATE_IDLE = 1;
        int STATE_RUNNING = 2;
        int STATE_DONE = 9;
    }

    /**
     * 行为码/动作码。
     */
    public interface ActionCodes {
        int ACTION_NONE = 0;
        /**
         * CANCEL and ABORT are the only negative action codes, set apart from NONE at 0 and the
         * numbered actions 1 to 4.
         */
        int ACTION_CANCEL = -1;
        int ACTION_ABORT = -2;
        int ACTION_1 = 1;
        int ACTION_2 = 2;
        int ACTION_3 = 3;
        int ACTION_4 = 4;
    }

    /**
     * 级别码（等级1/等级2/等级3）。
     */
    public interface LevelCodes {
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
    }

    /**
     * 开关标志（1/2）。
     */
    public interface BoolFlags {
        int FLAG_ONE = 1;
        int FLAG_TWO = 2;
    }

    /**
     * 开关标志（1/2）。
     */
    public interface ToggleFlags {
        int TOGGLE_ONE = 1;
        int TOGGLE_TWO = 2;
    }

    /**
     * 事件类型码（开始/其他/恢复/结束/暂停）。
     */
    public interface EventTypes {
        int EVENT_NONE = 0;
        int EVENT_START = 1;
        int EVENT_OTHER = 2;
        int EVENT_RESUME = 3;
        int EVENT_END = 4;
        int EVENT_PAUSE = 5;
    }

    /**
     * 评分等级阈值。
     */
    public interface ScoreLevels {
        /**
         * Sorted by value, the thresholds run BAD_MIN -200, BAD -100, NEUTRAL 0, GOOD 100,
         * EXCELLENT 200, evenly spaced 100 apart.
         */
        int SCORE_EXCELLENT = 200;
        int SCORE_GOOD = 100;
        int SCORE_NEUTRAL = 0;
        int SCORE_BAD_MIN = -200;
        int SCORE_BAD = -100;
    }

    /**
     * 配置键值集合（业务配置字段映射）。
     */
    public interface ConfigKeys {
        String NETWORK_CACHE_KEY = "enable_network_cache";
        String LOG_ENABLED_KEY = "enable_log";
        String HEART_BEAT_LIMIT_KEY = "omega_limit_heart_beat";
        String LIMIT_COMMON_KEY = "omega_limit_common";
        String CONFIG_MAP_KEY = "tracks_open_config_map_android";
        String CONFIG_LIMIT_MAP = "tracks_config_limit_map";
        String BIZ_CONFIG_ANDROID = "tracks_biz_config_android";
        String EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";
        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";
        /**
         * DEFAULT_FLAG, ENABLED_FLAG, ONE_A and ONE_B all equal 1, and MAX_ITEMS_32 and
         * MAX_ITEMS_32_B both equal 32, so comparing by value cannot tell which constant produced
         * it.
         */
        int DEFAULT_FLAG = 1;
        int ENABLED_FLAG = 1;
        int FLAG_TWO = 2;
        int ONE_A = 1;
        int ONE_B = 1;
        int MAX_ITEMS_4 = 4;
        int MAX_ITEMS_8 = 8;
        int MAX_ITEMS_16 = 16;
        int MAX_ITEMS_32 = 32;
        int MAX_ITEMS_32_B = 32;
        int MAX_BYTES_64 = 64;
        int MAX_BYTES_128 = 128;
        int MAX_BYTES_256 = 256;
        int MAX_BYTES_512 = 512;
        int MAX_BYTES_1024 = 1024;
    }

    /**
     * 限流与重试配置。
     */
    public interface LimitConfig {
        /**
         * Plain integer limits: 3 retries, a count limit of 10, and a timeout of 5000 ms, which is
         * 5 seconds.
         */
        int RETRY_COUNT = 3;
        int LIMIT_COUNT = 10;
        int TIMEOUT_MS = 5000;
    }

    /**
     * Mmkv 相关常量。
     */
    public interface MmkvConfig {
        String MMKV_NAME = "security_tracker_mmkv";

    }

    /**
     * 数据库相关常量。
     */
    public interface DbConfig {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_DB_NAME = "security_tracker_requests";

    }

    /**
     * 顺风车业务类型。
     */
    public interface HitchhikingBizType {
        /**
         * The sum is a compile-time constant, 259, the value with bits 0, 1 and 8 set;
         * DriverSession compares bizType to it with ==, so only this exact combination matches,
         * not any single bit.
         */
        int BIZ_TYPE_HITCHHIKING = 1 + 2 + 256;
    }

    /**
     * 字符集。
     */
    public static final String CHARSET_UTF8 = "UTF-8";

    // SharedPreferences 键名
    public static final String PREF_CALL_RECORD = "SP_CALL_RECORD";
    public static final String PREF_DRIVER_INFO = "SP_DRIVER_INFO";
    public static final String PREF_DRIVER_NAME = "SP_DRIVER_NAME";
    public static final String PREF_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    public static final String PREF_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    public static final String PREF_WARN_DATA = "SP_KEY_WARN_DATA";
    public static final String PREF_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    public static final String PREF_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String PREF_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String PREF_EVENT_PHONE = "SP_EVENT_PHONE";

    /**
     * 其他键名与常量（设备 ID、ContentProvider 列名、目录等）。
     */
    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
    public static final String VERSION_CJ = "CJ-1.0.0";
    /**
     * A string "-1", not an int, so it can stand in for a missing value wherever a String is
     * stored or compared.
     */
    public static final String NO_VALUE = "-1";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
    /**
     * Has both a leading and a trailing slash, so it can be placed between a base path and a file
     * name with no extra separator.
     */
    public static final String DIR_SECURITY_TRACKER = "/security_tracker/";
}
