package m.b.b;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.simpleframework.xml.Serializer;

import retrofit2.Converter;

final class c_2<T> implements Converter<ResponseBody, T> {
  private final Class<T> type;
  private final Serializer serializer;
  private final boolean strict;

  c_2(Class<T> type, Serializer serializer, boolean strict) {
    this.type = type;
    this.serializer = serializer;
    this.strict = strict;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    try {
      T read = serializer.read(type, value.charStream(), strict);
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
