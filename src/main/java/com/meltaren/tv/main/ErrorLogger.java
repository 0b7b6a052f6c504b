/*
 * Rx error consumer, shared as one instance, that prints each received Throwable's stack trace.
 */
package com.meltaren.tv.main;

import io.reactivex.functions.Consumer;

final class ErrorLogger implements Consumer<Throwable> {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   @Override
   public void accept(Throwable it) {
      it.printStackTrace();
   }
}
