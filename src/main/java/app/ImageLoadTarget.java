package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.LoadRequest;
import coil.target.ImageViewTarget;
import coil.target.Target;

public final class ImageLoadTarget implements Target {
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
    public void onSuccess(Drawable result) {
        ImageView imageView = this.imageView;
        Context context = imageView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        // Hardware bitmaps need API 26, so older devices fall back to ARGB_8888.
        boolean hardwareSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        Bitmap.Config defaultBitmapConfig = hardwareSupported ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        // The request draws into the same ImageView, so the result replaces whatever it showed
        // before.
        ImageViewTarget target = new ImageViewTarget(imageView);
        // Keep in step with onError: only the data argument differs, the drawable here and the resource
        // id there.
        imageLoader.execute(LoadRequest.builder(context2).data(result).bitmapConfig(defaultBitmapConfig).target(target).build());
        // progressView is optional; when it is null only the image is updated.
        if (this.progressView != null)  {
            ViewKt.setVisible(this.progressView, false);
        }
    }

    // Shows the drawable resource given to the constructor and hides the progress view.
    @Override
    public void onError(Drawable drawable) {
        ImageView imageView = this.imageView;
        // The id is boxed so it can be passed as request data, the same way onSuccess passes its drawable.
        Integer drawableRes = this.placeholderId;
        Context context = imageView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        boolean hardwareSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        Bitmap.Config defaultBitmapConfig = hardwareSupported ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        ImageViewTarget target = new ImageViewTarget(imageView);
        imageLoader.execute(LoadRequest.builder(context2).data(drawableRes).bitmapConfig(defaultBitmapConfig).target(target).build());
        if (this.progressView != null)  {
            ViewKt.setVisible(this.progressView, false);
        }
    }

    /**
     * Does nothing; the ImageView keeps its current content.
     */
    @Override
    public void onStart(Drawable drawable) {
    }
}
