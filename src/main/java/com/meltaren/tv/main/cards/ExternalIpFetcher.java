/*
 * Performs the blocking fetch behind DeviceInfoFragment's external IP field. The URL comes from
 * the meltaren.externalIpUrl system property or the built-in default and is parsed with OkHttp's
 * HttpUrl. The whole response body is then read, decoded as UTF-8 and emitted as the single value.
 * DeviceInfoFragment subscribes on the io scheduler, so this network read runs off the main
 * thread.
 */
package com.meltaren.tv.main.cards;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import okhttp3.HttpUrl;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

// Emits the public IP address reported by ipify, or an empty string when the URL cannot be built.
final class ExternalIpFetcher<T> implements SingleOnSubscribe<T> {
   public static final ExternalIpFetcher instance = new ExternalIpFetcher();

   @Override
   public final void subscribe(SingleEmitter emitter) throws IOException {
      Intrinsics.checkParameterIsNotNull(emitter, "it");
      // HttpUrl.parse returns null for text it can't read as an http or https URL, which leaves
      // address empty.
      HttpUrl httpUrl = HttpUrl.parse(System.getProperty("meltaren.externalIpUrl", "https://api.ipify.org/"));
      String address = "";
      if (httpUrl != null) {
         URL url = httpUrl.url();
         if (url != null) {
            Charset charset = Charsets.UTF_8;
            // readBytes blocks until the stream ends. An IOException thrown here leaves subscribe,
            // and Single.create turns it into an error signal for the error consumer.
            byte[] bytes = TextStreamsKt.readBytes(url);
            address = new String(bytes, charset);
         }
      }

      emitter.onSuccess(address);
   }
}
