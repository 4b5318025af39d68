/*
 * Stores app settings, account fields, ad switches and ids, and timing counters in one private
 * SharedPreferences file, with a typed setter and getter for each key. Callers get the shared
 * instance from getInstance. On first use it opens a file named after the last segment of the
 * package name and creates one Editor that every setter reuses. Each setter puts one value and
 * commits before it returns. Each getter reads the same file and falls back to a fixed default
 * when the key was never written: null, false or 0 for most keys, and true for five switches.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * SharedPreferences操作类
 */
public class SPUtils {
    /**
     * 全局appid
     */
    public static final String WECHAT_APPID = "wechat_appid";
    /**
     * Every key constant names one entry in the preference file. Changing a string value makes
     * data already stored under the old string unreachable through these accessors.
     */
    public static final String WECHAT_SECRET = "wechat_secret";

    /**
     * 产品id
     */
    public static final String PRODUCT_ID = "product_id";

    /**
     * 微信appid
     */
    public static final String WX_APP_ID = "wx_app_id";
    /**
     * Read back as null until setWxAppSecret has stored a value, the same as WX_APP_ID.
     */
    public static final String WX_APP_SECRET = "wx_app_secret";

    /**
     * 友盟appid
     */
    public static final String UMENG_APP_ID = "umeng_app_id";

    /**
     * 阿创
     */
    public static final String ADSPARK_ID = "adspark_id";
    /**
     * A second string kept beside ADSPARK_ID. It is written by setAdSparkBdDid and read by
     * getAdSparkBdDid.
     */
    public static final String ADSPARK_BD_DID = "adspark_bd_did";

    /**
     * GroMore
     */
    public static final String GROMORE_APP_ID = "gromore_app_id";

    /**
     * Vivo
     */
    public static final String VIVO_APP_ID = "vivo_app_id";

    /**
     * 注册码
     */
    public static final String REGISTER_CODE = "register_code";

    /**
     * 用户协议
     */
    public static final String USER_AGREE = "user_agree";

    /**
     * 是否联网登录成功过
     */
    public static final String LOGIN_SUCCESS = "login_success";

    /**
     * 用户信息
     */
    public static final String USER_ID = "user_id";
    /**
     * The user fields are independent string entries, so writing one leaves the others unchanged.
     * No method here clears them as a group.
     */
    public static final String USER_NAME = "user_name";
    public static final String USER_AVATAR = "user_avatar";
    /**
     * Token and refresh token sit in the same MODE_PRIVATE file as every other key and are read
     * back as null until set.
     */
    public static final String USER_TOKEN = "user_token";
    public static final String USER_REFRESH_TOKEN = "user_refresh_token";
    public static final String USER_REMARK = "user_remark";

    /**
     * Oaid
     */
    public static final String OAID = "oaid";

    /**
     * 引导页是否显示
     */
    public static final String GUIDE_IS_SHOW = "guide_is_show";

    /**
     * 我的页面-日历-是否显示农历
     */
    public static final String CALENDAR_SHOW_LUNAR = "calendar_show_lunar";

    /**
     * 阿创-开屏-id
     */
    public static final String SPLASH_AD_ID = "splash_ad_id";

    /**
     * 阿创-背景广告-id
     */
    public static final String BACKGROUND_AD = "background_ad";

    /**
     * 首页悬窗
     */
    public static final String HOME_FLASH_AD_ID = "home_flash_ad_id";

    /**
     * 阿创-开屏-是否显示
     */
    public static final String SPLASH_AD_SHOW = "splash_ad_show";

    /**
     * 阿创-开屏二类-是否显示
     */
    public static final String SPLASH_SECOND_AD_SHOW = "splash_second_ad_show";

    /**
     * 阿创-开屏二类-id
     */
    public static final String SPLASH_SECOND_AD_ID = "splash_second_ad_id";

    /**
     * 阿创-背景广告-是否显示
     */
    public static final String BACKGROUND_AD_SHOW = "background_ad_show";

    /**
     * 阿创-背景弹窗广告-是否显示
     */
    public static final String BACKGROUND_FLASH_AD_SHOW = "background_flash_ad_show";

    /**
     * 阿创-首页悬窗-是否显示
     */
    public static final String HOME_FLASH_AD_SHOW = "home_flash_ad_show";

    /**
     * 阿创-背景广告-时间
     */
    public static final String BACKGROUND_AD_TIME = "background_ad_time";

    /**
     * 阿创-退出弹窗广告-是否显示
     */
    public static final String EXIT_APP_AD_SHOW = "exit_app_ad_show";

    /**
     * 阿创-退出弹窗广告-id
     */
    public static final String EXIT_APP_AD_ID = "exit_app_ad_id";

    /**
     * 阿创-App不停来广告-是否显示
     */
    public static final String APP_LOOPER_AD_SHOW = "app_looper_ad_show";

    /**
     * 阿创-App不停来广告-id
     */
    public static final String APP_LOOPER_AD_ID = "app_looper_ad_id";

    /**
     * 阿创-App不停来广告-广告显示时间
     */
    public static final String APP_LOOPER_AD_TIME = "app_looper_ad_time";

    /**
     * 阿创-App不停来广告
     */
    public static final String SHOW_APP_LOOPER_AD = "show_app_looper_ad";

    /**
     * 阿创-App不停来广告-是否关闭
     */
    public static final String APP_LOOPER_AD_CLOSE = "app_looper_ad_close";

    /**
     * 是否可以点支付
     */
    public static final String PAY_BACKGROUND = "pay_background";

    /**
     * 闪屏页是否完成
     */
    public static final String SPLASH_PAGE_FINISH = "splash_page_finish";

    /**
     * 权限设置返回
     */
    public static final String PERMISSION_TO_BACK = "permission_to_back";

    /**
     * 用户是否是会员
     */
    public static final String USER_IS_VIP = "user_is_vip";

