/*
 * Builds each backend request as a parameter map whose "mod" and "ctr" entries pick the server
 * action, sends it as a GET through RestCreator's Rx service, and runs every resulting Observable
 * through the shared apiCompose transformer. All calls except getResources and getCities first
 * pass the map through rsaMap. rsaMap adds the stored session id, serializes the map to JSON and
 * replaces it with one RSA-encrypted "rsa_para" value. apiCompose checks connectivity, moves
 * results to the main thread, turns nonzero response codes into ApiExcepiton and shows a toast for
 * each error before it reaches the subscriber. rsaMap reads the RSA key and session id from
 * SPUtils under the RsaType names, so those must be stored before any encrypted call.
 */
package com.belberel.specialline.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basic.lattercore.app.RsaType;
import com.basic.lattercore.net.RestCreator;
import com.basic.lattercore.util.Base64Utils;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import sun.misc.BASE64Decoder;

/**
 * All members are static, and each call builds and encrypts its parameter map as soon as the
 * method is invoked, while the connectivity check in apiCompose runs only when the returned
 * Observable is subscribed.
 */
public class Api {

    /**
     * Every endpoint shares this transformer, so all requests get the same threading, response
     * check and error toast. Errors, including the one from the subscribe-time check, pass through
     * observeOn, so the doOnNext check and the doOnError toast both run on the main thread.
     */
    private static ObservableTransformer<String, String> apiCompose = new ObservableTransformer<String, String>() {
        @Override
        public ObservableSource<String> apply(Observable<String> upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Throwing here ends the stream with NetWorkException instead of a
                            // response; LoadsirObserver uses that type to show its network-error
                            // page.
                            if (!NetworkUtils.isConnected()) {
                                throw new NetWorkException("网络异常");
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String body) throws Exception {
                            JSONObject bodyJson = JSON.parseObject(body);
                            // A code of 0 lets the body through unchanged; for any other code
                            // error_info decides, and the "查询结果为空" case is also let through as a
                            // normal body, so subscribers must handle that result themselves.
                            if (bodyJson.getInteger("code") != 0) {
                                String errorInfo = bodyJson.getString("error_info");
                                switch (errorInfo) {
                                    // This error_info posts EventMessage(36) on the event bus
                                    // before failing, and the subscriber receives a fixed message
                                    // rather than the server text.
                                    case "未登录":
                                        EventBusUtils.post(new EventMessage(36));
                                        throw new ApiExcepiton("登录过期，重新登录");
                                    case "查询结果为空":
                                        break;
                                    default:
                                        // Any other server message becomes the ApiExcepiton text,
                                        // which doOnError below shows as the toast.
                                        throw new ApiExcepiton(errorInfo);
                                }
                            }
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        // doOnError only adds the toast; the error still continues to the
                        // subscriber's onError, so LoadingObserver or LoadsirObserver handle it
                        // afterwards.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable != null) {
                                if (throwable instanceof NetWorkException) {
                                    SunsToastUtils.showCenterShortToast("网络异常，请检查您的网络");
                                } else if (throwable instanceof ApiExcepiton) {
                                    SunsToastUtils.showCenterShortToast(throwable.getMessage());
                                } else {
                                    // Errors other than the two app exceptions, such as a failure
                                    // parsing the body, get this generic toast rather than their
                                    // own message.
                                    SunsToastUtils.showCenterShortToast("出了点问题，请稍后再试～");
                                }
                            }
                        }
                    });
        }
    };

    /**
     * Clamps the end index to the string length and returns null when the start lies past the end;
     * with a 10-character string, (8, 12) gives characters 8 and 9, (10, 12) gives an empty string
     * and (11, 12) gives null.
     */
    public static String substring(String str, int f, int t) {
        if (f > str.length()) return null;
        if (t > str.length()) {
            return str.substring(f, str.length());
        } else {
            return str.substring(f, t);
        }
    }

    /**
     * Chunk i covers [i*length, (i+1)*length) through substring, so the last chunk may be shorter;
     * a size larger than needed appends empty strings or nulls from substring's clamping.
     */
    public static List<String> getStrList(String inputString, int length,
                                          int size) {
        List<String> list = new ArrayList<String>();
        for (int index = 0; index < size; index++) {
            String childStr = substring(inputString, index * length,
                    (index + 1) * length);
            list.add(childStr);
        }
        return list;
    }

    /**
     * Uses ceiling division for the chunk count: a 500-character input with length 245 gives
     * 500/245 = 2 plus one for the remainder of 10, so chunks of 245, 245 and 10 characters. An
     * empty input gives an empty list, and a length of 0 throws ArithmeticException.
     */
    public static List<String> getStrList(String inputString, int length) {
        int size = inputString.length() / length;
        if (inputString.length() % length != 0) {
            size += 1;
        }
        return getStrList(inputString, length, size);
    }

    /**
     * Writes session_id into the caller's map and returns a new map holding only rsa_para, so the
     * original parameters are not sent as separate values. Returns null if a step outside the
     * inner cipher block throws, such as encoding or decoding the stored key.
     */
    private static WeakHashMap<String, Object> rsaMap(Map<String, Object> map) {
        try {
            if (!map.containsKey("find_sl_list_api")) {
                // Adds the session id stored under the RSA_SESSIONID name, so it is encrypted
                // together with the other parameters.
                map.put("session_id", SPUtils.getInstance().getString(RsaType.RSA_SESSIONID.name()));
            }
            String json = JSON.toJSONString(map);
            // Logs only the parameter names, not their values.
            LogUtils.dTag("OkHttp", map.keySet());
            // The JSON bytes go through Base64Utils.encrypt before splitting, so the chunks are
            // cut from that text rather than from the raw JSON.
            String source = Base64Utils.encrypt(json.getBytes("UTF-8"));
            // RSA with PKCS#1 padding encrypts at most the key size in bytes minus 11 per block
            // (245 for a 2048-bit key), so each 245-character piece goes through one doFinal call.
            List<String> chunks = getStrList(source, 245);
            // The public key is stored as Base64 text under RsaType.RSA_KEY and decoded here into
            // the X.509 bytes the key spec below expects.
            byte[] decode = new BASE64Decoder().decodeBuffer(SPUtils.getInstance().getString(RsaType.RSA_KEY.name()));
            Cipher cipher = null;
            String content = "";
            try {
                RSAPublicKey rsaPublicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
                // Each chunk is encrypted on its own, encoded with Base64Utils.encrypt and
                // followed by ";", so three chunks give "A;B;C;" with a trailing separator.
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] bytes = cipher.doFinal(chunks.get(i).getBytes("UTF-8"));
                    content += Base64Utils.encrypt(bytes) + ";";
                }
            } catch (InvalidKeySpecException | NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException | InvalidKeyException e) {
                // On a key or cipher failure only the stack trace is printed, and rsa_para carries
                // whatever was appended before the failure.
                e.printStackTrace();
            }
            WeakHashMap<String, Object> rsaPara = new WeakHashMap<>();
            rsaPara.put("rsa_para", content);
            return rsaPara;
        } catch (Exception e) {
            return null;
        }
    }

    //index 获取 系数接口
    public static Observable<String> getResources() {
        // Sent without rsaMap: the parameters go as plain values, no session_id is added, and the
        // stored RSA key is not read.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("device", "android");
        map.put("ctr", "get_para");
        map.put("mod", "res");
        return RestCreator.getRxRestService()
                .get("", map).compose(apiCompose);
    }

    // login 发送验证码接口
    public static Observable<String> sendVerifyCode(String phone) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("tel", phone);
        map.put("ctr", "send_tel_ide_api");
        map.put("mod", "user");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //login 手机验证登录接口
    public static Observable<String> login(String phone, String verifyCode) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("tel", phone);
        map.put("ide", verifyCode);
        map.put("user_device", "android");
        map.put("ctr", "login_and_reg_api");
        map.put("mod", "user");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //index 自动登录接口
    public static Observable<String> autoLogin(String authCode) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("auth_code", authCode);
        map.put("user_device", "android");
        map.put("ctr", "automatic_login_api");
        map.put("mod", "user");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //mine 获取我的专线发布列表
    public static Observable<String> getMyLine(int pageCount) {
        // Pages are requested ten items at a time; pageCount is sent as p unchanged.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("ctr", "sl_list_of_self_api");
        map.put("mod", "sl");
        map.put("p", pageCount);
        map.put("num", 10);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //mine 专线刷新接口
    public static Observable<String> refreshLine(String sl_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("ctr", "sl_do_refresh_api");
        map.put("mod", "sl");
        map.put("sl_num", sl_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //mine 删除专线接口
    public static Observable<String> deleteLine(String sl_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("ctr", "sl_do_del_api");
        map.put("mod", "sl");
        map.put("sl_num", sl_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///mine编辑SL 接口
    public static Observable<String> editSL(WeakHashMap<String, Object> map) {
        // Writes mod and ctr into the caller's map, overwriting earlier values, and rsaMap then
        // adds session_id to the same map, so a reused map carries these keys into later calls.
        map.put("mod", "sl");
        map.put("ctr", "sl_do_edit_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///mine 获取公司及专线信息
    public static Observable<String> getCompanyInfo(WeakHashMap<String, Object> map) {
        map.put("mod", "company");
        map.put("ctr", "get_company_and_sl_info_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///添加专线/增加专线
    public static Observable<String> addSL(WeakHashMap<String, Object> map) {
        map.put("mod", "sl");
        map.put("ctr", "sl_do_add_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///获取城市信息
    public static Observable<String> getCities(WeakHashMap<String, Object> map) {
        // Like getResources this goes out unencrypted and without session_id; is_lg and format are
        // also written into the caller's map.
        map.put("mod", "res");
        map.put("ctr", "get_cities");
        map.put("is_lg", 1);
        map.put("format", "arr");
        return RestCreator.getRxRestService()
                .get("", map).compose(apiCompose);
    }

    ///添加专线/获取网点
    public static Observable<String> getTponList(WeakHashMap<String, Object> map) {
        map.put("mod", "tpon");
        map.put("ctr", "get_tpon_list_api");
        map.put("is_get_link_man", "1");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///获取COS上传签名
    public static Observable<String> getNewQiniuToken(String bucket) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("bucket", bucket);
        map.put("ctr", "get_cos_sign");
        map.put("mod", "res");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///提交营业执照信息
    public static Observable<String> companyAuthentication(WeakHashMap<String, Object> map) {
        // Adds no mod or ctr, so the caller's map must already hold the keys that pick the server
        // action.
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///个人实名认证 mine
    public static Observable<String> realNameAuthentication(String idCardNum, String name, String headImg) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "user");
        map.put("ctr", "do_real_api");
        map.put("id_card_num", idCardNum);
        map.put("name", name);
        map.put("headimg", headImg);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///获取用户信息
    public static Observable<String> getUserInfo() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("ctr", "get_user_info");
        map.put("mod", "user");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///mine网点详情 添加信息和联系方式
    public static Observable<String> AddBranchAndLinkMan(WeakHashMap<String, Object> map) {
        // As with companyAuthentication, the caller's map supplies mod and ctr.
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }


    ///mine网点详情删除 网点
    public static Observable<String> deleteBranch(String tpon_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "tpon");
        map.put("ctr", "tpon_do_del_api");
        map.put("tpon_num", tpon_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///专线详情
    public static Observable<String> getSlDetail(String sl_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "sl");
        map.put("ctr", "sl_info_of_self_api");
        map.put("sl_num", sl_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///网点详情  单一联系人信息修改
    public static Observable<String> updateBLinkManInfo(WeakHashMap<String, Object> map) {
        // The caller's map supplies mod and ctr.
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///网点详情  为网点添加联系人
    public static Observable<String> updateBranchAddLinkMan(WeakHashMap<String, Object> map) {
        // The caller's map supplies mod and ctr.
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///网点详情 为网点 删除联系人
    public static Observable<String> updateBranchDeleteLinkMan(WeakHashMap<String, Object> map) {
        // The caller's map supplies mod and ctr.
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///网点详情  提交修改网点信息 变更网点接口
    public static Observable<String> updateBranch(WeakHashMap<String, Object> map) {
        // The caller's map supplies mod and ctr.
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///专线详情  获取网点联系人
    public static Observable<String> getLinkManList(String tpon_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "tpon");
        map.put("ctr", "get_link_man_list_api");
        map.put("tpon_num", tpon_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///专线列表/获取已浏览的专线
    public static Observable<String> getBrowsedList(String is_teld, int pageCount) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("p", pageCount);
        map.put("num", 10);
        map.put("mod", "sl");
        map.put("ctr", "get_browsed_list_api");
        // is_teld is put only when non-empty, so null or "" leaves the key out of the request.
        if (!TextUtils.isEmpty(is_teld))
            map.put("is_teld", is_teld);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///专线列表/已读(点击)
    public static Observable<String> findSlInfo(String sl_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "sl");
        map.put("ctr", "find_sl_info_api");
        map.put("sl_num", sl_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///专线列表/获取专线列表
    public static Observable<String> findSlList(WeakHashMap<String, Object> map) {
        // Overwrites mod and ctr in the caller's map; paging and filter keys come from the caller.
        map.put("mod", "sl");
        map.put("ctr", "find_sl_list_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///专线列表/标记为已联
    public static Observable<String> setBrowsedToTeld(String sl_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "sl");
        map.put("ctr", "set_browsed_to_teld");
        map.put("sl_num", sl_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///专线列表/添加已浏览
    public static Observable<String> browsedDoAdd(String sl_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "sl");
        map.put("ctr", "browsed_do_add_api");
        map.put("sl_num", sl_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///site意见反馈
    public static Observable<String> feedBackText(String text) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "user");
        map.put("ctr", "feedback_of_sub_api");
        map.put("text", text);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///申诉宝
    public static Observable<String> shenshibaoService(WeakHashMap<String, Object> map) {
        // The caller's map supplies mod and ctr.
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    ///专线列表添加/获取专线标签
    public static Observable<String> getMark() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "sl");
        map.put("ctr", "get_sl_marks_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    获取公司基本信息
    public static Observable<String> getCompanyBasicInfo() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "company");
        map.put("ctr", "get_company_basic_info_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    添加货源
    public static Observable<String> cargoAddApi(Map<String, Object> map) {
        // Takes any Map, which must accept put because mod, ctr and session_id are written into
        // it.
        map.put("mod", "cargo");
        map.put("ctr", "cargo_add_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    获取货物分类相关数据
    public static Observable<String> getCargoTypeApi() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "cargo");
        map.put("ctr", "get_cargo_type_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    货源刷新接口
    public static Observable<String> cargoRefreshApi(String c_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "cargo");
        map.put("ctr", "cargo_refresh_api");
        map.put("cargo_num", c_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    货源删除接口
    public static Observable<String> cargoDelApi(String c_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "cargo");
        map.put("ctr", "cargo_del_api");
        map.put("cargo_num", c_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    货源获取自己的货源信息列表
    public static Observable<String> getCargoListOfSelfApi(WeakHashMap<String, Object> map) {
        map.put("mod", "cargo");
        map.put("ctr", "get_cargo_list_of_self_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    货源列表/获取货源
    public static Observable<String> findCargoListApi(WeakHashMap<String, Object> map) {
        map.put("mod", "cargo");
        map.put("ctr", "find_cargo_api");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    货源/货源信息详情
    public static Observable<String> findCargoOrderDetail(String cargo_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "cargo");
        map.put("ctr", "find_cargo_info_api");
        map.put("cargo_num", cargo_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }


    //    货源/个人货源信息详情
    public static Observable<String> getPersonalOrderDetail(String cargo_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "cargo");
        map.put("ctr", "get_cargo_info_of_self_api");
        map.put("cargo_num", cargo_num);
        map.put("is_get_cargo_info", "1");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    货源/货源列表/添加已浏览
    public static Observable<String> goodsListbrowsedDoAddApi(String cargo_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "cargo");
        // Same ctr as browsedDoAdd but under mod cargo with cargo_num, so mod is what separates
        // the two actions.
        map.put("ctr", "browsed_do_add_api");
        map.put("cargo_num", cargo_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    货源/货源列表/标记为已联
    public static Observable<String> setMyLinkedBrowsedTeld(String cargo_num) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "cargo");
        // Same ctr as setBrowsedToTeld; only mod and the cargo_num key differ.
        map.put("ctr", "set_browsed_to_teld");
        map.put("cargo_num", cargo_num);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }


    //    货源/获取已浏览的货源列表
    public static Observable<String> getBrowseRecordsList(String is_teld, int p) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "cargo");
        map.put("ctr", "find_cargo_record_api");
        // Unlike getBrowsedList, is_teld is put even when null or empty, and no num page size is
        // sent.
        map.put("is_teld", is_teld);
        map.put("p", p);
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }

    //    获取专线公告列表
    public static Observable<String> getSlNoticeList() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mod", "sl");
        map.put("ctr", "get_sl_notice_list");
        return RestCreator.getRxRestService()
                .get("", rsaMap(map)).compose(apiCompose);
    }
}
