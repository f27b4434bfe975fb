/*
 * Feeds the news list screen's RecyclerView; each row, built from item_news_list, shows an item's
 * image, channel label, title, teaser, a divider and action buttons. submitNews marks favorites
 * from selectedIds, replaces the items and lets DiffUtil send row-level notifications, and
 * setSelectedIds reuses it to refresh the favorite marks after the ids change. Rows are bound by
 * position from the news list. Clicks go to NewsLinkListener, which reaches the fragment through
 * each holder's adapter field, and NewsStateObserver calls submitNews when loaded data arrives.
 */
package app.news.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.client.model.Channel;
import app.client.model.News;
import app.client.model.NewsImage;
import app.news.NewsDiffCallback;
import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.ItemNewsListBinding;
import app.ui.binding.TextBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.util.Helpers;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NewsListAdapter extends RecyclerView.Adapter {
   /**
    * Owning fragment, reached by NewsLinkListener through the holder.
    */
   public final NewsListFragment fragment;
   /**
    * Rows index into this list; submitNews swaps it and writes each element's favorite flag.
    */
   public List<News> news;
   /**
    * Favorite ids; empty at start, so submitNews marks nothing as favorite until setSelectedIds
    * replaces the list.
    */
   public List<String> selectedIds;

   public NewsListAdapter(NewsListFragment parentFragment) {
      super();
      Intrinsics.checkNotNullParameter(parentFragment, "parentFragment");
      this.fragment = parentFragment;
      this.selectedIds = (List)EmptyList.INSTANCE;
      this.news = new ArrayList<>();
   }

   @Override
   public int getItemCount() {
      return this.news.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // Every item but the last shows a divider.
      boolean showDivider;
      // With three items, positions 0 and 1 get a divider and position 2 does not; a single item
      // never gets one.
      if(position != this.getItemCount() - 1) {
         showDivider = true;
      } else {
         showDivider = false;
      }

      // The cast relies on onCreateViewHolder only ever creating NewsListViewHolder.
      NewsListAdapter.NewsListViewHolder holder = (NewsListAdapter.NewsListViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      News item = this.news.get(position);
      Intrinsics.checkNotNullParameter(item, "news");
      List images = item.getImages();
      boolean noImages;
      // A null or empty image list takes the default-drawable path below.
      if(images == null || images.isEmpty()) {
         noImages = true;
      } else {
         noImages = false;
      }

      String channelName = null;
      NewsImage firstImage;
      String imageUrl;
      if(!noImages) {
         // Clearing the old drawable first stops a recycled row from showing the previous item's
         // image while the new one loads.
         holder.binding.image.setImageDrawable(null);
         ImageView imageView = holder.binding.image;
         Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
         List imageList = item.getImages();
         // The noImages check above already ensures the list is non-null here.
         Intrinsics.checkNotNullExpressionValue(imageList, "news.images");
         firstImage = (NewsImage)CollectionsKt.firstOrNull(imageList);
         // A null first element gives a null url, which loadImage receives together with the
         // default drawable and the spinner.
         if(firstImage != null) {
            imageUrl = firstImage.getUrl();
         } else {
            imageUrl = null;
         }

         de.zenlevo.bkc.util.Helpers.loadImage(imageView, imageUrl, R.drawable.image_news_default, holder.binding.spinner);
      } else {
         ProgressBar spinner = holder.binding.spinner;
         Intrinsics.checkNotNullExpressionValue(spinner, "binding.spinner");
         // With no image to load, the spinner is hidden.
         spinner.setVisibility(View.GONE);
         holder.binding.image.setImageResource(R.drawable.image_news_default);
      }

      TextView textView = holder.binding.label.textView;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.label.textView");
      // The label text is the first channel's display name; with no channels or a null first
      // channel, channelName stays null and the label is left empty.
      List channels = item.getChannels();
      if(channels != null) {
         Channel firstChannel = (Channel)CollectionsKt.firstOrNull(channels);
         if(firstChannel != null) {
            channelName = firstChannel.getDisplayName();
         }
      }

      textView.setText(channelName);
      textView = holder.binding.title;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
      textView.setText(item.getTitle());
      textView = holder.binding.description;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.description");
      textView.setText(item.getTeaser());
      Space divider = holder.binding.divider;
      Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");
      // The divider is set on every bind, so a recycled row that becomes the last one loses the
      // divider it had at its earlier position.
      de.zenlevo.bkc.util.Helpers.showIf(divider, showDivider, 0, 2);
      ActionButtonsBinding actions = holder.binding.actions;
      Intrinsics.checkNotNullExpressionValue(actions, "binding.actions");
      // Both handlers share the holder and item and differ only in their first argument.
      NewsShareOrFavoriteHandler primaryHandler = new NewsShareOrFavoriteHandler(0, holder, item);
      NewsShareOrFavoriteHandler secondaryHandler = new NewsShareOrFavoriteHandler(1, holder, item);
      // A missing favorite flag counts as false.
      Boolean favorite = item.getIsFavorite();
      boolean isFavorite;
      if(favorite != null) {
         isFavorite = favorite.booleanValue();
      } else {
         isFavorite = false;
      }

      de.zenlevo.bkc.util.Helpers.bindActions(actions, primaryHandler, secondaryHandler, isFavorite, false, 8);
      // A new listener on every bind keeps the click tied to the item now in this row.
      holder.binding.rootView.setOnClickListener(new NewsLinkListener(holder, item));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The row is inflated without attaching, since RecyclerView attaches rows itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
      // missingId is updated before every lookup, so the exception at the end names the first view
      // absent from the layout; for example, if divider is missing, the chain stops there and the
      // message gives the divider id's resource name.
      int missingId = R.id.actions;
      View actionsView = view.findViewById(R.id.actions);
      if(actionsView != null) {
         ActionButtonsBinding actions = ActionButtonsBinding.bind(actionsView);
         missingId = R.id.actions_negative_margin;
         Space negativeMargin = (Space)view.findViewById(R.id.actions_negative_margin);
         if(negativeMargin != null) {
            missingId = R.id.chevron;
            ImageView chevron = (ImageView)view.findViewById(R.id.chevron);
            if(chevron != null) {
               missingId = R.id.description;
               TextView descriptionView = (TextView)view.findViewById(R.id.description);
               if(descriptionView != null) {
                  missingId = R.id.divider;
                  Space divider = (Space)view.findViewById(R.id.divider);
                  if(divider != null) {
                     missingId = R.id.image;
                     ImageView imageView = (ImageView)view.findViewById(R.id.image);
                     if(imageView != null) {
                        missingId = R.id.label;
                        View labelView = view.findViewById(R.id.label);
                        if(labelView != null) {
                           // TextBinding.bind binds the label's inner views.
                           TextBinding label = TextBinding.bind(labelView);
                           missingId = R.id.spinner;
                           ProgressBar spinner = (ProgressBar)view.findViewById(R.id.spinner);
                           if(spinner != null) {
                              missingId = R.id.title;
                              TextView titleView = (TextView)view.findViewById(R.id.title);
                              if(titleView != null) {
                                 // The binding is built only once every looked-up view has been
                                 // found.
                                 ItemNewsListBinding binding = new ItemNewsListBinding((LinearLayout)view, actions, negativeMargin, chevron, descriptionView, divider, imageView, label, spinner, titleView);
                                 Intrinsics.checkNotNullExpressionValue(binding, "ItemNewsListBinding.infl…      false\n            )");
                                 return new NewsListViewHolder(binding);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message.toString());
   }

   // Stores the favorite ids and resubmits copies of the current items so they are re-marked.
   public final void setSelectedIds(List<String> value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // The ids are stored before resubmitting, because submitNews reads selectedIds to mark the
      // new list.
      this.selectedIds = value;
      Iterable<News> currentItems = this.news;
      ArrayList<News> copies = new ArrayList<>();
      Iterator<News> iterator = currentItems.iterator();

      while(iterator.hasNext()) {
         copies.add(Helpers.copied(iterator.next()));
      }

      // The new list is built from Helpers.copied results rather than the current items;
      // submitNews writes the new favorite flags into that list and then diffs it against copies
      // of news.
      this.submitNews(copies);
   }

   public final void submitNews(List<News> value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Favorite flags are written into the caller's items in place: true exactly when selectedIds
      // contains the item's id, so ids [a] marks item a and clears b.
      Iterator<News> iterator = value.iterator();

      while(iterator.hasNext()) {
         News newItem = iterator.next();
         newItem.setIsFavorite(Boolean.valueOf(this.selectedIds.contains(newItem.getId())));
      }

      // Diff against copies of the previous items.
      Iterable<News> oldItems = this.news;
      // The capacity comes from the old list's size; 10 is only the fallback for iterables that
      // are not collections.
      Collection<News> oldCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oldItems, 10));
      iterator = oldItems.iterator();

      while(iterator.hasNext()) {
         oldCopies.add(Helpers.copied(iterator.next()));
      }

      // Assigned before dispatch, because the notifications lead to getItemCount and binding,
      // which read this field.
      this.news = value;
      // DiffUtil turns the comparison of old copies and new items into inserts, removals, moves
      // and changes for this adapter.
      DiffUtil.calculateDiff(new NewsDiffCallback((List)oldCopies, value)).dispatchUpdatesTo(new AdapterListUpdateCallback(this));
   }

   public final class NewsListViewHolder extends RecyclerView.ViewHolder {
      // Owning adapter, read by the click listener.
      public final NewsListAdapter adapter;
      public final ItemNewsListBinding binding;

      public NewsListViewHolder(ItemNewsListBinding binding) {
         super(binding.rootView);
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.adapter = NewsListAdapter.this;
         this.binding = binding;
      }
   }
}
