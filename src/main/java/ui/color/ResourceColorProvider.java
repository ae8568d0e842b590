/*
 * Supplies a color by resolving a stored color resource id against a Context at call time, and
 * compares instances by that id alone.
 */
package ui.color;


import android.content.Context;

import geometry.ColorUtils;

/**
 * A color provider that resolves a color resource.
 *
 * @param resId Color resource to provide the color
 */
public final class ResourceColorProvider implements ColorScheme {
  public final int resId;

  public ResourceColorProvider(final int resId) {
    this.resId = resId;
  }

  @Override
  public final long getColor(final Context context) {
    // The resource is resolved on every call through the shared ColorResources.resolver, so a
    // different Context can produce a different color. ColorUtils converts the int result to the
    // long color form.
    return ColorUtils.intToColorLong(
        ColorResources.resolver.resolve(context, this.resId));
  }

  /**
   * Two providers are equal only when their resId values match, which keeps equals consistent with
   * hashCode.
   */
  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    } else {
      if(other instanceof ResourceColorProvider) {
        final ResourceColorProvider otherProvider = (ResourceColorProvider)other;
        if(this.resId == otherProvider.resId) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.resId);
  }

  @Override
  public final String toString() {
    return "ResourceColorProvider(resId=" + this.resId + ')';
  }
}
