/*
 * Fetches the external IP address as plain text for DeviceInfoDialog's Single, which runs it on
 * the io scheduler.
 */
package com.meltaren.mobile.dialogs;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.HttpUrl;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

final class ExternalIpSource<T> implements SingleOnSubscribe<T> {
  public static final ExternalIpSource INSTANCE = new ExternalIpSource<>();

  // Emits the external IP address, or an empty string when the address URL can't be built
  @Override
  public final void subscribe(SingleEmitter it) throws IOException {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // The address comes from the meltaren.externalIpUrl system property, falling back to the
    // built-in URL; HttpUrl.parse yields null for text it can't read as an HTTP URL.
    HttpUrl httpUrl = HttpUrl.parse(System.getProperty("meltaren.externalIpUrl", "https://api.ipify.org/"));
    String ip = "";
    if (httpUrl != null) {
      String body;
      URL url = httpUrl.url();
      if (url != null) {
        // This is a blocking read of the whole body; an IOException propagates out of subscribe,
        // and Single.create passes it to onError.
        byte[] bytes = TextStreamsKt.readBytes(url);
        Charset charset = Charsets.UTF_8;
        body = new String(bytes, charset);
      } else {
        body = null;
      }

      if (body != null) {
        ip = body;
      }
    }

    it.onSuccess(ip);
  }
}
