package com.dorvira.alyac.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts that replace a notification's title and message, by message key.
 */
public class CustomMessages {
    private final Map<Integer, Message> messages = new HashMap<>();

    public static class Message {
        public String title;
        public String message;
    }

    /** The message for the key, or null when none replaces the built-in texts. */
    public Message get(int key) {
        return messages.get(key);
    }
}
