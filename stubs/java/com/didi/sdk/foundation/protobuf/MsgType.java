// Stand-in for the push protocol's generated Wire enum of message types (no constant is used).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

public enum MsgType implements ProtoEnum {
    ;

    @Override
    public int getValue() {
        return ordinal();
    }
}
