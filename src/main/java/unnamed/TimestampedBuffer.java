/*
 * Adds a volatile timestamp to the bounded buffer, so a value written on one thread is seen by
 * readers on other threads.
 */
package unnamed;

public abstract class TimestampedBuffer<E> extends BoundedBuffer<E> {

    public volatile long timestamp;

    public TimestampedBuffer(int capacity) {
        super(capacity);
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
