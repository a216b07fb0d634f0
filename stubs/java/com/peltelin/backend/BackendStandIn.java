// Stand-in for the app's backend server, on OkHttp's MockWebServer at 127.0.0.1: answers each
// endpoint that the app calls with its plainest well-formed answer and keeps the requests. The start
// points the host setting (HostSetting, peltelin.backend.url) at it.
package com.peltelin.backend;

import com.didi.sdk.business.core.statedetection.StateDetectionActivity;
import com.didi.sdk.dpush.DPushApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendStandIn {

    /** Host of the ad-track URLs (their answers are ignored). */
    static final String AD_TRACK_HOST = "adtrack.tracking-host.example";

    private static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();
    private static MockWebServer server;

    private BackendStandIn() {
    }

    /** Starts the server once and returns its URL, e.g. http://127.0.0.1:43117. */
    public static synchronized String start() {
        if (server == null) {
            MockWebServer s = new MockWebServer();
            s.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    REQUESTS.add(request);
                    return answer(request);
                }
            });
            try {
                s.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot listen", e);
            }
            server = s;
        }
        return "http://127.0.0.1:" + server.getPort();
    }

    /** Every request received so far. */
    public static List<RecordedRequest> requests() {
        return new ArrayList<>(REQUESTS);
    }

    static MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (AD_TRACK_HOST.equals(request.getHeader(com.didi.sdk.foundation.net.HostSetting.ORIGINAL_HOST))) {
            return new MockResponse();
        }
        if (path.endsWith("/dCheckDriverStatus")) {
            DPushApiService.deliver(StateDetectionActivity.PUSH_MSG_TYPE, "{\"strongInfo\":\"[]\",\"weakInfo\":\"[]\"}");
            return json("{\"errno\":0,\"errmsg\":\"ok\"}");
        }
        if (path.endsWith("/dHeatMapRecommend")) {
            return json("{\"errno\":0,\"errmsg\":\"ok\",\"hotMapRecommend\":{\"items\":[]}}");
        }
        if (path.endsWith("/dGetCyborgOrderList/index")) {
            return json("{\"errno\":0,\"errmsg\":\"ok\",\"orderList\":{\"orders\":[]}}");
        }
        if (path.endsWith("/dUpdateDriverFeature/index")) {
            return json("{\"errno\":0,\"errmsg\":\"ok\"}");
        }
        if (path.endsWith("/dUploadCallStatus")) {
            return json("{\"errno\":0}");
        }
        if (path.endsWith("/vin/analyze")) {
            return json("{\"code\":100000,\"message\":\"\",\"result\":{\"carInfo\":\"\",\"brandId\":\"\",\"seriesId\":\"\"}}");
        }
        if (path.endsWith("/vin/rule-check")) {
            return json("{\"code\":100000,\"message\":\"\",\"result\":{\"title\":\"\",\"body\":\"\",\"rentCarUrl\":\"\"}}");
        }
        return json("{\"errno\":404,\"errmsg\":\"not found\"}").setResponseCode(404);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
