package common;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a task off the main thread and reports its outcome back on the main thread: null when the
 * task finished, else the exception it threw. Unsubscribing the returned subscription drops the
 * report.
 */
public final class BackgroundExecutor {

    public interface Task {
        void run() throws Exception;
    }

    public interface TaskCallback {
        void onComplete(Exception e);
    }

    private BackgroundExecutor() {
    }

    public static Subscription execute(final Task task, final TaskCallback callback) {
        return Single.fromCallable(() -> {
            try {
                task.run();
                // The exception is passed along as the value, so onComplete receives both outcomes
                // and no error handler is needed.
                return (Exception) null;
            } catch (Exception e) {
                // Only Exception is caught here; an Error thrown by the task is not turned into a
                // report.
                return e;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onComplete);
    }
}
