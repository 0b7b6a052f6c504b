package com.meltaren.tv.search;

/**
 * Movie search errors are only printed; nothing is shown to the user.
 */
final class MovieErrorConsumer<T> implements f.b.d.e_2<Throwable> {
   public static final MovieErrorConsumer INSTANCE = new MovieErrorConsumer<>();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
