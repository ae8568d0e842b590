package app.loader;

import app.ui.notes.SharingNoteAction;

import B2.Keyer;

import H4.Fetcher;

import app.flow.ResultStore;
import app.flow.SyncRepository;

import app.widget.action.ActionBuilder;

import W1.Dispatcher;

import Z2.CharSequenceUtils;

import android.content.Context;

import java.io.File;
import java.util.List;

import U3.StringCheck;

/**
 * One shared instance builds the loader and resolves cache files by name.
 */
public final class ImageLoaderFactory implements CacheFactory {
   public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

   @Override
   public final File getCacheFile(Context context, String name) {
      return StringCheck.resolveCacheFile(context, name);
   }

   @Override
   public final Object createImageLoader(Context context, String name) {
      ActionBuilder producer = new ActionBuilder(1, context, name);
      kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
      kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
      kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
      // getClass() throws NullPointerException here if the dispatcher is null, before it is
      // combined into the scope.
      dispatcher.getClass();
      // Scope for the store: the dispatcher combined with a fresh job
      kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(h3.f_2.v(dispatcher, job));
      Object shared = ResultStore.shared;
      W1.Wrapper wrapper = new W1.Wrapper(0, producer);
      Dispatcher storeDispatcher = Dispatcher.INSTANCE;
      ResultStore store = new ResultStore(storeDispatcher, wrapper);
      Keyer keyer = new Keyer(29);
      Fetcher fetcher = Fetcher.DEFAULT;
      List actions = CharSequenceUtils.listOf(new SharingNoteAction(fetcher, null, 15));
      SyncRepository repository = new SyncRepository(store, actions, keyer, scope);
      W1.Loader inner = new W1.Loader(repository);
      // The repository is wrapped twice, with the outer loader wrapping the inner one.
      return new W1.Loader(inner);
   }
}
