/*
 * Shows a person as initials under a round photo that is loaded from Graph. loadPhoto resets both
 * children, works out the initials from person, or from nameSource when person is null, stamps
 * loadStartTime and starts a Coil request whose target is this view. The result comes back through
 * onSuccess or onError, which crossfade between the photo and the initials. Set person or
 * nameSource before calling loadPhoto. A graph value of true loads the signed-in user's own photo
 * with the graph token, and false loads person's photo by its aadObjectId with the image token.
 */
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

import app.auth.LoginManager;
import app.client.model.Person;
import app.graph.GraphUser;
import app.pageindicator.BorderedCircleFrame;
import app.pageindicator.BorderedCircleLabel;

import com.bbraun.bkc.R;

import java.util.List;

import coil.ImageLoader;
import coil.request.LoadRequest;
import coil.request.Parameters;
import coil.request.RequestDisposable;
import coil.target.Target;
import coil.transform.CircleCropTransformation;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;

public final class PersonView extends FrameLayout implements Target {

    /**
     * Added after the initials, so the photo draws on top. It starts at alpha 0 so that only the
     * initials show until a result arrives.
     */
    public final BorderedCircleFrame imageView;
    public final BorderedCircleLabel initialsView;

    /**
     * Read only in the constructor, so changing it later has no effect on an existing view.
     */
    public float initialsTextSize = 20f;

    /**
     * When set, person wins over nameSource for the initials. It also supplies the id used in the
     * photo URL when graph is false.
     */
    public Person person;
    public GraphUser nameSource;
    public ImageLoader imageLoader;
    /**
     * Set to 0 and then to the current time in loadPhoto, and read in onSuccess.
     */
    public long loadStartTime;
    /** The photo request still running for this view, disposed when the view loads another. */
    public RequestDisposable photoRequest;

    public PersonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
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

