/*
 * Suspend block that writes one User into mutable preferences: the user is encoded as JSON with
 * its serializer and stored under the session store's userKey. create copies the block and records
 * the preferences argument in collector, invoke builds that copy and runs it right away, and
 * invokeSuspend performs the write.
 */
package app.repository;

import androidx.datastore.preferences.core.MutablePreferences;

import com.velvedor.app.data.remote.User;

import kotlinx.serialization.KSerializer;

import network.api.ApiJson;

public final class LoadUserSession extends suspend.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public Object collector;
   public final User user;
   public final SessionStore sessionStore;

   public LoadUserSession(SessionStore sessionStore, User user, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.sessionStore = sessionStore;
      this.user = user;
   }

   @Override
   public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
      LoadUserSession session = new LoadUserSession(this.sessionStore, this.user, completion);
      // The preferences passed to create become collector, which invokeSuspend reads as the write
      // target.
      session.collector = value;
      return session;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      MutablePreferences target = (MutablePreferences)value;
      LoadUserSession session = (LoadUserSession)this.create((kotlin.coroutines.Continuation)completion, target);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      session.invokeSuspend(unit);
      // The block never suspends, so invoke runs it directly and returns Unit.
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      MutablePreferences target = (MutablePreferences)this.collector;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumed value is rethrown before anything is written.
      kotlin.ResultKt.throwOnFailure(value);
      target.set(this.sessionStore.userKey, ApiJson.INSTANCE.encode((KSerializer)User.Companion.serializer(), this.user));
      return kotlin.Unit.INSTANCE;
   }
}
