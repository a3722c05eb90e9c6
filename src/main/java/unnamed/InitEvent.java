/*
 * Wraps one int status code for passing between app components.
 */
package unnamed;

/**
 * The login state that MAppliction routes: 0 enter, 1 network failure (retry), 2 checking.
 */
public class InitEvent {
    public int status;

    public InitEvent(int status) {
        this.status = status;
    }
}
