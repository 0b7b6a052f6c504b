/*
 * Error consumer for the external IP fetch; it prints the failure's stack trace to standard error
 * and leaves the dialog unchanged.
 */
package com.meltaren.mobile.dialogs;

final class StackTraceLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
  public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

  @Override
  public final void accept(Throwable error) {
    error.printStackTrace();
  }
}
