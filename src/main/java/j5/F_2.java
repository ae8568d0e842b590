package j5;

/** A flow, as the resume states name it. */
public interface F_2<T> extends kotlinx.coroutines.flow.Flow<T> {
}
