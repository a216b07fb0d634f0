// Replacement of the push SDK behind ApiService: no socket. It keeps the push config, state and
// listeners, numbers what is sent, posts the push notification, and delivers pushes that the
// backend stand-in or a test hands to deliver(...) to the registered listeners on the main looper.
package com.didi.sdk.dpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didi.sdk.business.api.message.DmcMessage;
import com.didi.sdk.business.api.push.ApiService;
import com.didi.sdk.business.api.push.CommonPushListener;
import com.didi.sdk.business.api.push.DmcPushListener;
import com.didi.sdk.business.api.push.PushConfig;
import com.didi.sdk.business.api.push.PushFilter;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.json.JSONObject;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@ServiceProvider(value = ApiService.class)
public class DPushApiService implements ApiService {

    private static final String TAG = "DPushApiService";
    public static final String CHANNEL = "push";
    public static final int NOTIFICATION_ID = 1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile DPushApiService instance;

    private enum Connection { CONNECTING, CONNECTED, DISCONNECTED }

    private final List<CommonPushListener> callbacks = new CopyOnWriteArrayList<>();
    private final List<DmcPushListener<?>> requests = new CopyOnWriteArrayList<>();
    private final List<DPushListener> dPushListeners = new CopyOnWriteArrayList<>();
    private volatile PushConfig config;
    private volatile boolean enabled = true;
    private volatile boolean running = true;
    private volatile boolean paused;
    private volatile Connection connection = Connection.CONNECTING;
    private BigInteger nextId = BigInteger.ONE;

    /** The first one made is the process's push service (the one ApiServiceProxy holds): deliveries go to it. */
    public DPushApiService() {
        synchronized (DPushApiService.class) {
            if (instance == null) {
                instance = this;
            }
        }
    }

    // ---- delivery (static: the backend stand-in and tests push through here) ----

    /** A JSON push of this type: to each CommonPushListener and DmcPushListener that takes the type. */
    public static void deliver(final int msgType, final String body) {
        post(s -> {
            for (CommonPushListener l : s.callbacks) {
                if (l.getTargetMsgType() == msgType) {
                    l.onReceived(body);
                }
            }
            for (DmcPushListener<?> l : s.requests) {
                if (takes(l, msgType)) {
                    try {
                        receive(l, new DmcMessage<>(new JSONObject(body), l));
                    } catch (Exception e) {
                        Log.w(TAG, "push " + msgType + " skipped for " + l, e);
                    }
                }
            }
        });
    }

    /** A unified (DMC) push: to each DmcPushListener that takes its msg_type. */
    public static void deliver(final UnifyReq req) {
        post(s -> {
            int msgType;
            try {
                msgType = Integer.parseInt(req.msg_type);
            } catch (NumberFormatException e) {
                Log.w(TAG, "push type not a number: " + req.msg_type);
                return;
            }
            for (DmcPushListener<?> l : s.requests) {
                if (takes(l, msgType)) {
                    try {
                        receive(l, new DmcMessage<>(req, l));
                    } catch (Exception e) {
                        Log.w(TAG, "push " + msgType + " skipped for " + l, e);
                    }
                }
            }
        });
    }

    /** A binary push: to each DPushListener of the message's class. */
    public static void deliver(final Message message) {
        post(s -> {
            for (DPushListener l : s.dPushListeners) {
                if (l.getMessageClass() == message.getClass()) {
                    l.onMessage(new Wire(), message);
                }
            }
        });
    }

    /** A binary push as bytes, parsed as the given message class. */
    public static <M extends Message> void deliver(Class<M> messageClass, byte[] bytes) {
        try {
            deliver(new Wire().parseFrom(bytes, messageClass));
        } catch (Exception e) {
            Log.w(TAG, "binary push of " + messageClass.getName() + " does not parse", e);
        }
    }

    private interface Delivery {
        void run(DPushApiService service);
    }

    private static void post(Delivery delivery) {
        MAIN.post(() -> {
            DPushApiService s = instance;
            if (s != null && s.enabled && s.running && !s.paused) {
                delivery.run(s);
            }
        });
    }

