// Stand-in for SpeedView (com.github.anastr:speedviewlib, not on Maven Central): a gauge view that
// draws the speed it was last set to, as an arc over 0..100 and as a figure.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class SpeedView extends View {
    private static final float MAX_SPEED = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float speed;
    private boolean withTremble;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeedAt(float speed) {
        // The range is fixed at 0..100 here; SpeedView's own range follows its settable minimum
        // and maximum speed.
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    /** This gauge never trembles; the flag is only kept. */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    /** Stops any movement: the gauge rests at the speed last set. */
    public void stop() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arc.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(arc, 135f, 270f, false, paint);
        paint.setColor(Color.GREEN);
        canvas.drawArc(arc, 135f, 270f * speed / MAX_SPEED, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 6f);
        canvas.drawText(String.format(Locale.US, "%.1f Mb/s", speed), size / 2f, size / 2f, paint);
    }
}
