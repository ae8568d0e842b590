package i3;

import androidx.work.impl.utils.NetworkRequestCompat;

/** WorkManager's NetworkRequestCompat, held here: Kotlin can't reach the library's internal class. */
public final class f_2 {
    public final NetworkRequestCompat a;

    public f_2(Object request) {
        a = new NetworkRequestCompat(request);
    }
}
