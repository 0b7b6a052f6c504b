/*
 * Error handler for both of loadChannels' subscriptions; it only prints the throwable's stack
 * trace.
 */
package com.meltaren.tv.main.browse;

import io.reactivex.functions.Consumer;

final class StackTraceConsumer implements Consumer<Throwable> {
   public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
