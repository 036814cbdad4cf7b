/*
 * Matches exactly one char by equality and prints itself as a CharMatcher.is call with that char
 * as a hex escape.
 */
package app.component;

import text.TextUtil;

public final class CharIsMatcher extends CharPredicate {
    public final char expected;

    public CharIsMatcher(char c) {
        this.expected = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.expected;
    }

    // Renders the matched char as a \\uXXXX escape.
    @Override
    public final String toString() {
        char value = this.expected;
        char[] chars = new char[]{'\\', 'u', '\0', '\0', '\0', '\0'};
        for (int i = 0; i < 4; i++) {
            // Fills hex digits right to left, low nibble first: 'A' (0x41) fills positions 5..2
            // with 1, 4, 0, 0. The builder capacity is 6 escape chars plus 18 fixed chars, which
            // is 24.
            chars[5 - i] = "0123456789ABCDEF".charAt(value & 15);
            value = (char) (value >> 4);
        }
        String escape = String.copyValueOf(chars);
        return TextUtil.join(new StringBuilder(String.valueOf(escape).length() + 18), "CharMatcher.is('", escape, "')");
    }
}
