/*
 * Action that launches ListLaunchSuspend in the given scope with the pager state, index and list.
 * An empty list launches nothing.
 */
package app.ui.notes;

import compose.foundation.pager.DefaultPagerState;
import java.util.ArrayList;

public final class ListLaunchAction implements kotlin.jvm.functions.Function0<Object> {
   public final int index;
   public final ArrayList list;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final DefaultPagerState state;

   public ListLaunchAction(final int index, final DefaultPagerState state, final kotlinx.coroutines.CoroutineScope scope, final ArrayList list) {
      this.index = index;
      this.list = list;
      this.scope = scope;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      ArrayList items = this.list;
      // Each call with a non-empty list starts a separate coroutine, and none is cancelled or
      // awaited here.
      if(!items.isEmpty()) {
         ListLaunchSuspend task = new ListLaunchSuspend(this.state, this.index, items, null);
         kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
      }

      return kotlin.Unit.INSTANCE;
   }
}
