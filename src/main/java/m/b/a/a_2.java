package m.b.a;

import c.c.b.I;
import c.c.b.p;

import j.M;
import j.P;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.G;
import m.j_2;

public final class a_2 extends j_2.a_2 {
  public static a_2 a() {
    return a(new p());
  }

  public static a_2 a(p gson) {
    // A null gson fails here, when the factory is created, instead of inside a later converter
    // call.
    if (gson == null) throw new NullPointerException("gson == null");
    return new a_2(gson);
  }

  private final p gson;

  private a_2(p gson) {
    this.gson = gson;
  }

  @Override public j_2<P, ?> a(
      Type type, Annotation[] annotations, G retrofit) {
    // Response and request converters share one gson instance and look up an adapter for each
    // declared type.
    I<?> adapter = gson.a(c.c.b.c.a_2.a(type));
    return new c_2<>(gson, adapter);
  }

  @Override public j_2<?, M> a(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      G retrofit
  ) {
    I<?> adapter = gson.a(c.c.b.c.a_2.a(type));
    return new b_2<>(gson, adapter);
  }
}
