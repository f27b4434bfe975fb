/*
 * Stand-in for coil-svg's SvgDecoder (coil-svg has no 0.x release on Maven Central): the same
 * constructor, decoding SVG images through coil 0.11's Decoder contract with AndroidSVG.
 */
package coil.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import coil.bitmappool.BitmapPool;
import coil.size.PixelSize;
import coil.size.Size;
import kotlin.coroutines.Continuation;
import okio.BufferedSource;

public final class SvgDecoder implements Decoder {
    private final Context context;

    public SvgDecoder(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(BufferedSource source, String mimeType) {
        return "image/svg+xml".equals(mimeType);
    }

    /** Renders the SVG into a bitmap of the requested size (or its own size), keeping its aspect ratio. */
    @Override
    public Object decode(BitmapPool pool, BufferedSource source, Size size, Options options, Continuation<? super DecodeResult> continuation) {
        SVG svg;
        try (InputStream in = source.inputStream()) {
            svg = SVG.getFromInputStream(in);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot decode the SVG image", e);
        }
        RectF viewBox = svg.getDocumentViewBox();
        float width = viewBox != null ? viewBox.width() : svg.getDocumentWidth();
        float height = viewBox != null ? viewBox.height() : svg.getDocumentHeight();
        if (width <= 0 || height <= 0) {
            width = height = 512f;
        }
        if (viewBox == null) {
            svg.setDocumentViewBox(0f, 0f, width, height);
        }
        if (size instanceof PixelSize) {
            float scale = Math.min(((PixelSize) size).getWidth() / width, ((PixelSize) size).getHeight() / height);
            width *= scale;
            height *= scale;
        }
        Bitmap.Config config = options.getConfig();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE) {
            config = Bitmap.Config.ARGB_8888; // a hardware bitmap cannot be drawn into
        }
        Bitmap bitmap = pool.get(Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), config);
        try {
            svg.setDocumentWidth("100%");
            svg.setDocumentHeight("100%");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        svg.renderToCanvas(new Canvas(bitmap));
        return new DecodeResult(new BitmapDrawable(context.getResources(), bitmap), true);
    }
}
