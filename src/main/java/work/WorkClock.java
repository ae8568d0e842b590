package work;

/** WorkManager's clock. */
public interface WorkClock extends androidx.work.Clock {
}
