package com.meltaren.mobile.speedtest;

import android.widget.TextView;

import com.meltaren.IdResources;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Posted to the UI thread so the text is set there. The value is shown to two decimals, for
 * example 12.345 gives "12.35".
 */
final class DownloadSpeedUpdater implements Runnable {
   final BigDecimal speedMbps;
   final SpeedTestListener listener;

   @Override
   public final void run() {
      TextView downloadText = (TextView)this.listener.source.activity.findCachedView(IdResources.txtDownload);
      String format = "Download : %.2f Mb/s";
      Object[] args = new Object[]{this.speedMbps};
      String text = String.format(format, Arrays.copyOf(args, args.length));
      downloadText.setText(text);
   }

   DownloadSpeedUpdater(BigDecimal speedMbps, SpeedTestListener listener) {
      this.speedMbps = speedMbps;
      this.listener = listener;
   }
}
