/*
 * Error handler shared by DeviceInfoFragment's external IP request; it only prints the stack
 * trace, so the IP field keeps whatever it showed before.
 */
package com.meltaren.tv.main.cards;

import io.reactivex.functions.Consumer;

final class ErrorLogger implements Consumer<Throwable> {
   public static final ErrorLogger instance = new ErrorLogger();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
