/*
 * Forwards every Timeout operation to a replaceable inner Timeout, so callers can keep one object
 * while the underlying timeout is swapped with setDelegate. Each override calls the same method on
 * the current delegate and passes its result back unchanged. Both the constructor and setDelegate
 * reject null.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Delegates calls to another timeout.
 */
public class DelegatingTimeout extends Timeout {
  public Timeout delegate;
  public DelegatingTimeout(Timeout delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }

  /** Returns the delegate timeout. */
  final public Timeout getDelegate() {
    return delegate;
  }

  /** Sets the delegate timeout. */
  final public DelegatingTimeout setDelegate(Timeout delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
    return this;
  }

  /**
   * The delegate's own return value is returned, so chained calls continue on the delegate rather
   * than on this wrapper.
   */
  @Override public Timeout timeout(long timeout, TimeUnit unit) {
    return delegate.timeout(timeout, unit);
  }

  @Override public long timeoutNanos() {
    return delegate.timeoutNanos();
  }

  @Override public boolean hasDeadline() {
    return delegate.hasDeadline();
  }

  @Override public long deadlineNanos() {
    return delegate.deadlineNanos();
  }

  @Override public Timeout deadline(long deadlineNanos) {
    return delegate.deadline(deadlineNanos);
  }

  @Override public Timeout clearDeadline() {
    return delegate.clearDeadline();
  }

  @Override public Timeout clearTimeout() {
    return delegate.clearTimeout();
  }

  @Override public void throwIfReached() throws IOException {
    delegate.throwIfReached();
  }
}
