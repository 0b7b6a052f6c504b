/*
 * Success callback for DeviceInfoFragment's external IP request. It receives the fetched text on
 * the main thread and writes it into the owner's txtExternalIP view, which it finds through the
 * owner's view cache.
 */
package com.meltaren.tv.main.cards;

import android.widget.TextView;

import com.meltaren.IdResources;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ExternalIpConsumer implements Consumer<String> {
   final DeviceInfoFragment owner;

   @Override
   public final void accept(String address) {
      TextView textView = (TextView)this.owner.findCachedView(IdResources.txtExternalIP);
      Intrinsics.checkExpressionValueIsNotNull(textView, "txtExternalIP");
      textView.setText(address);
   }

   ExternalIpConsumer(DeviceInfoFragment owner) {
      this.owner = owner;
   }
}
