package com.meltaren.tv.epg;

/**
 * Guide load errors are only logged.
 */
final class EpgErrorConsumer<T> implements f.b.d.e_2<Throwable> {
   public static final EpgErrorConsumer INSTANCE = new EpgErrorConsumer<>();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
