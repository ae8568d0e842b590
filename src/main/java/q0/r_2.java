package q0;

/** A modifier, as the files name it. */
public interface r_2 extends androidx.compose.ui.Modifier {
}
