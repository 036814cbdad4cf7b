// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.component;

public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
