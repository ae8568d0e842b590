package ui.overscroll;

import android.content.Context;
import android.widget.EdgeEffect;

import app.widget.action.DisplayInfo;

/**
 * EdgeEffect that clears its pending pull whenever it is pulled, absorbs a velocity or is released.
 */
public final class OverscrollEdgeEffect extends EdgeEffect {
  /** Multiplier applied to the display density. */
  private static final int PendingPullDeltaMultiplier = 1;

  /**
   * Every override below clears this value before delegating to the platform. This stops a stale
   * pending pull from surviving a pull, an absorb or a release.
   */
  public float pendingPull;
  public final float density;
  public OverscrollEdgeEffect(Context context) {
    super(context);
    // The multiplier is 1, so density equals the display density.
    this.density = (float) PendingPullDeltaMultiplier * DisplayInfo.of(context).density;
  }

  @Override
  public final void onAbsorb(int velocity) {
    this.pendingPull = 0.0F;
    super.onAbsorb(velocity);
  }
  @Override
  public final void onPull(float deltaDistance) {
    this.pendingPull = 0.0F;
    super.onPull(deltaDistance);
  }
  @Override
  public final void onPull(float deltaDistance, float displacement) {
    this.pendingPull = 0.0F;
    super.onPull(deltaDistance, displacement);
  }
  @Override
  public final void onRelease() {
    this.pendingPull = 0.0F;
    super.onRelease();
  }
}
