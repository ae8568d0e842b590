/*
 * Holds what job conversion needs: the component name of the work manager's system job service,
 * built from the application context, together with a clock and a flag for whether jobs are
 * expedited.
 */
package app.systemjob;

import androidx.work.Clock;
import androidx.work.Logger;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName componentName;
    public final Clock clock;
    public final boolean expedited;

    public SystemJobInfoConverter(Context context, Clock clock, boolean expedited) {
        this.clock = clock;
        Context appContext = context.getApplicationContext();
        componentName = new ComponentName(appContext, SystemJobService.class);
        this.expedited = expedited;
    }
}
