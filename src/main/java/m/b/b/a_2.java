package m.b.b;

import j.M;
import j.P;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.c.a.a.db;
import l.c.a.o;

import m.G;
import m.j_2;

/**
 * Handles only raw Class types in both directions and returns null for anything else, such as
 * parameterized types.
 */
@Deprecated
public final class a_2 extends j_2.a_2 {
  public static a_2 a() {
    return a(new db());
  }

  public static a_2 a(o serializer) {
    // Factories built through the public methods always read in strict mode.
    return new a_2(serializer, true);
  }

  private final o serializer;
  private final boolean strict;

  private a_2(o serializer, boolean strict) {
    this.serializer = serializer;
    this.strict = strict;
  }

  @Override
  public j_2<P, ?> a(
      Type type, Annotation[] annotations, G retrofit) {
    if (!(type instanceof Class<?>)) {
      return null;
    }
    Class<?> cls = (Class<?>) type;
    return new c_2<>(cls, serializer, strict);
  }

  @Override public j_2<?, M> a(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      G retrofit
  ) {
    if (!(type instanceof Class<?>)) {
      return null;
    }
    // Any Class type is accepted, whatever the value passed at write time.
    return new b_2<>(serializer);
  }
}
