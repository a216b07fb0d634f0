/*
 * Intent action names and extra keys for order screens. Because this interface extends the three
 * order interfaces, their fields are also reachable through this single type.
 */
package com.didi.sdk.business.core.home.util;

public interface HomeIntentConstants extends OrderPanelActions, OrderStatusActions, OrderFlags {
    /**
     * These two go-to actions use a dotted value form, unlike the underscore action names
     * inherited here.
     */
    String ACTION_GO_TO_SERVICE = "driver.intent.action.go.to.service";
    String ACTION_GO_TO_DETAIL = "driver.intent.action.go.to.detail";
    String ORDER_BILL_KEY_EXTRA = "extra_data_order_bill_key";
    String ORDER_CHANGE_OID_EXTRA = "parameter_order_change_oid";
    String ORDER_CHANGE_STATUS_EXTRA = "parameter_order_change_status";
    String STATUS_CHANGED_BUNDLE_EXTRA = "parameter_status_changed_bundle";
    String PASSENGER_ID_EXTRA = "order_passenger_id";
    String RECEIVE_MSG_DATA_BY_PUSH_EXTRA = "parameter_receive_msg_data_by_push";
    String NEW_ORDER_PARAMS_NEEDED_EXTRA = "new_order_params_needed";
    String ORDER_STATE_LOADING_BUNDLE_EXTRA = "parameter_order_state_loading_bundle";
}
