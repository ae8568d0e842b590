package drawables;

/** An animated vector drawable of the compat library, as the decoder names it (stand-in: a Drawable type). */
public abstract class AnimatedVectorCompat extends android.graphics.drawable.Drawable {
}
