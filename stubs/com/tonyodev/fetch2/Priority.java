// Stand-in for the Fetch2 download library (not served on Maven Central), written for this app.
package com.tonyodev.fetch2;

/** The priority of a request; stored, the queue runs requests in order. */
public enum Priority {
    LOW,
    NORMAL,
    HIGH
}
