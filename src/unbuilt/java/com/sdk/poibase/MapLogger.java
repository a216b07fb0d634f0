/*
 * Formats messages and writes them to the Android log when local logging is on, and to a remote
 * logger when LogSwitch.isRemoteLogEnabled() is true at call time. Every public method forwards to
 * logInternal with an Android Log level constant, so level handling lives in one place. Each
 * message is the caller's tag, the formatted body and a suffix, joined by single spaces. Both
 * switches and the remote logger are static and shared by all threads.
 */
package com.sdk.poibase;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.fiftyeightubopzrcvz;
import com.didi.sdk.logging.fiftyeightwihcmnd;

public final class MapLogger {
    private static final fiftyeightwihcmnd remoteLogger;
    /**
     * Every local entry uses this fixed Android tag; the caller's tag goes into the message text
     * instead.
     */
    private static String logTag;
    private static boolean logEnabled;
    /**
     * Overwritten at the start of every logged call, so it holds only the most recent switch
     * value.
     */
    private static boolean logToRemote;

    public static void setLogEnabled(boolean enabled)
    {
        logEnabled = enabled;
    }

    static {
        logTag = "maplog";
        remoteLogger = fiftyeightubopzrcvz.fiftyeightybrjvow("maplog");
        logEnabled = false;
    }

    /**
     * A null or empty tag keeps the default "", so the message then starts with a space.
     */
    private static MapLogger.LogInfo createLogInfo(String optTag)
    {
        MapLogger.LogInfo logInfo = new MapLogger.LogInfo();
        if(!TextUtils.isEmpty(optTag))
            logInfo.tag = optTag;
        return logInfo;
    }

    /**
     * Nothing is logged when format is empty and throwable is null. The body is formatted at most
     * once and shared by the local and remote paths.
     */
    private static void logInternal(int level, Throwable throwable, String optTag, String format, Object ... args)
    {
        MapLogger.LogInfo info;
        String bodyStr;
        /* format和throwable同时为空时，不进行打印 */
        if(!TextUtils.isEmpty(format) || throwable != null)
        {
            logToRemote = LogSwitch.isRemoteLogEnabled();
            info = null;
            bodyStr = null;
            if(logEnabled)
            {
                info = createLogInfo(optTag);
                if(TextUtils.isEmpty(format)) {
                    bodyStr = "";
                } else {
                    try {
                        // A format that does not fit its arguments, such as "%d" with a String,
                        // throws; the fixed fallback text is logged instead.
                        bodyStr = String.format(format, args);
                    } catch (Exception e) {
                        bodyStr = "日志打印--format --exception";
                    }
                }
                StringBuffer logInfo = new StringBuffer();
                // Example: tag "Track", format "%s=%s" with args "a" and 5 gives "Track a=5 " when
                // the suffix is empty.
                logInfo.append(info.tag).append(" ").append(bodyStr).append(" ").append(info.suffix);
                String logStr = logInfo.toString();
                if(!TextUtils.isEmpty(logStr))
                    switch(level)
                    {
                    // Only WARN and ERROR pass the throwable on; any level outside these five
                    // prints nothing locally.
                    case Log.VERBOSE:
                        Log.v(logTag, logStr);
                        break;

                    case Log.DEBUG:
                        Log.d(logTag, logStr);
                        break;

                    case Log.INFO:
                        Log.i(logTag, logStr);
                        break;

                    case Log.WARN:
                        Log.w(logTag, logStr, throwable);
                        break;

                    case Log.ERROR:
                        Log.e(logTag, logStr, throwable);
                        break;
                    }
            }
            if(logToRemote)
            {
                // info is still null when local logging is off, so it is built here.
                if(info == null)
                    info = createLogInfo(optTag);
                String remoteBodyStr = null;
                // A null bodyStr means the local path was skipped, so the body is formatted here
                // with the same fallback.
                if(bodyStr == null)
                {
                    if(TextUtils.isEmpty(format)) {
                        remoteBodyStr = "";
                    } else {
                        try {
                            remoteBodyStr = String.format(format, args);
                        } catch (Exception e) {
                            remoteBodyStr = "日志打印--format --exception";
                        }
                    }
                } else {
                    remoteBodyStr = bodyStr;
                }
                switch(level)
                {
                // VERBOSE and DEBUG break without sending and any other level returns, so only
                // INFO, WARN and ERROR reach the remote logger.
                default:
                    return;

                case Log.VERBOSE:
                    break;

                case Log.DEBUG:
                    break;

                case Log.INFO:
                    remoteLogger.fiftyeightaxqcgtg("%s %s %s", new Object[] { info.tag, remoteBodyStr, info.suffix });
                    break;

                // With a throwable, the three parts are joined into one string first and sent
                // alongside it; without one, the format and parts go separately.
                case Log.WARN:
                    if(throwable == null)
                        remoteLogger.fiftyeightlqwwc("%s %s %s", new Object[] { info.tag, remoteBodyStr, info.suffix });
                    else 
                        remoteLogger.fiftyeightvmbiimu(String.format("%s %s %s", new Object[] { info.tag, remoteBodyStr, info.suffix }), throwable);
                    break;

                case Log.ERROR:
                    if(throwable == null)
                        remoteLogger.fiftyeightujpwvqyn("%s %s %s", new Object[] { info.tag, remoteBodyStr, info.suffix });
                    else
                        remoteLogger.fiftyeightaxqcgtg(String.format("%s %s %s", new Object[] { info.tag, remoteBodyStr, info.suffix }), throwable);
                    break;
                }
            }
        }
    }

    public static void logVerbose(String tag, String format, Object ... args)
    {
        logInternal(Log.VERBOSE, null, tag, format, args);
    }

    public static void logDebug(String tag, String format, Object ... args)
    {
        logInternal(Log.DEBUG, null, tag, format, args);
    }

    public static void logInfo(String tag, String format, Object ... args)
    {
        logInternal(Log.INFO, null, tag, format, args);
    }

    /**
     * The null format leaves an empty body, so the message is the tag followed by the throwable;
     * with a null throwable as well, nothing is logged.
     */
    public static void logWarn(String tag, Throwable throwable)
    {
        logInternal(Log.WARN, throwable, tag, null);
    }

    public static void logWarn(String tag, String format, Object ... args)
    {
        logInternal(Log.WARN, null, tag, format, args);
    }

    public static void logWarn(Throwable throwable)
    {
        logInternal(Log.WARN, throwable, null, null);
    }

    public static void logWarning(String tag, Throwable throwable)
    {
        logInternal(Log.WARN, throwable, tag, null);
    }

    public static void logWarning(String tag, String format, Object ... args)
    {
        logInternal(Log.WARN, null, tag, format, args);
    }

    public static void logWarning(Throwable throwable)
    {
        logInternal(Log.WARN, throwable, null, null);
    }

    private static class LogInfo
    {

        private String tag = "";
        private String suffix = "";

    }
}
