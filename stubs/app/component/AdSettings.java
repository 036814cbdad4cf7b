// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.component;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final FlagStore flagStore = new FlagStore();

    /** Returns each flag's default value. */
    public static class FlagStore {
        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
