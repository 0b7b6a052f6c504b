/*
 * Kotlin one-argument function that prints a Throwable's stack trace and returns Unit.
 * MenuItemClickListener passes it to tryCatch as the handler for a failed recording.
 */
package com.meltaren.tv.epg;

final class ErrorPrinter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final ErrorPrinter INSTANCE = new ErrorPrinter();

   @Override
   public Object invoke(Object error) {
      this.printError((Throwable)error);
      return kotlin.Unit.INSTANCE;
   }

   public final void printError(Throwable error) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(error, "it");
      error.printStackTrace();
   }

   ErrorPrinter() {
      super(1);
   }
}
