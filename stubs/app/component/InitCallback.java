// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.component;

/** What the setting manager would call back; it only holds the manager. */
public class InitCallback {
    public final AdsManager manager;

    public InitCallback(AdsManager manager) {
        this.manager = manager;
    }
}