    /**
     * Vip结束时间
     */
    public static final String VIP_END_TIME = "vip_end_time";

    /**
     * 阿创，背景弹窗广告id
     */
    public static final String BACKGROUND_FLASH_AD_ID = "background_flash_ad_id";

    /**
     * 备案号
     */
    public static final String BEI_AN_HAO = "bei_an_hao";

    /**
     * 引导页面-会员购买是否显示
     */
    public static final String GUIDE_VIP_SHOW = "guide_vip_is_show";

    /**
     * 推荐拦截开关-是否开启
     */
    public static final String RECOMMEND_SWITCH = "recommend_switch";

    /**
     * 双点接口
     */
    public static final String SHUANG_DIAN_HTTP = "shuang_dian_http";
    /**
     * VPN_HTTP and the two _UP keys are booleans with their own setters and getters. Each reads as
     * false until written.
     */
    public static final String VPN_HTTP = "vpn_http";
    public static final String SHUANG_DIAN_HTTP_UP = "shuang_dian_http_up";
    public static final String VPN_HTTP_UP = "vpn_http_up";

    /**
     * 阿创SDK是否初始化
     */
    public static final String AD_SDK_INIT = "ad_sdk_init";

    /**
     * 查看所有App权限-是否已授权
     */
    public static final String QUERY_ALL_PACKAGES_PERMISSION_GRANTED = "query_all_packages_permission_granted";

    /**
     * 设置所有App权限-是否拒绝
     */
    public static final String REFUSE_SETTING_ALL_PACKAGES_PERMISSION = "refuse_setting_all_packages_permission";

    /**
     * 是否检查AppLock
     */
    public static final String CHECK_APP_LOCK = "check_app_lock";

    /**
     * 上次包名
     */
    public static final String LAST_PKG_NAME = "last_pkg_name";

    /**
     * 上次时间
     */
    public static final String LAST_DATE_TIME = "last_date_time";

    /**
     * App是否跳转检查页面
     */
    public static final String JUMP_CHECK_ATY = "jump_check_aty";

    /**
     * 留资广告
     */
    public static final String SERVICE_WINDOW_SHOW = "service_window_show"; //是否显示

    /**
     * APP屏蔽
     */
    public static final String APP_SHIELD = "app_shield";

    /**
     * 考试计时广告
     */
    public static final String EXAM_TIME_AD_SHOW = "exam_time_ad_show"; //是否显示
    /**
     * Ad id string for the exam timing ad. It is null until setExamTimeAdId stores one.
     */
    public static final String EXAM_TIME_AD_ID = "exam_time_ad_id"; //广告id
    /**
     * Stored as an int with a default of 0, so an unset display time reads as zero.
     */
    public static final String EXAM_TIME_AD_SHOW_TIME = "exam_time_ad_show_time"; //显示时间

    /**
     * 考试界面流广告
     */
    public static final String EXAM_XIN_XI_LIU_AD_SHOW = "exam_xin_xi_liu_ad_show";
    /**
     * Id paired with EXAM_XIN_XI_LIU_AD_SHOW. It is a string and reads as null when unset.
     */
    public static final String EXAM_XIN_XI_LIU_AD_ID = "exam_xin_xi_liu_ad_id";

    /**
     * 倒计时的计时
     */
    public static final String COUNT_DOWN_TIME_COUNT = "count_down_time_count";

    /**
     * 广告底部
     */
    public static final String BOTTOM_AD_SHOW = "bottom_ad_show";
    /**
     * Id paired with BOTTOM_AD_SHOW and read back as null when unset.
     */
    public static final String BOTTOM_AD_ID = "bottom_ad_id";

    /**
     * 广告，考题切换
     */
    public static final String SUBJECT_CHANGE_AD_SHOW = "subject_change_ad_show";
    /**
     * Id for the subject-change ad. Its show flag and count are separate entries.
     */
    public static final String SUBJECT_CHANGE_AD_ID = "subject_change_ad_id";
    /**
     * Int counter with a default of 0. It is read and written whole, and nothing here increments
     * it.
     */
    public static final String SUBJECT_CHANGE_AD_COUNT = "subject_change_ad_count";

    /**
     * 广告，章节、题型切换
     */
    public static final String CHAPTER_QUESTION_TYPE_CHANGE_AD_SHOW = "chapter_question_type_change_ad_show";
    /**
     * Id for the chapter and question-type change ad, stored as a string.
     */
    public static final String CHAPTER_QUESTION_TYPE_CHANGE_AD_ID = "chapter_question_type_change_ad_id";
    /**
     * Int counter read by getChapterQuestionTypeAdCount, with a default of 0.
     */
    public static final String CHAPTER_QUESTION_TYPE_CHANGE_AD_COUNT = "chapter_question_type_change_ad_count";

    /**
     * 广告，PDF计时
     */
    public static final String PDF_TIME_AD_SHOW = "pdf_time_ad_show"; //是否显示
    /**
     * Id for the PDF timing ad. It reads as null until set.
     */
    public static final String PDF_TIME_AD_ID = "pdf_time_ad_id"; //广告id
    /**
     * Int display time for the PDF timing ad, with a default of 0.
     */
    public static final String PDF_TIME_AD_SHOW_TIME = "pdf_time_ad_show_time"; //显示时间

    /**
     * 广告，进入PDF页面
     */
    public static final String ENTER_PDF_AD_SHOW = "enter_pdf_ad_show";
    /**
     * Id paired with ENTER_PDF_AD_SHOW and read back as null when unset.
     */
    public static final String ENTER_PDF_AD_ID = "enter_pdf_ad_id";

    /**
     * 是否显示Log
     */
    public static final String SHOW_LOG = "show_log";

    /**
     * 反馈界面图片权限
     */
    public static final String FEEDBACK_IMAGE_PERMISSION = "feedback_image_permission";

