/*
 * Runs the VIN check flow's click listeners against a MockWebServer and checks each outcome. The
 * checks cover the loading dialog, the requests sent, the ApiReporter log lines, the texts put on
 * views, the helper's step and retry count, the results given to the callback and the pages
 * opened. Each test starts the server, points HostSetting.PROPERTY at it and wraps the app's
 * callback so results are recorded. It also builds a real activity with a VinCheckHelper for VIN
 * collection. Every click that sends a request must be followed by awaitAnswer, because the answer
 * arrives on another thread.
 */
package com.didi.safety.god2020.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.manager.SafetyGodManager;
import com.didi.sdk.foundation.net.HostSetting;
import com.didi.sdk.view.dialog.LoadingDialog;
import com.peltelin.backend.BackendStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class VinCheckFlowTest {
    /**
     * Started in setUp and shut down in tearDown. It serves queued answers in the order the
     * requests arrive, so each test queues them in the order its clicks will ask.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Every result passed to the wrapped callback's onResult, oldest first.
     */
    private final List<JSONObject> results = new ArrayList<>();
    private FragmentActivity activity;
    private VinCheckHelper helper;
    /**
     * The listeners read the VIN from this response and write the brand and series ids they
     * receive into it.
     */
    private final UploadResp2 uploadResp = new UploadResp2();
    /**
     * One loading dialog shared by the listeners. Whether a fragment tagged loading exists shows
     * whether it is up.
     */
    private final LoadingDialog dialog = new LoadingDialog();
    /**
     * Views that the rule-check listener fills with a rejection's title, body, button texts and
     * button actions.
     */
    private TextView titleView;
    private TextView bodyView;
    private Button primary;
    private Button secondary;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Every request made through HostSetting in these tests goes to the mock server's root
        // URL.
        System.setProperty(HostSetting.PROPERTY, server.url("/").toString());
        // The app's callback (SafetyGodInitHelper) opens URLs; its onResult is empty, so results are recorded here.
        SafetyGodCallback app = SafetyGodManager.getCallback();
        // Only onResult is replaced. openUrl still goes to the app's callback, so opened pages
        // show up as started VIEW intents for assertOpened.
        SafetyGodManager.setCallback(new SafetyGodCallback() {
            @Override
            public void onResult(JSONObject result) {
                results.add(result);
            }

            @Override
            public void openUrl(String url) {
                app.openUrl(url);
            }
        });
        // setup() takes the activity to the resumed state, so dialog fragments can be shown and
        // the activity can be finished.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The helper holds the flow's step and retry count, which the tests read.
        helper = new VinCheckHelper(activity, new VinCheckHelper.UploadInfo("VIN"));
        titleView = new TextView(activity);
        bodyView = new TextView(activity);
        primary = new Button(activity);
        secondary = new Button(activity);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that code run later does not send requests to this closed server.
        System.clearProperty(HostSetting.PROPERTY);
        server.shutdown();
    }

    @Test
    public void vinReanalysisShowsCarModelAndOffersRetake() throws Exception {
        uploadResp.vin = "LSVAG2180E2100001";
        Button button = new Button(activity);
        TextView carInfo = new TextView(activity);
        // Queued before the click so the request finds it. carInfo is HTML, and its tags must not
        // appear on screen.
        answer("{\"code\":100000,\"result\":{\"carInfo\":\"<b>示例车型</b>\",\"brandId\":\"12\",\"seriesId\":\"345\"}}");

        // The click shows the loading dialog at once, before any answer. It counts one retry and
        // logs a CLICKREGETVIN report.
        new VinRegetClickListener(helper, dialog, uploadResp, button, carInfo).onClick(button);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
        assertEquals(1, helper.retryCount);
        assertReport("{\"cmd\":\"CLICKREGETVIN\",\"collectType\":\"VIN\"}");
        // The reanalysis is a form POST carrying the VIN taken from uploadResp.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /vin/analyze", request.getMethod() + " " + request.getPath());
        assertEquals("vin=LSVAG2180E2100001", request.getBody().readUtf8());

        // After the answer, the dialog is gone, the button shows the step-one text and the car
        // info shows the HTML as plain text. The brand and series ids are stored in uploadResp.
        awaitAnswer();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
        assertEquals(activity.getString(R.string.safety_god_x1_btn_text_step1), button.getText().toString());
        assertEquals("示例车型", carInfo.getText().toString());
        assertEquals("12", uploadResp.brandId);
        assertEquals("345", uploadResp.seriesId);
        // The button's new click action moves the helper to step 5.
        button.performClick();
        assertEquals(5, helper.step);
    }

    @Test
    public void vinReanalysisFailureOnlyClosesDialogAndEmptyResultKeepsIds() throws Exception {
        Button button = new Button(activity);
        TextView carInfo = new TextView(activity);
        carInfo.setText("old");
        uploadResp.brandId = "1";
        // The listener is set on the button so the test can see whether an answer replaces it.
        VinRegetClickListener listener = new VinRegetClickListener(helper, dialog, uploadResp, button, carInfo);
        button.setOnClickListener(listener);

        // An error code only closes the dialog. The same listener stays on the button and the
        // button text stays empty.
        answer("{\"code\":100008,\"message\":\"识别失败\"}");
        button.performClick();
        awaitAnswer();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
        assertEquals(listener, shadowOf(button).getOnClickListener());
        assertEquals("", button.getText().toString());

        // A dropped connection also just closes the dialog, while the retry count still grows, one
        // per click, to 2.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        button.performClick();
        awaitAnswer();
        assertEquals(2, helper.retryCount);
        assertEquals(listener, shadowOf(button).getOnClickListener());

        // A success without a result switches the button to the step-one text but keeps the old
        // car info and brand id.
        answer("{\"code\":100000}");
        button.performClick();
        awaitAnswer();
        assertEquals(activity.getString(R.string.safety_god_x1_btn_text_step1), button.getText().toString());
        assertEquals("old", carInfo.getText().toString());
        assertEquals("1", uploadResp.brandId);

        answer("{\"code\":100000,\"result\":{\"carInfo\":\"\",\"brandId\":\"7\"}}");
        // Called directly because the success above gave the button a different click action. An
        // empty carInfo keeps the shown text, while a brandId that is present is stored.
        listener.onClick(button);
        awaitAnswer();
        assertEquals("old", carInfo.getText().toString());
        assertEquals("7", uploadResp.brandId);
    }

    @Test
    public void ruleCheckPassFinishesWithSuccess() throws Exception {
        uploadResp.brandId = "12";
        uploadResp.seriesId = "345";
        // This test sends requests to the backend started here rather than the mock server, so no
        // answer is queued.
        System.setProperty(HostSetting.PROPERTY, BackendStandIn.start());
        ruleCheck();
        // The SUBMIT report is the first ApiReporter line, index 0, logged when the click starts
        // the check.
        assertReport("{\"cmd\":\"SUBMIT\",\"collectType\":\"VIN\"}", 0);
        // The last request is the rule check: a form POST of the brand and series ids from
        // uploadResp.
        List<RecordedRequest> requests = BackendStandIn.requests();
        RecordedRequest request = requests.get(requests.size() - 1);
        assertEquals("POST /vin/rule-check", request.getMethod() + " " + request.getPath());
        assertEquals("brandId=12&seriesId=345", request.getBody().readUtf8());
        // A pass is reported with code 1 and the server's code 100000 as apiCode.
        assertReport("{\"cmd\":\"X1RuleCheck\",\"collectType\":\"VIN\",\"apiCode\":100000,\"code\":1}");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
        // A pass closes the dialog, finishes the activity and gives the callback code 101.
        assertTrue(activity.isFinishing());
        assertResult(101, "车型检测通过");
    }

    @Test
    public void rejection100009OffersChangeCarOrRedetect() throws Exception {
        // Rejection 100009 carries a title and an HTML body for the views.
        answer("{\"code\":100009,\"message\":\"车型不符合要求\",\"result\":{\"title\":\"车型不符\",\"body\":\"<p>请更换车辆</p>\"}}");
        ruleCheck();
        // Rejections are reported with code 2, the server's code as apiCode and its message as
        // errMsg.
        assertReport("{\"cmd\":\"X1RuleCheck\",\"collectType\":\"VIN\",\"apiCode\":100009,\"code\":2,\"errMsg\":\"车型不符合要求\"}");
        assertEquals("车型不符", titleView.getText().toString());
        // trim() drops the line breaks that the rendered paragraph adds around its text.
        assertEquals("请更换车辆", bodyView.getText().toString().trim());
        assertEquals("换车绑定", primary.getText().toString());
        assertEquals(activity.getString(R.string.safety_god_redetect_btn_text), secondary.getText().toString());
        // Here the secondary button redetects, moving the helper to step 6.
        secondary.performClick();
        assertEquals(6, helper.step);
        // The primary change-car action reports CHANGECAR, finishes the activity and gives result
        // 104.
        primary.performClick();
        assertReport("{\"cmd\":\"CHANGECAR\",\"collectType\":\"VIN\"}");
        assertTrue(activity.isFinishing());
        assertResult(104, "车型不符合规则，换车绑定");
    }

    @Test
    public void rejection100010OffersRedetectOrAppeal() throws Exception {
        answer("{\"code\":100010,\"result\":{\"title\":\"t\",\"body\":\"b\"}}");
        ruleCheck();
        // For 100010 the roles swap: primary redetects and secondary continues with an appeal.
        assertEquals(activity.getString(R.string.safety_god_redetect_btn_text), primary.getText().toString());
        assertEquals("继续提交", secondary.getText().toString());
        // Redetecting from this rejection moves to step 7.
        primary.performClick();
        assertEquals(7, helper.step);
        // Continuing reports CARAPPEALING, finishes the activity and gives result 105.
        secondary.performClick();
        assertReport("{\"cmd\":\"CARAPPEALING\",\"collectType\":\"VIN\"}");
        assertTrue(activity.isFinishing());
        assertResult(105, "车型申诉中");
    }

    @Test
    public void rejection100011OffersRedetectOrRentCar() throws Exception {
        // The rent-car URL points at the mock server, so the opened intent can be compared to a
        // known string.
        String rentUrl = server.url("/rent").toString();
        answer("{\"code\":100011,\"result\":{\"title\":\"t\",\"body\":\"b\",\"rentCarUrl\":\"" + rentUrl + "\"}}");
        ruleCheck();
        assertEquals("租车/购车加盟", secondary.getText().toString());
        primary.performClick();
        assertEquals(8, helper.step);
        // Renting reports RENTCAR, opens the URL as a VIEW intent, finishes the activity and gives
        // result 106. Redetecting moved to step 8 just before.
        secondary.performClick();
        assertReport("{\"cmd\":\"RENTCAR\",\"collectType\":\"VIN\"}");
        assertOpened(rentUrl);
        assertTrue(activity.isFinishing());
        assertResult(106, "暂不支持公司车辆");
    }

    @Test
    public void ruleCheckErrorsReportAndLeaveViewsAsTheyWere() throws Exception {
        // Code 100008 shows an alert dialog with the result's title, and with the body's HTML
        // rendered as plain text.
        answer("{\"code\":100008,\"result\":{\"title\":\"无法识别\",\"body\":\"<i>请重试</i>\"}}");
        ruleCheck();
        ShadowAlertDialog error = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("无法识别", error.getTitle().toString());
        assertEquals("请重试", error.getMessage().toString());

        // An unlisted code, 100012, is only reported with code 2. The dialog closes and the views
        // keep their text.
        titleView.setText("before");
        answer("{\"code\":100012,\"message\":\"other\"}");
        ruleCheck();
        assertReport("{\"cmd\":\"X1RuleCheck\",\"collectType\":\"VIN\",\"apiCode\":100012,\"code\":2,\"errMsg\":\"other\"}");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
        assertEquals("before", titleView.getText().toString());

        // A dropped connection is reported with code 3 and an errMsg but no apiCode, since no
        // server code arrived, and the views stay as they were.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        ruleCheck();
        JSONObject report = lastReport();
        assertEquals(3, report.getInt("code"));
        assertTrue(report.has("errMsg"));
        assertFalse(report.has("apiCode"));
        assertEquals("before", titleView.getText().toString());

        // 100009 without a result still takes the rejection path and sets the title and body to
        // empty text.
        answer("{\"code\":100009}");
        ruleCheck();
        assertEquals("", titleView.getText().toString());
        assertEquals("", bodyView.getText().toString());
    }

    @Test
    public void resultScreenActionsEndOrMoveTheFlow() throws Exception {
        X1RuleCheckResp2 resp = new X1RuleCheckResp2();
        resp.rentCarUrl = server.url("/rent").toString();
        // A result screen built straight from a response, with no request sent.
        ResultScreen screen = new ResultScreen(helper, resp);
        // The three redetect actions move the helper to steps 6, 7 and 8 in turn.
        new ResultScreenRedetectClickListener(screen).onClick(primary);
        assertEquals(6, helper.step);
        new ResultScreenRedetectFallbackClickListener(screen).onClick(primary);
        assertEquals(7, helper.step);
        new ResultScreenRedetectCarClickListener(screen).onClick(primary);
        assertEquals(8, helper.step);
        // Change car, appeal, rent car and return each end the flow, and rent car also opens its
        // URL.
        new ResultScreenChangeCarClickListener(screen).onClick(primary);
        new ResultScreenAppealClickListener(screen).onClick(primary);
        new ResultScreenRentCarClickListener(screen).onClick(primary);
        new ReturnClickListener(screen).onClick(primary);
        assertOpened(resp.rentCarUrl);
        assertTrue(activity.isFinishing());
        // The four results arrive in click order: 104, 105, 106, and 101 from return.
        int[] codes = {104, 105, 106, 101};
        assertEquals(codes.length, results.size());
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], results.get(i).getInt("code"));
        }
    }

    /**
     * Clicks the rule-check listener as the secondary button, then waits for its answer to be
     * handled.
     */
    private void ruleCheck() throws Exception {
        new X1RuleCheckClickListener(helper, dialog, uploadResp, titleView, bodyView, primary, secondary).onClick(secondary);
        awaitAnswer();
    }

    /**
     * Queues one JSON answer; the server hands answers out first in, first out.
     */
    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    // The answer comes on OkHttp's thread and is posted to the main looper before the call ends.
    private void awaitAnswer() throws InterruptedException {
        // The first idle runs work already posted, such as showing the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // Polls OkHttp's running calls every 10 ms for at most 500 rounds, about 5 seconds. The
        // idle after it then runs the answer posted to the main looper.
        for (int i = 0; i < 500 && HostSetting.client().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject report(int index) throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ApiReporter");
        // Parses one ApiReporter log line as JSON. A negative index counts from the end, so −1 is
        // the latest line.
        return new JSONObject(logs.get(index < 0 ? logs.size() + index : index).msg);
    }

    private JSONObject lastReport() throws Exception {
        return report(-1);
    }

    private void assertReport(String expected) throws Exception {
        assertReport(expected, -1);
    }

    private void assertReport(String expected, int index) throws Exception {
        // Compared as maps so that key order does not matter, while an extra or missing key still
        // fails.
        assertEquals(toMap(new JSONObject(expected)), toMap(report(index)));
    }

    /**
     * Copies only the top-level keys and their values.
     */
    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.get(key));
        }
        return map;
    }

    private void assertOpened(String url) {
        // Takes the next activity started on the application, so each call uses up one started
        // intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private void assertResult(int code, String msg) throws Exception {
        // Checks only the most recent callback result.
        JSONObject result = results.get(results.size() - 1);
        assertEquals(code, result.getInt("code"));
        assertEquals(msg, result.getString("msg"));
    }
}
