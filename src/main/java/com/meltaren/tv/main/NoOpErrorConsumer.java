/*
 * Rx error consumer, shared as one instance, that silently drops every Throwable.
 */
package com.meltaren.tv.main;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer implements Consumer<Throwable> {
   public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

   @Override
   public void accept(Throwable it) {
   }
}
