/*
 * Shared integer values, endpoint strings and string keys for the home module, held as implicitly
 * public static final interface fields. Literal values are compile-time constants copied into
 * callers. The fields built through HostResolver are not constants: they are computed once, when
 * the interface is first initialized, so they reflect the resolver's state at that moment.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.HostResolver;

public interface HomeConstants {
    /**
     * Each numbered name repeats its value, so changing a value without renaming leaves the name
     * misleading; VALUE_1 and VALUE_1_SECOND are distinct names that both hold 1.
     */
    int VALUE_1 = 1;
    int VALUE_1_SECOND = 1;
    int VALUE_3 = 3;
    int VALUE_0 = 0;
    int VALUE_10 = 10;
    int VALUE_100 = 100;
    int VALUE_280 = 280;
    int VALUE_258 = 258;
    int VALUE_260 = 260;
    int VALUE_313 = 313;
    int VALUE_312 = 312;
    int VALUE_283 = 283;
    int VALUE_276 = 276;
    int VALUE_450 = 450;
    int VALUE_NEGATIVE_1 = -1;
    int VALUE_25443 = 25443;
    String EMPTY_STRING = "";
    /**
     * These resolve calls run during interface initialization, not per use; an exception thrown
     * there surfaces as an initialization error on first access.
     */
    String API_V1_DRIVER_URL = HostResolver.getInstance().resolve("api.fleetcloud.example/biz-api/v1/driver/");
    String API_V1_BASE_URL = HostResolver.getInstance().resolve("api.fleetcloud.example/biz-api/v1/");
    String HERMES_API_BASE_URL = HostResolver.getInstance().resolve("api.fleetcloud.example/biz-api/v1/hermes/");
    /**
     * Unlike the neighbouring endpoints, the two login URLs and PUSH_HOST are fixed literals that
     * never pass through HostResolver.
     */
    String PREPASSPORT_LOGIN_URL = "https://prepassport.rideapp.example/passport/login/";
    String QA_PASSPORT_LOGIN_URL = "http://passport.qatest.ridegroup.example:80/passport/login/";
    String PAY_HOST = HostResolver.getInstance().resolve("pay.fleetcloud.example");
    String EPASSPORT_HOST = HostResolver.getInstance().resolve("epassport.fleetcloud.example");
    String PUSH_HOST = "dpush.fleetcloud.example";
    String API_V2_OTHER_BASE_URL = HostResolver.getInstance().resolve("api.fleetcloud.example/biz-api/v2/other/");
    String SERVER_IP_ADDRESS = "203.0.113.3";
    String DEV_FILE_NAME = "udache_dev.txt";
    /**
     * The *_KEY, *_PARAM, *_MSG and *_EXTRA strings are plain names matched by exact spelling, so
     * any change must be made for every reader of the same name.
     */
    String API_URL_KEY = "api_url";
    String PASSPORT_URL_KEY = "passport_url";
    String FEE_DETAIL_URL_KEY = "fee_detail_url";
    String API_V2_URL_KEY = "api_v2_url";
    String API_V2_OTHER_URL_KEY = "api_v2_other_url";
    String PULL_TYPE_KEY = "pull_type";
    String SHOW_DIALOG_CARD_KEY = "show_dialog_card";
    String SERV_STANDARD_URL_KEY = "serv_standard_url";
    String PUSH_PORT_KEY = "push_port";
    String PUSH_TOKEN_KEY = "push_token";
    String PUSH_IP_KEY = "push_ip";
    String MSG_PARAM = "params_msg";
    String NEW_ORDER_PARAM = "params_new_order";
    String NEW_ORDER_GOPICK_PARAM = "params_gopick_new_order";
    String PAY_MSG = "msg_pay";
    String PAY_STATUS_PARAM = "params_pay_status";
    String ANNOUNCE_ACTION_MSG = "msg_action_announce";
    String TTS_PARAM = "params_tts";
    String ORDER_ID_PARAM = "params_oid";
    String OIDS_PARAM = "params_oids";
    String RUNNING_ORDER_RESULT_PARAM = "param_running_order_result";
    String COLLECT_INFO_PARAM = "param_collect_info";
    String PROTOBUF_BYTES_EXTRA_MSG = "msg_extra_protobuf_bytes";
    String POI_PARAM = "params_poi";
    String PHONE_EXTRA = "extra_phone";
    String SCENE_PARAM = "params_scene";
    String RUNNING_ORDER_RESULT_ACTION = "action_running_order_result";
    String ORDER_TYPE_PARAM = "params_order_type";
    String GO_BACK_PARAM = "params_go_back";
    String PAY_TYPE_TEXT_PARAM = "params_pay_type_txt";
    String FROM_LAT_PARAM = "params_from_lat";
    String FROM_LNG_PARAM = "params_from_lng";
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String END_CHARGE_RESPONSE_PARAM = "params_end_charge_response";
}
