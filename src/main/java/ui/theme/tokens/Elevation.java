/*
 * Elevation tokens: nine shared constants, each built through BaseElevation with a fixed int value
 * passed on to BaseUnit.
 */
package ui.theme.tokens;

/** Elevation tokens. */
public final class Elevation extends BaseElevation {
  public Elevation(int value) {
    super(value);
  }

  public static final Elevation Level1 = new Elevation(8);
  public static final Elevation Level2 = new Elevation(8);
  public static final Elevation Level3 = new Elevation(8);
  public static final Elevation Level4 = new Elevation(8);
  public static final Elevation Level5 = new Elevation(8);
  public static final Elevation Level6 = new Elevation(8);
  public static final Elevation Level7 = new Elevation(8);
  public static final Elevation Level8 = new Elevation(8);
  public static final Elevation Level9 = new Elevation(8);
}
