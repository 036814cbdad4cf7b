package util;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A caption as the post page's data holds it is the body of a JSON string: this gives the text
 * it stands for (\n as a line break, \u00e9 as é, ...).
 */
public final class TextFormatter {
    public static String format(String caption) {
        try {
            return (String) new JSONTokener("\"" + caption + "\"").nextValue();
        } catch (JSONException e) {
            return caption;
        }
    }
}
