// Stand-in of the map SDK's config: the map renderer is not rebuilt, so nothing in it is read.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

import kotlin.jvm.functions.Function0;

public class MapInitConfig {

    public static class Builder {
        public Builder application(Application application) {
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            return this;
        }

        public Builder driverInfoProvider(Function0<SugDriverInfo> provider) {
            return this;
        }

        public MapInitConfig build() {
            return new MapInitConfig();
        }
    }
}
