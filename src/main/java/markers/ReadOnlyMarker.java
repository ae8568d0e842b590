package markers;

/** Kotlin's marker of a read-only collection or iterator. */
public interface ReadOnlyMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
