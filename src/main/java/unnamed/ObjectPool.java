/*
 * Keeps a queue of objects made by the subclass's create() and, on a fixed schedule, refills or
 * trims it around minSize and maxSize. The constructor fills the queue with minSize objects, then
 * registers one periodic task on a shared scheduled executor, and shutdown() cancels that task.
 * The queue is a SpscQueue when QueueSupport reports it available, otherwise a
 * ConcurrentLinkedQueue.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ObjectPool<T> implements Shutdownable {

    public final int minSize;
    public final int maxSize;
    public final long keepAliveSeconds;
    public final AtomicReference<Future<?>> cleanupFuture;
    public Queue<T> pool;

    public ObjectPool() {
        this(0, 0, 67);
    }

    public abstract T create();

    public final void prefill(int prefill) {
        if (QueueSupport.isAvailable()) {
            // Capacity is at least 1024, e.g. a maxSize of 50 still gives 1024.
            pool = new SpscQueue<T>(Math.max(maxSize, 1024));
        } else {
            pool = new ConcurrentLinkedQueue<T>();
        }
        for (int i = 0; i < prefill; i++) {
            pool.add(create());
        }
    }

    public void scheduleCleanup() {
        // Retry loop that keeps at most one task installed. If another thread installs its future
        // first, this task is cancelled and the next pass returns.
        for (; ; ) {
            if (cleanupFuture.get() != null) {
                return;
            }
            ScheduledExecutorService executor = ScheduledExecutors.getExecutor();
            Future<?> task;
            try {
                task = executor.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        // Refill or trim the pool
                        int size = pool.size();
                        if (size < minSize) {
                            // Refill tops up to maxSize, not minSize: with min 2, max 5 and 1
                            // queued, 4 are added.
                            int sizeToBeAdded = maxSize - size;
                            for (int i = 0; i < sizeToBeAdded; i++) {
                                pool.add(create());
                            }
                        } else if (size > maxSize) {
                            int sizeToBeRemoved = size - maxSize;
                            for (int i = 0; i < sizeToBeRemoved; i++) {
                                pool.poll();
                            }
                        }
                    }
                }, keepAliveSeconds, keepAliveSeconds, TimeUnit.SECONDS);
            } catch (RejectedExecutionException e) {
                // If the executor refuses the task, the error is reported and the pool runs with
                // no periodic upkeep.
                ErrorReporter.report(e);
                return;
            }

            if (cleanupFuture.compareAndSet(null, task)) {
                return;
            }

            task.cancel(false);
        }
    }

    @Override
    public void shutdown() {
        // Clearing the reference lets a later scheduleCleanup() install a new task.
        Future<?> future = cleanupFuture.getAndSet(null);
        if (future != null) {
            future.cancel(false);
        }
    }

    public ObjectPool(int minSize, int maxSize, long keepAliveSeconds) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.keepAliveSeconds = keepAliveSeconds;
        cleanupFuture = new AtomicReference<Future<?>>();
        prefill(minSize);
        scheduleCleanup();
    }
}