    private static boolean takes(DmcPushListener<?> l, int msgType) {
        for (int type : l.getTargetMsgTypes()) {
            if (type == msgType) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T> void receive(DmcPushListener<T> l, DmcMessage<?> msg) {
        l.onReceived((DmcMessage<T>) msg);
    }

    // ---- state ----

    @Override
    public void setState(PushConfig config) {
        this.config = config;
    }

    @Override
    public PushConfig getState() {
        return config;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void restart() {
        running = true;
        paused = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void connect() {
        connection = Connection.CONNECTED;
    }

    @Override
    public void disconnect() {
        connection = Connection.DISCONNECTED;
    }

    @Override
    public boolean isConnected() {
        return connection == Connection.CONNECTED;
    }

    @Override
    public boolean isReady() {
        return running && connection == Connection.CONNECTED;
    }

    /** Forgets listeners, ids and state (the config stays). */
    @Override
    public void reset() {
        callbacks.clear();
        requests.clear();
        dPushListeners.clear();
        clear();
        enabled = true;
        running = true;
        paused = false;
        connection = Connection.CONNECTING;
    }

    @Override
    public void release() {
        reset();
        config = null;
    }

    // ---- listeners ----

    @Override
    public void addDPushListener(DPushListener listener) {
        dPushListeners.add(listener);
    }

    @Override
    public void removeDPushListener(DPushListener listener) {
        dPushListeners.remove(listener);
    }

    @Override
    public void addCallback(CommonPushListener callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(CommonPushListener callback) {
        callbacks.remove(callback);
    }

    // No TPush channel, filter or receiver delivery here: nothing adds one.
    @Override
    public void addTPushListener(TPushListener listener) {
    }

    @Override
    public void removeTPushListener(TPushListener listener) {
    }

    @Override
    public void addFilter(PushFilter filter) {
    }

    @Override
    public void removeFilter(PushFilter filter) {
    }

    @Override
    public void addReceiver(BroadcastReceiver receiver) {
    }

    @Override
    public void removeReceiver(BroadcastReceiver receiver) {
    }

    @Override
    public void addRequest(DmcPushListener<?> listener) {
        requests.add(listener);
    }

    @Override
    public void removeRequest(DmcPushListener<?> listener) {
        requests.remove(listener);
    }

    // ---- sending: numbered, no server ----

    @Override
    public BigInteger send(MsgType msgType, Message msg) {
        return nextId();
    }

    @Override
    public BigInteger send(int cmd, Message msg) {
        return nextId();
    }

    @Override
    public BigInteger send(int cmd, BinaryMsg msg) {
        return nextId();
    }

    @Override
    public BigInteger send(int cmd, byte[] payload) {
        return nextId();
    }

    private synchronized BigInteger nextId() {
        BigInteger id = nextId;
        nextId = nextId.add(BigInteger.ONE);
        return id;
    }

    @Override
    public void flush() {
    }

    /** Ids start again at 1. */
    @Override
    public synchronized void clear() {
        nextId = BigInteger.ONE;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void setTopic(String topic) {
    }

    @Override
    public void setLogEnabled(boolean enabled) {
    }

    @Override
    public String resolveString(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : null;
    }

    // ---- notification ----

    @Override
    public void updateNotification() {
        PushConfig cfg = config;
        PushConfig.NotificationConfigProvider provider =
                cfg != null && cfg.getCallback() != null ? cfg.getCallback().getNotificationConfigProvider() : null;
        if (provider == null) {
            return;
        }
        String title = connection == Connection.CONNECTED ? provider.getPushConnectedTitle()
                : connection == Connection.DISCONNECTED ? provider.getPushDisconnectedTitle()
                : provider.getPushConnectingTitle();
        Context ctx = cfg.getApp();
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        manager.notify(NOTIFICATION_ID, new Notification.Builder(ctx, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(title)
                .setOngoing(true)
                .build());
    }
}
