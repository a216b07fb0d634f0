/*
 * Declares the service contract for an online state and a record-protocol flag, along with the
 * data types that travel with it. Callers register StatusCallback or ToggleListener objects
 * through addStatusCallback and take them off with removeStatusCallback. The adapter classes
 * supply empty bodies, so a listener overrides only what it needs. DialogParams is a chained
 * builder whose static factories fix a mode and type pair; shouldShowDialog takes one and
 * getDialogParams returns one. GetOnlineStatusResponse and SetOnlineStatusResponse are Gson-mapped
 * results whose errno starts at -1 until a body or constructor sets it, and RightsRecommend alone
 * moves through an Android Parcel.
 */
package com.didi.sdk.business.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.foundation.spi.annotation.Keep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 服务提供-在线服务
 */
@Keep
public interface OnlineStateServiceProvider {
    /**
     * Interface fields are implicitly public static final, so these keys are compile-time
     * constants that an implementer can use without qualification.
     */
    String END_OFF_DIALOG = "endOffDialog";
    String RECORD_PROTOCOL_FLAG = "recordProtocolFlag";
    /**
     * Declares no members, so implementing it adds nothing callable; it can only be detected by
     * its type.
     */
    interface OnlineStateMarker {

    }

    boolean needsRecordProtocol();

    /**
     * 刷新在线状态
     */
    void refreshOnlineState();

    @Retention(RetentionPolicy.RUNTIME)
    @interface DialogMode {
        int MODE_0 = 0;
        int MODE_1 = 1;
        int MODE_2 = 2;
        int MODE_3 = 3;
        int MODE_4 = 4;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface DialogType {
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_12 = 12;
        int TYPE_13 = 13;
        int TYPE_14 = 14;
        int TYPE_15 = 15;
        int TYPE_18 = 18;
        int TYPE_19 = 19;
        int TYPE_20 = 20;
        int TYPE_21 = 21;
        int TYPE_22 = 22;
        int TYPE_95 = 95;
        int TYPE_96 = 96;
        int TYPE_97 = 97;
        int TYPE_98 = 98;
        int TYPE_99 = 99;
    }

    /**
     * Mutable dialog request built by chaining setters, each of which returns this. Fields are
     * package-private, so code in com.didi.sdk.business.api can set them directly and bypass the
     * setters. A fresh instance is mode 0 and type 0, not forced, not dismissable by touch,
     * showing close and not auto-closing.
     */
    class DialogParams {

        boolean forced = false;
        /**
         * 弹窗模式
         */
        @DialogMode
        int mode = DialogMode.MODE_0;
        /**
         * 弹窗类型
         */
        @DialogType
        int dialogType = DialogType.TYPE_0;
        /**
         * 是否可以点击空白区域关闭弹窗
         */
        boolean dismissOnTouch = false;

        /**
         * 是否显示关闭按钮
         */
        boolean showClose = true;

        /**
         * 是否自动关闭
         */
        boolean autoClose = false;

        public DialogParams() {
        }

        /**
         * Copies forced, mode, dialogType, dismissOnTouch and showClose; autoClose is not read
         * from the source and keeps its default false, and copyDismissable sets it afterwards. A
         * null argument throws NullPointerException on the first read.
         */
        public DialogParams(DialogParams dialog) {
            this.forced = dialog.forced;
            this.mode = dialog.mode;
            this.dialogType = dialog.dialogType;
            this.dismissOnTouch = dialog.dismissOnTouch;
            this.showClose = dialog.showClose;
        }

        /**
         * Sets only the three core fields; dismissOnTouch, showClose and autoClose keep their
         * defaults of false, true and false.
         */
        public DialogParams(boolean forced, int mode, int dialogType) {
            this.forced = forced;
            this.mode = mode;
            this.dialogType = dialogType;
        }

