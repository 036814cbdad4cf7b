/*
 * Throws ClassCastException for any non-null argument and returns quietly for null.
 */
package app.codec;

public final class ObjectChecks {

  public static void requireNull(Object object) {
    if (object != null) {
      throw new ClassCastException();
    }
  }
}
