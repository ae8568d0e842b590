package G4;

/** The one value of a lambda that returns nothing, as the resume states name it. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
