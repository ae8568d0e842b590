/*
 * Pointer input handler that runs the gesture detector with a PointerGestureLambda built from
 * block, the scope, density and state.
 */
package app.ui.notes;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
   public final kotlin.jvm.functions.Function1<Object, Object> block;
   public final MutableFloatState density;
   public final MutableState state;

   public PointerHandler(final kotlin.jvm.functions.Function1<Object, Object> block, final MutableFloatState density, final MutableState state) {
      this.block = block;
      this.density = density;
      this.state = state;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation completion) {
      Object result = compose.foundation.PointerGestureDetector.detect(scope, null, new PointerGestureLambda(this.block, scope, this.density, this.state, 2), completion, 7);
      // Passes the suspended marker through when detection suspends. Any other result is replaced
      // by Unit, so callers never see the detector's own return value.
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
   }
}
