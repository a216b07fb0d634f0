/*
 * Collects the string names used for analytics. EventIds holds event identifiers, and ParamKeys
 * holds keys for the attribute maps sent with those events. Tracker reads five of the ParamKeys
 * entries to attach order context to every event it sends. Changing any value changes the name
 * that gets recorded.
 */
package com.kf.universal.base.tracking;

public class TrackingKeys {
    /**
     * Identifiers follow a prefix, screen, element and action pattern. A trailing _sw marks an
     * exposure and _ck marks a click, as the comments on paired entries such as END_PRICE_EXPLAIN
     * show. Entries starting with fin_pay belong to the cashier popup and withholding agreement
     * flows, per their comments.
     */
    public static class EventIds {

        public static final String PAY_PAYIT_SUCCESS_SW = "kf_pay_payIt_success_sw";
        public static final String BUBBLE_PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck";


        /**
         * The bubble entries cover the pay-way bubble and the prepay bubble, with separate ids for
         * exposure, item clicks and confirm clicks.
         */
        public static final String BUBBLE_PRE_PAY_ITEM_CK = "kf_bubble_prePay_item_ck";

        /**
         * 商品图标
         */
        public static final String PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";

        /**
         * 收费规则-曝光
         */
        public static final String END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";


        /**
         * 收费问题详情页
         */
        public static final String END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";


        /**
         * 经济卡服务详情曝光
         */
        public static final String PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";


        /**
         * 收费规则-点击
         */
        public static final String END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";


        public static final String PAY_PAY_IT_CK = "kf_pay_payIt_ck";

        /**
         * 勾选选择代扣规则框
         */
        public static final String FIN_PAY_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        /**
         * Entries are not grouped, and the exposure and click variants of one element sit apart
         * here, so search by suffix before adding a new id.
         */
        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";


        public static final String PAY_BILL_SW = "kf_pay_bill_sw";


        /**
         * 默认选中的支付渠道
         */
        public static final String PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";


        public static final String BUBBLE_PRE_PAY_MONTH_PAY_SW = "kf_bubble_prePay_monthPay_sw";

        public static final String BUBBLE_PRE_PAY_OK_CK = "kf_bubble_prePay_ok_ck";

        public static final String PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";


        /**
         * 支付系统-弹出协议-点击-onecar
         */
        public static final String FIN_PAY_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";


        public static final String PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";

        /**
         * 收银台弹框-曝光
         */
        public static final String FIN_PAY_CASHIER_SW = "fin_pay_xzyf_cashier_sw";

        public static final String PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";

        public static final String PAY_FEEWARNING_SW = "kf_pay_feewarning_sw";


        public static final String BUBBLE_PRE_PAY_AGREE_CK = "kf_bubble_prePay_agree_ck";


        public static final String BUBBLE_PRE_PAY_SW = "kf_bubble_prePay_sw";


        /**
         * 支付系统-代扣协议
         */
        public static final String FIN_PAY_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";

        /**
         * 支付方式
         */
        public static final String PAY_PAY_WAY_CK = "kf_pay_payWay_ck";


        /**
         * 单个支付项-退款
         */
        public static final String PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";

        /**
         * 选中支付方式气泡-曝光
         */
        public static final String BUBBLE_PAY_WAY_SW = "kf_bubble_payWay_sw";


        /**
         * 选中支付方式气泡-点击确认
         */
        public static final String BUBBLE_PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck";


        public static final String PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";


    }


    /**
     * Keys for the attribute map sent with an event. Whenever pay parameters are present, Tracker
     * puts BUSINESS_ID, ORDER_ID, ORDER_STATUS, CAR_LEVEL and SOURCE itself, overwriting any value
     * a caller stored under those keys.
     */
    public static class ParamKeys {
        /**
         * 支付渠道
         */
        public static final String PAY_CHANNEL = "pay_channel";
        /**
         * 订单状态
         */
        public static final String ORDER_STATUS = "order_status";
        public static final String SKU_TYPE = "sku_type";
        public static final String STATUS = "status";
        public static final String BILL_STATUS = "bill_status";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        /**
         * 实名认证状态
         */
        public static final String REALNAME_STATUS = "realname_status";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String PAY_MODEL = "pay_model";
        public static final String SCENE = "scene";

        public static final String FEE_TIP_TYPE = "fee_tip_type";

        public static final String IS_FULL_SCREEN = "is_full_screen";

        public static final String AUTHORIZATION_STATUS = "authorization_status";
        /**
         * 支付商品id
         */
        public static final String SKU_ID = "sku_id";

        /**
         * 实名认证姓名
         */
        public static final String REALNAME_NAME = "realname_name";
        public static final String TITLE = "title";
        public static final String TYPE = "type";

        /**
         * 车型
         */
        public static final String CAR_LEVEL = "carlevel";
        /**
         * 订单id
         */
        public static final String ORDER_ID = "order_id";
        /**
         * 区分哪支渠道
         */
        public static final String PAY_TYPE = "pay_type";

        public static final String DETAIL_ID = "detail_id";

        public static final String CONTRACT_NAME = "contract_name";

        public static final String BUSINESS_ID = "business_id";


        /**
         * Tracker sets this to 1 for prepay orders and to the order's own source value otherwise.
         */
        public static final String SOURCE = "source";

    }
}
