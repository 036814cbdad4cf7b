/*
 * Holds one shared ConstantProvider, built with argument 0, in a static field.
 */
package app.component;

public final class DefaultsHolder {
    public static final ConstantProvider zeroInstance = new ConstantProvider(0);
}
