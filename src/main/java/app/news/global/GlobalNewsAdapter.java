/*
 * Shows news items as cards in a RecyclerView, each with a lead image, date, channel label, title,
 * teaser and action buttons. onCreateViewHolder builds rows from the item_global_news layout, and
 * onBindViewHolder fills them by position from the news list. In the shown code, submitNews is the
 * only method that replaces that list: it marks favorites from selectedIds, swaps the list and
 * lets DiffUtil compute row-level change notifications. A row click goes to
 * GlobalNewsLinkListener, which reaches back to the fragment through the holder's adapter field.
 */
package app.news.global;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.client.model.Channel;
import app.client.model.News;
import app.client.model.NewsImage;
import app.news.NewsDiffCallback;
import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.ArticleBinding;
import app.ui.binding.TextBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.util.Helpers;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class GlobalNewsAdapter extends RecyclerView.Adapter {
   /**
    * Parent fragment; the click listener reaches it through holder.adapter to open a news link.
    */
   public final GlobalNewsFragment fragment;
   /**
    * Items behind the rows; getItemCount and onBindViewHolder index this list by position.
    * submitNews replaces it as a whole and writes each element's favorite flag.
    */
   public List<News> news;
   /**
    * Ids compared with each item's id in submitNews; while this list is empty, every submitted
    * item is marked as not favorite.
    */
   public List<String> selectedIds;

   public GlobalNewsAdapter(GlobalNewsFragment parentFragment) {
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
      // The cast assumes the holder came from onCreateViewHolder, which only creates
      // GlobalNewsViewHolder.
      GlobalNewsAdapter.GlobalNewsViewHolder holder = (GlobalNewsAdapter.GlobalNewsViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      News item = this.news.get(position);
      Intrinsics.checkNotNullParameter(item, "news");
      Collection images = item.getImages();
      String channelName = null;
      if(images != null && !images.isEmpty()) {
         // Clearing the drawable first keeps a recycled row from showing the previous item's
         // picture until the new one is set.
         holder.binding.image.setImageDrawable(null);
         ImageView imageView = holder.binding.image;
         Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
         String imageUrl;
         // The labelled block yields the first image's url, or null when that first element is
         // null; the break skips the null assignment.
         findImageUrl: {
            List imageList = item.getImages();
            if(imageList != null) {
               NewsImage firstImage = (NewsImage)CollectionsKt.firstOrNull(imageList);
               if(firstImage != null) {
                  imageUrl = firstImage.getUrl();
                  break findImageUrl;
               }
            }

            imageUrl = null;
         }

         // The url, which may be null, is passed along with the default news drawable and the
         // row's spinner.
         de.zenlevo.bkc.util.Helpers.loadImage(imageView, imageUrl, R.drawable.image_news_default, holder.binding.spinner);
      } else {
         FrameLayout spinner = holder.binding.spinner;
         Intrinsics.checkNotNullExpressionValue(spinner, "binding.spinner");
         // With no image to load, the spinner is hidden.
         spinner.setVisibility(View.GONE);
         holder.binding.image.setImageResource(R.drawable.image_news_default);
      }

      // Without validFrom the date text is emptied, so a reused row shows no earlier item's date.
      if(item.getValidFrom() != null) {
         TextView dateView = holder.binding.date;
         Intrinsics.checkNotNullExpressionValue(dateView, "binding.date");
         dateView.setText(holder.dateFormat.format(item.getValidFrom()));
      } else {
         holder.binding.date.setText("");
      }

      TextView labelView = holder.binding.label.textView;
      Intrinsics.checkNotNullExpressionValue(labelView, "binding.label.textView");
      // The label shows the first channel's display name; with no channels or a null first
      // channel, channelName stays null and setText(null) leaves the label empty.
      List channels = item.getChannels();
      if(channels != null) {
         Channel firstChannel = (Channel)CollectionsKt.firstOrNull(channels);
         if(firstChannel != null) {
            channelName = firstChannel.getDisplayName();
         }
      }

      labelView.setText(channelName);
      TextView textView = holder.binding.title;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
      textView.setText(item.getTitle());
      textView = holder.binding.description;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.description");
      textView.setText(item.getTeaser());
      ActionButtonsBinding actions = holder.binding.actions;
      Intrinsics.checkNotNullExpressionValue(actions, "binding.actions");
      // Both handlers get the same holder and item and differ only in their first argument.
      NewsShareOrToggleHandler primaryHandler = new NewsShareOrToggleHandler(0, holder, item);
      NewsShareOrToggleHandler secondaryHandler = new NewsShareOrToggleHandler(1, holder, item);
      // A null favorite flag is shown as not favorite.
      Boolean favorite = item.getIsFavorite();
      boolean isFavorite;
      if(favorite != null) {
         isFavorite = favorite.booleanValue();
      } else {
         isFavorite = false;
      }

      de.zenlevo.bkc.util.Helpers.bindActions(actions, primaryHandler, secondaryHandler, isFavorite, false, 8);
      // A new listener on every bind ties the click to the item now shown, so a recycled row opens
      // the right url.
      holder.binding.rootView.setOnClickListener(new GlobalNewsLinkListener(holder, item));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_global_news, parent, false);
      // missingId always holds the id being looked up, so the exception after the chain names the
      // first view not found; for example, with no date view the chain stops there and the message
      // ends in the date id's resource name.
      int missingId = R.id.actions;
      View actionsView = view.findViewById(R.id.actions);
      if(actionsView != null) {
         ActionButtonsBinding actions = ActionButtonsBinding.bind(actionsView);
         missingId = R.id.actions_negative_margin;
         Space negativeMargin = (Space)view.findViewById(R.id.actions_negative_margin);
         if(negativeMargin != null) {
            missingId = R.id.date;
            TextView dateView = (TextView)view.findViewById(R.id.date);
            if(dateView != null) {
               missingId = R.id.description;
               TextView descriptionView = (TextView)view.findViewById(R.id.description);
               if(descriptionView != null) {
                  missingId = R.id.image;
                  ImageView imageView = (ImageView)view.findViewById(R.id.image);
                  if(imageView != null) {
                     missingId = R.id.image_barrier;
                     Barrier imageBarrier = (Barrier)view.findViewById(R.id.image_barrier);
                     if(imageBarrier != null) {
                        missingId = R.id.label;
                        View labelView = view.findViewById(R.id.label);
                        if(labelView != null) {
                           // The label is a nested layout that must contain text_view; if it does
                           // not, the error names text_view rather than label.
                           TextView labelText = (TextView)labelView.findViewById(R.id.text_view);
                           if(labelText == null) {
                              String resourceName = labelView.getResources().getResourceName(R.id.text_view);
                              StringBuilder message = new StringBuilder();
                              message.append("Missing required view with ID: ");
                              message.append(resourceName);
                              throw new NullPointerException(message.toString());
                           }

                           TextBinding label = new TextBinding((FrameLayout)labelView, labelText);
                           missingId = R.id.spinner;
                           FrameLayout spinner = (FrameLayout)view.findViewById(R.id.spinner);
                           if(spinner != null) {
                              missingId = R.id.title;
                              TextView titleView = (TextView)view.findViewById(R.id.title);
                              if(titleView != null) {
                                 // The binding is built, and wrapped in a holder, only once every
                                 // looked-up view has been found.
                                 ArticleBinding binding = new ArticleBinding((ConstraintLayout)view, actions, negativeMargin, dateView, descriptionView, imageView, imageBarrier, label, spinner, titleView);
                                 Intrinsics.checkNotNullExpressionValue(binding, "ItemGlobalNewsBinding.in…      false\n            )");
                                 return new GlobalNewsViewHolder(binding);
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

   public final void submitNews(List<News> value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Each incoming item is changed in place: its favorite flag becomes true exactly when
      // selectedIds contains its id, so with ids [a], item a is marked and item b is cleared.
      Iterator<News> newIterator = value.iterator();

      News newItem;
      while(newIterator.hasNext()) {
         newItem = newIterator.next();
         newItem.setIsFavorite(Boolean.valueOf(this.selectedIds.contains(newItem.getId())));
      }

      // Diff against copies of the previous items.
      Iterable<News> oldItems = this.news;
      // The capacity comes from the old list's size, since it is a Collection; 10 is only the
      // fallback for iterables that are not collections.
      Collection<News> oldCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oldItems, 10));
      Iterator<News> oldIterator = oldItems.iterator();

      while(oldIterator.hasNext()) {
         oldCopies.add(Helpers.copied(oldIterator.next()));
      }

      // news must point at the new list before dispatch, because the notify calls from
      // AdapterListUpdateCallback lead RecyclerView to read getItemCount and bind rows from this
      // field.
      this.news = value;
      // NewsDiffCallback compares the old copies with the new items, and the resulting inserts,
      // removals, moves and changes go to this adapter instead of a full refresh.
      DiffUtil.calculateDiff(new NewsDiffCallback((List)oldCopies, value)).dispatchUpdatesTo(new AdapterListUpdateCallback(this));
   }

   public final class GlobalNewsViewHolder extends RecyclerView.ViewHolder {
      // Owning adapter, read by the click listener.
      public final GlobalNewsAdapter adapter;
      public final ArticleBinding binding;
      /**
       * One formatter per holder giving the weekday name, two-digit day and month and a four-digit
       * year; the locale is read once, when the holder is created, so only holders made later see
       * a locale change.
       */
      public final SimpleDateFormat dateFormat;

      public GlobalNewsViewHolder(ArticleBinding binding) {
         super(binding.rootView);
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.adapter = GlobalNewsAdapter.this;
         this.binding = binding;
         this.dateFormat = new SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.getDefault());
      }
   }
}
