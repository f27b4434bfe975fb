package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import coil.target.ImageViewTarget;

public final class ImageLoadTarget implements k.z.b_2 {
    public final ImageView imageView;

    public final int placeholderId;

    public final View progressView;

    public ImageLoadTarget(ImageView imageView, int placeholderId, View progressView) {
        this.imageView = imageView;
        this.placeholderId = placeholderId;
        this.progressView = progressView;
    }

    // Shows the loaded drawable and hides the progress view.
    @Override
    public void d(Drawable result) {
        ImageView imageView = this.imageView;
        Context context = imageView.getContext();
        k.h_2 imageLoader = k.b_2.a(context);
        Context context2 = imageView.getContext();
        Context context3 = context2;
        q.o.g dispatcher = q.o.g.d;
        // Hardware bitmaps need API 26, so older devices fall back to ARGB_8888.
        boolean hardwareSupported = Build.VERSION.SDK_INT >= 26;
        Bitmap.Config defaultBitmapConfig = hardwareSupported ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        // The request draws into the same ImageView, so the result replaces whatever it showed
        // before.
        ImageViewTarget target = new ImageViewTarget(imageView);
        ColorDrawable colorDrawable = k.c0.c.a_4;
        r.w headers = k.c0.c.b;
        // Keep in step with e: only the data argument differs, the drawable here and the resource
        // id there.
        imageLoader.a(new k.x.d(context3, result, null, dispatcher, null, null, dispatcher, defaultBitmapConfig, null, null, null, null, null, null, null, null, null, null, null, headers, k.x.f.e, target, null, null, 0, null, 0, null, 0, null));
        // progressView is optional; when it is null only the image is updated.
        if (this.progressView != null)  {
            j.i.b.e.Q(this.progressView, false);
        }
    }

    // Shows the drawable resource given to the constructor and hides the progress view.
    @Override
    public void e(Drawable drawable) {
        ImageView imageView = this.imageView;
        // The id is boxed so it can be passed as request data, the same way d passes its drawable.
        Integer drawableRes = this.placeholderId;
        Context context = imageView.getContext();
        k.h_2 imageLoader = k.b_2.a(context);
        Context context2 = imageView.getContext();
        Context context3 = context2;
        q.o.g dispatcher = q.o.g.d;
        boolean hardwareSupported = Build.VERSION.SDK_INT >= 26;
        Bitmap.Config defaultBitmapConfig = hardwareSupported ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        ImageViewTarget target = new ImageViewTarget(imageView);
        ColorDrawable colorDrawable = k.c0.c.a_4;
        r.w headers = k.c0.c.b;
        imageLoader.a(new k.x.d(context3, drawableRes, null, dispatcher, null, null, dispatcher, defaultBitmapConfig, null, null, null, null, null, null, null, null, null, null, null, headers, k.x.f.e, target, null, null, 0, null, 0, null, 0, null));
        if (this.progressView != null)  {
            j.i.b.e.Q(this.progressView, false);
        }
    }

    /**
     * Does nothing; the ImageView keeps its current content.
     */
    @Override
    public void b(Drawable drawable) {
    }
}
