package i3;

/** WorkManager's wake locks: a a new one. */
public final class l_2 {
    public static android.os.PowerManager.WakeLock a(android.content.Context context, String tag) {
        return androidx.work.impl.utils.WakeLocks.newWakeLock(context, tag);
    }
}
