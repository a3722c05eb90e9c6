/*
 * Runs scheduled actions one at a time on a thread that is already scheduling, without starting
 * threads of its own. Each worker keeps a priority queue ordered by execution time and then by
 * enqueue order. The first caller to enqueue drains the queue, and actions enqueued during the
 * drain are picked up by that same loop.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends xx {

    // An instance is created when the class loads; it is not kept.
    static {
        new TrampolineScheduler();
    }

    @Override
    public xx.a a() {
        return new TrampolineWorker();
    }

    public static final class TimedAction implements Comparable<TimedAction> {

        public final oy action;
        public final Long execTime;
        public final int sequence;

        public TimedAction(oy action, Long execTime, int sequence) {
            this.action = action;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedAction that) {
            // When execution times are equal the sequence number decides, so actions given the
            // same time run in the order they were enqueued.
            int result = execTime.compareTo(that.execTime);
            if (result == 0) {
                return compareInts(sequence, that.sequence);
            } else {
                return result;
            }
        }
    }

    public static class TrampolineWorker extends xx.a implements by {
        public final PriorityBlockingQueue<TimedAction> queue = new PriorityBlockingQueue<TimedAction>();
        public final e10 subscriptions = new e10();
        public final AtomicInteger wip = new AtomicInteger();

        public final AtomicInteger counter = new AtomicInteger();

        @Override
        public by a(final oy action) {
            return enqueue(action, a());
        }

        public final by enqueue(final oy action, long execTime) {
            // Once the worker is unsubscribed, it neither queues nor runs new actions.
            if (subscriptions.isUnsubscribed()) {
                return h10.b();
            }
            final TimedAction timedAction = new TimedAction(action, execTime, counter.incrementAndGet());
            queue.add(timedAction);
            // Only the first caller drains the queue; nested calls just enqueue.
            if (wip.getAndIncrement() == 0) {
                // Each enqueue adds one to wip, so the loop runs once per queued action. Example:
                // action A runs with wip at 1 and enqueues B, raising wip to 2; after A the
                // decrement leaves 1, so B is polled and run; the next decrement reaches 0 and the
                // loop ends.
                do {
                    final TimedAction polled = queue.poll();
                    if (polled != null) {
                        polled.action.call();
                    }
                } while (wip.decrementAndGet() > 0);
                return h10.b();
            } else {
                // For an action still waiting in the queue, the returned value wraps the removal
                // of that entry, so the entry can be dropped before the drain reaches it.
                return h10.a(new oy() {
                    @Override
                    public void call() {
                        queue.remove(timedAction);
                    }
                });
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return subscriptions.isUnsubscribed();
        }

        @Override
        public void unsubscribe() {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Returns -1, 0 or 1; for example, compareInts(3, 5) gives -1.
     */
    public static int compareInts(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
