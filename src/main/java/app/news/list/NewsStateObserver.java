/*
 * Reacts to each Resource emitted for the news list by updating the fragment's adapter and
 * empty-list hint. The status ordinal picks the branch: ordinal 0 submits its data or shows a
 * no-news message, ordinal 1 reports a loading failure, and ordinal 2 shows the loading hint.
 * Ordinals 1 and 2 change the hint only when the adapter counts as empty. A null resource or any
 * other ordinal changes nothing.
 */
package app.news.list;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.repository.Resource;

import com.bbraun.bkc.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class NewsStateObserver<T> implements Observer {
   public final NewsListFragment fragment;

   public NewsStateObserver(NewsListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Resource resource = (Resource)value;
      if(resource != null) {
         TextView hintText;
         NewsListFragment source;
         int messageId;
         // The branches key on ordinal(), so they follow the declaration order of the status enum;
         // reordering its constants changes which branch runs.
         switch(resource.status.ordinal()) {
         case 1:
            // When Helpers.isEmpty returns false for the adapter, a long toast reports the failure and the
            // hint is left as it is.
            if(!de.zenlevo.bkc.util.Helpers.isEmpty(this.fragment.getAdapter())) {
               Toast.makeText(this.fragment.getContext(), R.string.news_loading_failed, Toast.LENGTH_LONG).show();
               break;
            }

            // For an empty list, the spinner is hidden and the hint text shows the list-empty
            // failure message.
            View errorSpinner = this.fragment.getBinding().emptyListHintSpinner;
            Intrinsics.checkNotNullExpressionValue(errorSpinner, "binding.emptyListHintSpinner");
            errorSpinner.setVisibility(View.GONE);
            hintText = this.fragment.getBinding().emptyListHintText;
            Intrinsics.checkNotNullExpressionValue(hintText, "binding.emptyListHintText");
            source = this.fragment;
            messageId = R.string.news_loading_failed_list_empty;
            hintText.setText(source.getString(messageId));
            break;
         case 2:
            // The spinner and the loading text are shown only when Helpers.isEmpty returns true for the
            // adapter.
            if(de.zenlevo.bkc.util.Helpers.isEmpty(this.fragment.getAdapter())) {
               View loadingSpinner = this.fragment.getBinding().emptyListHintSpinner;
               Intrinsics.checkNotNullExpressionValue(loadingSpinner, "binding.emptyListHintSpinner");
               loadingSpinner.setVisibility(View.VISIBLE);
               View loadingText = this.fragment.getBinding().emptyListHintText;
               Intrinsics.checkNotNullExpressionValue(loadingText, "binding.emptyListHintText");
               loadingText.setVisibility(View.VISIBLE);
               this.fragment.getBinding().emptyListHintText.setText(R.string.news_loading);
            }
            break;
         case 0:
            // resource.data is cast to Collection, and null or empty data is handled as a result
            // with no news.
            Collection items = (Collection)resource.data;
            if(items != null && !items.isEmpty()) {
               // A new ArrayList is submitted, so the adapter holds its own list rather than
               // resource.data; the whole hint container is then hidden.
               this.fragment.getAdapter().submitNews(new ArrayList<>((Collection)resource.data));
               View emptyHint = this.fragment.getBinding().emptyListHint;
               Intrinsics.checkNotNullExpressionValue(emptyHint, "binding.emptyListHint");
               emptyHint.setVisibility(View.GONE);
            } else {
               // With no items, the spinner is hidden and the hint text shows the no-news message.
               View emptySpinner = this.fragment.getBinding().emptyListHintSpinner;
               Intrinsics.checkNotNullExpressionValue(emptySpinner, "binding.emptyListHintSpinner");
               emptySpinner.setVisibility(View.GONE);
               hintText = this.fragment.getBinding().emptyListHintText;
               Intrinsics.checkNotNullExpressionValue(hintText, "binding.emptyListHintText");
               source = this.fragment;
               messageId = R.string.news_loading_failed_no_news;
               hintText.setText(source.getString(messageId));
            }
         }
      }

   }
}
