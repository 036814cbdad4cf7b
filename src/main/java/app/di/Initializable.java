/*
 * Single-method contract for objects set up by an explicit initialize() call.
 */
package app.di;

public interface Initializable {
    void initialize();
}
