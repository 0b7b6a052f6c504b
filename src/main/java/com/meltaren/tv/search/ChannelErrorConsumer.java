package com.meltaren.tv.search;

/**
 * Stream search errors are only logged; the row keeps its previous contents.
 */
final class ChannelErrorConsumer<T> implements f.b.d.e_2<Throwable> {
   public static final ChannelErrorConsumer INSTANCE = new ChannelErrorConsumer<>();

   @Override
   public final void accept(Throwable error) {
      error.printStackTrace();
   }
}
