/*
 * Error handler that ignores errors, so a failing stream does not reach RxJava's global error
 * handler.
 */
package com.meltaren.tv;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer implements Consumer<Throwable> {
  public static final NoOpErrorConsumer instance = new NoOpErrorConsumer();

  @Override
  public final void accept(Throwable error) {
  }
}
