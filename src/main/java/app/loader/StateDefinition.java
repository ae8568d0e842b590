package app.loader;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.glance.state.GlanceStateDefinition;
import java.io.File;
import kotlin.coroutines.Continuation;

/** A glance state's definition (the real GlanceStateDefinition) as the loader names its members: a file and a store by name. */
public interface CacheFactory extends GlanceStateDefinition<Object> {
    File getCacheFile(Context context, String name);

    Object createImageLoader(Context context, String name);

    @Override
    default File getLocation(Context context, String fileKey) {
        return getCacheFile(context, fileKey);
    }

    @Override
    default Object getDataStore(Context context, String fileKey, Continuation<? super DataStore<Object>> completion) {
        return createImageLoader(context, fileKey);
    }
}
