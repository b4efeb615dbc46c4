package com.netease.nimlib.sdk.msg;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM SDK's message service: keeps the messages sent to each account locally, a
 * voice message with its recording's file.
 */
public class MsgService {
    private final Map<String, List<Message>> conversations = new HashMap<>();

    public Message sendMessage(String account, String text, File audio) {
        if (!conversations.containsKey(account)) conversations.put(account, new ArrayList<Message>());
        Message message = new Message(text, audio);
        conversations.get(account).add(message);
        return message;
    }

    /** Oldest first. */
    public List<Message> queryMessages(String account) {
        List<Message> messages = conversations.get(account);
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    public static class Message {
        public final String text;
        public final File audio;

        Message(String text, File audio) {
            this.text = text;
            this.audio = audio;
        }
    }
}
