/*
 * Receives the fetched external IP on the main thread, where DeviceInfoDialog's observeOn delivers
 * it, and writes it into the dialog's external IP text view.
 */
package com.meltaren.mobile.dialogs;

import android.widget.TextView;

import com.meltaren.IdResources;

import kotlin.jvm.internal.Intrinsics;

final class ExternalIpConsumer<T> implements io.reactivex.functions.Consumer<String> {
  final DeviceInfoDialog dialog;

  @Override
  public final void accept(String ip) {
    TextView txtExternalIP = (TextView) this.dialog.findViewCached(IdResources.txtExternalIP);
    Intrinsics.checkExpressionValueIsNotNull(txtExternalIP, "txtExternalIP");
    txtExternalIP.setText(ip);
  }

  ExternalIpConsumer(DeviceInfoDialog dialog) {
    this.dialog = dialog;
  }
}
