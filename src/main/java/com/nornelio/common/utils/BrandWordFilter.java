/*
 * Finds listed brand words in free text and swaps each for a mapped replacement string. buildTrie
 * must run first: it loads the word list and the replacement map through init, then builds a
 * character trie of nested HashMaps. filter then scans the text twice with that trie, once as
 * given and once lowercased, collecting leftmost-longest matches. It then rewrites every
 * occurrence of each match case-insensitively. The singleton only holds state; getInstance does
 * not build the trie, so filter returns its input unchanged until buildTrie has been called.
 */
package com.nornelio.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandWordFilter {
    /**
     * Root of the trie. Each node is a map from one-character strings to child nodes, plus an
     * "isEnd" entry holding "1" when a word ends at that node and "0" otherwise. The "isEnd" key
     * cannot collide with a character key because character keys are always one char long. It
     * stays null until buildTrie runs.
     */
    private Map<String, Object> trie;

    /**
     * Maps each matched word, exactly as it was found in the scanned text, to the string that
     * replaces it. filter casts the looked-up value to String and passes it straight to
     * replaceAll.
     */
    private Map<String, Object> replacements;

    /**
     * 敏感词列表
     */
    private String[] brandWords = {
			// 英文直播平台
			"bigo live", "bigo", "vibie live", "vibie", "\u0e0a\u0e49\u0e32\u0e07live", "mlive", "mico",
			"beelive", "nimo tv", "nimo", "mcat", "hago", "utakeme", "bobi live", "bobi", "tango", "meme live",
			"tik live",
			// 泰语直播平台
			"\u0e1a\u0e35\u0e42\u0e01\u0e49\u0e44\u0e25\u0e1f\u0e4c", "\u0e1a\u0e35\u0e42\u0e01\u0e49",
			"\u0e27\u0e35\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", "\u0e27\u0e35\u0e1a\u0e35\u0e49",
			"\u0e0a\u0e49\u0e32\u0e07\u0e44\u0e25\u0e1f\u0e4c", "\u0e40\u0e2d\u0e47\u0e21\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e21\u0e34\u0e01\u0e42\u0e01\u0e49", "\u0e1a\u0e35\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e19\u0e35\u0e42\u0e21\u0e49\u0e44\u0e25\u0e1f\u0e4c", "\u0e19\u0e35\u0e42\u0e21\u0e49",
			"\u0e40\u0e2d\u0e47\u0e21\u0e41\u0e04\u0e17", "\u0e2e\u0e32\u0e42\u0e01\u0e49",
			"\u0e22\u0e39\u0e40\u0e17\u0e01\u0e21\u0e35",
			"\u0e1a\u0e2d\u0e1a\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e1a\u0e4a\u0e2d\u0e1a \u0e1a\u0e35\u0e49", "\u0e41\u0e17\u0e07\u0e42\u0e01\u0e49",
			"\u0e21\u0e35\u0e21\u0e35\u0e48\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e15\u0e34\u0e4a\u0e01\u0e44\u0e25\u0e1f\u0e4c", "\u0e1a\u0e35\u0e42\u0e01\u0e44\u0e25\u0e1f",
			"\u0e1a\u0e35 \u0e42\u0e01", "\u0e27\u0e35\u0e1a\u0e35\u0e44\u0e25\u0e1f",
			"\u0e27\u0e35 \u0e1a\u0e35\u0e49", "\u0e0a\u0e49\u0e32\u0e07\u0e44\u0e25\u0e1f",
			"\u0e40\u0e2d\u0e47\u0e21\u0e44\u0e25\u0e1f\u0e4c", "\u0e21\u0e34\u0e42\u0e01",
			"\u0e1a\u0e35\u0e44\u0e25\u0e1f", "\u0e19\u0e35\u0e42\u0e21\u0e48\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e19\u0e34\u0e42\u0e21\u0e49", "\u0e40\u0e2d\u0e47\u0e21\u0e41\u0e04\u0e15",
			"\u0e2e\u0e32 \u0e42\u0e01\u0e49", "\u0e22\u0e39\u0e40\u0e17\u0e04\u0e21\u0e35",
			"\u0e1a\u0e4a\u0e2d\u0e1a\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e1a\u0e2d\u0e1a\u0e1a\u0e35\u0e49", "\u0e41\u0e17\u0e07\u0e04\u0e4c\u0e42\u0e01\u0e49",
			"\u0e21\u0e35\u0e21\u0e35\u0e48\u0e44\u0e25\u0e1f\u0e4c", "\u0e15\u0e34\u0e01\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e1a\u0e35 \u0e42\u0e01\u0e44\u0e25\u0e1f\u0e4c", "\u0e1a\u0e35 \u0e42\u0e01\u0e49",
			"\u0e27\u0e34\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", "\u0e27\u0e34\u0e1a\u0e35\u0e49",
			"\u0e0a\u0e49\u0e32\u0e07 \u0e44\u0e25\u0e1f\u0e4c", "\u0e40\u0e2d\u0e47\u0e21 \u0e44\u0e25\u0e1f\u0e4c",
			"\u0e21\u0e34\u0e04\u0e42\u0e01\u0e49", "\u0e1a\u0e35 \u0e44\u0e25\u0e1f",
			"\u0e19\u0e35 \u0e42\u0e21\u0e49\u0e44\u0e25\u0e1f\u0e4c", "\u0e19\u0e35 \u0e42\u0e21\u0e49",
			"\u0e40\u0e2d\u0e21 \u0e41\u0e04\u0e17", "\u0e2e\u0e30\u0e42\u0e01\u0e49",
			"\u0e22\u0e39 \u0e40\u0e17\u0e04\u0e21\u0e35",
			"\u0e1a\u0e49\u0e2d\u0e1a\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e1a\u0e4a\u0e2d\u0e1a\u0e1a\u0e35\u0e49", "\u0e41\u0e17\u0e07\u0e01\u0e4c\u0e42\u0e01\u0e49",
			"\u0e21\u0e34\u0e21\u0e35\u0e48\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e17\u0e34\u0e4a\u0e01\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e1a\u0e35\u0e42\u0e01\u0e4b\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e27\u0e35\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", "\u0e27\u0e35\u0e1a\u0e35\u0e4a",
			"\u0e40\u0e2d\u0e47\u0e21 \u0e44\u0e25\u0e1f", "\u0e21\u0e34\u0e01 \u0e42\u0e01\u0e49",
			"\u0e19\u0e34\u0e42\u0e21\u0e44\u0e25\u0e1f\u0e4c", "\u0e19\u0e34 \u0e42\u0e21",
			"\u0e40\u0e2d\u0e47\u0e21 \u0e41\u0e04\u0e15", "\u0e2e\u0e32\u0e42\u0e01",
			"\u0e22\u0e39 \u0e40\u0e17\u0e01\u0e21\u0e35",
			"\u0e1a\u0e4a\u0e2d\u0e1a \u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c",
			"\u0e1a\u0e49\u0e2d\u0e1a\u0e1a\u0e35\u0e49", "\u0e41\u0e17\u0e07\u0e04\u0e4c\u0e42\u0e01\u0e49",
			"\u0e21\u0e35\u0e21\u0e34\u0e44\u0e25\u0e1f\u0e4c", "\u0e17\u0e34\u0e01\u0e44\u0e25\u0e1f\u0e4c" };

    /**
     * 敏感词队列
     */
    private List<String> words = new ArrayList<>();

    /**
     * Private so that instances come only from getInstance.
     */
    private BrandWordFilter() {
    }

    /**
     * Created lazily by getInstance and shared by all callers, so buildTrie on it rebuilds the
     * trie and map that every caller's filter uses.
     */
    private static volatile BrandWordFilter instance;

    /**
     * 获取文本中从指定位置开始匹配到的敏感词长度
     */
    private int matchLength(String text, int beginIndex) {
        // Raw Map because a node's values mix child maps and the "isEnd" strings. This method
        // reads this.trie without a null check, so callers must check that buildTrie has run, as
        // filter does.
        Map node = this.trie;
        int                length        = text.length();
        int                count         = 0;
        int                matchedLength = 0;
        // Walks down the trie as long as characters match and remembers the last depth marked as a
        // word end, so the longest word wins. With words "ab" and "abcd" and text "abcx": a gives
        // count 1, b gives count 2 and is an end, c gives 3 and is not an end, and x finds no
        // child; the result is 2.
        for (int i = beginIndex; i < length; i++) {
            node = (Map) node.get(String.valueOf(text.charAt(i)));
            // No child for this character means no longer word can match from beginIndex, so the
            // scan stops early.
            if (node == null) {
                break;
            }
            count++;
            if ("1".equals(node.get("isEnd"))) {
                matchedLength = count;
            }
        }
        // Returns 0 when no word starts at beginIndex, including when beginIndex is at or past the
        // end of the text.
        return matchedLength;
    }

    /**
     * 获取实例（单例）
     */
    public static BrandWordFilter getInstance() {
        // The outer check skips locking once an instance exists. The inner check stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (BrandWordFilter.class) {
                if (instance == null) {
                    instance = new BrandWordFilter();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化替换词
     */
    private void init() {
        // Clears first so that calling buildTrie again does not add the word list twice.
        this.words.clear();
        Collections.addAll(this.words, this.brandWords);

        // Rebuilt from scratch on every init, so entries never carry over between builds.
        this.replacements = new HashMap<>(this.words.size());

		// Shared replacement values, each reused by many keys below.
		String zh = "\u0e42\u0e19\u0e27\u0e32"; // 品牌名的泰文
		String BSC = "\u0e42\u0e19\u0e27\u0e32\u0e2a\u0e15\u0e23\u0e35\u0e21"; // 品牌直播名的泰文

		// The Latin letters in the words are all lowercase, so these keys also match text found by
		// the lowercased pass in filter.
		this.replacements.put("bigo live", "NOVASTREAM");
		this.replacements.put("bigo", "NOVA");
		this.replacements.put("vibie live", "NOVASTREAM");
		this.replacements.put("vibie", "NOVA");
		this.replacements.put("\u0e0a\u0e49\u0e32\u0e07live", "NOVA");
		this.replacements.put("mlive", "NOVASTREAM");
		this.replacements.put("mico", "NOVA");
		this.replacements.put("beelive", "NOVA");
		this.replacements.put("nimo tv", "NOVASTREAM");
		this.replacements.put("nimo", "NOVA");
		this.replacements.put("mcat", "NOVA");
		this.replacements.put("hago", "NOVA");
		this.replacements.put("utakeme", "NOVASTREAM");
		this.replacements.put("bobi live", "NOVASTREAM");
		this.replacements.put("bobi", "NOVA");
		this.replacements.put("tango", "NOVA");
		this.replacements.put("meme live", "NOVASTREAM");
		this.replacements.put("tik live", "NOVASTREAM");
		this.replacements.put("\u0e1a\u0e35\u0e42\u0e01\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e1a\u0e35\u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e27\u0e35\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e27\u0e35\u0e1a\u0e35\u0e49", zh);
		this.replacements.put("\u0e0a\u0e49\u0e32\u0e07\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e40\u0e2d\u0e47\u0e21\u0e44\u0e25\u0e1f\u0e4c", zh);
		this.replacements.put("\u0e21\u0e34\u0e01\u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e1a\u0e35\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e19\u0e35\u0e42\u0e21\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e19\u0e35\u0e42\u0e21\u0e49", zh);
		this.replacements.put("\u0e40\u0e2d\u0e47\u0e21\u0e41\u0e04\u0e17", zh);
		this.replacements.put("\u0e2e\u0e32\u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e22\u0e39\u0e40\u0e17\u0e01\u0e21\u0e35", BSC);
		this.replacements.put("\u0e1a\u0e2d\u0e1a\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e1a\u0e4a\u0e2d\u0e1a \u0e1a\u0e35\u0e49", zh);
		this.replacements.put("\u0e41\u0e17\u0e07\u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e21\u0e35\u0e21\u0e35\u0e48\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e15\u0e34\u0e4a\u0e01\u0e44\u0e25\u0e1f\u0e4c", "NOVASTREAM");
		this.replacements.put("\u0e1a\u0e35\u0e42\u0e01\u0e44\u0e25\u0e1f", BSC);
		this.replacements.put("\u0e1a\u0e35 \u0e42\u0e01", zh);
		this.replacements.put("\u0e27\u0e35\u0e1a\u0e35\u0e44\u0e25\u0e1f", BSC);
		this.replacements.put("\u0e27\u0e35 \u0e1a\u0e35\u0e49", zh);
		this.replacements.put("\u0e0a\u0e49\u0e32\u0e07\u0e44\u0e25\u0e1f", BSC);
		// Some keys are put more than once. HashMap keeps only the last value, so the later line
		// decides which replacement is used.
		this.replacements.put("\u0e40\u0e2d\u0e47\u0e21\u0e44\u0e25\u0e1f\u0e4c", zh);
		this.replacements.put("\u0e21\u0e34\u0e42\u0e01", zh);
		this.replacements.put("\u0e1a\u0e35\u0e44\u0e25\u0e1f", BSC);
		this.replacements.put("\u0e19\u0e35\u0e42\u0e21\u0e48\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e19\u0e34\u0e42\u0e21\u0e49", zh);
		this.replacements.put("\u0e40\u0e2d\u0e47\u0e21\u0e41\u0e04\u0e15", zh);
		this.replacements.put("\u0e2e\u0e32 \u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e22\u0e39\u0e40\u0e17\u0e04\u0e21\u0e35", BSC);
		this.replacements.put("\u0e1a\u0e4a\u0e2d\u0e1a\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e1a\u0e2d\u0e1a\u0e1a\u0e35\u0e49", zh);
		this.replacements.put("\u0e41\u0e17\u0e07\u0e04\u0e4c\u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e21\u0e35\u0e21\u0e35\u0e48\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e15\u0e34\u0e01\u0e44\u0e25\u0e1f\u0e4c", "NOVASTREAM");
		this.replacements.put("\u0e1a\u0e35 \u0e42\u0e01\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e1a\u0e35 \u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e27\u0e34\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e27\u0e34\u0e1a\u0e35\u0e49", zh);
		this.replacements.put("\u0e0a\u0e49\u0e32\u0e07 \u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e40\u0e2d\u0e47\u0e21 \u0e44\u0e25\u0e1f\u0e4c", zh);
		this.replacements.put("\u0e21\u0e34\u0e04\u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e1a\u0e35 \u0e44\u0e25\u0e1f", BSC);
		this.replacements.put("\u0e19\u0e35 \u0e42\u0e21\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e19\u0e35 \u0e42\u0e21\u0e49", zh);
		this.replacements.put("\u0e40\u0e2d\u0e21 \u0e41\u0e04\u0e17", zh);
		this.replacements.put("\u0e2e\u0e30\u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e22\u0e39 \u0e40\u0e17\u0e04\u0e21\u0e35", BSC);
		this.replacements.put("\u0e1a\u0e49\u0e2d\u0e1a\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e1a\u0e4a\u0e2d\u0e1a\u0e1a\u0e35\u0e49", zh);
		this.replacements.put("\u0e41\u0e17\u0e07\u0e01\u0e4c\u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e21\u0e34\u0e21\u0e35\u0e48\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e17\u0e34\u0e4a\u0e01\u0e44\u0e25\u0e1f\u0e4c", "NOVASTREAM");
		this.replacements.put("\u0e1a\u0e35\u0e42\u0e01\u0e4b\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e27\u0e35\u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e27\u0e35\u0e1a\u0e35\u0e4a", zh);
		this.replacements.put("\u0e40\u0e2d\u0e47\u0e21 \u0e44\u0e25\u0e1f", zh);
		this.replacements.put("\u0e21\u0e34\u0e01 \u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e19\u0e34\u0e42\u0e21\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e19\u0e34 \u0e42\u0e21", zh);
		this.replacements.put("\u0e40\u0e2d\u0e47\u0e21 \u0e41\u0e04\u0e15", zh);
		this.replacements.put("\u0e2e\u0e32\u0e42\u0e01", zh);
		this.replacements.put("\u0e22\u0e39 \u0e40\u0e17\u0e01\u0e21\u0e35", BSC);
		this.replacements.put("\u0e1a\u0e4a\u0e2d\u0e1a \u0e1a\u0e35\u0e49\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e1a\u0e49\u0e2d\u0e1a\u0e1a\u0e35\u0e49", zh);
		this.replacements.put("\u0e41\u0e17\u0e07\u0e04\u0e4c\u0e42\u0e01\u0e49", zh);
		this.replacements.put("\u0e21\u0e35\u0e21\u0e34\u0e44\u0e25\u0e1f\u0e4c", BSC);
		this.replacements.put("\u0e17\u0e34\u0e01\u0e44\u0e25\u0e1f\u0e4c", "NOVASTREAM");
    }

    /**
     * 过滤
     */
    public String filter(String text) {
        // Before buildTrie runs, the text is returned as is. A null text is also returned here,
        // but after the trie is built a null text throws at text.length().
        if (this.trie == null || this.trie.size() == 0) {
            return text;
        }
        List<String> keywords = null;
        int          length   = text.length();
        // First pass over the original casing. After a match, i jumps past it (the loop's i++ adds
        // the final 1), so matches never overlap. For a match of length 4 at i = 2, i becomes 5
        // and then 6.
        for (int i = 0; i < length; i++) {
            int matchLength = matchLength(text, i);
            if (matchLength > 0) {
                if (keywords == null) {
                    keywords = new ArrayList<>();
                }
                keywords.add(text.substring(i, i + matchLength));
                i = i + matchLength - 1;
            }
        }

        // The second pass catches mixed- or upper-case spellings. A word already found in its
        // lowercase form by the first pass is added again. The list may therefore hold duplicates,
        // which only leads to extra replaceAll calls.
        String text2 = text.toLowerCase();
        // Recomputed because lowercasing can change the string length, and the offsets in this
        // pass must refer to text2.
        length = text2.length();
        for (int i = 0; i < length; i++) {
            int matchLength = matchLength(text2, i);
            if (matchLength > 0) {
                if (keywords == null) {
                    keywords = new ArrayList<>();
                }
                keywords.add(text2.substring(i, i + matchLength));
                i = i + matchLength - 1;
            }
        }

        if (keywords != null) {
            // Each keyword is applied to the whole text, longest first. The "(?i)" flag
            // replaces every occurrence regardless of case, so a later duplicate keyword finds
            // nothing left to replace. The keyword is used as a regex, and its replacement value
            // comes from the map built by init.
            Collections.sort(keywords, (a, b) -> b.length() - a.length());
            for (String keyword : keywords) {
                String replacement = (String) this.replacements.get(keyword);
                text = text.replaceAll("(?i)" + keyword, replacement);
            }
        }

        return text;
    }

    /**
     * 构建Trie树
     */
    public void buildTrie() {
        // Reloads the word list and the replacement map before building, so this method alone
        // fully resets the filter's state.
        init();
        if (this.words == null || this.words.size() == 0) {
            return;
        }
        // A new root replaces the old trie in one assignment, so words removed from the list do
        // not remain as matches.
        this.trie = new HashMap<>(this.words.size());
        for (String word : this.words) {
            Map node   = this.trie;
            int length = word.length();
            for (int i = 0; i < length; i++) {
                String key   = String.valueOf(word.charAt(i));
                // Shared prefixes reuse existing nodes. Inserting "ab" and then "abc" walks the
                // existing a and b nodes and creates only c.
                Map    child = (Map) node.get(key);
                if (child == null) {
                    // A new node starts as "0", and an existing node's "isEnd" is never reset
                    // here. A word that is a prefix of a longer one therefore keeps its "1",
                    // whichever word is inserted first.
                    child = new HashMap<String, String>(2);
                    child.put("isEnd", "0");
                    node.put(key, child);
                }
                node = child;
                // Marks the word's end on its last node. An empty word would skip the loop and add
                // nothing.
                if (i == length - 1) {
                    node.put("isEnd", "1");
                }
            }
        }
    }
}
