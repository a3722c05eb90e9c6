package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Static utilities for error handling.
 */
public final class ErrorUtils {

    /**
     * Maximum chain depth to walk.
     */
    private static final int MAX_CHAIN_DEPTH = 25;

    /**
     * Null or empty input does nothing. A single unchecked error is rethrown as is, and a single
     * checked one is wrapped in a RuntimeException. Several errors go into one CompositeException.
     */
    public static void throwIfErrors(List<? extends Throwable> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        if (errors.size() == 1) {
            Throwable first = errors.get(0);
            if (first instanceof RuntimeException) {
                throw (RuntimeException) first;
            }
            if (first instanceof Error) {
                throw (Error) first;
            }
            throw new RuntimeException(first);
        }
        throw new CompositeException(errors);
    }

    /**
     * Appends an exception to the end of the caused by chain of a Throwable.
     *
     * @param to must be non-<code>null</code>.
     * @param cause an exception to append to the causal chain.
     */
    public static void attachCause(Throwable to, Throwable cause) {
        // Holds causes already seen, so a cyclic chain stops instead of looping.
        Set<Throwable> causes = new HashSet<Throwable>();

        int depth = 0;
        while (to.getCause() != null) {
            // Past 25 links the cause is not attached at all.
            if (depth++ >= MAX_CHAIN_DEPTH) {
                return; // Chain is too deep.
            } else {
                to = to.getCause();
            }

            if (causes.contains(to.getCause())) {
                break; // Cycle detected.
            }
            causes.add(to.getCause());
        }

        // initCause throws if to already has a cause set or is the cause itself. Such failures
        // leave the chain as it was.
        try {
            to.initCause(cause);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Rethrow any exception that should not be handled.
     * <p>
     * This only checks the base exception passed in, not any underlying causes.
     *
     * @param t the throwable to check
     */
    public static void rethrowIfFatal(Throwable t) {

        // Only these types are rethrown. Any other throwable returns normally so the caller can
        // handle it.
        if (t instanceof AppException) {
            throw (AppException) t;
        }

        if (t instanceof StateException) {
            throw (StateException) t;
        }

        if (t instanceof WrapperException) {
            throw (WrapperException) t;
        }

        if (t instanceof StackOverflowError) {
            throw (StackOverflowError) t;
        }

        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }

        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }

        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * @param throwable the error or exception to find the final cause of
     * @return the last throwable in the causal chain, or a new RuntimeException
     *         if the chain is deeper than {@link #MAX_CHAIN_DEPTH}.
     */
    public static Throwable getRootCause(Throwable throwable) {
        int depth = 0;
        while (throwable.getCause() != null) {
            // A chain longer than 25 links returns a fresh RuntimeException, which is not part of
            // the original chain.
            if (depth++ >= MAX_CHAIN_DEPTH) {
                return new RuntimeException(
                        "Stack too deep to get final cause");
            } else {
                throwable = throwable.getCause();
            }
        }
        return throwable;
    }

    public static void notifyErrorWithValue(Throwable t,
                                     ErrorCallback<?> subscriber, Object value) {
        // Fatal types propagate before the subscriber sees anything. Others reach onError with
        // value attached through ErrorWrapper.
        ErrorUtils.rethrowIfFatal(t);
        subscriber.onError(ErrorWrapper.wrap(t, value));
    }

    public static void notifyError(Throwable t,
                            ErrorCallback<?> subscriber) {
        ErrorUtils.rethrowIfFatal(t);
        subscriber.onError(t);
    }
}
