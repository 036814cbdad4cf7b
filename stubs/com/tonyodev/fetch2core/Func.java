// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2core;

/** A callback that receives one result. */
public interface Func<T> {

    void call(T result);
}
