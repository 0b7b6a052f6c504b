package m.b.a;

import c.c.b.I;
import c.c.b.p;
import c.c.b.w;

import j.P;

import java.io.IOException;

import m.j_2;

final class c_2<T> implements j_2<P, T> {
  private final p gson;
  private final I<T> adapter;

  c_2(p gson, I<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T a(P value) throws IOException {
    c.c.b.d.b_2 jsonReader = gson.a(value.k());
    try {
      T result = adapter.a(jsonReader);
      // Content left over after the first value makes the call fail instead of being ignored.
      if (jsonReader.z() != c.c.b.d.c_2.END_DOCUMENT) {
        throw new w("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed on every path, including parse failures.
      value.close();
    }
  }
}
