// Stand-in for the push SDK's listener of binary (Wire) pushes: the push replacement hands each
// message of getMessageClass() to onMessage.
package com.didi.sdk.dpush;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

public interface DPushListener {
    Class<? extends Message> getMessageClass();

    void onMessage(Wire wire, Message message);
}
