// Stand-in for the push protocol's generated Wire message of a raw binary push (no field is used).
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;

public final class BinaryMsg extends Message {
}
