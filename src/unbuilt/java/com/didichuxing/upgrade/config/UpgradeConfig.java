/*
 * Holds upgrade settings as mutable public static fields, along with one-method provider
 * interfaces that the host implements to supply paths, URLs, keys, channel and version strings on
 * request. Nothing here validates or synchronizes, so readers get whatever was last assigned and
 * must handle null themselves, as the notifier does for notifyInfo.
 */
package com.didichuxing.upgrade.config;

import com.didichuxing.upgrade.common.ExtraInfo;
import com.didichuxing.upgrade.common.LoggerConfig;
import com.didichuxing.upgrade.common.UpgradeListener;

import java.util.Map;

public class UpgradeConfig {
    /**
     * Defaults to 2, and any caller can reassign it.
     */
    public static int retryCount = 2;
    public static IntProvider notifier;
    public static boolean forceUpdate = false;
    public static double progressRatio;

    public static PathProvider pathProvider;
    public static UrlProvider urlProvider;
    public static SdkInfoProvider deviceInfo;
    public static AppKeyProvider sdkInfo;
    public static AppIdProvider appIdProvider;

    public static UpgradeListener upgradeListener;

    // 通知
    public static NotifyInfo notifyInfo;

    /**
     * customUrl and channelName start as empty strings, not null.
     */
    public static String customUrl = "";

    public static LoggerConfig loggerConfig;

    public static Map<String , String> extraParams;
    public static  String channelName = "";
    public static ChannelProvider channelProvider;
    public static ExtraInfo extraInfo;
    
    public static TitleProvider titleProvider; 
    
    public static VersionProvider updateInfo;

    /**
     * Supplies the icon resource, ticker, title and content text to the notifier; while it is
     * null, every show and update call there returns early.
     */
    public interface NotifyInfo {
        int getIconRes();
        String getTicker();
        String getTitle();
        String getContentText();
    }

    public interface PathProvider{ String getPath();}
    public interface UrlProvider{ String getUrl(); }
    public interface ChannelProvider{ String getChannel();}
    public interface TitleProvider{ String getVersionName(); }
    public interface AppKeyProvider{ String getAppKey(); }
    public interface AppIdProvider{ String getAppId(); }
    public interface SdkInfoProvider{ String getSdkName(); }
    public interface VersionProvider{ String getVersion(); }
    public interface IntProvider { int getValue(); }
}
