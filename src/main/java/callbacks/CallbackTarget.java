package callbacks;

/** What an identity-credentials callback stub reports to (stand-in). */
public interface CallbackTarget {
}