        // One loader is obtained per view and reused for every loadPhoto call.
        this.imageLoader = coil.Coil.imageLoader(context);
    }

    /**
     * Each call restarts the view from the initials-only state, so it can be called again for a
     * new person. graph picks between the user's own photo and the photo of person.
     */
    public final void loadPhoto(boolean graph) {
        // Disposing the earlier request means only the newest request can call back into onSuccess
        // or onError on this view.
        if (photoRequest != null) {
            photoRequest.dispose();
        }
        // Clears the old photo and shows the initials at full alpha, so nothing from the previous
        // person stays visible while the new load runs.
        imageView.setImageBitmap(null);
        initialsView.setText("");
        initialsView.setAlpha(1.0f);
        imageView.setAlpha(0.0f);
        loadStartTime = 0;
        TextView textView = initialsView;
        Person person = this.person;
        String photoUrl = null;
        String fullName = null;
        // With both names present, the initials are the first characters of each joined in order. A
        // name counts as missing when null or blank.
        if (person != null) {
            // For example, "Anna" and "Berg" give "AB". "Anna" with a null last name gives "A", a
            // blank first name with "Berg" gives "B", and two blank names give "".
            Intrinsics.checkNotNullParameter(person, "$this$getInitials");
            boolean firstBlank;
            boolean lastBlank;
            boolean firstBlank2;
            boolean lastBlank2;
            String firstName = person.getFirstName();
            if (firstName != null && !StringsKt.isBlank(firstName)) {
                firstBlank = false;
            } else {
                firstBlank = true;
            }
            if (!firstBlank) {
                String lastName = person.getLastName();
                if (lastName != null && !StringsKt.isBlank(lastName)) {
                    lastBlank = false;
                } else {
                    lastBlank = true;
                }
                if (!lastBlank) {
                    String first = person.getFirstName();
                    Intrinsics.checkNotNullExpressionValue(first, "firstName");
                    char firstInitial = StringsKt.first(first);
                    String last = person.getLastName();
                    Intrinsics.checkNotNullExpressionValue(last, "lastName");
                    fullName = "" + firstInitial + StringsKt.first(last);
                }
            }
            // With only one name present, its first character is used alone, first name before last.
            // With neither, the text is empty.
            if (fullName == null) {
                String firstName2 = person.getFirstName();
                if (firstName2 != null && !StringsKt.isBlank(firstName2)) {
                    firstBlank2 = false;
                } else {
                    firstBlank2 = true;
                }
                if (firstBlank2) {
                    String lastName2 = person.getLastName();
                    if (lastName2 != null && !StringsKt.isBlank(lastName2)) {
                        lastBlank2 = false;
                    } else {
                        lastBlank2 = true;
                    }
                    if (lastBlank2) {
                        fullName = "";
                    } else {
                        String last = person.getLastName();
                        Intrinsics.checkNotNullExpressionValue(last, "lastName");
                        fullName = String.valueOf(StringsKt.first(last));
                    }
                } else {
                    String first = person.getFirstName();
                    Intrinsics.checkNotNullExpressionValue(first, "firstName");
                    fullName = String.valueOf(StringsKt.first(first));
                }
            }
        } else {
            // With no person, the initials come from nameSource. With neither set, fullName stays
            // null and the text is set to "".
            GraphUser graphUser = nameSource;
            if (graphUser != null) {
                fullName = graphUser.getInitials();
            }
        }
        textView.setText(fullName != null ? fullName : "");
        // onSuccess compares against this time to choose between a fade and an instant swap.
        loadStartTime = System.currentTimeMillis();
        if (!graph) {
            // Builds baseUrl + "users/" + the object id + the photo path, so the request goes to
            // the photo of that person and not of the signed-in user.
            StringBuilder path = new StringBuilder(app.graph.GraphApi.baseUrl() + "users/");
            Person dataObject = this.person;
            if (dataObject != null) {
                photoUrl = dataObject.getAadObjectId();
            }
            // The person's photo on Graph, by the person's id.
            photoUrl = path.append(photoUrl).append("/photo/$value").toString();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");
            // Hardware bitmaps exist only from API 26 (O), so older devices get ARGB_8888.
            Bitmap.Config config = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            StringBuilder bearer = new StringBuilder("Bearer ");
            LoginManager loginManager = LoginManager.INSTANCE;
            // This branch authenticates with the image token. The graph branch below uses
            // graphToken instead.
            bearer.append(loginManager.imageToken);
            String value = bearer.toString();
            Intrinsics.checkNotNullParameter("Authorization", "name");
            Intrinsics.checkNotNullParameter(value, "value");
            Headers.Builder headersBuilder = new Headers.Builder();
            headersBuilder.add("Authorization", value);
            // A circle crop, so the photo fits the round frame it is shown in.
            List transformations = CollectionsKt.listOf(new CircleCropTransformation());
            Intrinsics.checkNotNullParameter(transformations, "transformations");
            List transformationList = CollectionsKt.toList(transformations);
            Headers headers = headersBuilder.build();
            Intrinsics.checkNotNullExpressionValue(headers, "headers?.build().orEmpty()");
            Parameters parameters = Parameters.EMPTY;
            // Passing this as the target makes Coil deliver onStart, onSuccess and onError to this
            // view, with the Authorization header and the circle crop applied.
            LoadRequest request = new LoadRequest(context, photoUrl, null, EmptyList.INSTANCE, null, null, transformationList, config, null, null, null, null, null, null, null, null, null, null, null, headers, parameters, this, null, null, 0, null, 0, null, 0, null);
            ImageLoader loader = this.imageLoader;
            if (loader != null) {
                // Kept so that the next loadPhoto can dispose it. If imageLoader is null, no
                // request starts and the initials stay shown.
                photoRequest = loader.execute(request);
            }
        } else {
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            Intrinsics.checkNotNullParameter(context2, "context");
            Bitmap.Config config2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            StringBuilder bearer2 = new StringBuilder("Bearer ");
            LoginManager loginManager2 = LoginManager.INSTANCE;
            // Same request setup as the other branch, but it uses the graph token.
            bearer2.append(loginManager2.graphToken);
            String value2 = bearer2.toString();
            Intrinsics.checkNotNullParameter("Authorization", "name");
            Intrinsics.checkNotNullParameter(value2, "value");
            Headers.Builder headersBuilder2 = new Headers.Builder();
            headersBuilder2.add("Authorization", value2);
            List transformations2 = CollectionsKt.listOf(new CircleCropTransformation());
            Intrinsics.checkNotNullParameter(transformations2, "transformations");
            List transformationList2 = CollectionsKt.toList(transformations2);
            Headers headers2 = headersBuilder2.build();
            Intrinsics.checkNotNullExpressionValue(headers2, "headers?.build().orEmpty()");
            Parameters parameters2 = Parameters.EMPTY;
            // The "me" path asks for the signed-in user's photo, so person is not used for the URL
            // here.
            LoadRequest request2 = new LoadRequest(context2, app.graph.GraphApi.baseUrl() + "me/photo/$value", null, EmptyList.INSTANCE, null, null, transformationList2, config2, null, null, null, null, null, null, null, null, null, null, null, headers2, parameters2, this, null, null, 0, null, 0, null, 0, null);
            ImageLoader loader2 = this.imageLoader;
            if (loader2 != null) {
                photoRequest = loader2.execute(request2);
            }
        }
    }

    @Override
    public void onStart(Drawable drawable) {
    }

    @Override
    public void onSuccess(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "result");
        imageView.setImageDrawable(drawable);
        // For example, a photo served 30 ms after the stamp swaps at once, while one that takes
        // 400 ms fades in over 500 ms. AppView uses the same 100 ms rule.
        if (System.currentTimeMillis() - loadStartTime > 100) {
            ViewPropertyAnimator animate = imageView.animate().alpha(1f);
            Intrinsics.checkNotNullExpressionValue(animate, "imageView.animate().alpha(1.0f)");
            animate.setDuration(500);
            ViewPropertyAnimator animate2 = initialsView.animate().alpha(0f);
            Intrinsics.checkNotNullExpressionValue(animate2, "initials.animate().alpha(0.0f)");
            animate2.setDuration(500);
            return;
        }
        imageView.setAlpha(1.0f);
        initialsView.setAlpha(0.0f);
    }

    @Override
    public void onError(Drawable drawable) {
        // The error drawable is not used. The photo fades out and the initials fade back in over
        // 500 ms, starting from their current alpha.
        ViewPropertyAnimator animate = imageView.animate().alpha(0f);
        Intrinsics.checkNotNullExpressionValue(animate, "imageView.animate().alpha(0.0f)");
        animate.setDuration(500);
        ViewPropertyAnimator animate2 = initialsView.animate().alpha(1f);
        Intrinsics.checkNotNullExpressionValue(animate2, "initials.animate().alpha(1.0f)");
        animate2.setDuration(500);
    }
}
