/*
 * Error handler for the live-channel search in SearchFragment; it only prints the stack trace.
 */
package com.meltaren.tv.search;

final class ChannelErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
   public static final ChannelErrorConsumer INSTANCE = new ChannelErrorConsumer();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
