/*
 * Builds and caches EdgeEffect objects for horizontal and vertical overscroll, tinted with one
 * color. Each getter creates its effect on first use through createEdgeEffect, which picks the
 * platform or local implementation by SDK level and sizes the effect from the packed size field
 * when it is set. The static helpers report whether an effect is still running or visibly
 * stretched, and treat null as neither.
 */
package ui.overscroll;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.compose.foundation.gestures.Orientation;

import app.systemjob.CompatUtils;

/** Lazily creates and holds EdgeEffects for both orientations, sized from the packed size. */
public final class EdgeEffects {
  public long size = 0L;
  public EdgeEffect horizontalEdgeStart;
  public EdgeEffect horizontalEdgeEnd;
  public EdgeEffect verticalEdgeStart;
  public EdgeEffect verticalEdgeEnd;
  public EdgeEffect spareVerticalEdgeStart;
  public EdgeEffect spareVerticalEdgeEnd;
  public EdgeEffect spareHorizontalEdgeStart;
  public EdgeEffect spareHorizontalEdgeEnd;
  public final Context context;
  public final int color;
  public EdgeEffects(Context context, int color) {
    this.context = context;
    this.color = color;
  }

  /**
   * Lazy getter: the first call creates and caches the effect, and later calls return that same
   * instance until the field is cleared.
   */
  public final EdgeEffect getHorizontalEdgeStart()  {
    EdgeEffect edge = horizontalEdgeStart;
    EdgeEffect effect = edge;
    if(effect == null) {
      effect = createEdgeEffect(Orientation.Horizontal);
      horizontalEdgeStart = effect;
    }

    return effect;
  }

  public final EdgeEffect getHorizontalEdgeEnd() {
    EdgeEffect effect = this.horizontalEdgeEnd;
    if(effect == null) {
      effect = createEdgeEffect(Orientation.Horizontal);
      this.horizontalEdgeEnd = effect;
    }
    return effect;
  }

  public final EdgeEffect getVerticalEdgeStart() {
    EdgeEffect edge = this.verticalEdgeStart;
    EdgeEffect effect = edge;
    if(effect == null) {
      effect = createEdgeEffect(Orientation.Vertical);
      this.verticalEdgeStart = effect;
    }

    return effect;
  }

  public final EdgeEffect getVerticalEdgeEnd() {
        EdgeEffect effect = this.verticalEdgeEnd;
        if(effect == null) {
            effect = createEdgeEffect(Orientation.Vertical);
            this.verticalEdgeEnd = effect;
        }
        return effect;
    }

  // The packed size holds width in the high 32 bits and height in the low 32 bits.
  public final EdgeEffect createEdgeEffect(final Orientation orientation) {
    // On SDK 31 and above the effect comes from CompatUtils. Below that an OverscrollEdgeEffect is
    // used.
    EdgeEffect edgeEffect =
        (Build.VERSION.SDK_INT >= 31)
            ? CompatUtils.createEdgeEffect(this.context)
            : new OverscrollEdgeEffect(this.context);
    edgeEffect.setColor(this.color);
    // A size of 0 means nothing has been measured yet, so setSize is skipped. For example, width
    // 1080 and height 2400 give a vertical effect setSize(1080, 2400) and a horizontal one
    // setSize(2400, 1080).
    if (this.size != 0L) {
      if (orientation == Orientation.Vertical) {
        edgeEffect.setSize((int)(this.size >> 32), (int)(this.size & 4294967295L));
      } else {
        edgeEffect.setSize((int)(this.size & 4294967295L), (int)(this.size >> 32));
      }
    }
    return edgeEffect;
  }

  /**
   * Below SDK 31 distance stays 0, so this returns false there. Otherwise any nonzero edge
   * distance counts as stretched.
   */
  public static boolean isStretched(EdgeEffect edge) {
    if(edge == null) {
      return false;
    } else {
      int sdk = Build.VERSION.SDK_INT;
      float distance = 0.0F;
      if(sdk >= 31) {
          distance = CompatUtils.getEdgeDistance(edge);
      }
      return distance != 0.0F;
    }
  }

  public static boolean isActive(EdgeEffect edge) {
    // An effect is active while it has not finished animating. A null effect is never active.
    return edge != null ? (edge.isFinished() ^ true) : false;
  }
}
