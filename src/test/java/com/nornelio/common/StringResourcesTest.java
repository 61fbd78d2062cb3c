/*
 * Rules over the app's string resources (src/main/res/values) and the code that reads them: a text
 * reads as the words its screen needs, not as its own resource name spelled out, and a string that
 * the code formats with arguments holds one placeholder for each of them.
 */
package com.nornelio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

public class StringResourcesTest {

    /** Names of more than one word whose text is the name spelled out and is the plain phrase its use needs. */
    private static final Set<String> PLAIN_PHRASES = Set.of("cancel_invitation", "coin_balance", "current_balance",
            "game_center", "ideal_type", "my_voice", "network_error", "new_user", "no_data", "open_now",
            "personal_information", "please_wait", "recent_visitors", "renew_now", "start_chat", "voice_live",
            "search_history", "silver_balance", "copy_link", "activate_now", "add_label", "expires_on", "link_mic",
            "parameter_error", "private_chat", "try_later", "lucky_fruit", "back_to_now", "start_live", "my_posts");

    private static final Pattern STRING = Pattern.compile("<string name=\"(\\w+)\"[^>]*>(.*?)</string>", Pattern.DOTALL);
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?[-#+ 0,(]*\\d*(?:\\.\\d+)?[sdfxXc]");
    private static final Pattern CALL = Pattern.compile("(getFormattedString|getFormatString|getString|String\\.format)\\s*\\(");
    private static final Pattern ID = Pattern.compile("R[.$]string\\.(\\w+)");

    /** Every string of the app's values files, by name. */
    private static Map<String, String> strings() throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        try (Stream<Path> files = Files.list(Paths.get("src/main/res/values"))) {
            for (Path f : files.sorted().collect(Collectors.toList())) {
                Matcher m = STRING.matcher(Files.readString(f));
                while (m.find()) {
                    out.put(m.group(1), m.group(2));
                }
            }
        }
        return out;
    }

    /** No text is only its resource name spelled out ("Login tip 0"), unless that name is a single word or a plain phrase. */
    @Test
    public void noTextIsItsOwnNameSpelledOut() throws IOException {
        List<String> faults = new ArrayList<>();
        strings().forEach((name, text) -> {
            String words = PLACEHOLDER.matcher(text).replaceAll("").replaceAll("[\":]", "").trim();
            if (words.equalsIgnoreCase(name.replace('_', ' ')) && name.contains("_") && !PLAIN_PHRASES.contains(name)) {
                faults.add(name + ": " + text);
            }
        });
        assertEquals(new ArrayList<>(), faults);
    }

    /**
     * Each string that the code formats (getString(id, args), getFormattedString, String.format over
     * getString) holds as many placeholders as the call passes arguments.
     */
    @Test
    public void formattedStringsHoldOnePlaceholderPerArgument() throws IOException {
        Map<String, String> strings = strings();
        List<String> faults = new ArrayList<>();
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            sources = files.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList());
        }
        int calls = 0;
        for (Path source : sources) {
            String code = Files.readString(source);
            Matcher m = CALL.matcher(code);
            while (m.find()) {
                List<String> args = arguments(code, m.end());
                if (m.group(1).equals("String.format") && !args.isEmpty() && args.get(0).startsWith("Locale")) {
                    args.remove(0);
                }
                if (args.size() < 2) {
                    continue;
                }
                String first = args.get(0);
                Matcher id = ID.matcher(first);
                boolean formats = m.group(1).equals("String.format")
                        ? first.matches("[\\w.()]*getString\\(\\s*[\\w.$]*R[.$]string\\.\\w+\\s*\\)")
                        : first.matches("[\\w.$]*R[.$]string\\.\\w+");
                if (!formats || !id.find() || !strings.containsKey(id.group(1))) {
                    continue;
                }
                calls++;
                int held = placeholders(strings.get(id.group(1)));
                if (held != args.size() - 1) {
                    faults.add(id.group(1) + " holds " + held + " placeholders for " + (args.size() - 1) + " arguments in " + source.getFileName());
                }
            }
        }
        assertEquals(new ArrayList<>(), faults);
        assertTrue("only " + calls + " formatting calls found", calls > 50);
    }

    /** The placeholders a text takes: the highest index of numbered ones, or the count of the others. */
    private static int placeholders(String text) {
        Matcher m = PLACEHOLDER.matcher(text.replace("%%", ""));
        int count = 0;
        int highest = 0;
        while (m.find()) {
            count++;
            if (m.group(1) != null) {
                highest = Math.max(highest, Integer.parseInt(m.group(1)));
            }
        }
        return highest > 0 ? highest : count;
    }

    /** The top-level arguments of the call whose parenthesis opens before {@code start}, trimmed. */
    private static List<String> arguments(String code, int start) {
        List<String> args = new ArrayList<>();
        StringBuilder arg = new StringBuilder();
        int depth = 0;
        for (int i = start; i < code.length(); i++) {
            char c = code.charAt(i);
            if (c == '"' || c == '\'') {
                int end = i + 1;
                while (end < code.length() && code.charAt(end) != c) {
                    end += code.charAt(end) == '\\' ? 2 : 1;
                }
                arg.append(code, i, Math.min(end + 1, code.length()));
                i = end;
                continue;
            }
            if (depth == 0 && (c == ',' || c == ')')) {
                args.add(arg.toString().replaceAll("\\s+", " ").trim());
                arg.setLength(0);
                if (c == ')') {
                    return args;
                }
                continue;
            }
            depth += (c == '(' || c == '[' || c == '{') ? 1 : (c == ')' || c == ']' || c == '}') ? -1 : 0;
            arg.append(c);
        }
        return args;
    }
}
