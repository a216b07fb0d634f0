// Stand-in for the push protocol's generated Wire 1.x message of a unified (DMC) push: its
// envelope and its JSON body.
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class UnifyReq extends Message {

    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    @ProtoField(tag = 1, type = INT32)
    public final Integer id;
    @ProtoField(tag = 2, type = STRING)
    public final String msg_id;
    @ProtoField(tag = 3, type = STRING)
    public final String msg_type;
    @ProtoField(tag = 4, type = INT32)
    public final Integer business_id;
    @ProtoField(tag = 5, type = INT32)
    public final Integer expire_time;
    @ProtoField(tag = 6, type = STRING)
    public final String level;
    @ProtoField(tag = 7, type = STRING)
    public final String media;
    @ProtoField(tag = 8, type = STRING)
    public final String msg_body;

    /**
     * Unlike a message class that Wire 1.x generates, this one has no equals or hashCode override
     * of its own and no public constructor that takes the field values.
     */
    private UnifyReq(Builder b) {
        id = b.id;
        msg_id = b.msg_id;
        msg_type = b.msg_type;
        business_id = b.business_id;
        expire_time = b.expire_time;
        level = b.level;
        media = b.media;
        msg_body = b.msg_body;
        setBuilder(b);
    }

    public static final class Builder extends Message.Builder<UnifyReq> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public Integer expire_time;
        public String level;
        public String media;
        public String msg_body;

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder msg_type(String msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder business_id(Integer business_id) {
            this.business_id = business_id;
            return this;
        }

        public Builder expire_time(Integer expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder level(String level) {
            this.level = level;
            return this;
        }

        public Builder media(String media) {
            this.media = media;
            return this;
        }

        public Builder msg_body(String msg_body) {
            this.msg_body = msg_body;
            return this;
        }

        @Override
        public UnifyReq build() {
            return new UnifyReq(this);
        }
    }
}
