// Stand-in for the push SDK's real-time fee listener: the push replacement hands it each
// OrderRealtimeFeeReqV2 that it parses.
package com.didi.sdk.foundation.push.didi.listener;

import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

public abstract class OrderFeeDiPushListener implements DPushListener {

    public abstract void onReceived(Wire wire, OrderRealtimeFeeReqV2 msg);

    @Override
    public Class<? extends Message> getMessageClass() {
        return OrderRealtimeFeeReqV2.class;
    }

    @Override
    public void onMessage(Wire wire, Message message) {
        onReceived(wire, (OrderRealtimeFeeReqV2) message);
    }
}
