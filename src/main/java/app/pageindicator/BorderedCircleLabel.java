/*
 * Text view with the stroked-circle border of BorderedCircleFrame: one Paint holds width and
 * color, the setters keep fields and paint in step and redraw, and onDraw paints the ring over the
 * text. Unlike the frame, the constructor sets no padding, so padding equal to the border appears
 * only once setBorderSize is called. A lazily created id-to-View map caches findViewById lookups.
 */
package app.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BorderedCircleLabel extends AppCompatTextView {
   private final Paint borderPaint;
   private int borderSize;
   private int borderColor;
   private HashMap viewCache;

   public final int getBorderSize() {
      return this.borderSize;
   }

   public final int getBorderColor() {
      return this.borderColor;
   }

   public final void setBorderSize(int size) {
      this.borderSize = size;
      this.borderPaint.setStrokeWidth(size);
      // Padding keeps the text clear of the ring; size 6 insets every side by 6px.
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
      float radius = Math.min(this.getHeight(), this.getWidth()) / 2.0F;
      canvas.drawCircle(radius, radius, radius - this.borderPaint.getStrokeWidth() / 2.0F, this.borderPaint);
   }

   public BorderedCircleLabel(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.borderSize = (int)de.zenlevo.bkc.util.Helpers.dpToPx(2.0F, null, 1);
      this.borderColor = Color.WHITE;
      this.borderPaint.setColor(Color.WHITE);
      this.borderPaint.setStyle(Paint.Style.STROKE);
      this.borderPaint.setStrokeWidth(this.borderSize);
   }

   /**
    * Forgets cached lookups so later calls search again; does nothing before the first lookup.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A miss stores whatever findViewById returned; a stored null still reads as a miss, so an
      // absent id is searched again each time.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
