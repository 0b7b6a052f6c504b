/*
 * Error handler for loadContent's subscription. It only prints the throwable's stack trace; by
 * then RxJava has ended the pipeline, so rows stop updating.
 */
package com.meltaren.tv.main.browse;

import io.reactivex.functions.Consumer;

final class MainStackTraceConsumer implements Consumer<Throwable> {
   public static final MainStackTraceConsumer INSTANCE = new MainStackTraceConsumer();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
