/*
 * Static helpers shared across screens: launching an installed map app by URI for navigation, a
 * marker or route planning; converting between BD09 and GCJ02 coordinates and measuring
 * great-circle distance; running asynchronous AMap POI and reverse-geocode searches whose results
 * come back only as sticky EventBus messages; formatting release times and cargo weights; showing
 * login and verification prompts, loading images, and logging out. No field holds state besides
 * constants. Shared state lives in the Suns configurations (user info, image host) and in SPUtils
 * preferences, which logout clears and the dialog checks read. The search methods return before
 * any result exists, so callers must subscribe to the matching event code.
 */
package com.belberel.specialline.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.basic.lattercore.app.Suns;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.basic.lattercore.util.permission.PermissionSetting;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belberel.specialline.R;
import com.belberel.specialline.app.SunsType;
import com.belberel.specialline.controller.activity.home.HomeActivity;
import com.belberel.specialline.controller.activity.login.LoginActivity;
import com.belberel.specialline.controller.activity.personalauthentication.PersonalAuthenticationActivity;
import com.belberel.specialline.json.UserInfoMsg;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class AppUtil {

    /**
     * Tries com.autonavi.minimap first, then com.baidu.BaiduMap, then com.tencent.map. Because ||
     * short-circuits, only the first installed app is launched and later ones are never checked.
     * The toast shows only when all three report not installed.
     */
    public static void gotoMapNavigation(String latitude, String longitude, String address) {
        if (goToGaodeMap(latitude, longitude, address) || goToBaiduMap(latitude, longitude, address)
                || goToTencentMap(latitude, longitude, address)) {

        } else {
            SunsToastUtils.showCenterShortToast("未监测到地图APP");
        }
    }

    /**
     * Same fallback pattern with two candidates and no com.tencent.map option, so a device that
     * has only that app gets the toast.
     */
    public static void gotoMapMark(String latitude, String longitude, String address) {
        if (markGaodeMap(latitude, longitude, address) || markBaiduMap(latitude, longitude)) {
        } else {
            SunsToastUtils.showCenterShortToast("未监测到地图APP");
        }
    }

    /**
     * Two-app fallback as in gotoMapMark, opening route planning rather than the navi screen that
     * gotoMapNavigation opens.
     */
    public static void gotoMapRoute(String latitude, String longitude, String address) {
        if (routeGaodeMap(latitude, longitude, address) || routeBaiduMap(latitude, longitude, address)) {
        } else {
            SunsToastUtils.showCenterShortToast("未监测到地图APP");
        }
    }

    /**
     * Returns false without building anything when com.autonavi.minimap is absent. Otherwise
     * latitude and longitude must parse as doubles, since Double.valueOf throws on anything else,
     * null included, before the intent is started.
     */
    private static Boolean routeGaodeMap(String latitude, String longitude, String address) {
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            LatLng desLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            StringBuilder uri = new StringBuilder();
            // Only destination parameters are set, and dev and t are fixed at 0 for every call.
            uri.append("amapuri://route/plan/?");
            uri.append("&dlat=").append(desLatLng.latitude);
            uri.append("&dlon=").append(desLatLng.longitude);
            uri.append("&dname=").append(address);
            uri.append("&dev=").append(0);
            uri.append("&t=").append(0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
            // Pinning the package makes the intent resolve only to that app, even if other apps
            // also handle the scheme.
            intent.setPackage("com.autonavi.minimap");
            ActivityUtils.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Unlike the helpers that build a LatLng, this one inserts the strings into the URI text
     * without parsing them, so a non-numeric latitude does not throw here.
     */
    private static Boolean routeBaiduMap(String latitude, String longitude, String address) {
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            StringBuilder uri = new StringBuilder();
            uri.append("baidumap://map/direction?");
            // The destination is written as name:address|latlng:lat,lng. coord_type=bd09ll labels
            // the given coordinates as BD09, and mode=transit selects transit routing.
            uri.append("destination=name:").append(address);
            uri.append("|latlng:").append(latitude).append(",").append(longitude);
            uri.append("&coord_type=bd09ll&mode=transit&sy=3&index=0&target=1&src=andr.baidu.openAPIdemo");
            // No package is set, so the baidumap scheme alone decides which app handles the
            // intent.
            intent.setData(Uri.parse(uri.toString()));
            ActivityUtils.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Opens a point view with the address as the poiname label. Parsing through LatLng normalises
     * the text to double form, so "30.50" is appended as 30.5.
     */
    private static Boolean markGaodeMap(String latitude, String longitude, String address) {
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            LatLng desLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            StringBuffer buffer = new StringBuffer("androidamap://viewMap?sourceApplication=").append("amap");
            buffer.append("&lat=").append(desLatLng.latitude);
            buffer.append("&lon=").append(desLatLng.longitude);
            buffer.append("&poiname=").append(address);
            buffer.append("&dev=").append(0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
            intent.setPackage("com.autonavi.minimap");
            ActivityUtils.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Only the coordinates come from the caller; the title and content are fixed strings.
     */
    private static Boolean markBaiduMap(String latitude, String longitude) {
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            StringBuilder uri = new StringBuilder();
            uri.append("baidumap://map/marker?location=");
            uri.append(latitude).append(",").append(longitude);
            uri.append("&title=").append("Marker").append("&content=").append("makeamarker");
            uri.append("&traffic=on&src=andr.baidu.openAPIdemo");
            intent.setData(Uri.parse(uri.toString()));
            ActivityUtils.startActivity(intent);
            return true;
        }
        return false;
    }

    //跳转百度地图
    private static Boolean goToBaiduMap(String latitude, String longitude, String address) {
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            StringBuilder uri = new StringBuilder();
            uri.append("baidumap://map/direction?");
            uri.append("destination=latlng:").append(latitude).append(",").append(longitude);
            uri.append("|name:").append(address).append("&mode=driving").append("&src=");
            uri.append(AppUtils.getAppPackageName());
            intent.setData(Uri.parse(uri.toString()));
            ActivityUtils.startActivity(intent);
            return true;
        }
        return false;
    }

    //跳转高德地图
    private static Boolean goToGaodeMap(String latitude, String longitude, String address) {
        // Same install check and double parsing as the other com.autonavi.minimap helpers; style=2
        // and dev=0 are fixed for every call.
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            LatLng desLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            StringBuffer buffer = new StringBuffer("androidamap://navi?").append("sourceApplication=").append("amap");
            buffer.append("&lat=").append(desLatLng.latitude);
            buffer.append("&lon=").append(desLatLng.longitude);
            buffer.append("&keywords=" + address);
            buffer.append("&dev=").append(0);
            buffer.append("&style=").append(2);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
            intent.setPackage("com.autonavi.minimap");
            ActivityUtils.startActivity(intent);
            return true;
        }
        return false;
    }

    //跳转腾讯地图
    private static Boolean goToTencentMap(String latitude, String longitude, String address) {
        // The coordinates go into tocoord as lat,lng and the address into to. No package is set,
        // so the qqmap scheme decides which app resolves the intent.
        if (AppUtils.isAppInstalled("com.tencent.map")) {
            LatLng desLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            StringBuffer buffer = new StringBuffer("qqmap://map/routeplan?").append("type=drive");
            buffer.append("&tocoord=").append(desLatLng.latitude).append(",").append(desLatLng.longitude);
            buffer.append("&to=" + address);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
            ActivityUtils.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Equatorial radius in metres (the WGS-84 value). getDistance multiplies its central angle by
     * this, so its results are in metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * pi * 3000 / 180, the factor of the BD09 correction terms.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    //BD09坐标转为GCJ02 平面坐标
    public static LatLng BD2GCJ(LatLng latLng) {
        // Removes the BD09 offsets (0.0065 in longitude, 0.006 in latitude), then treats the point
        // as polar. z is the distance from the origin and theta the angle, each with a small
        // sinusoidal correction subtracted, before both are converted back. GCJ2BD adds the same
        // terms, so a round trip comes out close but not exact, because the corrections are
        // evaluated at shifted points.
        double x = latLng.longitude - 0.0065, y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }

    //GCJ02 平面坐标转为BD09经纬度坐标
    public static LatLng GCJ2BD(LatLng latLng) {
        // Runs BD2GCJ's steps inverted and in reverse order: radius and angle are perturbed first,
        // and the fixed offsets are added last.
        double x = latLng.longitude, y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // Example: GCJ02 (0, 0) gives z = 0 and theta = 0.000003, so the result is latitude 0.006,
        // longitude 0.0065.
        double lng = z * Math.cos(theta) + 0.0065;
        double lat = z * Math.sin(theta) + 0.006;
        return new LatLng(lat, lng);
    }

    //搜索周边地址
    public static void getCircumInfo(Context context, Double latitude, Double longitude) {
        // 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一，
        // 第三个参数表示POI搜索区域，这里可以传空字符串或者具体的城市名
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        // 设置每页最多返回多少条poiitem
        query.setPageSize(100);
        // 设置查第一页
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(context, query);
        // The search is limited to a circle of 1000 metres around the point, and with an empty
        // keyword and type this bound is what selects the results. At most 100 items from page 1
        // are delivered, and no later page is requested. latitude and longitude must be non-null,
        // because they are unboxed for LatLonPoint.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Runs later, in the SDK callback, after the method has returned, so results reach
                // callers only through the event with code 8. A null result on success posts
                // nothing, and any other rCode shows a toast with the code appended.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {    // 搜索POI的结果
                    if (poiResult != null) {            // 取得第一页的poiitems数据
                        List<PoiItem> poiItems = poiResult.getPois();
                        // The event is sticky, so a subscriber that registers after the search
                        // finishes still receives the latest list.
                        EventBusUtils.postSticky(new EventMessage<>(8, poiItems));
                    }
                } else {
                    SunsToastUtils.showCenterShortToast("无法查询周边信息" + rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    //搜索地址列表
    public static void getSearchAddressList(Context context, String cityName, String text) {
        // 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一，
        // 第三个参数表示POI搜索区域，这里可以传空字符串或者具体的城市名
        PoiSearch.Query query = new PoiSearch.Query(cityName, "", text);
        // 设置每页最多返回多少条poiitem
        query.setPageSize(10);
        // 设置查第一页
        query.setPageNum(1);
        // No search bound is set, so the query alone scopes the results, and at most 10 items from
        // page 1 are delivered.
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {    // 搜索POI的结果
                    if (poiResult != null) {            // 取得第一页的poiitems数据
                        List<PoiItem> poiItems = poiResult.getPois();
                        // Posted with code 9, distinct from the nearby search's 8, so subscribers
                        // can tell the two lists apart. Failures show the same toast text as the
                        // nearby search.
                        EventBusUtils.postSticky(new EventMessage<>(9, poiItems));
                    }
                } else {
                    SunsToastUtils.showCenterShortToast("无法查询周边信息" + rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    //坐标转地址
    public static void getLatLngInfo(Context context, Double latitude, Double longitude, int code) {
        // The listener is attached before getFromLocationAsyn is called, so the asynchronous reply
        // has a receiver.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null) {
                        // The event code is the caller's own code argument, so different screens
                        // can run lookups and each pick out its own result. A null result posts
                        // nothing, and a failure only toasts.
                        EventBusUtils.postSticky(new EventMessage<>(code, result));
                    }
                } else {
                    SunsToastUtils.showCenterShortToast("查询失败");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            }
        });
        // 第一个参数表示一个Latlng(), 第二个参数表示范围多少米, 第三个 表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, GeocodeSearch.AMAP);
        // Returns immediately; the address arrives later, and only through the sticky event.
        geocodeSearch.getFromLocationAsyn(query);

    }

    //获取时间
    public static String getTimeSpanByNow(String releaseTime) {
        // releaseTime is a timestamp in seconds, multiplied by 1000 below to get milliseconds.
        // Only the empty string skips formatting and returns ""; anything else must parse as a
        // long, or Long.valueOf throws.
        String time = "";
        if (!"".equals(releaseTime)) {
            // <1分钟显示刚刚
            if (-TimeUtils.getTimeSpanByNow(Long.valueOf(releaseTime) * 1000, TimeConstants.SEC) < 60) {
                // The span is negative for a past time, and the minus turns it into a positive
                // age. A future timestamp stays negative, so it also lands here as 刚刚.
                time = "刚刚";
            } else if (-TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.MIN) < 60) {
                //<1小时显示多少分钟前
                time = -TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.MIN) + "分钟前";
            } else if (-TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.HOUR) < 24) {
                //<1天显示多少小时前
                time = -TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.HOUR) + "小时前";
            } else {
                //显示多少天前
                time = -TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.DAY) + "天前";
            }
        }
        // Each bucket counts whole units. For example, 90 seconds ago is not under 60 seconds but
        // is 1 minute, giving 1分钟前; 3 h 59 min ago is 239 minutes, then 3 hours, giving 3小时前.
        // There is no bucket above days, so a year-old time reads as about 365天前.
        return time;
    }

    //获取时间2
    public static String getTimeSpanByNow2(String releaseTime) {
        // Same seconds-based input and same first three buckets as getTimeSpanByNow; the output
        // differs only from 24 hours on.
        String time = "";
        if (!"".equals(releaseTime)) {
            // <1分钟显示刚刚
            if (-TimeUtils.getTimeSpanByNow(Long.valueOf(releaseTime) * 1000, TimeConstants.SEC) < 60) {
                time = "刚刚";
            } else if (-TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.MIN) < 60) {
                //<1小时显示多少分钟前
                time = -TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.MIN) + "分钟前";
            } else if (-TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.HOUR) < 24) {
                //<1天显示多少小时前
                time = -TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.HOUR) + "小时前";
            } else if (-TimeUtils.getTimeSpanByNow(new Long(releaseTime) * 1000, TimeConstants.HOUR) < 48) {
                // Reached for ages of 24 to 47 whole hours; for example, 30 hours ago gives 1天前.
                time = "1天前";
            } else {
                // From 48 hours on, the calendar date is shown instead of a count, formatted as
                // yyyy-MM-dd in the device's default time zone.
                time = TimeUtils.millis2String(new Long(releaseTime) * 1000, "yyyy-MM-dd");
            }
        }
        return time;
    }

    /**
     * 获取货物重量,kg为单位
     * */
    public static String getCargoWeight(String kg) {
        // kg must parse as a double. A value of exactly 0 yields the empty string.
        String weight = "";
        Double weightNum = Double.valueOf(kg);
        if (weightNum != 0) {
            // 1000 and above switch to tonnes: 2500 gives 2.5吨 and 1000 gives 1.0吨, while 999
            // stays 999.0KG and -5 gives -5.0KG. String.format uses the default locale, so the
            // decimal separator follows the device.
            if (weightNum >= 1000) {
                weight = String.format("%.1f", (weightNum / 1000)) + "吨";
            } else {
                weight = String.format("%.1f", weightNum) + "KG";
            }
        }
        return weight;
    }

    //是否登录 - 未登录弹框提示
    public static boolean showLoginDialog(Context context) {
        // Logged-in state is the presence of the USER_INFO entry in the Suns configurations, which
        // logout removes. true means no user is logged in and the prompt was shown; false means
        // nothing is displayed.
        if (Suns.getConfigurations().get(SunsType.USER_INFO.name()) == null) {
            // The dialog is 70% of the screen width and uses the my_confim_popup layout.
            // Confirming opens LoginActivity with the passed context, while cancelling only
            // dismisses any visible Snackbar.
            new XPopup.Builder(context)
                    .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                    .asConfirm("", "您未登陆,请先登录", "暂缓", "登录",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    SnackbarUtils.dismiss();
                                }
                            }, false)
                    .bindLayout(R.layout.my_confim_popup)
                    .show();
            return true;
        }
        return false;
    }

    //加载七牛图片
    public static void loadQiNiuImg(Context context, String imgPath, ImageView imageView) {
        // The URL is the IMG_HTTP_ADDR host, a slash, the relative imgPath, and a fixed processing
        // query added to every request. Glide then rounds the corners by 5 dp, converted to pixels
        // for the screen density.
        Glide.with(context)
                .load(Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name()) + "/" + imgPath
                        + "?imageView2/0/q/75|watermark/2/text/U1VOU-ecgeS6i-S4k-e6vw==/font/5a6L5L2T/fontsize/3000/fill/I0Y1MEEwQQ==/dissolve/35/gravity/Center/dx/10/dy/10|imageslim")
                .transform(new RoundedCorners(ConvertUtils.dp2px(5)))
                .into(imageView);
    }

    /**
     * Degrees to radians; for example, 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /** * 计算两个经纬度之间的直线距离 */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Each point is given longitude first, then latitude, the reverse of LatLng's order.
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
        // This is the haversine formula, and s is the central angle in radians between the two
        // points on a sphere.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算两点距离的公式
        // Example: two points one degree of latitude apart on one meridian give a = π/180 and b =
        // 0, so s ≈ 0.0174533 rad, which times 6378137 gives 111319.4908 m after rounding.
        s = s * EARTH_RADIUS;
        // Rounded to four decimals, so 1234.56789 m becomes 1234.5679.
        s = Math.round(s * 10000d) / 10000d;//弧长乘地球半径（半径为米），转换为米
        return s;
    }

    //是否弹框提示认证
    public static Boolean showNeedValidationDialog(Context context) {
        // Precondition: the USER_INFO entry must exist, since it is cast and its fields are read
        // directly.
        UserInfoMsg.UserInfoBean userInfoBean = (UserInfoMsg.UserInfoBean) Suns.getConfigurations().get(SunsType.USER_INFO.name());
        // A per-user counter kept in SPUtils under the phone number, defaulting to 0. This method
        // only reads it and, in the second branch, resets it.
        int historyTelCount = SPUtils.getInstance().getInt(userInfoBean.getTel(), 0);
        // Prompts fire at exact counts, not thresholds. With real_state "2" the identity prompt
        // appears only at exactly 10, so a count of 9 or 11 returns false.
        if ("2".equals(userInfoBean.getReal_state()) && historyTelCount == 10) {
            new XPopup.Builder(context)
                    .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                    .asConfirm("", "您未实名认证,请先实名认证后再联系专线。", "取消", "确认",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ActivityUtils.startActivity(new Intent(context, PersonalAuthenticationActivity.class));
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    SnackbarUtils.dismiss();
                                }
                            }, false)
                    .bindLayout(R.layout.my_confim_popup)
                    .show();
            return true;
        } else if ("1".equals(userInfoBean.getReal_state()) && !"2".equals(userInfoBean.getCompany_state()) && historyTelCount == 20) {
            // The count is reset to 0 before showing, so the next check returns false unless the
            // count changes. The first branch leaves its count unchanged, so that prompt repeats
            // each time the count is still 10.
            SPUtils.getInstance().put(userInfoBean.getTel(), 0);
            new XPopup.Builder(context)
                    .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                    .asConfirm("", "如果您也是专线物流,可通过个人中心认证,审核通过后即可发布专线物流信息哦！", "取消", "确认",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    SnackbarUtils.dismiss();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    SnackbarUtils.dismiss();
                                }
                            }, true)
                    .bindLayout(R.layout.my_confim_popup)
                    .show();
            return true;
        } else {
            return false;
        }
    }

    public static void logout() {
        // Clears the stored auth code and every saved city-selection history key, then removes
        // USER_INFO, after which showLoginDialog treats the user as logged out.
        SPUtils.getInstance().remove(SunsType.AUTH_CODE.toString());
        SPUtils.getInstance().remove(SunsType.HISTORY_START_SELECT_CITY.name());
        SPUtils.getInstance().remove(SunsType.HISTORY_ARRIVED_SELECT_CITY.name());
        SPUtils.getInstance().remove(SunsType.HISTORY_BRANCH_SELECT_CITY.name());
        SPUtils.getInstance().remove(SunsType.HISTORY_FIND_CARGO_START_CITY.name());
        SPUtils.getInstance().remove(SunsType.HISTORY_FIND_CARGO_ARRIVED_CITY.name());
        SPUtils.getInstance().remove(SunsType.HISTORY_HISTORY_CARGO_START_CITY.name());
        SPUtils.getInstance().remove(SunsType.HISTORY_HISTORY_CARGO_ARRIVED_CITY.name());
        Suns.getConfigurations().remove(SunsType.USER_INFO.name());

        // Ends the analytics account session, then posts non-sticky events 18 and 21, which only
        // subscribers registered at this moment receive.
        MobclickAgent.onProfileSignOff();
        EventBusUtils.post(new EventMessage<>(18));
        EventBusUtils.post(new EventMessage<>(21));
        // Finishes every activity above HomeActivity while keeping HomeActivity itself, because
        // isIncludeSelf is false.
        ActivityUtils.finishToActivity(HomeActivity.class, false);
    }

    public static void showRoute(Context context, String navi_end_name, String navi_end_latitude, String navi_end_longitude) {
        // Coarse location is requested at runtime first. The navigation page opens only from the
        // granted callback, so nothing is shown before the user answers.
        AndPermission.with(context).runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // No start point is supplied. The end POI gets the given name and an empty
                        // id, and the coordinates must parse as doubles, or Double.valueOf throws
                        // inside this callback.
                        Poi start = null;
                        Poi end = new Poi(navi_end_name, new LatLng(Double.valueOf(navi_end_latitude), Double.valueOf(navi_end_longitude)), "");
                        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
                        params.setUseInnerVoice(true);
                        params.setTheme(AmapNaviTheme.WHITE);
                        // Uses the application context rather than the passed one, and passes no
                        // callback listener.
                        AmapNaviPage.getInstance().showRouteActivity(Suns.getApplication(), params, null);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permanently denied permission leads to the settings prompt. An
                        // ordinary denial does nothing, and the next call asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            new PermissionSetting(context).showSetting(permissions);
                        }
                    }
                })
                .start();
    }
}
