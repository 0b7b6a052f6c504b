/*
 * Shared value handler that discards every item it receives, for subscribers that need no per-item
 * work.
 */
package com.meltaren.tv;

import io.reactivex.functions.Consumer;

final class NoOpObjectConsumer implements Consumer<Object> {
  public static final NoOpObjectConsumer instance = new NoOpObjectConsumer();

  @Override
  public final void accept(Object value) {
  }
}
