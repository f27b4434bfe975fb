package de.zenlevo.bkc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.CoroutineUtils;
import app.auth.LoginManager;
import app.client.model.Person;
import app.graph.GraphUser;
import app.pageindicator.BorderedCircleFrame;
import app.pageindicator.BorderedCircleLabel;

import com.bbraun.bkc.R;

import java.util.List;

import k.h_2;
import k.x.d;
import k.z.b_2;

import q.o.g;
import q.r.c.j_2;
import q.w.f;

import r.w;

/**
 * Two layers: initials underneath, the image frame on top, starting at alpha 0 and shown once a
 * drawable arrives.
 */
public final class PersonView extends FrameLayout implements b_2 {

    public final BorderedCircleFrame imageView;
    public final BorderedCircleLabel initialsView;

    public float initialsTextSize = 20f;

    public Person person;
    public GraphUser nameSource;
    public h_2 imageLoader;
    public long loadStartTime;

    public PersonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        j_2.e(context, "context");
        setWillNotDraw(false);

        initialsView = new BorderedCircleLabel(context);
        initialsView.setGravity(Gravity.CENTER);
        initialsView.setTextColor(getResources().getColor(R.color.white, null));
        initialsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, initialsTextSize);
        initialsView.setBackgroundResource(R.drawable.initials_background);
        addView(initialsView);

        imageView = new BorderedCircleFrame(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setAlpha(0f);
        addView(imageView);

        // One loader is obtained per view and reused for every f call.
        this.imageLoader = k.b_2.a(context);
    }

    /**
     * Resets the view, shows initials, then requests a photo. graph=false loads the photo of
     * person by id with imageToken. graph=true loads the signed-in user's own Graph photo with
     * graphToken.
     */
    public final void f(boolean graph) {
        // Clears the old photo and shows only initials, so a previous person's image never shows
        // while the new one loads.
        imageView.setImageBitmap(null);
        initialsView.setText("");
        initialsView.setAlpha(1.0f);
        imageView.setAlpha(0.0f);
        // Zeroed during the reset and set to the current time once the text is in place.
        loadStartTime = 0;
        TextView textView = initialsView;
        Person person = this.person;
        String str = null;
        String fullName = null;
        // With both names present, the initials are firstChar of each joined in order. A name
        // counts as missing when null or when f.g accepts it.
        if (person != null) {
            j_2.e(person, "$this$getInitials");
            boolean firstBlank;
            boolean lastBlank;
            boolean firstBlank2;
            boolean lastBlank2;
            String firstName = person.getFirstName();
            if (firstName != null && !f.g(firstName)) {
                firstBlank = false;
            } else {
                firstBlank = true;
            }
            if (!firstBlank) {
                String lastName = person.getLastName();
                if (lastName != null && !f.g(lastName)) {
                    lastBlank = false;
                } else {
                    lastBlank = true;
                }
                if (!lastBlank) {
                    String first = person.getFirstName();
                    j_2.d(first, "firstName");
                    char firstInitial = CoroutineUtils.firstChar(first);
                    String last = person.getLastName();
                    j_2.d(last, "lastName");
                    fullName = "" + firstInitial + CoroutineUtils.firstChar(last);
                }
            }
            // With only one name present, its firstChar is used alone, first name before last.
            // With neither, the text is empty.
            if (fullName == null) {
                String firstName2 = person.getFirstName();
                if (firstName2 != null && !f.g(firstName2)) {
                    firstBlank2 = false;
                } else {
                    firstBlank2 = true;
                }
                if (firstBlank2) {
                    String lastName2 = person.getLastName();
                    if (lastName2 != null && !f.g(lastName2)) {
                        lastBlank2 = false;
                    } else {
                        lastBlank2 = true;
                    }
                    if (lastBlank2) {
                        fullName = "";
                    } else {
                        String last = person.getLastName();
                        j_2.d(last, "lastName");
                        fullName = String.valueOf(CoroutineUtils.firstChar(last));
                    }
                } else {
                    String first = person.getFirstName();
                    j_2.d(first, "firstName");
                    fullName = String.valueOf(CoroutineUtils.firstChar(first));
                }
            }
        } else {
            // Without a person, the full name from nameSource is shown as is, not reduced to
            // initials.
            GraphUser graphUser = nameSource;
            if (graphUser != null) {
                fullName = graphUser.getFullName();
            }
        }
        textView.setText(fullName != null ? fullName : "");
        // d compares against this time to choose between a fade and an instant swap.
        loadStartTime = System.currentTimeMillis();
        if (!graph) {
            StringBuilder path = new StringBuilder("/users/");
            Person dataObject = this.person;
            if (dataObject != null) {
                str = dataObject.getId();
            }
            // Relative path built from the person's id. The graph branch instead uses an absolute
            // URL.
            str = path.append(str).append("/photo/$value").toString();
            Context context = getContext();
            j_2.d(context, "context");
            j_2.f(context, "context");
            // HARDWARE bitmaps exist only from API 26, so older devices fall back to ARGB_8888.
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            StringBuilder bearer = new StringBuilder("Bearer ");
            LoginManager loginManager = LoginManager.INSTANCE;
            // Sent as an "Authorization: Bearer <token>" header. Each branch uses its own token.
            bearer.append(loginManager.imageToken);
            String value = bearer.toString();
            j_2.f("Authorization", "name");
            j_2.f(value, "value");
            w.a headersBuilder = new w.a();
            headersBuilder.a("Authorization", value);
            List transformations = CoroutineUtils.listOf(new k.a0.a());
            j_2.f(transformations, "transformations");
            List transformationList = q.o.e.t(transformations);
            w headers = new w(headersBuilder);
            ColorDrawable colorDrawable = k.c0.c.a_4;
            j_2.b(headers, "headers?.build().orEmpty()");
            k.x.f parameters = k.x.f.e;
            d request = new d(context, str, null, g.d, null, null, transformationList, config, null, null, null, null, null, null, null, null, null, null, null, headers, parameters, this, null, null, 0, null, 0, null, 0, null);
            h_2 loader = this.imageLoader;
            // With no loader, no request is made and only the initials stay visible.
            if (loader != null) {
                loader.a(request);
            }
        } else {
            Context context2 = getContext();
            j_2.d(context2, "context");
            j_2.f(context2, "context");
            Bitmap.Config config2 = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            StringBuilder bearer2 = new StringBuilder("Bearer ");
            LoginManager loginManager2 = LoginManager.INSTANCE;
            bearer2.append(loginManager2.graphToken);
            String value2 = bearer2.toString();
            j_2.f("Authorization", "name");
            j_2.f(value2, "value");
            w.a headersBuilder2 = new w.a();
            headersBuilder2.a("Authorization", value2);
            List transformations2 = CoroutineUtils.listOf(new k.a0.a());
            j_2.f(transformations2, "transformations");
            List transformationList2 = q.o.e.t(transformations2);
            w headers2 = new w(headersBuilder2);
            ColorDrawable colorDrawable2 = k.c0.c.a_4;
            j_2.b(headers2, "headers?.build().orEmpty()");
            k.x.f parameters2 = k.x.f.e;
            d request2 = new d(context2, "https://graph.microsoft.com/v1.0/me/photo/$value", null, g.d, null, null, transformationList2, config2, null, null, null, null, null, null, null, null, null, null, null, headers2, parameters2, this, null, null, 0, null, 0, null, 0, null);
            h_2 loader2 = this.imageLoader;
            if (loader2 != null) {
                loader2.a(request2);
            }
        }
    }

    @Override
    public void b(Drawable drawable) {
    }

    @Override
    public void d(Drawable drawable) {
        j_2.e(drawable, "result");
        imageView.setImageDrawable(drawable);
        // Same 100 ms rule as in AppView: a quick result skips the 500 ms fade.
        if (System.currentTimeMillis() - loadStartTime > 100) {
            ViewPropertyAnimator animate = imageView.animate().alpha(1f);
            j_2.d(animate, "imageView.animate().alpha(1.0f)");
            animate.setDuration(500);
            ViewPropertyAnimator animate2 = initialsView.animate().alpha(0f);
            j_2.d(animate2, "initials.animate().alpha(0.0f)");
            animate2.setDuration(500);
            return;
        }
        imageView.setAlpha(1.0f);
        initialsView.setAlpha(0.0f);
    }

    /**
     * Brings the initials back and hides the image over 500 ms.
     */
    @Override
    public void e(Drawable drawable) {
        ViewPropertyAnimator animate = imageView.animate().alpha(0f);
        j_2.d(animate, "imageView.animate().alpha(0.0f)");
        animate.setDuration(500);
        ViewPropertyAnimator animate2 = initialsView.animate().alpha(1f);
        j_2.d(animate2, "initials.animate().alpha(1.0f)");
        animate2.setDuration(500);
    }
}
