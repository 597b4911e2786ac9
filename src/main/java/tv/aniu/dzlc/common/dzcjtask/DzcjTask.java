/*
 * Builder for one background job: assign sets the work, whenDone sets the callback, and execute
 * runs the work on a shared cached thread pool and posts the result to the main looper. Both must
 * be set before execute.
 */
package tv.aniu.dzlc.common.dzcjtask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Runs one piece of work off the main thread and hands its result to the main thread:
 * {@code DzcjTask.withoutContext().assign(work).whenDone(result -> ...).execute()}.
 */
public class DzcjTask<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Callable<T> work;
    private Consumer<T> done;

    public static <T> DzcjTask<T> withoutContext() {
        return new DzcjTask<>();
    }

    public DzcjTask<T> assign(Callable<T> work) {
        this.work = work;
        return this;
    }

    public DzcjTask<T> whenDone(Consumer<T> done) {
        this.done = done;
        return this;
    }

    public void execute() {
        EXECUTOR.execute(() -> {
            T result = null;
            try {
                result = work.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied to an effectively final local so the posted lambda can capture it.
            T delivered = result;
            MAIN.post(() -> done.accept(delivered));
        });
    }
}
