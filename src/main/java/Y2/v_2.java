package Y2;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import java.util.concurrent.TimeUnit;

/** WorkManager's PeriodicWorkRequest.Builder (kind 1): c is its WorkSpec, a() builds. */
public final class v_2 {
    private final PeriodicWorkRequest.Builder builder;
    public final h3.p_2 c;

    public v_2(Class<? extends ListenableWorker> worker, int kind) {
        builder = new PeriodicWorkRequest.Builder(worker, 15, TimeUnit.MINUTES);
        c = new h3.p_2(builder.getWorkSpec$work_runtime_release());
    }

    public WorkRequest a() {
        return builder.build();
    }
}
