package activity;

/** androidx's back event, as the back callbacks receive it. */
public final class BackEventCompat {
    public final androidx.activity.BackEventCompat event;

    public BackEventCompat(androidx.activity.BackEventCompat event) {
        this.event = event;
    }
}
