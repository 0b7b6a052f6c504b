/*
 * RxJava error consumer that prints each received throwable's stack trace, exposed as one shared
 * instance.
 */
package com.meltaren.mobile.recording;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer<Throwable> {
   public static final ErrorLogger INSTANCE = new ErrorLogger<>();

   @Override
   public final void accept(Throwable t) {
      t.printStackTrace();
   }
}
