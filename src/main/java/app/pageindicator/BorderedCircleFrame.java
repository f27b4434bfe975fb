/*
 * Image view that draws a stroked circle over its image, sized to the view's shorter side and
 * defaulting to a 2dp white ring. Width and color live both in fields and in one Paint; each
 * setter updates both and redraws, and setBorderSize also pads the image inward by the new width
 * so the picture sits inside the ring.
 */
package app.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class BorderedCircleFrame extends AppCompatImageView {
   public final Paint borderPaint;
   public int borderSize;
   public int borderColor;

   public final int getBorderSize() {
      return this.borderSize;
   }

   public final int getBorderColor() {
      return this.borderColor;
   }

   public final void setBorderSize(int size) {
      this.borderSize = size;
      this.borderPaint.setStrokeWidth(size);
      this.setPadding(size, size, size, size);
      this.invalidate();
   }

   public final void setBorderColor(int color) {
      this.borderColor = color;
      this.borderPaint.setColor(color);
      this.invalidate();
   }

   @Override
   public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // The circle is anchored at the top-left, centred at (radius, radius) and shrunk by half the
      // stroke so the stroke stays inside; a 100x80 view with a 4px stroke gives centre (40,40)
      // and radius 38.
      float radius = Math.min(this.getHeight(), this.getWidth()) / 2.0F;
      canvas.drawCircle(radius, radius, radius - this.borderPaint.getStrokeWidth() / 2.0F, this.borderPaint);
   }

   public BorderedCircleFrame(Context context) {
      super(context, null, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.borderSize = (int)de.zenlevo.bkc.util.Helpers.dpToPx(2.0F, null, 1);
      this.borderColor = Color.WHITE;
      this.borderPaint.setColor(Color.WHITE);
      this.borderPaint.setStyle(Paint.Style.STROKE);
      this.borderPaint.setStrokeWidth(this.borderSize);
      int padding = this.borderSize;
      this.setPadding(padding, padding, padding, padding);
   }
}
