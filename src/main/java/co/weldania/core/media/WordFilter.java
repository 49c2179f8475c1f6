/*
 * Checks text against a trie of blocked words and a list of regular expressions, both held by a
 * lazily created singleton. Trie lookups lowercase each character of the text, so only lowercase
 * keys can match. containsSensitiveWord masks whole-word trie matches and reports whether anything
 * changed. matchesBlockedPattern tries each regex against the entire text. Nothing in this class
 * fills root or blockedPatterns, and until they are set both checks return false.
 */
package co.weldania.core.media;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class WordFilter {
    private static WordFilter instance;
    public List<String> blockedPatterns;
    public TrieNode root;

    private WordFilter() {
    }

    public final boolean containsSensitiveWord(String text) {
        if (root == null) {
            return false;
        }
        // Any match changes the text, so inequality means a match; an exception inside the scan
        // returns the text unchanged and reads as no match.
        return !text.equals(maskSensitiveWords(text));
    }

    // Replaces every whole-word match found in the trie with "***"
    private String maskSensitiveWords(String text) {
        try {
            if (root == null) {
                return text;
            }

            String result = "";
            int start = 0;
            scan:
            while (start != text.length()) {
                TrieNode current = root;
                int index = start;
                do {
                    TrieNode node = null;
                    if (current.children != null) {
                        node = current.children.get(Character.toLowerCase(text.charAt(index)));
                    }
                    if (node == null) {
                        result += text.substring(start, start + 1);
                        start++;
                        continue scan;
                    }
                    // The first bounded word end wins, so with the word bad, "a bad day" becomes
                    // "a *** day", while "badge" is masked only if a longer entry ends there.
                    if (node.isWordEnd && isDelimiter(start, index, text)) {
                        result += "***";
                        start = index + 1;
                        continue scan;
                    }
                    index++;
                    current = node;
                } while (index != text.length());
                // The text ended while still inside a trie path, so one character is copied and the
                // scan moves on by one, as when no path goes on.
                result += text.substring(start, start + 1);
                start++;
            }

            return result;
        } catch (Exception e) {
            return text;
        }
    }

    // True when the match from startIndex to index is bounded by punctuation, whitespace or the text's ends
    private boolean isDelimiter(int startIndex, int index, String text) {
        // Space, tab and line breaks bound a word like punctuation does.
        String delimiter = " \t\n\r!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~\u007f";
        // A match at index 0 needs no left boundary, and one ending on the last character needs no
        // right boundary.
        boolean result = (startIndex == 0 || delimiter.contains(text.substring(startIndex - 1, startIndex)));
        if (result) {
            result = result && (index >= text.length() - 1 || delimiter.contains(text.substring(index + 1, index + 2)));
        }
        return result;
    }

    public static final class TrieNode {
        public HashMap<Character, TrieNode> children;
        char character;
        boolean isWordEnd;

        public TrieNode(char character, boolean isWordEnd) {
            this.character = character;
            this.isWordEnd = isWordEnd;
        }
    }

    public final boolean matchesBlockedPattern(String text) {
        if (blockedPatterns == null || blockedPatterns.isEmpty()) return false;
        for (String pattern : blockedPatterns) {
            try {
                // Pattern.matches must cover the whole text, so a partial match does not count;
                // invalid patterns are skipped by the catch.
                if (Pattern.matches(pattern, text)) {
                    return true;
                }
            } catch (Exception t) {

            }
        }
        return false;
    }

    public static WordFilter getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                // The null check is repeated inside the lock in case another caller created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new WordFilter();
                }
            }
        }

        return instance;
    }
}
