package a0;

/** The date picker's selectable dates (the real SelectableDates): a tells whether a day (UTC midnight millis) can be picked. */
public interface c3_2 extends androidx.compose.material3.SelectableDates {
    boolean a(long utcTimeMillis);

    @Override
    default boolean isSelectableDate(long utcTimeMillis) {
        return a(utcTimeMillis);
    }
}
