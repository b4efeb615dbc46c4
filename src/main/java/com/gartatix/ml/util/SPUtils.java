/*
 * Wraps one private SharedPreferences file for the whole app, keyed by the string constants below.
 * Writers pass a boxed value, and readers pass a default of the same type. Both pick the matching
 * typed put or get from that value's runtime class, so a key must always be written and read as
 * the same one of String, Integer, Boolean, Float or Long. All methods except the three-argument
 * getParam reach the store through the application instance, so callers need no context of their
 * own.
 */
package com.gartatix.ml.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartatix.ml.MyApplication;

public class SPUtils {

    /**
     * Every method here uses this one file name; changing it leaves every value already stored
     * under the old name out of reach.
     */
    private static final String FILE_NAME = "share_data";//文件名

    public static final String FLAG_GUIDE = "is_guide";//是否发现引导标识
    public static final String SETTING_VIBRATE = "setting_vibrate";//是否震动
    public static final String SETTING_VOICE = "setting_voice";// 是否自动播放语音
    public static final String SETTING_DOWNLOAD = "setting_download";
    public static final String USER_ID = "user_id";//用户id
    /**
     * UserUtils.isUserLogin reads this together with USER_ID; an empty value under either key
     * counts as logged out.
     */
    public static final String TOKEN = "x-auth-token";//token
    public static final String LOCAL_J = "getLongitude";//经度
    public static final String LOCAL_W = "getLatitude";//纬度

    public static final String INVITE_OPENID = "verifyOpenId";//邀请人openId
    public static final String INVITE_ID = "activeUserId";//邀请人的id


    public static final String isGameHall = "isGameHall";//是否跳转游戏大厅

    public static final String CHANNEL = "channel";//渠道
    public static final String ISNOWIFIPLAY = "isnowifiplay";//是否在非wifi下播放视频
    public static final String IS_NUSERBP = "is_nuserbp";//是否是新用户
    public static final String SIGNIN = "signindate";//签到日期

    public static final String NO_EX_POP = "noexpop";//不在提示曝光图片

    public static final String VOICETAB = "voiceTab";//语音广场tab下标
    public static final String CITYTAB = "cityTab";//同域tab下标


    public static final String SAYHELLO = "sayhello";//是否播放验证老用户的动画

    public static final String LOGIN_TYPE = "logintype";//使用qq还是微信登录
    public static final String FIRST_REGIS = "firstregister";//是否第一次注册，显示自动回复
    public static final String FIRST_RADOM = "firstradom";//是第一次登录弹窗

    public static final String FORCE_UPDATE = "forceupdate";//强制更新


    public static final String SMASHEGGS = "smashEggs";//砸蛋滚屏id
    public static final String GIFTLUCKYBAG = "giftLuckyBag";//礼物福袋滚屏id
    /**
     * Keys are case-sensitive, so this differs from GIFTLUCKYBAG only by letter case and still
     * names a separate entry.
     */
    public static final String GIFTLUCKYBAGSM = "giftluckyBagSM";//礼物福袋滚屏id

    /**
     * The put method is chosen from the simple class name of objectValue. A null value throws
     * before anything is written, and a value of any other type, such as a Double, writes nothing,
     * though commit still runs. commit writes synchronously before returning, so a read right
     * after sees the new value.
     */
    public static void setParam(Context context, String keyString, Object objectValue) {
        String valueType = objectValue.getClass().getSimpleName();
        SharedPreferences.Editor edit = MyApplication.getInstance()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();//获取编辑器
        if ("String".equals(valueType)) {
            edit.putString(keyString, (String) objectValue);
        } else if ("Integer".equals(valueType)) {
            edit.putInt(keyString, (Integer) objectValue);
        } else if ("Boolean".equals(valueType)) {
            edit.putBoolean(keyString, (Boolean) objectValue);
        } else if ("Float".equals(valueType)) {
            edit.putFloat(keyString, (Float) objectValue);
        } else if ("Long".equals(valueType)) {
            edit.putLong(keyString, (Long) objectValue);
        }
        edit.commit();
    }

    /**
     * Passes no context; the three-argument form opens the file through the application instance
     * instead.
     */
    public static void setParam( String keyString, Object objectValue) {
        setParam(null,keyString,objectValue);
    }

    /**
     * Returns the stored value boxed as the same type as defaultValue, or defaultValue itself when
     * the key is absent, so callers cast the result; for example, getParam(USER_ID, "") yields a
     * String. defaultValue must be non-null, and a default of an unsupported type returns null
     * without reading.
     */
    public static Object getParam(String keyString, Object defaultValue) {
        String valueType = defaultValue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = MyApplication.getInstance()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(valueType)) {
            return sharedPreferences.getString(keyString, (String) defaultValue);
        } else if ("Integer".equals(valueType)) {
            return sharedPreferences.getInt(keyString, (Integer) defaultValue);
        } else if ("Boolean".equals(valueType)) {
            return sharedPreferences.getBoolean(keyString, (Boolean) defaultValue);
        } else if ("Float".equals(valueType)) {
            return sharedPreferences.getFloat(keyString, (Float) defaultValue);
        } else if ("Long".equals(valueType)) {
            return sharedPreferences.getLong(keyString, (Long) defaultValue);
        }
        return null;
    }

    /**
     * Chooses the get method the same way as the two-argument form, but opens the file through the
     * given context, which must be non-null; both resolve to the same file name.
     */
    public static Object getParam(Context context, String keyString, Object defaultValue) {
        String valueType = defaultValue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if ("String".equals(valueType)) {
            return sharedPreferences.getString(keyString, (String) defaultValue);
        } else if ("Integer".equals(valueType)) {
            return sharedPreferences.getInt(keyString, (Integer) defaultValue);
        } else if ("Boolean".equals(valueType)) {
            return sharedPreferences.getBoolean(keyString, (Boolean) defaultValue);
        } else if ("Float".equals(valueType)) {
            return sharedPreferences.getFloat(keyString, (Float) defaultValue);
        } else if ("Long".equals(valueType)) {
            return sharedPreferences.getLong(keyString, (Long) defaultValue);
        }
        return null;
    }

    /**
     * Deletes the key whatever type it held; removing a key that is not present is harmless, and
     * commit still runs.
     */
    public static void removeParam(String keyString) {
        SharedPreferences.Editor edit = MyApplication.getInstance()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.remove(keyString);
        edit.commit();
    }

    //游戏链接
    public static final String H5_game = "gameHall2";
    //三国
    public static final String H5_sanguo = "threeCountries";
    //礼物福袋
    public static final String H5_GIFT_LUCK = "giftluckyBag";
    //抽奖
    public static final String H5_choujiang = "luckDrawPrize";
    //亲密度排行
    public static final String H5_RANK = "intimacyRanking";
    //亲密关系
    public static final String H5_AFFINITY = "affinityRelationDay";
    //奇遇
    public static final String H5_OY = "encounter-user";
    //排行榜
    public static final String H5_phb = "paihangbang";
    //新手指南
    public static final String H5_xszn = "xinshouzhinan";
    //迅迅宝贝
    public static final String H5_XBABY = "xunxunBaby";
    //用户等级
    public static final String H5_userlevel = "userLevel";
}
