/*
 * Binds app items into rows of a RecyclerView owned by an apps list fragment. The list starts
 * empty and is replaced as a whole: the state observer assigns apps and then calls
 * notifyDataSetChanged. Each bind first resets the row's AppView. It then chooses between an
 * icon-font glyph and the title's first letter, and starts an authorized Coil image load when the
 * item has an image URL. Finally it fills title, description, divider and click listener. Rows are
 * inflated by looking up each required child by ID, and binding fails on the first one missing.
 */
package app.apps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;
import app.auth.LoginManager;
import app.client.model.AppImage;
import app.client.model.AppItem;
import app.icons.IconGlyphs;
import app.ui.binding.AppItemBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.view.AppView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Not observed by the adapter: whoever assigns a new list must call notifyDataSetChanged, or
     * the rows and getItemCount disagree.
     */
    public List<? extends AppItem> apps;
    /**
     * Read by AppClickListener through the view holder to start activities from the fragment's
     * context.
     */
    public final AppsListFragment fragment;

    public AppListAdapter(AppsListFragment appsListFragment) {
        Intrinsics.checkNotNullParameter(appsListFragment, "parentFragment");
        this.fragment = appsListFragment;
        this.apps = kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(appViewHolder, "holder");
        int itemCount = getItemCount();
        boolean showDivider = true;
        // Only the last row has no divider: with 3 items, positions 0 and 1 show one, and position
        // 2 meets 2 >= 3 - 1 and hides it.
        if (position >= itemCount - 1) {
            showDivider = false;
        }
        AppItem appItem = this.apps.get(position);
        Intrinsics.checkNotNullParameter(appItem, "app");
        AppView appView = appViewHolder.binding.appView;
        appView.app = appItem;
        // Recycled rows still hold the previous item's bitmap, texts, visibilities and load time,
        // so every visual field is reset before the new item is applied.
        appView.imageView.setImageBitmap(null);
        appView.imageView.setAlpha(0.0F);
        appView.initialsView.setAlpha(1.0F);
        appView.iconView.setText("");
        appView.initialsView.setText("");
        appView.iconView.setAlpha(1.0F);
        appView.initialsView.setVisibility(View.VISIBLE);
        appView.iconView.setVisibility(View.VISIBLE);
        appView.loadStartTime = 0L;
        // Icon names like "ms-Icon--Name" map to a glyph of the icon font
        AppItem boundApp = appView.app;
        String glyph;
        // appView.app was assigned appItem just above, so these checks follow the bound item; only
        // a missing icon name or a name not in the glyph map falls back to initials.
        if (boundApp != null) {
            String iconName = boundApp.getIcon();
            if (iconName != null) {
                // The prefix is removed case-sensitively, because ignoreCase is false:
                // "ms-Icon--Mail" would look up "Mail", and a name without the prefix is looked up
                // unchanged.
                String iconKey = StringsKt.replace(iconName, "ms-Icon--", "", false);
                Character character = IconGlyphs.glyphMap.get(iconKey);
                if (character != null) {
                    glyph = String.valueOf(character.charValue());
                } else {
                    glyph = null;
                }
            } else {
                glyph = null;
            }
        } else {
            glyph = null;
        }
        // A matching glyph hides the initials. Otherwise the first title character is shown and
        // the icon view is hidden.
        if (glyph != null) {
            appView.iconView.setText(glyph);
            appView.iconView.setVisibility(View.VISIBLE);
            appView.initialsView.setVisibility(View.GONE);
        } else {
            TextView initialsView = appView.initialsView;
            AppItem titledApp = appView.app;
            String title;
            String initial;
            // StringsKt.first throws on an empty string, so a non-null title must have at least
            // one character here.
            if (titledApp != null && (title = titledApp.getTitle()) != null) {
                initial = String.valueOf(StringsKt.first(title));
            } else {
                initial = null;
            }
            // With no title, the text is set to null, and the initials view stays visible but
            // empty.
            initialsView.setText(initial);
            appView.iconView.setVisibility(View.GONE);
            appView.initialsView.setVisibility(View.VISIBLE);
        }
        AppItem imageApp = appView.app;
        if (imageApp != null) {
            AppImage image = imageApp.getImage();
            if (image != null) {
                String imageUrl = image.getUrl();
                if (imageUrl != null) {
                    // Stamped only when a load really starts; the reset above leaves it at zero
                    // for items without an image URL.
                    appView.loadStartTime = System.currentTimeMillis();
                    Context context = appView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    Intrinsics.checkNotNullParameter(context, "context");
                    kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                    // HARDWARE bitmaps exist only from API 26 (O); older devices decode to
                    // ARGB_8888.
                    Bitmap.Config config = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Bitmap.Config.HARDWARE
                            : Bitmap.Config.ARGB_8888;
                    StringBuilder builder = new StringBuilder("Bearer ");
                    // The access token is read at bind time, so a changed token affects only rows
                    // bound after the change.
                    String authorization = builder.append(LoginManager.accessToken).toString();
                    Intrinsics.checkNotNullParameter("Authorization", "name");
                    Intrinsics.checkNotNullParameter(authorization, "value");
                    Headers.Builder headersBuilder = new Headers.Builder();
                    headersBuilder.add("Authorization", authorization);
                    coil.decode.SvgDecoder decoder;
                    // The SVG decoder is attached only when the URL ends in ".svg" with exact
                    // case; for other URLs the decoder stays null and no decoder override is
                    // given.
                    if (StringsKt.endsWith(imageUrl, ".svg", false)) {
                        Context decoderContext = appView.getContext();
                        Intrinsics.checkNotNullExpressionValue(decoderContext, "context");
                        decoder = new coil.decode.SvgDecoder(decoderContext);
                        Intrinsics.checkNotNullParameter(decoder, "decoder");
                    } else {
                        decoder = null;
                    }
                    Context loaderContext = appView.getContext();
                    Intrinsics.checkNotNullExpressionValue(loaderContext, "context");
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(loaderContext);
                    Headers headers = headersBuilder.build();
                    Intrinsics.checkNotNullExpressionValue(headers, "headers?.build().orEmpty()");
                    coil.request.Parameters defaultParameters = coil.request.Parameters.EMPTY;
                    // The request carries the context, URL, bitmap config, optional decoder,
                    // authorization header and the AppView, and is handed to the context's shared
                    // Coil loader.
                    imageLoader.execute(new coil.request.LoadRequest(context, imageUrl, null, emptyList, null, null, emptyList, config, null, null,
                            null, null, null, decoder, null, null, null, null, null, headers, defaultParameters, appView,
                            null, null, 0, null, 0, null, 0, null));
                }
            }
        }
        TextView titleView = appViewHolder.binding.title;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.title");
        titleView.setText(appItem.getTitle());
        TextView descriptionView = appViewHolder.binding.description;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "binding.description");
        descriptionView.setText(appItem.getDescription());
        View view = appViewHolder.binding.divider;
        Intrinsics.checkNotNullExpressionValue(view, "binding.divider");
        de.zenlevo.bkc.util.Helpers.showIf(view, showDivider, 0, 2);
        // A new listener is made on every bind, capturing this row's item, so a recycled holder
        // opens the app it now shows, not the one it showed before.
        appViewHolder.binding.layoutRoot.setOnClickListener(new AppClickListener(appViewHolder, appItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Children are looked up in turn. missingId holds the ID last tried, so the exception names the
        // first missing view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apps, parent, false);
        int missingId = R.id.chevron;
        ImageView chevron = (ImageView) view.findViewById(R.id.chevron);
        if (chevron != null) {
            missingId = R.id.description;
            TextView description = (TextView) view.findViewById(R.id.description);
            if (description != null) {
                missingId = R.id.divider;
                View divider = view.findViewById(R.id.divider);
                if (divider != null) {
                    missingId = R.id.image;
                    AppView appView = (AppView) view.findViewById(R.id.image);
                    if (appView != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) view.findViewById(R.id.title);
                        if (title != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            AppItemBinding appItemBinding = new AppItemBinding(constraintLayout, chevron, description, divider, appView, title);
                            Intrinsics.checkNotNullExpressionValue(appItemBinding, "ItemAppsBinding.inflate(\u2026.context), parent, false)");
                            return new AppViewHolder(appItemBinding);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if description is absent, missingId
        // is still R.id.description, and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Declared as an inner class so getOwnerAdapter can return the enclosing adapter;
     * AppClickListener relies on that to reach the fragment.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final AppItemBinding binding;

        public AppViewHolder(AppItemBinding appItemBinding) {
            super(appItemBinding.layoutRoot);
            Intrinsics.checkNotNullParameter(appItemBinding, "binding");
            this.binding = appItemBinding;
        }

        public final AppListAdapter getOwnerAdapter() {
            return AppListAdapter.this;
        }
    }
}
