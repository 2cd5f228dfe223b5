/*
 * Uncaught-exception handler that logs the throwable as fatal under the thread's name, then
 * forwards it to the wrapped handler when one was given.
 */
package com.dorrafen.superpayment;

import com.dorrafen.log.Logger;

final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {

    final Thread.UncaughtExceptionHandler handler;

    LoggingExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        Logger.fatal(thread.getName(), ex.getMessage(), ex);
        if (handler != null) {
            handler.uncaughtException(thread, ex);
        }
    }

}
