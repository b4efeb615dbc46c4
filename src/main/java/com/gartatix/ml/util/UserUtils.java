/*
 * Keeps the current user in the local LitePal database as three single-row tables, for user info,
 * energy level and host level, and rebuilds one UserInfoBean from them on read. updateUserInfo
 * fetches the profile for the user id stored in SPUtils, saves the two level rows and then the
 * user row, and reports to an optional listener. Each setter deletes its whole table before
 * saving, so findFirst returns the newest row. Login state is judged only from the id and token in
 * SPUtils.
 */
package com.gartatix.ml.util;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.SimpleCallback;
import com.gartatix.ml.bean.EnergyLevelBean;
import com.gartatix.ml.bean.HostUserLevelVoBean;
import com.gartatix.ml.bean.UserInfoBean;
import com.gartatix.ml.util.log.Log;

import org.litepal.LitePal;

public class UserUtils {

    /**
     * The level rows are stored apart and attached here. With no stored user, an empty
     * UserInfoBean is returned, so callers never receive null.
     */
    public static UserInfoBean getUserInfo(){
        UserInfoBean userInfoBean = LitePal.findFirst(UserInfoBean.class);
        EnergyLevelBean energyLevelBean = LitePal.findFirst(EnergyLevelBean.class);
        if(userInfoBean!=null && energyLevelBean!=null){
            userInfoBean.setEnergyLevel(energyLevelBean);
        }
        HostUserLevelVoBean levelVoBean = LitePal.findFirst(HostUserLevelVoBean.class);
        if(userInfoBean!=null && levelVoBean!=null){
            userInfoBean.setHostUserLevelVo(levelVoBean);
        }
        return userInfoBean==null?new UserInfoBean():userInfoBean;
    }

    public static EnergyLevelBean getUserLevelInfo(){
        EnergyLevelBean energyLevelBean = LitePal.findFirst(EnergyLevelBean.class);
        return energyLevelBean==null?new EnergyLevelBean():energyLevelBean;
    }
    public static HostUserLevelVoBean getHostLevelInfo(){
        HostUserLevelVoBean levelVoBean = LitePal.findFirst(HostUserLevelVoBean.class);
        return levelVoBean==null?new HostUserLevelVoBean():levelVoBean;
    }

    /**
     * Returns false for a null bean without touching the table. Otherwise the old row is deleted
     * before save runs, so a failed save leaves no user stored.
     */
    public static boolean setUserInfo(UserInfoBean userInfoBean){
        if(userInfoBean!=null){
            LitePal.deleteAll(UserInfoBean.class);
            return userInfoBean.save();
        }else{
            return false;
        }
    }
    /**
     * userInfoBean must be non-null; when its energy level is missing, the old row stays and the
     * method returns false.
     */
    public static boolean setUserLevel(UserInfoBean userInfoBean){
        if(userInfoBean.getEnergyLevel()!=null){
            LitePal.deleteAll(EnergyLevelBean.class);
            return userInfoBean.getEnergyLevel().save();
        }else{
            return false;
        }
    }

    public static boolean setHostLevel(UserInfoBean userInfoBean){
        if(userInfoBean.getHostUserLevelVo()!=null){
            LitePal.deleteAll(HostUserLevelVoBean.class);
            return userInfoBean.getHostUserLevelVo().save();
        }else{
            return false;
        }
    }

    /**
     * Clears the user and energy level tables; host level rows stay until setHostLevel replaces
     * them.
     */
    public static void removeUserInfo(){
        LitePal.deleteAll(UserInfoBean.class);
        LitePal.deleteAll(EnergyLevelBean.class);
    }

    public static boolean isUserLogin(){
        String uid = (String)SPUtils.getParam(SPUtils.USER_ID,"");
        String token = (String)SPUtils.getParam(SPUtils.TOKEN,"");
        return !(TextUtil.isNull(uid)||TextUtil.isNull(token));
    }

    public static void updateUserInfo(final UserInfoListener userInfoListener){
        String user_id = (String)SPUtils.getParam(SPUtils.USER_ID,"");
        ApiManager.getUserInfo(user_id, new SimpleCallback() {
            @Override
            public void onSuccess(String res) {
                UserInfoBean userInfoBean= GsonUtil.GsonToBean(res,UserInfoBean.class);

                // A failed level save is only logged; the result of setUserInfo alone decides
                // which listener method runs.
                if(setUserLevel(userInfoBean)){
                    Log.e("用户等级信息更新成功");
                }else{
                    Log.e("数据库保存用户等级信息失败");
                }
                if(setHostLevel(userInfoBean)){
                    Log.e("主播等级信息更新成功");
                }else{
                    Log.e("数据库保存主播等级信息失败");
                }
                if(setUserInfo(userInfoBean)){
                    Log.e("用户信息更新成功");
                    if(userInfoListener!=null)userInfoListener.onSucess(userInfoBean);
                }else{
                    Log.e("数据库保存用户信息失败");
                    // -1000 is the code used when the user row cannot be saved locally; request
                    // failures pass their own code through in onFailed.
                    if(userInfoListener!=null)userInfoListener.onFailed(-1000,"用户信息加载失败");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if(userInfoListener!=null)userInfoListener.onFailed(code,message);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    public static boolean isVipUser(){
        return isVipUser(null);
    }
    /**
     * A null argument falls back to the stored user, or to an empty bean, and any one of the three
     * flags equal to 1 makes the user a VIP.
     */
    public static boolean isVipUser(UserInfoBean userInfoBean){
        if(userInfoBean==null)userInfoBean=UserUtils.getUserInfo();
        return userInfoBean.getIsVip()==1||userInfoBean.getIsSvip()==1||userInfoBean.getIsPlatinumVip()==1;
    }

    /**
     * default shares the branch of case 0, so any level outside 1 to 5, such as -1 or 7, maps to
     * level_0.
     */
    public static int getStartLevel(int level){
        switch (level){
            default:
            case 0:
                return R.mipmap.level_0;
            case 1:
                return R.mipmap.level_1;
            case 2:
                return R.mipmap.level_2;
            case 3:
                return R.mipmap.level_3;
            case 4:
                return R.mipmap.level_4;
            case 5:
                return R.mipmap.level_5;
        }

    }


    public interface UserInfoListener{
        void onSucess(UserInfoBean userInfoBean);
        void onFailed(int code,String message);

    }

}
