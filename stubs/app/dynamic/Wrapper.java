// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.dynamic;

public class Wrapper<T> {
    public final T value;

    public Wrapper(T value) {
        this.value = value;
    }
}
