/*
 * An IOException subtype that adds no fields and declares no constructors.
 */
package app.component;

import java.io.IOException;

public final class UnknownIoException extends IOException {}
