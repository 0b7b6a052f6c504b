/*
 * Error handler for the series search in SearchFragment; it only prints the stack trace.
 */
package com.meltaren.tv.search;

final class SeriesErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
   public static final SeriesErrorConsumer INSTANCE = new SeriesErrorConsumer();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
