package com.meltaren.mobile.movie;

import io.reactivex.functions.Consumer;

/**
 * Shared RxJava error consumer for the VOD info request that prints the stack trace and nothing
 * more.
 */
final class PlayerErrorLogger implements Consumer<Throwable> {
   public static final PlayerErrorLogger INSTANCE = new PlayerErrorLogger();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
