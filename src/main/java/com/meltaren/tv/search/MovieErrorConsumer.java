/*
 * Error handler for the movie search in SearchFragment; it only prints the stack trace.
 */
package com.meltaren.tv.search;

final class MovieErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
   public static final MovieErrorConsumer INSTANCE = new MovieErrorConsumer();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
