package q0;

/** A modifier node, as the files name it. */
public abstract class q_2 extends androidx.compose.ui.Modifier.Node {
}
