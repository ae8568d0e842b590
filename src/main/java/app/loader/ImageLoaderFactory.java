/*
 * Provides a single shared definition that locates a named preferences file and builds a DataStore
 * for it. createStore wires a file producer, the preferences serializer, a corruption handler and
 * one startup action into a PreferencesStore running on an IO scope. It then wraps that store in
 * PreferenceDataStore twice before returning it.
 */
package app.loader;

import app.ui.notes.PointerOrMigrationCoroutine;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;

import app.flow.PreferencesStorage;
import app.flow.PreferencesStore;

import app.widget.action.StoreFileProducer;

import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.PreferencesSerializer;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import java.io.File;
import java.util.List;

import androidx.datastore.preferences.PreferenceDataStoreFile;

/**
 * One shared instance builds the store and resolves its file by name.
 */
public final class ImageLoaderFactory implements StateDefinition {
   public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

   @Override
   public final File storeFile(Context context, String name) {
      // Delegates to the androidx helper, which resolves the name to a preferences file under the
      // app's files directory.
      return PreferenceDataStoreFile.preferencesDataStoreFile(context, name);
   }

   @Override
   public final Object createStore(Context context, String name) {
      StoreFileProducer producer = new StoreFileProducer(1, context, name);
      kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
      kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
      // A SupervisorJob keeps one failed child coroutine from cancelling the whole store scope.
      kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
      dispatcher.getClass();
      // Scope for the store: the dispatcher combined with a fresh job
      kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
      Object shared = PreferencesStorage.shared;
      datastore.PathProducer wrapper = new datastore.PathProducer(0, producer);
      PreferencesSerializer serializer = PreferencesSerializer.INSTANCE;
      PreferencesStorage store = new PreferencesStorage(serializer, wrapper);
      // NoOpCorruptionHandler rethrows the corruption error, so unreadable data surfaces as a
      // failure instead of being replaced.
      CorruptionHandler<Preferences> corruptionHandler = new NoOpCorruptionHandler<>();
      List migrations = CollectionsKt.emptyList();
      // With no migrations listed, the single startup action is built around an empty list.
      List actions = CollectionsKt.listOf(new PointerOrMigrationCoroutine(migrations, null, 15));
      PreferencesStore repository = new PreferencesStore(store, actions, corruptionHandler, scope);
      PreferenceDataStore inner = new PreferenceDataStore(repository);
      return new PreferenceDataStore(inner);
   }
}
