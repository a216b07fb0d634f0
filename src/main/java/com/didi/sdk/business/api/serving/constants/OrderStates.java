/*
 * Integer order states, some derived from others: STATE_ASSIGNED is 1 + 1 = 2, STATE_COMPLETED is
 * 8 + 3 = 11 and STATE_CLOSED is 11 + 1 = 12.
 */
package com.didi.sdk.business.api.serving.constants;

public interface OrderStates {

    int STATE_CREATED = 1;

    int STATE_ASSIGNED = STATE_CREATED + 1;

    int STATE_ACCEPTED = 4;

    int STATE_SERVING = 5;

    int STATE_ARRIVED = 7;

    int STATE_WAITING_PAY = 8;

    int STATE_COMPLETED = STATE_WAITING_PAY + 3;
    int STATE_CLOSED = STATE_COMPLETED + 1;

    int STATE_BASE_CODE = 2011;
}
