/*
 * Routes in-app scheme URIs to screens and services. processUri joins the URI's host and path into
 * a key, picks a context when none is given, and switches on that key to open a web page, start an
 * activity or call a feature API. Keys it does not know fall through to jumpToPage, which rewrites
 * the old scheme to the new one and fires an ACTION_VIEW intent limited to the app's own package.
 * canHandleUri answers whether a URI would be handled without jumping. The one shared instance
 * holds the permission flag used by the "permis_settings" and "loc_toggle_page" branches.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.MapSettingSdk;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.AppRouter;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.business.api.QrScanService;
import com.didi.sdk.business.api.SchemeConfig;
import com.didi.sdk.business.api.SelectPoiLauncher;
import com.didi.sdk.business.api.ServiceProviderHolder;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.api.TraceLogger;
import com.didi.sdk.business.api.WebParams;
import com.didi.sdk.business.api.AccountManager;
import com.didi.sdk.business.api.PageNavigator;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi;
import com.didi.sdk.business.core.carstatus.api.CarStatusApi;
import com.didi.sdk.business.core.hotmap.api.HotMapApi;
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi;
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi;
import com.didi.sdk.business.core.setting.PermissionManageActivity;
import com.didi.sdk.business.core.setting.api.SettingApi;
import com.didi.sdk.business.core.statedetection.api.StateDetectionApi;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.hybrid.HybridLauncher;
import com.didi.sdk.tools.utils.Navigator;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.settings.NotificationSettingsActivity;
import com.peltelin.driver.util.AppUtil;

public class SchemeJumper {

    public static final String TAG = "SchemeManager";

    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls still share
     * one object.
     */
    private static SchemeJumper instance;
    private static final String urlKey = "url";

    private static final int DEFAULT_TIMEOUT = 3000;

    private boolean flagEnabled = false;
    /**
     * Starts true, so the first "permis_settings" or "loc_toggle_page" jump requests location
     * permission. Either callback result sets it false, so later jumps to either key open the
     * settings page instead. Both keys share this flag, and nothing in this class sets it back to
     * true.
     */
    private boolean shouldCheckPermission = true;

    public static synchronized SchemeJumper getInstance() {
        if (instance == null) {
            instance = new SchemeJumper();
        }
        return instance;
    }

    public void setFlagEnabled(boolean flag) {
        this.flagEnabled = flag;
    }

    /**
     * Type 0 opens id as a hybrid page, with url passed as its option. Any other type parses id as
     * a scheme URI and routes it through processUri; url is then ignored.
     */
    public void jumpByType(Context context, int type, String id, String url) {

        if (type == 0) {
            HybridLauncher.launch(context, id, new WebParams.Options.Builder()
                    .setUrl(url)
                    .build());
        } else {
            processUri(context, Uri.parse(id));
        }
    }

    public void jump(Uri uri) {
        // A null context makes processUri resolve one itself from the top activity or the
        // provider.
        processUri(null, uri);
    }

    public void processUri(Context context, Uri uri) {
        String path = buildJumpPath(uri);
        TraceLogger.getInstance().log("processSchemeUri： jumpPath：" + path + ";uri:" + uri);
        // An empty key comes from a null URI, or from one with neither host nor path; such a URI
        // is logged and dropped.
        if (TextUtil.isEmpty(path)) {
            return;
        }
        // Defaults used when the "scene" query value is missing or not a number. For the "order"
        // key, -1 means no valid scene, so no page is opened. For navigation settings the default
        // is 0, and for car-out checks it is 3.
        int scene = -1;
        int naviScene = 0;
        int checkScene = 3;
        if (null == context) {
            // When the top activity is invalid, the fallback is the provider's general context,
            // which need not be an Activity. That is why the branches below add
            // FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
            context = BaseRawActivity.getTopActivity();
            if (Navigator.isActivityInvalid((Activity) context)) {
                context = ContextProviderService.getInstance().getContext();
            }
        }
        switch (path) {
            case "web":
                String urlStr = uri.getQueryParameter(urlKey);
                // getQueryParameter has already decoded the value once.
                if (!TextUtil.isEmpty(urlStr)) {
                    AppRouter.getInstance().openWebPage(context, urlStr);
                    TraceLogger.getInstance().logInfo("processSchemeUri： jump web  ");
                }
                break;
            case "setting/navigation":
                // Navigation settings are shown only from a FragmentActivity; any other context
                // ignores the link.
                if (null != context && context instanceof FragmentActivity) {
                    String sceneStr = null;
                    try {
                        sceneStr = uri.getQueryParameter("scene");
                        // If the value does not parse, for example "scene=abc", the exception
                        // fires before assignment, so naviScene stays 0.
                        naviScene = TextUtil.isEmpty(sceneStr) ? 0 : Integer.valueOf(sceneStr);
                    } catch (NumberFormatException e) {
                        TraceLogger.getInstance().logError("TYPE_NAVI_SETTING-NumberFormatException");
                    }
                    MapSettingSdk.getInstance(context).showNavigationSetting(context, naviScene);
                }
                break;
            case "home/main":
                // Ignored unless the user is logged in and no dialog is pending.
                if (AccountManager.getInstance().isLoggedIn() && null == BaseRawActivity.getPendingDialog()) {
                    Intent intent = new Intent(context, MainActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // CLEAR_TASK only takes effect together with NEW_TASK, from an Activity too.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Because of CLEAR_TASK, MainActivity becomes the root of a fresh task and
                    // replaces whatever was on the stack.
                    context.startActivity(intent);
                }
                break;
            case "home/caroutcheck":
                try {
                    // A missing value (null) or a non-numeric one throws, and the exception is
                    // silently swallowed, so checkScene keeps its default of 3.
                    checkScene = Integer.parseInt(uri.getQueryParameter("scene"));
                } catch (Exception e) {
                }
                StateDetectionApi.getInstance().checkState(context, checkScene);
                break;
            case "order":
                try {
                    scene = Integer.parseInt(uri.getQueryParameter("scene"));
                } catch (Exception e) {
                }
                if (scene != -1) {
                    Intent intent = new Intent(context, TripEndActivity.class);
                    intent.putExtra("params_scene", scene);
                    // The oid query value is forwarded as it is and may be null.
                    intent.putExtra("params_oid", uri.getQueryParameter("oid"));
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                break;
            case "home/changephonenum":
                AccountManager.getInstance().navigateChangePhone();
                break;
            case "passport/modifypwd":
                AccountManager.getInstance().navigateModifyPwd(context);
                break;
            case "setting/notificationmanager":
                NotificationSettingsActivity.actionStart(context);
                break;
            case "setting/permissionmanager":
                PermissionManageActivity.launch(context);
                break;
            case "chuche":
                CarStatusApi.getInstance().launch();
                break;
            case "UIApplicationOpenSettingsURLString":
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                // setFlags replaces any other flags. NEW_TASK is set unconditionally, because the
                // system Settings screen is outside the app.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "home/setting":
                SettingApi.getInstance().openSettings(context);
                break;
            case "home/message":
                MsgBoxActivity.launch(context);
                break;
            case "modesetting":
                ModeSettingsApi.getInstance().open();
                break;
            case "orderpickhall":
                // These branches launch from the current top activity and ignore the context
                // resolved above.
                OrderSelectorApi.getInstance().openOrderPick(BaseRawActivity.getTopActivity());
                break;
            // Both reserve-detail keys are consumed here and do nothing, so they never reach
            // jumpToPage.
            case "orderpick/reservedetail":
            case "orderpick/reservedetail/tograb":
                break;
            case "home/qrscan":
                QrScanService.getInstance().startScan(BaseRawActivity.getTopActivity());
                break;
            case "heatmap":
                HotMapApi.getInstance().openHeatMap(BaseRawActivity.getTopActivity());
                break;
            case "permis_settings":
                if (shouldCheckPermission) {
                    ServiceProviderHolder.getInstance().requestPermission(
                            ServiceProviderHolder.getInstance().getPermissionService().getLocationPermission(),
                            new PermissionServiceProvider.RequestCallback() {
                        @Override
                        public void onGranted(PermissionServiceProvider.Permission permission) {
                            shouldCheckPermission = false;
                        }

                        @Override
                        public void onDenied(PermissionServiceProvider.Permission permission) {
                            shouldCheckPermission = false;
                        }
                    });
                } else {
                    // Reached only after the first permission request has returned. It opens the
                    // permission settings on the provider's activity rather than on the resolved
                    // context.
                    ServiceProviderHolder.getInstance().openPermissionSetting(
                            ContextProviderService.getInstance().getActivity(), "");
                }
                break;
            case "float_setting_system":
                AssistantWindowApi.getInstance().openSystemSetting(null);
                break;
            case "loc_toggle_page":
                if (shouldCheckPermission) {
                    ServiceProviderHolder.getInstance().requestPermission(
                            ServiceProviderHolder.getInstance().getPermissionService().getLocationPermission(),
                            new PermissionServiceProvider.RequestCallback() {
                        @Override
                        public void onGranted(PermissionServiceProvider.Permission permission) {
                            shouldCheckPermission = false;
                        }

                        @Override
                        public void onDenied(PermissionServiceProvider.Permission permission) {
                            shouldCheckPermission = false;
                        }
                    });
                } else {
                    // Like "permis_settings", the first call only asks for permission; later calls
                    // navigate with the resolved context and a null argument.
                    PageNavigator.getInstance().navigate(context, null);
                }
                break;
            case "setting/contactcustomerservice":
                AppUtil.launchCustomerService(context);
                break;
            case "selectpoi":
                // Launches POI selection on the provider's activity with fixed arguments; query
                // parameters are not read.
                SelectPoiLauncher.getInstance().launch(ContextProviderService.getInstance().getActivity(), 0, "",
                        null, null, "", false);
                break;
            default:
                // Any key not matched above is treated as a page inside the app, reached through
                // an intent.
                jumpToPage(context, uri);
                break;

        }
    }

    /**
     * 由 host + path 拼出跳转路径
     */
    private String buildJumpPath(Uri uri) {
        StringBuilder key = new StringBuilder();
        if (null != uri) {
            if (!TextUtil.isEmpty(uri.getHost())) {
                key.append(uri.getHost());
            }
            if (!TextUtil.isEmpty(uri.getPath())) {
                key.append(uri.getPath());
            }
        }
        return key.toString();
    }

    /**
     * Rewrites the scheme, then lets the system resolve an ACTION_VIEW intent inside this package.
     * Any failure to start, such as no matching activity, is caught and shown as a toast instead
     * of crashing.
     */
    private void jumpToPage(Context context, Uri uri) {
        Uri newUrl = convertUri(uri);
        TraceLogger.getInstance().logInfo("jumpToPage,newUrl:" + newUrl);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Setting the package means only this app's own activities can receive the intent.
            intent.setPackage(AppInfoService.getInstance().getPackageName());
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(newUrl);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            TraceLogger.getInstance().logInfo("jumpToPage,end");
        } catch (Exception e) {
            ToastService.getInstance().showToast(R.string.hh_main_cannot_click_this_item);
            e.printStackTrace();
        }
    }

    /**
     * 旧 scheme 的链接替换为新 scheme
     */
    private Uri convertUri(Uri uri) {
        String scheme = uri.getScheme();
        String oldScheme = SchemeConfig.getInstance().getScheme();
        if (oldScheme.equals(scheme)) {
            String newUrl = SchemeConfig.getInstance().getNewScheme() + uri.toString().substring(oldScheme.length());
            return Uri.parse(newUrl);
        }
        return uri;
    }

    /**
     * Returns true at once for five keys: "web", "setting/navigation", "order", "chuche" and
     * "UIApplicationOpenSettingsURLString". Every other key, including other keys that processUri
     * handles directly, is judged by whether the rewritten intent resolves. An empty key returns
     * false.
     */
    public boolean canHandleUri(Uri uri) {
        String path = buildJumpPath(uri);
        if (TextUtil.isEmpty(path)) {
            return false;
        }
        TraceLogger.getInstance().logInfo("isProcessSchemeUri： jumpPath：" + path + ";uri:" + uri);

        int type = -1;
        switch (path) {
            case "web":
                type = 1;
                break;
            case "setting/navigation":
                type = 0;
                break;
            case "order":
                type = 2;
                break;
            case "chuche":
                type = 3;
                break;
            case "UIApplicationOpenSettingsURLString":
                type = 4;
                break;
            default:
        }
        // The type numbers only mark a match; no other code reads the values.
        if (type == 0 || type == 1 || type == 2 || type == 3 || type == 4) {
            return true;
        }
        return canResolveUri(uri);
    }

    private boolean canResolveUri(Uri uri) {
        Uri newUrl = convertUri(uri);
        TraceLogger.getInstance().logInfo("isProcessSchemeUri-jumpToPage,newUrl:" + newUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(AppInfoService.getInstance().getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(newUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds the same intent as jumpToPage and resolves it through the package manager of the
        // provider's context. A true result means jumpToPage would find a target activity for this
        // URI.
        return intent.resolveActivity(ContextProviderService.getInstance().getContext().getPackageManager()) != null;
    }

}
