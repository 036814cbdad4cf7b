// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2;

/** The network a request may use; stored, not checked. */
public enum NetworkType {
    GLOBAL_OFF,
    ALL,
    WIFI_ONLY
}
