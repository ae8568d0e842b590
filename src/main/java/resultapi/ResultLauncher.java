package resultapi;

/** A launcher of activity results, as Compose hands it out. */
public abstract class ResultLauncher {
}
