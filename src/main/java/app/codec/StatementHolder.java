/*
 * Implements `f1.a_2` and keeps a `g0_2.d_2` in a public non-final field.
 */
package app.codec;

import app.codec.g0_2;

public final class StatementHolder implements f1.a_2 {
    public g0_2.d_2 delegate;
}
