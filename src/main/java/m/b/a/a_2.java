package m.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a_2 extends Converter.Factory {
  public static a_2 a() {
    return a(new Gson());
  }

  public static a_2 a(Gson gson) {
    // A null gson fails here, when the factory is created, instead of inside a later converter
    // call.
    if (gson == null) throw new NullPointerException("gson == null");
    return new a_2(gson);
  }

  private final Gson gson;

  private a_2(Gson gson) {
    this.gson = gson;
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // Response and request converters share one gson instance and look up an adapter for each
    // declared type.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new c_2<>(gson, adapter);
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit
  ) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new b_2<>(gson, adapter);
  }
}
