/*
 * Shared RxJava error consumer for the movie search that prints the stack trace and nothing more.
 */
package com.meltaren.mobile.movie;

import io.reactivex.functions.Consumer;

final class ListErrorLogger implements Consumer<Throwable> {
   public static final ListErrorLogger INSTANCE = new ListErrorLogger();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
