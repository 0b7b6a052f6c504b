/*
 * Rx error handler that prints the Throwable's stack trace and does nothing else; one shared
 * INSTANCE serves every subscriber.
 */
package com.meltaren.tv.epg;

final class EpgErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
   public static final EpgErrorConsumer INSTANCE = new EpgErrorConsumer();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
