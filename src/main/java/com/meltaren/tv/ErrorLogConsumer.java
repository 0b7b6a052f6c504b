/*
 * Shared error handler that only prints the throwable's stack trace; it neither rethrows nor
 * recovers.
 */
package com.meltaren.tv;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer<Throwable> {
  public static final ErrorLogConsumer instance = new ErrorLogConsumer();

  @Override
  public final void accept(Throwable throwable) {
    throwable.printStackTrace();
  }
}
