package core;

/** The one value of a lambda that returns nothing, as the update check names it. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
