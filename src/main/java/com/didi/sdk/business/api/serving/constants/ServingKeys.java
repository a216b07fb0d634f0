/*
 * String keys for order broadcasts. ParamKeys names the extras carried with a broadcast, and
 * ActionKeys names the broadcast actions themselves.
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingKeys {

    interface Broadcasts {

        /**
         * Extra names that a sender and a receiver must share exactly for the values to be found.
         */
        interface ParamKeys {

            String PARAM_ORDER_ID = "params_oid";

            String PARAM_TRAVEL_ID = "params_travel_id";

            String PARAM_PAY_STATUS = "params_pay_status";

            /**
             * Unlike most keys here, the value has no "params_" prefix, so rebuild nothing from a
             * pattern and use the constant.
             */
            String PARAM_ORDER_STATE = "o_state";

            String PARAM_DATA = "params_data";

            String PARAM_BUSINESS_ID = "order_business_id";

            String PARAM_PRE_FINISHED = "isOrderPreFinished";

            /** 乘客ID **/
            String PARAM_PASSENGER_ID = "order_passenger_id";

            String PARAM_IM_PRODUCT_ID = "im_product_id";
        }

        /**
         * Action strings that identify each broadcast.
         */
        interface ActionKeys {

            String ACTION_SERVING_FINISHED = "action_order_serving_activity_finished";

            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            String ACTION_CANCEL_BY_DRIVER = "action_order_canceled_by_driver";

            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_STATUS_ERROR = "action_order_status_error";

            /**
             * This value is upper case, unlike the other actions, and matching is case-sensitive.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
        }
    }

}
