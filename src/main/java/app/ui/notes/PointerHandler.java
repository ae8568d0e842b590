package app.ui.notes;

import compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
   public final V4.c_2 block;
   public final e0.e0_2 density;
   public final e0.a0_2 state;

   public PointerHandler(final V4.c_2 block, final e0.e0_2 density, final e0.a0_2 state) {
      this.block = block;
      this.density = density;
      this.state = state;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation completion) {
      Object result = v.F0_2.d(scope, null, new PointerGestureLambda(this.block, scope, this.density, this.state, 2), completion, 7);
      // The suspension marker is returned untouched so the caller suspends; any other result
      // completes with unit.
      return result == L4.a_2.COROUTINE_SUSPENDED ? result : G4.B_2.a;
   }
}
