package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Stand-in for the IM SDK's profile fields: the one the app sets.
 */
public enum UserInfoFieldEnum {
    Name
}
