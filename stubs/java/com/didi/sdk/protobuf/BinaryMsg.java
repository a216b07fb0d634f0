// Stand-in for the push protocol's generated Wire message of a raw binary push (no field is used).
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;

public final class BinaryMsg extends Message {

    private BinaryMsg(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {
        @Override
        public BinaryMsg build() {
            return new BinaryMsg(this);
        }
    }
}
