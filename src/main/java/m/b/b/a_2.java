package m.b.b;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Handles only raw Class types in both directions and returns null for anything else, such as
 * parameterized types.
 */
@Deprecated
public final class a_2 extends Converter.Factory {
  public static a_2 a() {
    return a(new Persister());
  }

  public static a_2 a(Serializer serializer) {
    // Factories built through the public methods always read in strict mode.
    return new a_2(serializer, true);
  }

  private final Serializer serializer;
  private final boolean strict;

  private a_2(Serializer serializer, boolean strict) {
    this.serializer = serializer;
    this.strict = strict;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    if (!(type instanceof Class<?>)) {
      return null;
    }
    Class<?> cls = (Class<?>) type;
    return new c_2<>(cls, serializer, strict);
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit
  ) {
    if (!(type instanceof Class<?>)) {
      return null;
    }
    // Any Class type is accepted, whatever the value passed at write time.
    return new b_2<>(serializer);
  }
}