    /**
     * Shared instance created lazily in getInstance. It holds no state of its own because the file
     * handle and editor are static.
     */
    private static SPUtils utils;
    /**
     * Preference file opened once by init. Every getter reads it, so it must be non-null before
     * any instance method runs. Instances should therefore come from getInstance rather than the
     * default constructor.
     */
    private static SharedPreferences sp;
    /**
     * One Editor shared by all setters. Each setter puts one value and commits it, so values are
     * never batched across calls.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Returns the shared instance after making sure the file and editor are open. The null check
     * sits outside the lock, so two threads arriving together could each construct an instance.
     * Either one would use the same static sp and editor.
     */
    public static SPUtils getInstance(Context context) {
        if (utils == null) {
            synchronized (SPUtils.class) {
                utils = new SPUtils();
            }
        }
        // init runs on every call but acts only while sp or editor is null. Only the Context from
        // the first call decides which file is opened, and later contexts are not used.
        init(context);
        return utils;
    }

    /**
     * Opens the preference file and then its editor, each only if it is still null.
     */
    private static void init(Context context) {
        if (sp == null) {
            String spName = context.getPackageName();
            // Keeps the text from the last dot onward, including the dot. For the package
            // "com.example.demo", lastIndexOf returns 11 and the file name becomes ".demo". A
            // package name with no dot would give -1, and substring(-1) throws
            // StringIndexOutOfBoundsException.
            spName = spName.substring(spName.lastIndexOf("."));
            // Logs the derived file name at debug level, only when the file is first opened.
            Log.d("leon_log", "spName " + spName);
            // MODE_PRIVATE makes the file readable and writable only by this app.
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        // Created after sp because it comes from sp.edit(). The separate null check keeps an
        // existing editor when init runs again.
        if (editor == null) {
            editor = sp.edit();
        }
    }

    /**
     * Every setter follows this pattern. It puts the value under its key, then calls commit(),
     * which writes to disk synchronously on the calling thread before the method returns.
     */
    public void setWechatAppId(String id) {
        editor.putString(WECHAT_APPID, id);
        editor.commit();
    }

    /**
     * Every string getter returns null when the key has never been written, so callers must handle
     * null.
     */
    public String getWechatAppId() {
        return sp.getString(WECHAT_APPID, null);
    }

    public void setWechatSecret(String secret) {
        editor.putString(WECHAT_SECRET, secret);
        editor.commit();
    }

    public String getWechatSecret() {
        return sp.getString(WECHAT_SECRET, null);
    }

    /**
     * Stored under PRODUCT_ID. A later call replaces the previous value.
     */
    public void setProductId(String id) {
        editor.putString(PRODUCT_ID, id);
        editor.commit();
    }

    /**
     * Null until setProductId has run.
     */
    public String getProductId() {
        return sp.getString(PRODUCT_ID, null);
    }

    /**
     * WX_APP_ID and WECHAT_APPID are separate keys. Writing one does not change the other.
     */
    public void setWxAppId(String id) {
        editor.putString(WX_APP_ID, id);
        editor.commit();
    }

    public String getWxAppId() {
        return sp.getString(WX_APP_ID, null);
    }

    public void setWxAppSecret(String secret) {
        editor.putString(WX_APP_SECRET, secret);
        editor.commit();
    }

    public String getWxAppSecret() {
        return sp.getString(WX_APP_SECRET, null);
    }

    /**
     * Stored under UMENG_APP_ID as a plain string with no format check.
     */
    public void setUmengAppId(String id) {
        editor.putString(UMENG_APP_ID, id);
        editor.commit();
    }

    public String getUmengAppId() {
        return sp.getString(UMENG_APP_ID, null);
    }

    /**
     * Stored under ADSPARK_ID. The companion string under ADSPARK_BD_DID is set separately.
     */
    public void setAdsparkId(String id) {
        editor.putString(ADSPARK_ID, id);
        editor.commit();
    }

    public String getAdsparkId() {
        return sp.getString(ADSPARK_ID, null);
    }

    /**
     * Stored under GROMORE_APP_ID and read back unchanged by getGromoreAppId.
     */
    public void setGromoreAppId(String id) {
        editor.putString(GROMORE_APP_ID, id);
        editor.commit();
    }

    public String getGromoreAppId() {
        return sp.getString(GROMORE_APP_ID, null);
    }

    /**
     * Stored under VIVO_APP_ID. There is no validation, so an empty string is stored as given.
     */
    public void setVivoAppId(String id) {
        editor.putString(VIVO_APP_ID, id);
        editor.commit();
    }

    public String getVivoAppId() {
        return sp.getString(VIVO_APP_ID, null);
    }

    /**
     * 注册码
     *
     * @param code
     */
    public void setRegisterCode(String code) {
        // Passing null to putString removes the entry. A later getRegisterCode then returns the
        // null default again.
        editor.putString(REGISTER_CODE, code);
        editor.commit();
    }

    public String getRegisterCode() {
        return sp.getString(REGISTER_CODE, null);
    }

    /**
     * 用户协议
     *
     * @param b
     */
    public void setUserAgree(boolean b) {
        // Stored as a boolean. Reading this key with getString or getInt would throw
        // ClassCastException, so the key must stay boolean-only.
        editor.putBoolean(USER_AGREE, b);
        editor.commit();
    }

    /**
     * Defaults to false, so a fresh install or cleared app data reads as not agreed.
     */
    public boolean getUserAgree() {
        return sp.getBoolean(USER_AGREE, false);
    }

    /**
     * 是否联网登录成功过
     *
     * @param b
     */
    public void setLoginSuccess(boolean b) {
        // Once stored as true, it stays true until setLoginSuccess(false) is called. Nothing here
        // resets it.
        editor.putBoolean(LOGIN_SUCCESS, b);
        editor.commit();
    }

    public boolean getLoginSuccess() {
        // False until a successful login has been recorded.
        return sp.getBoolean(LOGIN_SUCCESS, false);
    }

    /**
     * 用户信息
     *
     * @param userId
     */
    public void setUserId(String userId) {
        // Written on its own. The other user fields keep their values.
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    public String getUserId() {
        return sp.getString(USER_ID, null);
    }

    public void setUserName(String name) {
        // The name is stored exactly as passed, with no trimming.
        editor.putString(USER_NAME, name);
        editor.commit();
    }

    public String getUserName() {
        return sp.getString(USER_NAME, null);
    }

    public void setUserAvatar(String avatar) {
        // Stores whatever avatar string is given. Nothing here checks its format.
        editor.putString(USER_AVATAR, avatar);
        editor.commit();
    }

    public String getUserAvatar() {
        return sp.getString(USER_AVATAR, null);
    }

    public void setUserRemark(String remark) {
        // Stored under USER_REMARK and read back as null when unset.
        editor.putString(USER_REMARK, remark);
        editor.commit();
    }

    public String getUserRemark() {
        return sp.getString(USER_REMARK, null);
    }

    public void setUserToken(String token) {
        // The token is kept until overwritten or removed by passing null.
        editor.putString(USER_TOKEN, token);
        editor.commit();
    }

    public String getUserToken() {
        return sp.getString(USER_TOKEN, null);
    }

    public void setUserRefreshToken(String refreshToken) {
        // Independent of USER_TOKEN. Updating one does not touch the other.
        editor.putString(USER_REFRESH_TOKEN, refreshToken);
        editor.commit();
    }

    public String getUserRefreshToken() {
        return sp.getString(USER_REFRESH_TOKEN, null);
    }

    /**
     * 引导页是否显示
     *
     * @param b
     */
    public void setGuideIsShow(boolean b) {
        // The flag is false until set, so getGuideIsShow reads false on first launch.
        editor.putBoolean(GUIDE_IS_SHOW, b);
        editor.commit();
    }

    public boolean getGuideIsShow() {
        return sp.getBoolean(GUIDE_IS_SHOW, false);
    }

    /**
     * 我的页面-是否显示农历
     *
     * @param b
     */
    public void setCalendarShowLunar(boolean b) {
        // Defaults to false, so the lunar display is off until turned on.
        editor.putBoolean(CALENDAR_SHOW_LUNAR, b);
        editor.commit();
    }

    public boolean getCalendarShowLunar() {
        return sp.getBoolean(CALENDAR_SHOW_LUNAR, false);
    }

    /**
     * Oaid
     *
     * @param oaid
     */
    public void setOaid(String oaid) {
        // Stored as a string under OAID and read back as null when unset.
        editor.putString(OAID, oaid);
        editor.commit();
    }

    public String getOaid() {
        return sp.getString(OAID, null);
    }

    /**
     * 阿创-开屏-广告id
     *
     * @param id
     */
    public void setSplashAdId(String id) {
        // Ad id for the splash ad. It is independent of the SPLASH_AD_SHOW flag.
        editor.putString(SPLASH_AD_ID, id);
        editor.commit();
    }

    public String getSplashAdId() {
        return sp.getString(SPLASH_AD_ID, null);
    }

    /**
     * 阿创-背景广告-广告id
     *
     * @param id
     */
    public void setBackgroudAd(String id) {
        // Despite the spelling of the method name, this writes BACKGROUND_AD, the same key
        // getBackgroundAd reads.
        editor.putString(BACKGROUND_AD, id);
        editor.commit();
    }

    public String getBackgroundAd() {
        return sp.getString(BACKGROUND_AD, null);
    }

    /**
     * 首页悬窗-id
     *
     * @param id
     */
    public void setHomeFlashAdId(String id) {
        // Id for the home floating ad. Its show flag is HOME_FLASH_AD_SHOW.
        editor.putString(HOME_FLASH_AD_ID, id);
        editor.commit();
    }

    public String getHomeFlashAdId() {
        return sp.getString(HOME_FLASH_AD_ID, null);
    }

    /**
     * 阿创-开屏-是否显示
     *
     * @param b
     */
    public void setSplashAdShow(boolean b) {
        // The show flag and the id are separate entries, so a true flag can coexist with a null
        // id.
        editor.putBoolean(SPLASH_AD_SHOW, b);
        editor.commit();
    }

    public boolean getSplashAdShow() {
        return sp.getBoolean(SPLASH_AD_SHOW, false);
    }

    /**
     * 阿创-开屏二类-是否显示
     *
     * @param b
     */
    public void setSplashSecondAdShow(boolean b) {
        // Flag for the second splash ad. It defaults to false.
        editor.putBoolean(SPLASH_SECOND_AD_SHOW, b);
        editor.commit();
    }

    public boolean getSplashSecondAdShow() {
        return sp.getBoolean(SPLASH_SECOND_AD_SHOW, false);
    }

    /**
     * 阿创-开屏二类-广告id
     *
     * @param id
     */
    public void setSplashSecondAdId(String id) {
        // Id for the second splash ad, stored separately from SPLASH_AD_ID.
        editor.putString(SPLASH_SECOND_AD_ID, id);
        editor.commit();
    }

    public String getSplashSecondAdId() {
        return sp.getString(SPLASH_SECOND_AD_ID, null);
    }

    /**
     * 阿创-背景广告-是否显示
     *
     * @param b
     */
    public void setBackgroundAdShow(boolean b) {
        // Show flag for the background ad. It is read back as false when unset.
        editor.putBoolean(BACKGROUND_AD_SHOW, b);
        editor.commit();
    }

    public boolean getBackgroundAdShow() {
        return sp.getBoolean(BACKGROUND_AD_SHOW, false);
    }

    /**
     * 首页悬窗-是否显示
     *
     * @param b
     */
    public void setHomeFlashAdShow(boolean b) {
        // Writes HOME_FLASH_AD_SHOW, which defaults to false.
        editor.putBoolean(HOME_FLASH_AD_SHOW, b);
        editor.commit();
    }

    public boolean getHomeFlashAdShow() {
        return sp.getBoolean(HOME_FLASH_AD_SHOW, false);
    }

    /**
     * 阿创-背景广告-广告显示时间
     *
     * @param i
     */
    public void setBackgroundAdTime(int i) {
        // Stored as an int. getBackgroundAdTime returns 0 when unset, so callers cannot tell an
        // unset value from an explicit zero.
        editor.putInt(BACKGROUND_AD_TIME, i);
        editor.commit();
    }

    public int getBackgroundAdTime() {
        return sp.getInt(BACKGROUND_AD_TIME, 0);
    }

    /**
     * 阿创-退出弹窗广告-是否显示
     *
     * @param b
     */
    public void setExitAppAdShow(boolean b) {
        // Show flag for the exit-dialog ad. It defaults to false.
        editor.putBoolean(EXIT_APP_AD_SHOW, b);
        editor.commit();
    }

    public boolean getExitAppAdShow() {
        return sp.getBoolean(EXIT_APP_AD_SHOW, false);
    }

    /**
     * 阿创-退出弹窗广告-广告id
     *
     * @param s
     */
    public void setExitAppAdId(String s) {
        // Id for the exit-dialog ad, stored under EXIT_APP_AD_ID.
        editor.putString(EXIT_APP_AD_ID, s);
        editor.commit();
    }

    public String getExitAppAdId() {
        return sp.getString(EXIT_APP_AD_ID, null);
    }

    /**
     * 阿创-App不停来广告-是否显示
     *
     * @param b
     */
    public void setAppLooperAdShow(boolean b) {
        // APP_LOOPER_AD_SHOW is a different key from SHOW_APP_LOOPER_AD, and the two have
        // different defaults: false here, true there.
        editor.putBoolean(APP_LOOPER_AD_SHOW, b);
        editor.commit();
    }

    public boolean getAppLooperAdShow() {
        return sp.getBoolean(APP_LOOPER_AD_SHOW, false);
    }

    /**
     * 阿创-App不停来广告-Id
     *
     * @param id
     */
    public void setAppLooperAdId(String id) {
        // Id for the looper ad. It is null until set.
        editor.putString(APP_LOOPER_AD_ID, id);
        editor.commit();
    }

    public String getAppLooperAdId() {
        return sp.getString(APP_LOOPER_AD_ID, null);
    }

    /**
     * 阿创-App不停来广告-广告显示时间
     *
     * @param i
     */
    public void setAppLooperAdTime(int i) {
        // Int display time for the looper ad, with a default of 0.
        editor.putInt(APP_LOOPER_AD_TIME, i);
        editor.commit();
    }

    public int getAppLooperAdTime() {
        return sp.getInt(APP_LOOPER_AD_TIME, 0);
    }

    /**
     * 是否可以支付
     *
     * @param b
     */
    public void setPayBackground(boolean b) {
        // Stored under PAY_BACKGROUND. It defaults to false.
        editor.putBoolean(PAY_BACKGROUND, b);
        editor.commit();
    }

    public boolean getPayBackground() {
        return sp.getBoolean(PAY_BACKGROUND, false);
    }

    /**
     * 闪屏页是否完成
     *
     * @param b
     */
    public void setSplashFinish(boolean b) {
        // Flag under SPLASH_PAGE_FINISH. It stays at whatever was last committed until set again.
        editor.putBoolean(SPLASH_PAGE_FINISH, b);
        editor.commit();
    }

    public boolean getSplashFinish() {
        return sp.getBoolean(SPLASH_PAGE_FINISH, false);
    }

    /**
     * 权限返回
     *
     * @param b
     */
    public void setPermissionToBack(boolean b) {
        // Flag under PERMISSION_TO_BACK. It defaults to false.
        editor.putBoolean(PERMISSION_TO_BACK, b);
        editor.commit();
    }

    public boolean getPermissionToBack() {
        return sp.getBoolean(PERMISSION_TO_BACK, false);
    }

    /**
     * 用户是否是会员
     *
     * @param b
     */
    public void setVip(boolean b) {
        // Stored under USER_IS_VIP. It defaults to false, so an unset state reads as not a member.
        editor.putBoolean(USER_IS_VIP, b);
        editor.commit();
    }

    public boolean getVip() {
        return sp.getBoolean(USER_IS_VIP, false);
    }

    /**
     * Vip结束时间
     *
     * @param time
     */
    public void setVipEndTime(String time) {
        // The end time is stored as the given string. Nothing here parses or compares it.
        editor.putString(VIP_END_TIME, time);
        editor.commit();
    }

    public String getVipEndTime() {
        return sp.getString(VIP_END_TIME, null);
    }

    /**
     * 背景弹窗广告id
     *
     * @param id
     */
    public void setBackgroundFlashAdId(String id) {
        // Id for the background popup ad, stored under BACKGROUND_FLASH_AD_ID.
        editor.putString(BACKGROUND_FLASH_AD_ID, id);
        editor.commit();
    }

    public String getBackgroundFlashAdId() {
        return sp.getString(BACKGROUND_FLASH_AD_ID, null);
    }

    /**
     * 背景弹窗显示
     */
    public void setBackgroundFlashAdShow(boolean show) {
        // Writes BACKGROUND_FLASH_AD_SHOW, the key that getBackgroundFlashShow reads despite its
        // shorter name.
        editor.putBoolean(BACKGROUND_FLASH_AD_SHOW, show);
        editor.commit();
    }

    public boolean getBackgroundFlashShow() {
        return sp.getBoolean(BACKGROUND_FLASH_AD_SHOW, false);
    }

    /**
     * 备案号
     *
     * @param s
     */
    public void setBeiAnHao(String s) {
        // Stored under BEI_AN_HAO as a string and read back as null when unset.
        editor.putString(BEI_AN_HAO, s);
        editor.commit();
    }

    public String getBeiAnHao() {
        return sp.getString(BEI_AN_HAO, null);
    }

    /**
     * 引导页面-会员购买是否显示
     */
    public void setGuideVipShow(boolean show) {
        // Stored under GUIDE_VIP_SHOW, whose value is "guide_vip_is_show". It defaults to false.
        editor.putBoolean(GUIDE_VIP_SHOW, show);
        editor.commit();
    }

    public boolean getGuideVipShow() {
        return sp.getBoolean(GUIDE_VIP_SHOW, false);
    }

    /**
     * 推荐拦截开关-是否开启
     */
    public void setRecommendSwitch(boolean b) {
        // Stored under RECOMMEND_SWITCH. It defaults to false, so the switch reads as off until
        // turned on.
        editor.putBoolean(RECOMMEND_SWITCH, b);
        editor.commit();
    }

    public boolean getRecommendSwitch() {
        return sp.getBoolean(RECOMMEND_SWITCH, false);
    }

    /**
     * 双点接口
     *
     * @param b
     */
    public void setShuangDianHttp(boolean b) {
        // Each of the four HTTP flags has its own key. None of these methods sets or clears
        // another flag.
        editor.putBoolean(SHUANG_DIAN_HTTP, b);
        editor.commit();
    }

    public boolean getShuangDianHttp() {
        return sp.getBoolean(SHUANG_DIAN_HTTP, false);
    }

    /**
     * Independent of SHUANG_DIAN_HTTP. It defaults to false.
     */
    public void setVpnHttp(boolean b) {
        editor.putBoolean(VPN_HTTP, b);
        editor.commit();
    }

    public boolean getVpnHttp() {
        return sp.getBoolean(VPN_HTTP, false);
    }

    /**
     * The _UP variant has its own key, separate from SHUANG_DIAN_HTTP.
     */
    public void setShuangDianHttpUp(boolean b) {
        editor.putBoolean(SHUANG_DIAN_HTTP_UP, b);
        editor.commit();
    }

    public boolean getShuangDianHttpUp() {
        return sp.getBoolean(SHUANG_DIAN_HTTP_UP, false);
    }

    /**
     * Stored under VPN_HTTP_UP. It defaults to false.
     */
    public void setVpnHttpUp(boolean b) {
        editor.putBoolean(VPN_HTTP_UP, b);
        editor.commit();
    }

    public boolean getVpnHttpUp() {
        return sp.getBoolean(VPN_HTTP_UP, false);
    }


    /**
     * 阿创-App不停来广告
     *
     * @param b
     */
    public void setShowAppLooperAd(boolean b) {
        // Stored under SHOW_APP_LOOPER_AD, which getShowAppLooperAd reads with a default of true.
        editor.putBoolean(SHOW_APP_LOOPER_AD, b);
        editor.commit();
    }

    public boolean getShowAppLooperAd() {
        // Defaults to true, so the looper ad reads as enabled until false has been stored.
        return sp.getBoolean(SHOW_APP_LOOPER_AD, true);
    }

    /**
     * 阿创-App不停来广告-是否需要关闭
     *
     * @param b
     */
    public void setAppLooperAdClose(boolean b) {
        // Close flag for the looper ad. It defaults to false.
        editor.putBoolean(APP_LOOPER_AD_CLOSE, b);
        editor.commit();
    }

    public boolean getAppLooperAdClose() {
        return sp.getBoolean(APP_LOOPER_AD_CLOSE, false);
    }

    /**
     * 阿创SDK，bdDid
     */
    public void setAdSparkBdDid(String bdDid) {
        // Stored under ADSPARK_BD_DID. Passing null removes the entry.
        editor.putString(ADSPARK_BD_DID, bdDid);
        editor.commit();
    }

    public String getAdSparkBdDid() {
        return sp.getString(ADSPARK_BD_DID, null);
    }

    /**
     * 是否显示Log
     *
     * @param show
     */
    public void setLogShow(boolean show) {
        // Stored under SHOW_LOG.
        editor.putBoolean(SHOW_LOG, show);
        editor.commit();
    }

    public boolean getLogShow() {
        // Defaults to true, so logging reads as on until set to false.
        return sp.getBoolean(SHOW_LOG, true);
    }

    /**
     * 反馈界面图片权限
     *
     * @param b
     */
    public void setFeedbackImagePermission(boolean b) {
        // Stored under FEEDBACK_IMAGE_PERMISSION. It defaults to false.
        editor.putBoolean(FEEDBACK_IMAGE_PERMISSION, b);
        editor.commit();
    }

    public boolean getFeedbackImagePermission() {
        return sp.getBoolean(FEEDBACK_IMAGE_PERMISSION, false);
    }

    /**
     * 阿创广告sdk是否初始化
     *
     * @param init
     */
    public void setAdSDKInit(boolean init) {
        // Stored under AD_SDK_INIT. Only an explicit false changes what getAdSDKInit reports.
        editor.putBoolean(AD_SDK_INIT, init);
        editor.commit();
    }

    /**
     * 阿创广告sdk是否初始化，默认已初始化
     *
     * @return
     */
    public boolean getAdSDKInit() {
        // True is returned when the key is absent.
        return sp.getBoolean(AD_SDK_INIT, true);
    }

    /**
     * 查看所有App权限-是否已授权
     *
     * @param grant
     */
    public void setQueryAllPackagesPermissionGranted(boolean grant) {
        // Stored under QUERY_ALL_PACKAGES_PERMISSION_GRANTED.
        editor.putBoolean(QUERY_ALL_PACKAGES_PERMISSION_GRANTED, grant);
        editor.commit();
    }

    /**
     * 查看所有App权限-是否已授权，默认没有
     *
     * @return
     */
    public boolean getQueryAllPackagesPermissionGranted() {
        return sp.getBoolean(QUERY_ALL_PACKAGES_PERMISSION_GRANTED, false);
    }

    /**
     * 设置所有App权限-是否拒绝
     *
     * @param refuse
     */
    public void setRefuseSettingAllPackagesPermission(boolean refuse) {
        // Stored under REFUSE_SETTING_ALL_PACKAGES_PERMISSION.
        editor.putBoolean(REFUSE_SETTING_ALL_PACKAGES_PERMISSION, refuse);
        editor.commit();
    }

    /**
     * 设置所有App权限-是否拒绝，默认没有拒绝
     *
     * @return
     */
    public boolean getRefuseSettingAllPackagesPermission() {
        return sp.getBoolean(REFUSE_SETTING_ALL_PACKAGES_PERMISSION, false);
    }

    /**
     * 是否检查AppLock
     *
     * @param check
     */
    public void setCheckAppLock(boolean check) {
        // Stored under CHECK_APP_LOCK. Only storing false changes the default answer.
        editor.putBoolean(CHECK_APP_LOCK, check);
        editor.commit();
    }

    public boolean getCheckAppLock() {
        // Defaults to true, so the check reads as enabled on a fresh install.
        return sp.getBoolean(CHECK_APP_LOCK, true);
    }

    /**
     * 上次包名
     *
     * @param pkgName
     */
    public void setLastPkgName(String pkgName) {
        // Stored under LAST_PKG_NAME and read back as null until set.
        editor.putString(LAST_PKG_NAME, pkgName);
        editor.commit();
    }

    public String getLastPkgName() {
        return sp.getString(LAST_PKG_NAME, null);
    }

    /**
     * 上次时间
     *
     * @param time
     */
    public void setLastDateTime(long time) {
        // Stored with putLong, so values beyond the int range are kept intact. It must be read
        // with getLong.
        editor.putLong(LAST_DATE_TIME, time);
        editor.commit();
    }

    public long getLastDateTime() {
        // Returns 0L when unset, which callers can treat as "no previous time recorded".
        return sp.getLong(LAST_DATE_TIME, 0L);
    }

    /**
     * App跳转检查页面
     *
     * @param jump
     */
    public void setJumpCheckAty(boolean jump) {
        // Stored under JUMP_CHECK_ATY.
        editor.putBoolean(JUMP_CHECK_ATY, jump);
        editor.commit();
    }

    public boolean getJumpCheckAty() {
        // Defaults to true when the key has never been written.
        return sp.getBoolean(JUMP_CHECK_ATY, true);
    }

    /**
     * 留资广告
     *
     * @param show
     */
    public void setServiceWindowShow(boolean show) {
        // Stored under SERVICE_WINDOW_SHOW. It defaults to false.
        editor.putBoolean(SERVICE_WINDOW_SHOW, show);
        editor.commit();
    }

    public boolean getServiceWindowShow() {
        return sp.getBoolean(SERVICE_WINDOW_SHOW, false);
    }

    /**
     * App屏蔽
     *
     * @param list
     */
    public void setAppShield(List<String> list) {
        // The whole list is stored as the single string returned by GsonUtil.objectToString. Each
        // call replaces the previous list entirely rather than merging with it.
        editor.putString(APP_SHIELD, GsonUtil.objectToString(list));
        editor.commit();
    }

    public List<String> getAppShield() {
        String data = sp.getString(APP_SHIELD, null);
        // TextUtils.isEmpty is true for both null and "", so a missing entry and an empty stored
        // string both fall through to the null return below.
        if (!TextUtils.isEmpty(data)) {
            // A non-empty stored string is converted back by GsonUtil.stringToListObject with
            // String as the element type.
            return GsonUtil.stringToListObject(data, String.class);
        }

        // Callers get null rather than an empty list when nothing usable is stored.
        return null;
    }

    /**
     * 倒计时的计时
     *
     * @param count
     */
    public void setCountDownTimeCount(long count) {
        // Stored as a long under COUNT_DOWN_TIME_COUNT. Nothing here does the counting.
        editor.putLong(COUNT_DOWN_TIME_COUNT, count);
        editor.commit();
    }

    public long getCountDownTimeCount() {
        // Returns 0 when unset.
        return sp.getLong(COUNT_DOWN_TIME_COUNT, 0);
    }

    /**
     * 广告，考试界面
     */
    public void setExamTimeAdShow(boolean show) {
        // Show flag for the exam timing ad. It defaults to false.
        editor.putBoolean(EXAM_TIME_AD_SHOW, show);
        editor.commit();
    }

    public boolean getExamTimeAdShow() {
        return sp.getBoolean(EXAM_TIME_AD_SHOW, false);
    }

    public void setExamTimeAdId(String id) {
        // Stored under EXAM_TIME_AD_ID.
        editor.putString(EXAM_TIME_AD_ID, id);
        editor.commit();
    }

    public String getExamTimeAdId() {
        return sp.getString(EXAM_TIME_AD_ID, null);
    }

    public void setExamTimeAdShowTime(int time) {
        // Int display time, read back as 0 when unset.
        editor.putInt(EXAM_TIME_AD_SHOW_TIME, time);
        editor.commit();
    }

    public int getExamTimeAdShowTime() {
        return sp.getInt(EXAM_TIME_AD_SHOW_TIME, 0);
    }

    /**
     * 广告，PDF界面
     */
    public void setPDFTimeAdShow(boolean show) {
        // Show flag for the PDF timing ad. It defaults to false.
        editor.putBoolean(PDF_TIME_AD_SHOW, show);
        editor.commit();
    }

    public boolean getPDFTimeAdShow() {
        return sp.getBoolean(PDF_TIME_AD_SHOW, false);
    }

    public void setPDFTimeAdId(String id) {
        // Stored under PDF_TIME_AD_ID.
        editor.putString(PDF_TIME_AD_ID, id);
        editor.commit();
    }

    public String getPDFTimeAdId() {
        return sp.getString(PDF_TIME_AD_ID, null);
    }

    public void setPDFTimeAdShowTime(int time) {
        // Int display time for the PDF timing ad. Zero is also the unset default.
        editor.putInt(PDF_TIME_AD_SHOW_TIME, time);
        editor.commit();
    }

    public int getPDFTimeAdShowTime() {
        return sp.getInt(PDF_TIME_AD_SHOW_TIME, 0);
    }

    /**
     * 广告，进入PDF页面
     *
     * @param show
     */
    public void setEnterPDFAdShow(boolean show) {
        // Show flag for the ad on entering the PDF page. It defaults to false.
        editor.putBoolean(ENTER_PDF_AD_SHOW, show);
        editor.commit();
    }

    public boolean getEnterPDFAdShow() {
        return sp.getBoolean(ENTER_PDF_AD_SHOW, false);
    }

    public void setEnterPDFAdId(String id) {
        // Stored under ENTER_PDF_AD_ID.
        editor.putString(ENTER_PDF_AD_ID, id);
        editor.commit();
    }

    public String getEnterPDFAdId() {
        return sp.getString(ENTER_PDF_AD_ID, null);
    }

    /**
     * 广告底部
     *
     * @param show
     */
    public void setBottomAdShow(boolean show) {
        // Show flag for the bottom ad. It defaults to false.
        editor.putBoolean(BOTTOM_AD_SHOW, show);
        editor.commit();
    }

    public boolean getBottomAdShow() {
        return sp.getBoolean(BOTTOM_AD_SHOW, false);
    }

    public void setBottomAdId(String id) {
        // Stored under BOTTOM_AD_ID.
        editor.putString(BOTTOM_AD_ID, id);
        editor.commit();
    }

    public String getBottomAdId() {
        return sp.getString(BOTTOM_AD_ID, null);
    }

    /**
     * 广告-考题切换
     *
     * @param show
     */
    public void setSubjectChangeAdShow(boolean show) {
        // Show flag for the subject-change ad. It defaults to false.
        editor.putBoolean(SUBJECT_CHANGE_AD_SHOW, show);
        editor.commit();
    }

    public boolean getSubjectChangeAdShow() {
        return sp.getBoolean(SUBJECT_CHANGE_AD_SHOW, false);
    }

    public void setSubjectChangeAdId(String id) {
        // Stored under SUBJECT_CHANGE_AD_ID.
        editor.putString(SUBJECT_CHANGE_AD_ID, id);
        editor.commit();
    }

    public String getSubjectChangeAdId() {
        return sp.getString(SUBJECT_CHANGE_AD_ID, null);
    }

    public void setSubjectChangeAdCount(int count) {
        // Replaces the stored count. Callers that count switches must read, add and write back
        // themselves.
        editor.putInt(SUBJECT_CHANGE_AD_COUNT, count);
        editor.commit();
    }

    public int getSubjectChangeAdCount() {
        // Returns 0 when no count has been stored.
        return sp.getInt(SUBJECT_CHANGE_AD_COUNT, 0);
    }

    /**
     * 广告-章节、题型切换
     *
     * @param show
     */
    public void setChapterQuestionTypeChangeAdShow(boolean show) {
        // Show flag for the chapter and question-type change ad. It defaults to false.
        editor.putBoolean(CHAPTER_QUESTION_TYPE_CHANGE_AD_SHOW, show);
        editor.commit();
    }

    public boolean getChapterQuestionTypeChangeAdShow() {
        return sp.getBoolean(CHAPTER_QUESTION_TYPE_CHANGE_AD_SHOW, false);
    }

    public void setChapterQuestionTypeChangeAdId(String id) {
        // Stored under CHAPTER_QUESTION_TYPE_CHANGE_AD_ID.
        editor.putString(CHAPTER_QUESTION_TYPE_CHANGE_AD_ID, id);
        editor.commit();
    }

    public String getChapterQuestionTypeChangeAdId() {
        return sp.getString(CHAPTER_QUESTION_TYPE_CHANGE_AD_ID, null);
    }

    public void setChapterQuestionTypeChangeAdCount(int count) {
        // Replaces the stored count under CHAPTER_QUESTION_TYPE_CHANGE_AD_COUNT.
        editor.putInt(CHAPTER_QUESTION_TYPE_CHANGE_AD_COUNT, count);
        editor.commit();
    }

    public int getChapterQuestionTypeAdCount() {
        // Reads the count that setChapterQuestionTypeChangeAdCount writes, despite the shorter
        // method name. It returns 0 when unset.
        return sp.getInt(CHAPTER_QUESTION_TYPE_CHANGE_AD_COUNT, 0);
    }

    /**
     * 考试界面流广告
     *
     * @param show
     */
    public void setExamXinXiLiuAdShow(boolean show) {
        // Show flag for the exam feed ad. It defaults to false.
        editor.putBoolean(EXAM_XIN_XI_LIU_AD_SHOW, show);
        editor.commit();
    }

    public boolean getExamXinXiLiuAdShow() {
        return sp.getBoolean(EXAM_XIN_XI_LIU_AD_SHOW, false);
    }

    public void setExamXinXiLiuAdId(String id) {
        // Stored under EXAM_XIN_XI_LIU_AD_ID.
        editor.putString(EXAM_XIN_XI_LIU_AD_ID, id);
        editor.commit();
    }

    public String getExamXinXiLiuAdId() {
        // Returns null until an id has been stored.
        return sp.getString(EXAM_XIN_XI_LIU_AD_ID, null);
    }
}
