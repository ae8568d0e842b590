package snapshots;

/** Compose's SnapshotStateList (a final class), as Java code reads it: a list. */
public interface SnapshotStateList<T> extends java.util.List<T> {
}
