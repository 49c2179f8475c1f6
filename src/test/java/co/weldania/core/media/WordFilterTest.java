/*
 * Fills the shared filter's trie and pattern list by hand, then checks both matchers; later users
 * of getInstance see this state.
 */
package co.weldania.core.media;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WordFilterTest {

    @Test
    public void masksWholeWordsAndMatchesPatterns() {
        WordFilter filter = WordFilter.getInstance();
        // A trie of b, a, d under a blank root, where only the d node ends a word.
        filter.root = new WordFilter.TrieNode(' ', false);
        WordFilter.TrieNode node = filter.root;
        for (char c : "bad".toCharArray()) {
            node.children = new HashMap<>();
            WordFilter.TrieNode next = new WordFilter.TrieNode(c, c == 'd');
            node.children.put(c, next);
            node = next;
        }
        assertTrue(filter.containsSensitiveWord("so BAD!"));
        // Case is ignored but only whole words count, so "badge" does not match.
        assertFalse(filter.containsSensitiveWord("badge"));

        filter.blockedPatterns = Arrays.asList("[", "\\d{6,}");
        assertTrue(filter.matchesBlockedPattern("1234567"));
        // The unparsable "[" must not stop the check, and a pattern must cover the whole text, so
        // the digits inside "call 1234567" fail.
        assertFalse(filter.matchesBlockedPattern("call 1234567"));
    }
}
