/*
 * Writes the final download rate into the download label. SpeedTestListener posts it to that
 * label's view, so the text change runs on the UI thread.
 */
package com.meltaren.tv.main.speedtest;

import android.widget.TextView;

import com.meltaren.IdResources;

import java.math.BigDecimal;
import java.util.Arrays;

final class DownloadTextUpdater implements Runnable {
    DownloadTextUpdater(BigDecimal rate, SpeedTestListener listener) {
        this.rate = rate;
        this.listener = listener;
    }

    @Override
    public final void run() {
        TextView downloadText = (TextView)this.listener.speedTestEmitter.activity.findCachedView(IdResources.txtDownload);
        Object[] args = new Object[]{rate};
        // %.2f prints two decimals in the default locale, so a rate of 14 shows as "Download :
        // 14.00 Mb/s".
        String text = String.format("Download : %.2f Mb/s", Arrays.copyOf(args, args.length));
        downloadText.setText(text);
    }

    final BigDecimal rate;
    final SpeedTestListener listener;
}
