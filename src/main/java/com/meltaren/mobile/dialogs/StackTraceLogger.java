package com.meltaren.mobile.dialogs;

/**
 * Error handler for the IP fetch that only prints the trace, so a failed fetch leaves the field
 * unchanged.
 */
final class StackTraceLogger<T> implements f.b.d.e_2<Throwable> {
  public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

  @Override
  public final void accept(Throwable error) {
    error.printStackTrace();
  }
}
