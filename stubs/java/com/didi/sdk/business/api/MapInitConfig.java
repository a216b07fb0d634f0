// Stand-in of the map SDK's config: kept as given.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

import kotlin.jvm.functions.Function0;

public class MapInitConfig {

    final Function0<SugDriverInfo> driverInfoProvider;

    MapInitConfig(Function0<SugDriverInfo> driverInfoProvider) {
        this.driverInfoProvider = driverInfoProvider;
    }

    public static class Builder {
        private Application application;
        private SourceType sourceType;
        private Function0<SugDriverInfo> driverInfoProvider;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder driverInfoProvider(Function0<SugDriverInfo> provider) {
            this.driverInfoProvider = provider;
            return this;
        }

        public MapInitConfig build() {
            return new MapInitConfig(driverInfoProvider);
        }
    }
}
