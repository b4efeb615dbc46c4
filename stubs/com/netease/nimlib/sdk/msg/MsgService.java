package com.netease.nimlib.sdk.msg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM SDK's message service: keeps the text messages sent to each account locally.
 */
public class MsgService {
    private final Map<String, List<String>> conversations = new HashMap<>();

    public void sendMessage(String account, String text) {
        if (!conversations.containsKey(account)) conversations.put(account, new ArrayList<String>());
        conversations.get(account).add(text);
    }

    /** Oldest first. */
    public List<String> queryMessages(String account) {
        List<String> messages = conversations.get(account);
        return messages == null ? new ArrayList<String>() : new ArrayList<>(messages);
    }
}
