package app.zaldatix;

import android.view.View;

import app.client.model.NewsItem;

import de.zenlevo.bkc.webview.WebViewActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.fragment.app.FragmentActivity;

public final class NewsClickListener implements View.OnClickListener {
  public final ZaldaTixAdapter.NewsViewHolder holder;
  public final NewsItem news;

  public NewsClickListener(ZaldaTixAdapter.NewsViewHolder newsViewHolder, NewsItem newsItem) {
    this.holder = newsViewHolder;
    this.news = newsItem;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    String linkUrl = this.news.getLinkUrl();
    // Null links, and links that kotlin.text.StringsKt.isBlank flags, do nothing on tap. The adapter uses the same test
    // to hide the chevron, so a tap only acts on rows that show one.
    if (linkUrl == null || StringsKt.isBlank(linkUrl)) {
      return;
    }
    ZaldaTixFragment zaldaTixFragment = this.holder.adapter.parentFragment;
    String url = this.news.getLinkUrl();
    Intrinsics.checkNotNullExpressionValue(url, "news.linkUrl");
    Objects.requireNonNull(zaldaTixFragment);
    Intrinsics.checkNotNullParameter(url, "newsUrl");
    FragmentActivity activity = zaldaTixFragment.getActivity();
    // The fragment can be detached when the tap arrives, leaving no activity to start the web view
    // from.
    if (activity != null) {
      WebViewActivity.Companion.start(activity, url, true);
    }
  }
}
