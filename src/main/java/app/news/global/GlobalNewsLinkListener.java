/*
 * Opens a news item's url in WebViewActivity when its row is clicked. It reaches the fragment
 * through the holder's adapter and starts the activity only while the fragment has one.
 */
package app.news.global;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.client.model.News;

import de.zenlevo.bkc.webview.WebViewActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalNewsLinkListener implements View.OnClickListener {
   public final GlobalNewsAdapter.GlobalNewsViewHolder holder;
   public final News news;

   public GlobalNewsLinkListener(GlobalNewsAdapter.GlobalNewsViewHolder holder, News news) {
      this.holder = holder;
      this.news = news;
   }

   @Override
   public final void onClick(View view) {
      GlobalNewsFragment fragment = this.holder.adapter.fragment;
      String url = this.news.getUrl();
      // A null url throws here, before anything is started.
      Intrinsics.checkNotNullExpressionValue(url, "news.url");
      Objects.requireNonNull(fragment);
      Intrinsics.checkNotNullParameter(url, "url");
      FragmentActivity activity = fragment.getActivity();
      // getActivity returns null when the fragment is detached, and the click is then ignored.
      if(activity != null) {
         Intrinsics.checkNotNullExpressionValue(activity, "it");
         WebViewActivity.Companion.start(activity, url, true);
      }

   }
}
