package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IM SDK's user service: keeps the signed-in user's IM profile fields it is given.
 */
public class UserService {
    private final Map<UserInfoFieldEnum, Object> fields = new HashMap<>();

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> update) {
        fields.putAll(update);
        return new InvocationFuture<>();
    }

    public Object getUserInfo(UserInfoFieldEnum field) {
        return fields.get(field);
    }
}
