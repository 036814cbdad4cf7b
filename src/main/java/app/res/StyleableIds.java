/*
 * Holds five public int arrays of fixed ids. The final keyword fixes only the array references, so
 * any code can still overwrite their elements.
 */
package app.res;

public final class StyleableIds {
  public static final int[] firstIds =
      new int[] {
        0x010101a5, 0x0101031f, 0x01010647, 0x7f040032, 0x7f0401f7,
      };

  public static final int[] secondIds =
      new int[] {
        0x7f040199, 0x7f04019a, 0x7f04019b, 0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f,
      };

  public static final int[] thirdIds =
      new int[] {
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040197, 0x7f0401a0,
        0x7f0401a1, 0x7f0401a2, 0x7f0403fd,
      };

  public static final int[] fourthIds =
      new int[] {
        0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201,
        0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513,
      };

  /**
   * Its first value is also the first value of firstIds.
   */
  public static final int[] fifthIds = new int[] {0x010101a5, 0x01010514};
}
