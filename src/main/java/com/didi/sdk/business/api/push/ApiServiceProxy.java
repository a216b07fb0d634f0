/*
 * Forwards each ApiService call to a single implementation obtained from the foundation SPI
 * ServiceLoader when the singleton is first built. Callers can therefore use push features without
 * referring to a concrete provider. The delegate is looked up once, kept in a final field and
 * never replaced, so a provider that becomes available later is not seen by this instance. With no
 * delegate, void methods do nothing, boolean queries return false, and methods returning objects
 * return null.
 */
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
 * Proxy implementation of {@link com.didi.sdk.business.api.push.ApiService} interface.
 * Every call is forwarded to the loaded implementation, if there is one.
 */
public final class ApiServiceProxy implements ApiService {

    /**
     * Assigned once in the constructor and may be null, which is why every method tests it before
     * forwarding.
     */
    private final ApiService delegate;

    /**
     * Private so the only instance is the one SingletonHolder creates; the ServiceLoader lookup
     * therefore runs a single time.
     */
    private ApiServiceProxy() {
        delegate = com.didichuxing.foundation.spi.ServiceLoader.load(ApiService.class).get();
    }

    /**
     * Holder-class idiom: the JVM initializes INSTANCE, and so runs the lookup, only when
     * getInstance first touches this class, and class initialization makes that creation
     * thread-safe without explicit locking.
     */
    private static final class SingletonHolder {

        static final ApiServiceProxy INSTANCE = new ApiServiceProxy();

    }

    /**
     * Returns the same instance on every call; only the first call pays for the service lookup.
     */
    public static ApiServiceProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void setState(final PushConfig state) {
        if (delegate != null) {
            delegate.setState(state);
        }
    }

    @Override
    public PushConfig getState() {
        // Null means either that no delegate exists or that the delegate returned null; callers
        // cannot tell the two apart.
        return delegate != null ? delegate.getState() : null;
    }

    @Override
    public void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public void setLogEnabled(final boolean enabled) {
        if (delegate != null) {
            delegate.setLogEnabled(enabled);
        }
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public boolean isConnected() {
        // The short-circuit && yields false without a delegate, so "not connected" also covers the
        // case where no push implementation was loaded; isRunning and isReady follow the same
        // rule.
        return delegate != null && delegate.isConnected();

    }

    @Override
    public void connect() {
        if (delegate != null) {
            delegate.connect();
        }
    }

    @Override
    public void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public boolean isRunning() {
        return delegate != null && delegate.isRunning();
    }

    @Override
    public void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public void restart() {
        if (delegate != null) {
            delegate.restart();
        }
    }

    /**
     * Without a delegate, registrations are silently dropped, and because the delegate never
     * changes they are not replayed later; the same holds for every add and remove method below.
     */
    @Override
    public void addDPushListener(final DPushListener listener) {
        if (delegate != null) {
            delegate.addDPushListener(listener);
        }
    }

    @Override
    public void removeDPushListener(final DPushListener listener) {
        if (delegate != null) {
            delegate.removeDPushListener(listener);
        }
    }

    @Override
    public void addCallback(final CommonPushListener callback) {
        if (delegate != null) {
            delegate.addCallback(callback);
        }
    }

    @Override
    public void removeCallback(final CommonPushListener callback) {
        if (delegate != null) {
            delegate.removeCallback(callback);
        }
    }

    @Override
    public void addTPushListener(final TPushListener listener) {
        if (delegate != null) {
            delegate.addTPushListener(listener);
        }
    }

    @Override
    public void removeTPushListener(final TPushListener listener) {
        if (delegate != null) {
            delegate.removeTPushListener(listener);
        }
    }

    @Override
    public void addFilter(final PushFilter filter) {
        if (delegate != null) {
            delegate.addFilter(filter);
        }
    }

    @Override
    public void removeFilter(final PushFilter filter) {
        if (delegate != null) {
            delegate.removeFilter(filter);
        }
    }

    @Override
    public void addReceiver(final BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.addReceiver(receiver);
        }
    }

    @Override
    public void removeReceiver(final BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.removeReceiver(receiver);
        }
    }

    @Override
    public BigInteger send(final MsgType msgType, final Message msg) {
        // Returns whatever BigInteger the delegate produces; without a delegate the message is not
        // sent and null comes back, so callers must check before using the result.
        return delegate != null ? delegate.send(msgType, msg) : null;
    }

    @Override
    public BigInteger send(final int cmd, final Message msg) {
        return delegate != null ? delegate.send(cmd, msg) : null;
    }

    @Override
    public BigInteger send(final int cmd, final BinaryMsg msg) {
        return delegate != null ? delegate.send(cmd, msg) : null;
    }

    /**
     * Same fallback as the other send overloads: the payload goes nowhere and the result is null.
     */
    @Override
    public BigInteger send(final int cmd, final byte[] payload) {
        return delegate != null ? delegate.send(cmd, payload) : null;
    }

    @Override
    public void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    @Override
    public void clear() {
        if (delegate != null) {
            delegate.clear();
        }
    }

    @Override
    public boolean isReady() {
        return delegate != null && delegate.isReady();
    }

    @Override
    public void handleIntent(final Intent intent) {
        if (delegate != null) {
            delegate.handleIntent(intent);
        }
    }

    @Override
    public void setTopic(final String topic) {
        if (delegate != null) {
            delegate.setTopic(topic);
        }
    }

    @Override
    public String resolveString(final Context context, final String key) {
        // Null is returned both when no delegate exists and when the delegate itself returns null
        // for this key.
        return delegate != null ? delegate.resolveString(context, key) : null;
    }

    @Override
    public void addRequest(final DmcPushListener<?> listener) {
        if (delegate != null) {
            delegate.addRequest(listener);
        }
    }

    @Override
    public void removeRequest(final DmcPushListener<?> listener) {
        if (delegate != null) {
            delegate.removeRequest(listener);
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        if (delegate != null) {
            delegate.setEnabled(enabled);
        }
    }

    @Override
    public void updateNotification() {
        // With no delegate, no notification is posted or refreshed, and the call returns without
        // any signal to the caller.
        if (delegate != null) {
            delegate.updateNotification();
        }
    }
}
