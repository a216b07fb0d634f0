/*
 * Holds the settings of a place-picking flow: start and end point pairs, waypoints, callbacks for
 * user info, common addresses, text search and picked places, plus the source page tag, scene and
 * place types, and display flags. Its own request map adds only token, user_id and is_search to
 * the base parameters from CommonParam; the other settings are read as fields. The type parameter
 * C types the private cities list. copy and clone both go through super.clone, and a failure there
 * yields null.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    private static final long serialVersionUID = 1743290509223551494L;

    /**
     * 默认的地点类型
     */
    public static final int defaultPlaceType = 8;

    /**
     * Starts at addressSceneType, which is 1 and is declared at the bottom; a static final
     * constant may be read before its declaration. Five other scene constants also equal 1, so the
     * value alone does not say which scene was meant.
     */
    public int addressType = PoiSelectParam.addressSceneType;

    /**
     * 起点信息
     */
    public PoiSelectPointPair startPoiAddressPair;

    /**
     * 终点信息
     */
    public PoiSelectPointPair endPoiAddressPair;

    /**
     * 用于获取用户最新的信息，如用户id和token
     */
    public UserInfoCallback getUserInfoCallback;

    public CommonAddressControlType commonAddressControlType;

    public PoiManagerCallback managerCallback;

    /**
     * 常用地址的回调
     */
    public CommonAddressCallback commonAddressCallback;

    /**
     * SOURCE retention: the compiler drops this marker, so it is absent from class files and
     * cannot be seen by reflection; the same holds for UserInfoMarker.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ManagerMarker {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserInfoMarker {
    }

    /**
     * No retention is given, so the default CLASS applies: the marker is kept in the class file
     * but is not visible to reflection at run time.
     */
    public @interface EntrancePageType {
    }

    /*
     * 页面来源标记
     */
    public static final String homepageNoMapPage = "homepage_nomap";
    /**
     * Tag names and values differ in places, e.g. homePage is "home" while mainHomePage is
     * "homepage", so compare by value.
     */
    public static final String homePage = "home";
    public static final String companyPage = "company";
    public static final String mainHomePage = "homepage";
    public static final String tripAssistantPage = "trip_assistant";
    public static final String yuegangPage = "yuegang";
    public static final String pincheChePage = "pincheche";
    public static final String intercityCarpoolPage = "intercity_carpool";
    public static final String bookPage = "book";

    public static final String callCarPage = "call_car";
    public static final String pickupConfirmPage = "pickupconfirm";
    public static final String pickupConfirmListPage = "pickupconfirm_list";
    public static final String dropoffConfirmPage = "dropoff_confirm";
    public static final String dropoffConfirmListPage = "dropoff_confirm_list";
    public static final String confirmPage = "confirmpage";
    public static final String waypointPage = "waypoint";
    public static final String changePage = "change";
    public static final String smallMapHomePage = "smallmaphomepage";
    public static final String dropAirportPage = "drop_ariport";
    public static final String indvPickupPage = "indvpickup";
    public static final String indvDestinationPage = "indvdestination";
    public static final String pickAirportPage = "pick_airport";
    public static final String airportDestinationPage = "airport_destination";
    public static final String babyCarPage = "baby_car";
    public static final String disableCarPage = "disable_car";
    public static final String businessCarPage = "business_car";

    public static final String selectDropoffMapPage = "select_dropoff_map";
    public static final String addressPage = "address";

    public static final String extraAddressParamKey = "ExtraAddressParam";

    public  String entrancePageId; // 来源页的页面标记
    public  String confirmEntrancePage;
    /**
     * businessType, currentTraceId and textSearchSessionID start as empty strings rather than
     * null, order_type starts as the string "0", and entrancePageId and confirmEntrancePage start
     * null.
     */
    public String businessType = "";
    public String order_type= "0";

    public String currentTraceId = "";

    public String textSearchSessionID = ""; // 文本搜索信息

    public String is_no_cache; // 透传参数 0 or 1 默认为空
    public String is_test; // 透传参数 0 or 1 默认为空

    public int headerShowType;

    public int selectTime = 0;

    public boolean showSelectCity = true;

    public boolean canSelectCity = true; // 顶部左侧能否跳转至城市列表页

    public boolean isSearchCityMode = false; // 搜索城市模式

    public boolean showCommonAddress = true;

    public float fontScale = 0.0f;

    public boolean isUseStationCardInConfirmPage = true;

    public boolean isCrossCity = false; // 是否为跨城用车

    public boolean showAllCity = false;

    public boolean hideHomeCompany = false;

    public boolean isShowCommonAddress = false;

    public boolean isShowLocation = false;

    public StationInfo stationInfo; // 当前站点信息
    public int city_id;
    public String city_name;

    public String assist;
    /**
     * Defaults to defaultPlaceType, which is 8.
     */
    public int placeType = PoiSelectParam.defaultPlaceType;
    public int isNeedCommon = 0; // 默认不需要常用地址

    public String departure_time;

    public String flightNo; // 航班号

    public boolean isDisplayTrafficReport = true;

    public boolean isShowCityIndexControlView = true; // 是否展示索引滑动条

    public boolean isUseStyleWithV5ForConfirmPage = false;

    public PoiSearchTextCallback searchTextCallback;

    public String requestScene;
    public boolean isConfirmed = false;
    // 用于区分入口页面类型
    public int entranceDepartureConfirmPageType;
    /**
     * The element type C comes from the class's type parameter; setCities stores the given list
     * itself, so later changes to that list show through getCities.
     */
    private ArrayList<C> cities;// 搜索对应城市信息
    public ArrayList<RpcPoi> recommends;
    public FenceInfo recFenceInfo;

    /**
     * Starts as an empty list, so it is non-null unless reassigned.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    public boolean isShowWayPointNewGuidebubble = false;
    public boolean isShowWayPointCompleteButton = false;

    public boolean isNeedEnableClickCityTopTab = false;

    public String searchHint; // 搜索输入框的提示文案
    public String query;
    public String mansearch;

    public String primaryId;
    public String wifiInfor;
    public boolean isShowTipsInDepartureConfirmPage = false; // 出发地确认页是否显示Tips提示
    public boolean showAddressSwitch=true;

    public boolean isShowStationInfo;
    public boolean isSupportRespectOldMode=false;

    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    // 是否包含有效的起点信息
    public boolean hasValidStartPoi() {
        // False when the pair is null or its rpcPoi is null or invalid; the pair's own check
        // handles the inner null.
        return startPoiAddressPair != null && startPoiAddressPair.hasValidRpcPoi();
    }

    // 是否包含有效的终点信息
    public boolean hasValidEndPoi() {
        return endPoiAddressPair != null && endPoiAddressPair.hasValidRpcPoi();
    }

    public PoiSelectParam copy() {
        PoiSelectParam paramCopy = null;
        try {
            // super.clone() resolves to CommonParam's clone, not the clone override below, so copy
            // and clone do not call each other in a loop; a CloneNotSupportedException is printed
            // and null is returned.
            paramCopy = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return paramCopy;
    }

    public Map<String, Object> toParamMap(Context context) {
        // Later put calls replace any entry buildBaseParams already stored under token, user_id or
        // is_search.
        Map<String, Object> params = buildBaseParams(context);

        if (getUserInfoCallback != null) {
            // Token and user_id are read from the callback at call time and added only when
            // non-empty; with no callback, this method adds neither key.
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }
        // Zero or a negative value leaves is_search out; e.g. isSearch 2 sends is_search 2.
        if (isSearch > 0) {
            params.put("is_search", isSearch);
        }
        return params;
    }

    public String getUserId() {
        // Returns "" without a callback; otherwise it returns whatever the callback returns, which
        // may itself be empty.
        return getUserInfoCallback != null ? getUserInfoCallback.getUserId() : "";
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Does not throw CloneNotSupportedException despite the signature, since copy catches it
        // and returns null instead.
        return this.copy();
    }

    /**
     * 获取一个新的空对象
     */
    public HashMap<String, Object> createEmptyMap() {
        // Builds a fresh map on each call, so callers can fill it without affecting one another.
        return new HashMap<>();
    }

    /*
     * 场景类型
     */
    public static final int defaultSceneType = 0;
    public static final int addressSceneType = 1;
    public static final int wayPointSceneType = 1;
    public static final int bookSceneType = 1;
    public static final int sugSceneType = 1;
    public static final int searchSceneType = 2;
    public static final int recSceneType = 2;
    public static final int serviceSceneType = 2;
    public static final int pickupSceneType = 3;
    public static final int mapSceneType = 3;
    public static final int orderSceneType = 4;
    public static final int pageSceneType = 4;
    public static final int pickupPageSceneType = 4;
    public static final int textSceneType = 1;
    public static final int commonSceneType = 1;
    public static final int dropoffSceneType = 3;
    public static final int confirmListSceneType = 5;
    public static final int citySceneType = 2;
    public static final int listSceneType = 2;

    /*
     * 请求单页的数目
     */
    public int requestPageNum;

    /**
     * 大于0时作为is_search参数透传
     */
    public int isSearch = 0;
}
