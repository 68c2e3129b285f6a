/*
 * Runs background tasks on one shared ThreadPoolExecutor that the static initializer builds once;
 * execute is the only entry point. A task goes to an idle or new core thread, then to a queue of
 * 128, then to extra threads up to the maximum. Past that, the submitting thread runs the task
 * itself.
 */
package app.safecenter.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtils {

    private static final int cpuCount;

    private static final int corePoolSize;

    private static final int maximumPoolSize;

    private static final ThreadFactory threadFactory;
    private static final BlockingQueue<Runnable> workQueue;
    private static final RejectedExecutionHandler rejectedHandler;
    private static final Executor executor;

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        // Example: 8 processors give 4 core and 17 maximum threads; 1 processor gives 2 core and 3
        // maximum.
        corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
        maximumPoolSize = cpuCount * 2 + 1;
        threadFactory = new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "SafeCenter-thread-pool #" + this.threadNumber.getAndIncrement());
            }
        };
        workQueue = new LinkedBlockingQueue<>(128);
        rejectedHandler = new ThreadPoolExecutor.CallerRunsPolicy();
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 30L, TimeUnit.SECONDS, workQueue, threadFactory, rejectedHandler);
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }
}
