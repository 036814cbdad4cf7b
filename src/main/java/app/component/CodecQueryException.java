/*
 * A checked exception wrapping a cause under a fixed codec-query message.
 */
package app.component;

public final class CodecQueryException extends Exception {
    public CodecQueryException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
