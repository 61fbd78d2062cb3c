/*
 * Masks words from a configured list inside text with asterisks, matching case-insensitively.
 * setWords must run first to build a character trie of nested maps; until then filter returns its
 * input unchanged. filter asks matchPrefixLength at each position of the text, and again of a
 * lower-cased copy, how many characters match a listed word. It collects those substrings, then,
 * longest first, replaces every case-insensitive occurrence of each with an equally long run of
 * asterisks from buildMask.
 */
package com.nornelio.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class SensitiveWordFilter {
    /**
     * Trie root: each key is a one-character string leading to a child map, and every child also
     * holds "isEnd" as "1" where a word ends, else "0".
     */
    private Map<String, Object> trie;
    private static volatile SensitiveWordFilter instance;

    private SensitiveWordFilter() {
    }

    /**
     * 返回以该内容前缀的敏感词长度
     */
    private int matchPrefixLength(String text, int start) {
        // Walks the trie from start while characters match, counting every step, and returns the
        // count at the last node on the walk that ended a word, or 0 if none did. Example with words
        // "ab" and "abcd" on text "abcx": a and b (an end) match, c matches, x fails, so the result is 2.
        Map map = trie;
        int len = text.length();
        boolean hasSensitive = false;
        int count = 0;
        int matched = 0;
        for (int i = start; i < len; i++) {
            char ch = text.charAt(i);
            map = (Map) map.get(String.valueOf(ch));
            if (map == null) {
                break;
            }
            count++;
            if ("1".equals(map.get("isEnd"))) {
                hasSensitive = true;
                matched = count;
            }
        }
        if (hasSensitive) {
            return matched;
        }
        return 0;
    }

    public static SensitiveWordFilter getInstance() {
        if (instance == null) {
            synchronized (SensitiveWordFilter.class) {
                if (instance == null) {
                    instance = new SensitiveWordFilter();
                }
            }
        }
        return instance;
    }

    private StringBuilder buffer = new StringBuilder();

    private String buildMask(int len) {
        buffer.delete(0, buffer.length());
        final String mask = "*";
        for (int i = 0; i < len; i++) {
            buffer.append(mask);
        }
        return buffer.toString();
    }

    public String filter(String text) {
        if (trie == null || trie.size() == 0) {
            return text;
        }
        List<String> list = null;
        int len = text.length();
        for (int i = 0; i < len; i++) {
            int prefixLen = matchPrefixLength(text, i);
            if (prefixLen > 0) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(text.substring(i, i + prefixLen));
                i = i + prefixLen - 1;
            }
        }
        String upperText = text.toLowerCase();
        len = upperText.length();
        for (int i = 0; i < len; i++) {
            int prefixLen = matchPrefixLength(upperText, i);
            if (prefixLen > 0) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(upperText.substring(i, i + prefixLen));
                i = i + prefixLen - 1;
            }
        }
        if (list != null) {
            Collections.sort(list, (a, b) -> b.length() - a.length());
            for (String s : list) {
                String mask = buildMask(s.length());
                // Pattern.quote keeps regex characters in a word literal, and (?i) lets a
                // lower-case match from the second pass mask mixed-case text in the original;
                // "abc" becomes "***".
                text = text.replaceAll("(?i)" + Pattern.quote(s), mask);
            }
        }
        return text;
    }

    public void setWords(List<String> words) {
        if (words == null || words.size() == 0) {
            return;
        }
        trie = new HashMap<>(words.size());
        for (String s : words) {
            Map<String, Object> map = trie;
            int len = s.length();
            for (int i = 0; i < len; i++) {
                char ch = s.charAt(i);
                String key = String.valueOf(ch);
                Map m = (Map) map.get(key);
                if (m == null) {
                    m = new HashMap<String, Object>(2);
                    m.put("isEnd", "0");
                    map.put(key, m);
                }
                map = m;
                // Only the node of a word's last character is marked as an end; shared prefixes
                // reuse existing nodes, so adding "ab" after "abc" just flips b's marker.
                if (i == len - 1) {
                    map.put("isEnd", "1");
                }
            }
        }
    }
}
