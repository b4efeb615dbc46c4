/*
 * Holds one user's profile as parsed from a server answer. Only nickName, signature and the two
 * level objects have setters, so the other fields change only when the object is filled by parsing
 * or by LitePal.
 */
package com.gartatix.ml.bean;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * The user as the server sends it. LitePal stores its plain fields; the wallet, levels and tags are
 * not stored with it (the levels have their own tables).
 */
public class UserInfoBean extends LitePalSupport {
    private int userId;
    private String nickName;
    private String signature;
    private String icon;
    private int age;
    private int height;
    private int weight;
    private String occupation;
    /**
     * Shown as-is in ChatActivity's header.
     */
    private String city;
    private String constellation;
    private String marriage;
    private String birthday;
    private String phone;
    private String wx;
    private String qq;
    /**
     * The three VIP markers are ints whose values this class leaves uninterpreted.
     */
    private int isVip;
    private int isSvip;
    private int isPlatinumVip;
    private UserWalletBean userWallet;
    private EnergyLevelBean energyLevel;
    /**
     * Null when the answer has no such object; ChatActivity then shows level 0.
     */
    private HostUserLevelVoBean hostUserLevelVo;
    /**
     * Kept as given; getTags returns this same list, so changes made through it alter this object.
     */
    private List<String> tags;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * ChatActivity passes this string to GlideUtil.loadUserHeaderImage.
     */
    public String getIcon() {
        return icon;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getWx() {
        return wx;
    }

    public String getQq() {
        return qq;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsSvip() {
        return isSvip;
    }

    public int getIsPlatinumVip() {
        return isPlatinumVip;
    }

    /**
     * Returns null when the answer carried no wallet.
     */
    public UserWalletBean getUserWallet() {
        return userWallet;
    }

    /**
     * Null unless the answer had an energy level or setEnergyLevel was given one.
     */
    public EnergyLevelBean getEnergyLevel() {
        return energyLevel;
    }

    public void setEnergyLevel(EnergyLevelBean energyLevel) {
        this.energyLevel = energyLevel;
    }

    public HostUserLevelVoBean getHostUserLevelVo() {
        return hostUserLevelVo;
    }

    public void setHostUserLevelVo(HostUserLevelVoBean hostUserLevelVo) {
        this.hostUserLevelVo = hostUserLevelVo;
    }

    public List<String> getTags() {
        return tags;
    }
}
