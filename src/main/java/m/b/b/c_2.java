package m.b.b;

import j.P;

import java.io.IOException;

import l.c.a.o;

import m.j_2;

final class c_2<T> implements j_2<P, T> {
  private final Class<T> type;
  private final o serializer;
  private final boolean strict;

  c_2(Class<T> type, o serializer, boolean strict) {
    this.type = type;
    this.serializer = serializer;
    this.strict = strict;
  }

  @Override public T a(P value) throws IOException {
    try {
      T read = serializer.a(type, value.k(), strict);
      // A null result counts as a failure and is never returned.
      if (read == null) {
        throw new IllegalStateException("Could not deserialize body as " + type);
      }
      return read;
    } catch (RuntimeException | IOException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      // The body is closed whether reading succeeds or throws.
      value.close();
    }
  }
}
