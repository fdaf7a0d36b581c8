package com.umeng.pro;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds at most one Throwable. Once terminated, it holds the TERMINATED sentinel.
 */
public final class TerminalErrorHolder extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * Adds a Throwable to the atomic holder.
     * @param e the exception to add
     * @return whether the Throwable was added
     */
    public boolean addThrowable(Throwable e) {
        return ExceptionHelper.addThrowable(this, e);
    }

    /**
     * Returns true if the holder has been terminated.
     * @return true if the holder has been terminated
     */
    public boolean isTerminated() {
        // This is an identity check against the sentinel, not a null check.
        return get() == ExceptionHelper.TERMINATED;
    }

    /**
     * Terminates the holder and returns the contained Throwable.
     * @return the last contained Throwable
     */
    public Throwable terminate() {
        // Returns whatever was held before termination. Later calls see the sentinel.
        return ExceptionHelper.terminate(this);
    }
}
