/*
 * An IOException subtype that adds no state or constructors of its own.
 */
package app.component;

import java.io.IOException;

public final class StreamIoException extends IOException {}
