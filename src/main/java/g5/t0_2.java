package g5;

/** A job, as the resume states name it. */
public interface t0_2 extends kotlinx.coroutines.Job {
}
