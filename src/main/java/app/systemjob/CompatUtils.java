/*
 * Static helpers that call newer platform methods and fall back when those calls throw; they cover
 * edge effect creation and pull distance, job stop reasons and notification action authentication.
 */
package app.systemjob;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.widget.EdgeEffect;

import androidx.work.impl.background.systemjob.SystemJobService;

public abstract class CompatUtils {
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            // The two-argument constructor is tried first; where it cannot be used, the plain
            // constructor builds the effect instead.
            return new EdgeEffect(context, null);
        } catch (Throwable ignored) {
            return new EdgeEffect(context);
        }
    }

    public static float getEdgeDistance(EdgeEffect edge) {
        try {
            // Where reading the distance fails, the edge is reported at a distance of 0.
            return edge.getDistance();
        } catch (Throwable ignored) {
            return 0.0f;
        }
    }

    public static float pullEdgeDistance(EdgeEffect edge, float deltaX, float inY) {
        try {
            return edge.onPullDistance(deltaX, inY);
        } catch (Throwable ignored) {
        }
        // The fallback applies the pull the older way and reports 0, since that call gives no
        // consumed distance.
        edge.onPull(deltaX, inY);
        return 0f;
    }

    public static int sanitizeStopReason(JobParameters params) {
        int r = params.getStopReason();
        String tag = androidx.work.Logger.tagWithPrefix("SystemJobService");
        // For example, a reason of 7 is returned as it is, while 16 or -1 becomes -512.
        return switch(r) {
            case 0, 1, 2, 3, 4, 5, 6, 7, 8,
                 9, 10, 11, 12, 13, 14, 15 -> r;
            // Any reason outside the known range is reported as -512.
            default -> -512;
        };
    }

    public static void clearAuthenticationRequired(final Notification.Action.Builder bldr) {
        bldr.setAuthenticationRequired(false);
    }
}
