/*
 * Gap tokens: four shared constants, each holding a fixed int value.
 */
package ui.theme.tokens;

/** Gap tokens. */
public final class Gap extends BaseGap {
  public Gap(int value) {
    super(value);
  }

  public static final Gap Small = new Gap(8);

  public static final Gap Medium = new Gap(8);

  public static final Gap Large = new Gap(8);

  public static final Gap Huge = new Gap(8);
}
