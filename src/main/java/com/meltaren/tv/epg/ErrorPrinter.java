package com.meltaren.tv.epg;

/**
 * Error handler for background tasks; prints the stack trace only.
 */
final class ErrorPrinter extends h.f.b.j_2 implements h.f.a.b_2 {
   public static final ErrorPrinter INSTANCE = new ErrorPrinter();

   @Override
   public Object a(Object error) {
      this.printError((Throwable)error);
      return h.m_2.a;
   }

   public final void printError(Throwable error) {
      h.f.b.i_2.b(error, "it");
      error.printStackTrace();
   }

   ErrorPrinter() {
      super(1);
   }
}
