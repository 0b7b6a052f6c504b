package com.meltaren.tv.search;

/**
 * Series search errors are only logged.
 */
final class SeriesErrorConsumer<T> implements f.b.d.e_2<Throwable> {
   public static final SeriesErrorConsumer INSTANCE = new SeriesErrorConsumer<>();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
