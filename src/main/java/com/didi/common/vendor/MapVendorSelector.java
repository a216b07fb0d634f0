/*
 * Chooses which map vendor to use from the host app's package name and remote Apollo toggles, and
 * exposes a few other toggle reads. resolveVendor starts from the vendor the product passes in and
 * overrides it for known packages, while shouldShowGoogleTile applies to one package only. All
 * methods are static and hold no state, so each call asks Apollo for its toggle again.
 */
package com.didi.common.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapVendorSelector {
    /**
     * Package names compared by exact equality against the running app's package name.
     */
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String DIDIGLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DIDIGLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String HUAXIAOZHU_RIDER_PACKAGE = "com.huaxiaozhu.rider";
    private static final String HUAXIAOZHU_DRIVER_PACKAGE = "com.huaxiaozhu.driver";
    private static final String DIDICHUXING_PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String TENCENT_KEYWORD = "tencent";
    /**
     * Matched as a substring of the package name rather than exactly.
     */
    private static final String DIDIGLOBAL_KEYWORD = "didiglobal";
    private static final String DIDI_KEYWORD = "didi";

    /**
     * Apollo toggle names; each method passes one of these to Apollo.getToggle.
     */
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String HAWAII_SHOW_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    private static final String SOFA_DRIVER_DIDI_MAP_TOGGLE = "sofa_driver_didi_map";   //sofa司机端使用滴滴地图

    private static final String MAP_TYPE_KEY = "map_type";
    /**
     * Name of the experiment parameter that getNaviFeature reads.
     */
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    /**
     * Unconditionally true; no device or package check is made.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Returns vendorUsedInProduct unchanged for any package not listed, and for a null context,
     * whose empty package name matches no branch. Branches are tried in order and the first match
     * wins.
     */
    public static MapVendor resolveVendor(MapVendor vendorUsedInProduct, Context application) {
        MapVendor vendor = vendorUsedInProduct;
        String app = "";
        if (application != null && application.getApplicationContext() != null) {
            app = application.getApplicationContext().getPackageName();
        }

        // Any requested vendor other than GOOGLE becomes DIDI for this package.
        if (HUAXIAOZHU_RIDER_PACKAGE.equals(app)) {
            if (vendorUsedInProduct == MapVendor.GOOGLE) {
                vendor = MapVendor.GOOGLE;
            } else if (vendorUsedInProduct == MapVendor.DMAP_ONLY) {
                vendor = MapVendor.DIDI;
            } else {
                vendor = MapVendor.DIDI;
            }
        } else if (HUAXIAOZHU_DRIVER_PACKAGE.equals(app)) {
            // Toggle on selects TENCENT and off selects DIDI, whatever vendor was requested.
            IToggle toggle = Apollo.getToggle(NEW_MAP_TYPE_TOGGLE);
            if (toggle.allow()) {
                vendor = MapVendor.TENCENT;
            }else{
                vendor = MapVendor.DIDI;
            }
        } else if (DIDICHUXING_PROVIDER_PACKAGE.equals(app)) {
            // Only an enabled toggle forces DIDI; when it is off the requested vendor is kept.
            IToggle toggle = Apollo.getToggle(SOFA_DRIVER_DIDI_MAP_TOGGLE);
            if (toggle.allow()) {
                vendor = MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(app)) {
            // Each exact match from here on fixes the vendor regardless of the requested one.
            vendor = MapVendor.GOOGLE;
        }else if (APP99_DRIVER_PACKAGE.equals(app)) {
            vendor = MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(app)) {
            vendor = MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(app)) {
            vendor = MapVendor.DIDI;
        }  else if (GSUI_JP_PACKAGE.equals(app)) {
            vendor = MapVendor.GOOGLE;
        }  else if (GSUI_HK_PACKAGE.equals(app)) {
            vendor = MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(app)) {
            vendor = MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(app)) {
            vendor = MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(app)) {
            vendor = MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(app)) {
            vendor = MapVendor.DIDI;
        } else if (DIDIGLOBAL_DRIVER_PACKAGE.equals(app)) {
            vendor = MapVendor.GOOGLE;
        }else if (DEMO_GLOBAL_PACKAGE.equals(app)) {
            vendor = MapVendor.GOOGLE;
        }  else if (DIDIGLOBAL_DRIVER_AU_PACKAGE.equals(app)) {
            vendor = MapVendor.GOOGLE;
        }else if (app.indexOf(DIDIGLOBAL_KEYWORD) > 0) {
            vendor = MapVendor.GOOGLE;
        }else if (SHARETRACK_PACKAGE.equals(app)) {
            vendor = MapVendor.DIDI;
        }

        return vendor;
    }

    public static boolean isMapTypeToggleOn() {
        // Returns the toggle's allow state directly; no experiment parameter is read.
        IToggle toggle = Apollo.getToggle(MAP_TYPE_TOGGLE);
        return toggle.allow();
    }

    public static String getNaviFeature() {
        IToggle toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        // The parameter is read only when the toggle allows, with an empty default passed to
        // getParam; a disallowed toggle also yields an empty string.
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    /**
     * 是否展示Google图块，仅对com.huaxiaozhu.rider按开关决定
     */
    public static boolean shouldShowGoogleTile(Context context) {
        // With no context no package can be read, so the tile is hidden.
        if (context == null) {
            return false;
        }
        String app = "";
        if (context != null && context.getApplicationContext() != null) {
            app = context.getApplicationContext().getPackageName();
        }

        if (HUAXIAOZHU_RIDER_PACKAGE.equals(app)) {
            // The toggle is consulted only for this package, with true passed alongside its name;
            // every other package gets false.
            IToggle toggle = Apollo.getToggle(HAWAII_SHOW_GOOGLE_TILE_TOGGLE, true);
            return toggle.allow();
        }
        return false;
    }
}
