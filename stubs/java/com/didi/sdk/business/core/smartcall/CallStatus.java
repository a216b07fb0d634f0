// Stand-in for the secure-call SDK's call states; the code names no value, NO_PERMISSION is 1.
package com.didi.sdk.business.core.smartcall;

public final class CallStatus {

    public enum Status {
        NO_PERMISSION(1);

        public final int code;

        Status(int code) {
            this.code = code;
        }
    }
}
