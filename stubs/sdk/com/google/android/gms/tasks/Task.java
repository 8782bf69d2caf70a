// Stand-in for Play services' Task: the stand-in SDKs finish their work before returning, so a Task here is always complete.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    static <T> Task<T> of(java.util.concurrent.Callable<T> work) {
        try {
            return new Task<>(work.call(), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        // Play services throws RuntimeExecutionException for a failed task, but this stub throws
        // IllegalStateException.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (isSuccessful()) listener.onSuccess(result);
        return this;
    }
}
