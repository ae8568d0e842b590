package W1;

import androidx.datastore.preferences.core.Preferences;

/** Where a session write puts a preference value under its key. */
public interface FlowCollector {
    <T> void emit(Preferences.Key<T> key, T value);
}
