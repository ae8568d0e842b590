package p5;

/** A mutex, as the resume states name it. */
public interface a_2 extends kotlinx.coroutines.sync.Mutex {
}
