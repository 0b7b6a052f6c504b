package m.b.b;

import j.D;
import j.M;

import java.io.IOException;
import java.io.OutputStreamWriter;

import k.g_2;

import l.c.a.o;

import m.j_2;

final class b_2<T> implements j_2<T, M> {
  private static final D MEDIA_TYPE = D.a("application/xml; charset=UTF-8");

  private final o serializer;

  b_2(o serializer) {
    this.serializer = serializer;
  }

  @Override public M a(T value) throws IOException {
    g_2 buffer = new g_2();
    try {
      // The writer is flushed before the buffer is read, so no text is left in the writer.
      OutputStreamWriter writer = new OutputStreamWriter(buffer.m(), "UTF-8");
      serializer.a(value, writer);
      writer.flush();
    } catch (RuntimeException | IOException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return M.a(MEDIA_TYPE, buffer.o());
  }
}
