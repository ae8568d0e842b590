package app.loader;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.glance.state.GlanceStateDefinition;
import java.io.File;
import kotlin.coroutines.Continuation;

/** A glance state's definition (the real GlanceStateDefinition) with plain members: the store's file and the store, by name. */
public interface StateDefinition extends GlanceStateDefinition<Object> {
    File storeFile(Context context, String name);

    Object createStore(Context context, String name);

    @Override
    default File getLocation(Context context, String fileKey) {
        return storeFile(context, fileKey);
    }

    @Override
    default Object getDataStore(Context context, String fileKey, Continuation<? super DataStore<Object>> completion) {
        return createStore(context, fileKey);
    }
}
