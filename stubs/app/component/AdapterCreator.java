// Stand-in for the Google Mobile Ads SDK (not served): the ads set-up is local and ads never load.
package app.component;

/** No mediation adapters exist in the stand-in. */
public class AdapterCreator {
    public AdapterCreator() {
    }
}
