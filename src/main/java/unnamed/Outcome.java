/*
 * Carries one result as an error and two untyped values; the EventBus passed to the constructor is
 * not stored.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class Outcome {
    public final Throwable error;
    public final Object first;
    public final Object second;

    public Outcome(EventBus dispatcher, Throwable error, Object first, Object second) {
        this.error = error;
        this.first = first;
        this.second = second;
    }
}
