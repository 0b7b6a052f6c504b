package m.b.b;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;

import okio.Buffer;

import org.simpleframework.xml.Serializer;

import retrofit2.Converter;

final class b_2<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.parse("application/xml; charset=UTF-8");

  private final Serializer serializer;

  b_2(Serializer serializer) {
    this.serializer = serializer;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    try {
      // The writer is flushed before the buffer is read, so no text is left in the writer.
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), "UTF-8");
      serializer.write(value, writer);
      writer.flush();
    } catch (RuntimeException | IOException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
