// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2;

/** Why a request failed; getThrowable() is the cause of the last failure reported with it. */
public enum Error {
    UNKNOWN,
    REQUEST_NOT_SUCCESSFUL,
    CONNECTION_TIMED_OUT;

    private Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