        public DialogParams setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        /**
         * Accepts any int; the factories pass DialogMode constants.
         */
        public DialogParams setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Like setMode, this takes any int; nothing checks it against DialogType.
         */
        public DialogParams setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public DialogParams setDismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public DialogParams setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public DialogParams setAutoClose(boolean autoClose) {
            this.autoClose = autoClose;
            return this;
        }

        public boolean isForced() {
            return forced;
        }

        public int getMode() {
            return mode;
        }

        public int getDialogType() {
            return dialogType;
        }

        public boolean isDismissOnTouch() {
            return dismissOnTouch;
        }

        public boolean isShowClose() {
            return showClose;
        }

        public boolean isAutoClose() {
            return autoClose;
        }

        /**
         * Traced: new DialogParams(), then setForced(true), setMode(1) and setDialogType(1),
         * yields forced true, mode 1, type 1, dismissOnTouch false, showClose true and autoClose
         * false. The factories down to createType0Copy follow the same chain from a fresh instance
         * and differ only in the fields they change.
         */
        public static DialogParams createForcedDialog() {
            return new DialogParams().setForced(true).setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_1);
        }

        public static DialogParams createDismissableDialog() {
            return new DialogParams().setDismissOnTouch(true).setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_21);
        }

        public static DialogParams createBasicDialog() {
            return new DialogParams().setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_12);
        }

        /**
         * The caller chooses the type and the mode is fixed at 4; createMode4Copy builds an equal
         * set of values.
         */
        public static DialogParams createMode4(@DialogType int dialogType) {
            return new DialogParams().setMode(DialogMode.MODE_4).setDialogType(dialogType);
        }

        public static DialogParams createType22() {
            return new DialogParams().setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_22);
        }

        public static DialogParams createForcedType3() {
            return new DialogParams().setForced(true).setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_3);
        }

        /**
         * Same result as createMode3Copy: mode 3, the caller's type, and every other field at its
         * default.
         */
        public static DialogParams createMode3(@DialogType int dialogType) {
            return new DialogParams().setMode(DialogMode.MODE_3).setDialogType(dialogType);
        }

        public static DialogParams createMode3Copy(@DialogType int dialogType) {
            return new DialogParams().setMode(DialogMode.MODE_3).setDialogType(dialogType);
        }

        /**
         * The only factory that turns showClose off; its result is mode 1, type 20, showClose
         * false.
         */
        public static DialogParams createNoCloseType20() {
            return new DialogParams().setShowClose(false).setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_20);
        }

        public static DialogParams createForcedType4() {
            return new DialogParams().setForced(true).setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_4);
        }

        public static DialogParams createMode4Copy(@DialogType int dialogType) {
            return new DialogParams().setMode(DialogMode.MODE_4).setDialogType(dialogType);
        }

        public static DialogParams createMode2(@DialogType int dialogType) {
            return new DialogParams().setMode(DialogMode.MODE_2).setDialogType(dialogType);
        }

        /**
         * Sets mode 0 explicitly, which equals the default, so the result differs from new
         * DialogParams() only in dialogType.
         */
        public static DialogParams createMode0(@DialogType int dialogType) {
            return new DialogParams().setMode(DialogMode.MODE_0).setDialogType(dialogType);
        }

        public static DialogParams createType13() {
            return new DialogParams().setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_13);
        }

        /**
         * Mode 1, type 0; createType0Copy returns an equal set of values as a separate object.
         */
        public static DialogParams createType0() {
            return new DialogParams().setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_0);
        }

        public static DialogParams createType0Copy() {
            return new DialogParams().setMode(DialogMode.MODE_1).setDialogType(DialogType.TYPE_0);
        }

        /**
         * Builds a new object, so the argument is left unchanged. Example: copying
         * createNoCloseType20() gives mode 1, type 20, showClose false, forced false and autoClose
         * true.
         */
        public static DialogParams copyDismissable(DialogParams dialogParams){
            return new DialogParams(dialogParams).setAutoClose(true);
        }
    }

    /**
     * Online-status result that Gson fills from the errno, errmsg, is_online and
     * is_record_permission keys. isOnline and isRecordPermission are ints, not booleans, and stay
     * 0 when their keys are absent.
     */
    class GetOnlineStatusResponse {

        @SerializedName(value = "errno")
        public int errno = -1;

        /**
         * Gson builds the response through this, so the field initializers run.
         */
        GetOnlineStatusResponse() {
        }

        @SerializedName(value = "errmsg")
        public String errmsg;

        @SerializedName("is_online")
        public int isOnline;

        @SerializedName("is_record_permission")
        public int isRecordPermission;

        public GetOnlineStatusResponse(int errno, String errmsg) {
            this.errno = errno;
            this.errmsg = errmsg;
        }

        /**
         * Leaves errno at its initializer of -1, so a response built from a message alone still
         * carries a non-zero errno.
         */
        public GetOnlineStatusResponse(String errmsg) {
            this.errmsg = errmsg;
        }

        @Override
        public String toString() {
            // A null errmsg prints as null inside the quotes.
            return "GetOnlineStatusResponse{" +
                    "errno=" + errno +
                    ", errmsg='" + errmsg + '\'' +
                    ", isOnline=" + isOnline +
                    ", isRecordPermission=" + isRecordPermission +
                    '}';
        }
    }

    /**
     * Result of a set-online request. JSON keys do not match field names one to one: auth_data
     * fills data, data fills interceptData, prompt_data fills startOffInterveneData, remind_data
     * fills offInterveneData, and prompt_url fills serviceProtocolUrl.
     */
    class SetOnlineStatusResponse implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Gson builds the response through this, so errno keeps -1 when the body lacks it.
         */
        SetOnlineStatusResponse() {
        }

        public SetOnlineStatusResponse(int errno, String errmsg) {
            this.errno = errno;
            this.errmsg = errmsg;
        }

        /**
         * errno stays -1 here, as it does in the no-argument constructor.
         */
        public SetOnlineStatusResponse(String errmsg) {
            this.errmsg = errmsg;
        }

        @SerializedName(value = "errno")
        public int errno = -1;

        @SerializedName(value = "errmsg")
        public String errmsg;

        @SerializedName(value = "auth_data")
        public SetOnlineStatusData data;

        @SerializedName(value = "prompt_data")
        public StartOffInterveneData startOffInterveneData;

        @SerializedName(value = "remind_data")
        public OffInterveneData offInterveneData;

        @SerializedName(value = "data")
        public InterceptData interceptData;

        @SerializedName(value = "prompt_url")
        public String serviceProtocolUrl;

        /**
         * A non-static inner class, so each instance holds a hidden reference to its enclosing
         * SetOnlineStatusResponse. Java serialization of an instance also writes that outer
         * object, so both must stay Serializable.
         */
        public class SetOnlineStatusData implements Serializable {

            public final static int NEED_VERIFY_FLAG = 1;
            private static final long serialVersionUID = 1L;

            @SerializedName(value = "face_session")
            public String faceSession;

            @SerializedName(value = "need_verify")
            public int need_verify;

            @SerializedName(value = "msg")
            public String dialog_msg;

            @SerializedName(value = "btn_left")
            public String btn_left;

            @SerializedName(value = "btn_right")
            public String btn_right;

            @SerializedName(value = "left_url")
            public String left_url;

            @SerializedName(value = "right_url")
            public String right_url;

            public String phone;

        }

        /**
         * Holds the prompt_data block as five strings, each of which stays null when its key is
         * absent.
         */
        public class StartOffInterveneData implements Serializable {

            @SerializedName("msg")
            public String msg;
            @SerializedName("btn_left")
            public String btnLeft;
            @SerializedName("btn_right")
            public String btnRight;
            @SerializedName("left_url")
            public String leftUrl;
            @SerializedName("right_url")
            public String rightUrl;

        }

        /**
         * Keys here are camelCase in the JSON, unlike the snake_case keys of SetOnlineStatusData;
         * displayType reads 0 when absent.
         */
        public class OffInterveneData implements Serializable {
            @SerializedName("title")
            public String title;

            @SerializedName("leftButton")
            public String leftButton;

            @SerializedName("rightButton")
            public String rightButton;

            @SerializedName("content")
            public String content;

            @SerializedName("imageUrl")
            public String imageUrl;

            @SerializedName("desLocation")
            public DesLocation desLocation;

            @SerializedName("interveneName")
            public String interveneName;

            @SerializedName("displayType")
            public int displayType;
        }


        /**
         * Coordinates are primitive doubles, so a missing lat or lng reads as 0.0 rather than
         * null.
         */
        public class DesLocation implements Serializable {

            @SerializedName("lat")
            public double lat;

            @SerializedName("lng")
            public double lng;
        }


        /**
         * Static nested and Parcelable rather than Serializable, so it can travel in an Android
         * Parcel without an outer instance.
         */
        public static class RightsRecommend implements Parcelable {


            @SerializedName("activity_id")
             public String id;
            @SerializedName("title")
             public String title;
            @SerializedName("content")
             public String content;
            @SerializedName("image")
             public String pic_url;
            @SerializedName("link")
             public String to_page_link;
            @SerializedName("type")
             public String type;
            @SerializedName("h5_card_link")
             public String displayH5Url;
            @SerializedName("h5_display_ratio")
             public float h5DisplayRatio;
            @SerializedName("log_data")
            public HashMap<String, Object> logData;

            /**
             * Must read in exactly the order writeToParcel writes: displayH5Url, h5DisplayRatio,
             * id, pic_url, to_page_link, title, content, type. Reordering either side shifts every
             * later value. logData is in neither list, so it is null on an instance rebuilt from a
             * Parcel.
             */
            protected RightsRecommend(Parcel in) {
                displayH5Url = in.readString();
                h5DisplayRatio = in.readFloat();
                id = in.readString();
                pic_url = in.readString();
                to_page_link = in.readString();
                title = in.readString();
                content = in.readString();
                type = in.readString();
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(displayH5Url);
                parcel.writeFloat(h5DisplayRatio);
                parcel.writeString(id);
                parcel.writeString(pic_url);
                parcel.writeString(to_page_link);
                parcel.writeString(title);
                parcel.writeString(content);
                parcel.writeString(type);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up a public static field named CREATOR to rebuild Parcelable objects,
             * so this name must not change.
             */
            public final static Creator<RightsRecommend> CREATOR = new RightsRecommendCreator();

        }

        /**
         * The block under the data key. Unlike the sibling classes it is static, so no enclosing
         * response instance is needed to create one.
         */
        public static class InterceptData implements Serializable {


            @Retention(RetentionPolicy.RUNTIME)
            public @interface InterceptType {
                int INTERCEPT_0 = 0;
                int INTERCEPT_1 = 1;
                int INTERCEPT_2 = 2;
                int INTERCEPT_3 = 3;
                int INTERCEPT_4 = 4;
                int INTERCEPT_5 = 5;
            }

            /**
             * InterceptType is documentation only. Gson stores whatever int the JSON holds, and 0
             * when the key is absent, which equals INTERCEPT_0.
             */
            @InterceptType
            @SerializedName("type")
            public int type;
            @SerializedName("title")
            public String title;

            @SerializedName("button_cancel")
            public String button_cancel;
            @SerializedName("button_continue")
            public String button_continue;

            @SerializedName("top_image_url")
            public String top_image_url;

            /**
             * The JSON key bottom_image_url fills red_envelopes_image_url, so the Java name and
             * the key differ.
             */
            @SerializedName("bottom_image_url")
            public String red_envelopes_image_url;

            @SerializedName("amount")
            public String amount;

            @SerializedName("hook_info")
            @Nullable
            public DialogServiceProvider.DialogInfo hookInfo;

            @SerializedName("is_reward")
            public int is_reward;

            @SerializedName("other_data")
            public InterceptOtherData otherData;

            public DialogServiceProvider.ButtonClickCallback btnClickCallback;

            @SerializedName("rights_recommend")
            public ArrayList<RightsRecommend> rightsRecommend;


        }

        /**
         * A non-static inner class of SetOnlineStatusResponse, although InterceptData, which holds
         * it, is static.
         */
        public class InterceptOtherData implements Serializable {

            @SerializedName("displayType")
            public int displayType;

            @SerializedName("interveneName")
            public String interveneName;

            /**
             * 外部页面跳转链接
             */
            @SerializedName("interrupt_url")
            public String interruptUrl;

            @SerializedName("desLocation")
            public DesLocation desLocation;
            @SerializedName("face_session")
            public String faceSession;
        }
    }

    /**
     * Receives online and record-protocol changes once passed to addStatusCallback; the Bundle may
     * be null, so handlers must check it before reading.
     */
    @Keep
    interface StatusCallback {
        void onOnlineChanged(boolean online, @Nullable Bundle
                additional);

        void onRecordProtocolChanged(boolean recordProtocol, @Nullable Bundle
                additional);
    }

    interface StatusCallbackExt extends StatusCallback {

    }

    /**
     * Empty bodies for both callbacks let a subclass override only the one it needs;
     * EmptyStatusAdapter adds nothing to it.
     */
    class StatusCallbackAdapter implements StatusCallback {

        @Override
        public void onOnlineChanged(boolean online, @Nullable Bundle
                additional) {
        }

        @Override
        public void onRecordProtocolChanged(boolean recordProtocol, @Nullable Bundle
                additional) {
        }
    }
    class EmptyStatusAdapter extends StatusCallbackAdapter{}
    /**
     * 状态提供者回调
     *
     * @param callback 回调监听接口
     */
    void addStatusCallback(StatusCallback callback);

    /**
     * 移除状态提供者回调
     */
    void removeStatusCallback(StatusCallback callback);

    /**
     * 是否上线
     *
     * @return {@code true}表示已上线,{@code false}表示未上线}
     */
    boolean isOnline();

    /**
     * Unlike isOnline, this takes the asking object, which must not be null.
     */
    boolean isOnlineFor(@NonNull Object caller);

    @NonNull
    ToggleState getToggleState();

    /**
     * A two-method switch reached through getToggleState, which is declared to return non-null.
     */
    interface ToggleState {

        void setEnabled(boolean enabled);

        boolean isEnabled();
    }

    /**
     * Extends StatusCallback, so an implementer receives the two status callbacks as well as
     * onEnabled and onDisabled, four methods in all.
     */
    interface ToggleListener extends StatusCallback {

        void onEnabled(boolean offline);

        void onDisabled(boolean offline);
    }

    interface SimpleToggleListener extends ToggleListener {

    }

    /**
     * Inherits the empty status methods and adds empty toggle methods, so a subclass overrides any
     * subset of the four.
     */
    class ToggleAdapter extends StatusCallbackAdapter implements ToggleListener {

        @Override
        public void onEnabled(boolean offline) {
        }

        @Override
        public void onDisabled(boolean offline) {
        }
    }

    class EmptyToggleAdapter extends ToggleAdapter {
    }


    /**
     * 获取录音协议是否开启
     */
    boolean isRecordEnabled();

    /**
     * Takes a non-null caller, as isOnlineFor does.
     */
    boolean checkRecordProtocol(@NonNull Object caller);

    /**
     * Takes a DialogParams such as the factories above build; the parameter carries no nullness
     * annotation.
     */
    boolean shouldShowDialog(DialogParams dialogParams);

    boolean isOffInterveneShown();

    /**
     * May return null, so callers must check before reading any field.
     */
    @Nullable
    DialogParams getDialogParams();

}
