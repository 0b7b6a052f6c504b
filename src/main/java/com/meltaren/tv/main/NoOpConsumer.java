/*
 * Rx consumer, shared as one instance, that discards every value it receives.
 */
package com.meltaren.tv.main;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer<Object> {
   public static final NoOpConsumer INSTANCE = new NoOpConsumer();

   @Override
   public void accept(Object value) {
   }
}
