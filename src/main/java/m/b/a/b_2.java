package m.b.a;

import c.c.b.I;
import c.c.b.d.d_2;
import c.c.b.p;

import j.D;
import j.M;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import k.g_2;

import m.j_2;

final class b_2<T> implements j_2<T, M> {
  private static final D MEDIA_TYPE = D.a("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final p gson;
  private final I<T> adapter;

  b_2(p gson, I<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public M a(T value) throws IOException {
    g_2 buffer = new g_2();
    // Text is encoded as UTF-8, matching the charset declared in MEDIA_TYPE.
    OutputStreamWriter writer = new OutputStreamWriter(buffer.m(), UTF_8);
    d_2 jsonWriter = gson.a(writer);
    adapter.a(jsonWriter, value);
    // The writer is closed before the buffer is read, so text still pending in the
    // OutputStreamWriter reaches the body.
    jsonWriter.close();
    return M.a(MEDIA_TYPE, buffer.o());
  }
}
