package app.ui.notes;

import androidx.compose.material3.SelectableDates;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;

public final class NotPastDatePredicate implements SelectableDates {

    public final ZoneId zoneId;

    public NotPastDatePredicate(ZoneId zoneId) {
        this.zoneId = zoneId;
    }

    // A date is selectable unless it lies before today in the given zone
    @Override
    public final boolean isSelectableDate(long utcTimeMillis) {
        // The millis are read as a UTC calendar date, but today comes from zoneId, so a date equal
        // to today stays selectable.
        return !Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate().isBefore(LocalDate.now(this.zoneId));
    }
}
