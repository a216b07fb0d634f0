package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Marks this interface as the lookup key for the service loader. ApiServiceProxy loads its
 * implementation through this type, so renaming or moving it changes which provider is found.
 */
@com.didichuxing.foundation.spi.annotation.ServiceProvider
public interface ApiService {

    /**
     * Command codes.
     */
    interface Command {

        /**
         * Values are raw int command codes passed to send(int, ...). Each constant's value is
         * written into its name, so renaming one without changing the value (or the reverse)
         * leaves a misleading identifier.
         */
        int CODE_22 = 22;

        int CODE_111 = 111;

        int CODE_1 = 1;

        int CODE_2 = 2;

        int CODE_3 = 3;

        int CODE_4 = 4;

        int CODE_13 = 13;

        int CODE_35 = 35;

        int CODE_54 = 54;

        /**
         * Zero is a defined code here, so a default int of 0 is not a safe "no command" marker.
         */
        int CODE_0 = 0;

        int CODE_202 = 202;

        int CODE_301 = 301;

        int CODE_303 = 303;

        int CODE_2000 = 2000;

        int CODE_2001 = 2001;

        int CODE_2002 = 2002;

        int CODE_2050 = 2050;

        int CODE_2051 = 2051;

        int CODE_2060 = 2060;

        int CODE_2070 = 2070;

        int CODE_2071 = 2071;

        int CODE_2072 = 2072;

        int CODE_2073 = 2073;

        int CODE_2074 = 2074;

        int CODE_2075 = 2075;

        int CODE_2076 = 2076;

        int CODE_2089 = 2089;

    }

    /**
     * Pause this service.
     */
    void pause();

    /**
     * Stop this service.
     */
    void stop();

    /**
     * Set current state.
     */
    void setState(final PushConfig config);

    /**
     * Get the current state.
     */
    PushConfig getState();

    /**
     * Enable/disable log.
     */
    void setLogEnabled(final boolean enabled);

    /**
     * Release any related resources.
     */
    void release();

    /**
     * Test if connected.
     */
    boolean isConnected();

    /**
     * Start to connect.
     */
    void connect();

    /**
     * Start to disconnect.
     */
    void disconnect();

    /**
     * Test if service is running.
     */
    boolean isRunning();

    /**
     * Lifecycle counterpart to pause. Implementations define what carries over from the paused
     * state.
     */
    void resume();

    /**
     * Sits apart from restart and release in this interface. What it clears is left to the
     * implementation.
     */
    void reset();

    /**
     * Declared separately from stop and connect, so callers should not assume it equals calling
     * them in sequence.
     */
    void restart();

    /**
     * Add {@link com.didi.sdk.dpush.DPushListener}.
     */
    void addDPushListener(final DPushListener listener);

    /**
     * Remove {@link com.didi.sdk.dpush.DPushListener}.
     */
    void removeDPushListener(final DPushListener listener);

    /**
     * Add {@link CommonPushListener}.
     */
    void addCallback(final CommonPushListener callback);

    /**
     * Remove {@link CommonPushListener}.
     */
    void removeCallback(final CommonPushListener callback);

    /**
     * Add {@link com.didi.sdk.tpush.TPushListener}.
     */
    void addTPushListener(final TPushListener listener);

    /**
     * Remove {@link com.didi.sdk.tpush.TPushListener}.
     */
    void removeTPushListener(final TPushListener listener);

    /**
     * Add {@link PushFilter}.
     */
    void addFilter(final PushFilter filter);

    /**
     * Remove {@link PushFilter}.
     */
    void removeFilter(final PushFilter filter);

    /**
     * Add {@link BroadcastReceiver}.
     */
    void addReceiver(final BroadcastReceiver receiver);

    /**
     * Remove {@link BroadcastReceiver}.
     */
    void removeReceiver(final BroadcastReceiver receiver);

    /**
     * Send Message by {@link MsgType}.
     */
    BigInteger send(final MsgType msgType, final Message msg);

    /**
     * Send Message by command.
     */
    BigInteger send(final int cmd, final Message msg);

    /**
     * Send Message by command.
     */
    BigInteger send(final int cmd, final BinaryMsg msg);

    /**
     * Send bytes array by command.
     */
    BigInteger send(final int cmd, final byte[] payload);

    /**
     * Flush messages.
     */
    void flush();

    /**
     * Clear messages.
     */
    void clear();

    /**
     * Test if service is ready.
     */
    boolean isReady();

    /**
     * Process the given intent.
     */
    void handleIntent(final Intent intent);

    /**
     * Update topic.
     */
    void setTopic(final String topic);

    /**
     * Resolve the string of the given key.
     */
    String resolveString(final Context context, final String key);

    /**
     * Add {@link DmcPushListener}.
     */
    void addRequest(final DmcPushListener<?> listener);

    /**
     * Remove {@link DmcPushListener}.
     */
    void removeRequest(final DmcPushListener<?> listener);

    /**
     * Set the enabled of push service.
     */
    void setEnabled(final boolean enabled);

    /**
     * Post or refresh the push notification for the current connection state.
     */
    void updateNotification();

}
