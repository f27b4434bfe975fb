/*
 * Click action for a news list row's buttons, built with the row's NewsListViewHolder as owner and
 * its News as news. Kind 0 shares the article URL through the system chooser as SEND text/plain.
 * Kind 1 toggles the favourite through the list fragment's view model and redraws the row's
 * buttons. When the fragment's mode is NewsTab.FAVORITE and the item ends up not favourite, the
 * row is also dropped: a copy of the adapter's list without it goes to updateFavorites. Any other
 * kind throws NullPointerException.
 */
package app.news.list;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ActionButtonsBinding;
import app.client.model.News;
import app.news.NewsTab;
import app.news.NewsViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewsShareOrFavoriteHandler extends Lambda<Unit> implements Function1<View, Unit> {
	public final int kind;
	public final Object news;
	public final Object owner;

	public NewsShareOrFavoriteHandler(int kind, Object owner, Object news) {
		super(1);
		this.kind = kind;
		this.owner = owner;
		this.news = news;
	}

	@Override
	public final Unit invoke(View view) {
		Unit unit = Unit.INSTANCE;
		int i = this.kind;
		if (i != 0) {
			if (i == 1) {
				Intrinsics.checkNotNullParameter(view, "it");
				NewsListFragment newsListFragment = ((NewsListAdapter.NewsListViewHolder) this.owner).adapter.fragment;
				News news = (News) this.news;
				Objects.requireNonNull(newsListFragment);
				Intrinsics.checkNotNullParameter(news, "news");
				// withIsFavorite gets the negated flag first; setFavorite and the favourites-tab
				// check below read getIsFavorite after that call.
				news.withIsFavorite(!news.getIsFavorite());
				NewsViewModel newsViewModel = newsListFragment.viewModel;
				if (newsViewModel != null) {
					newsViewModel.setFavorite(news, !news.getIsFavorite());
					NewsTab newsTab = newsListFragment.mode;
					if (newsTab != null) {
						// Only the favourites tab loses rows; other tabs keep the item and just
						// redraw its icon.
						if (newsTab == NewsTab.FAVORITE && !news.getIsFavorite()) {
							NewsListAdapter newsListAdapter = newsListFragment.adapter;
							if (newsListAdapter != null) {
								// Drop the unfavorited item from a copy of the list, compacting in place.
								List<News> remaining = CollectionsKt.toMutableList(newsListAdapter.news);
								Intrinsics.checkNotNullParameter(remaining, "$this$removeAll");
								// An empty copy gives lastIndex -1, so both loops are skipped and
								// updateFavorites receives an empty list.
								int lastIndex = CollectionsKt.getLastIndex(remaining);
								int readIndex = 0;
								int writeIndex = 0;
								if (lastIndex >= 0) {
									while (true) {
										News other = remaining.get(readIndex);
										Intrinsics.checkNotNullParameter(other, "it");
										// areEqual compares ids with equals and accepts nulls, so
										// two entries whose ids are both null also match.
										if (!Intrinsics.areEqual(other.getId(), news.getId())) {
											if (writeIndex != readIndex) {
												remaining.set(writeIndex, other);
											}
											writeIndex++;
										}
										if (readIndex == lastIndex) {
											break;
										}
										readIndex++;
									}
								}
								// Trims from the end down to writeIndex; in the example it removes
								// index 3, then 2, leaving [B, C]. Removing from the end avoids
								// shifting the elements that remain.
								if (writeIndex < remaining.size() && lastIndex >= writeIndex) {
									while (true) {
										remaining.remove(lastIndex);
										if (lastIndex == writeIndex) {
											break;
										}
										lastIndex--;
									}
								}
								// Passes the trimmed copy; the adapter's own list is not changed
								// here.
								newsListFragment.updateFavorites(remaining);
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("adapter");
								throw null;
							}
						}
						ActionButtonsBinding actionButtonsBinding = ((NewsListAdapter.NewsListViewHolder) this.owner).binding.actions;
						Intrinsics.checkNotNullExpressionValue(actionButtonsBinding, "binding.actions");
						Boolean isFavorite = ((News) this.news).getIsFavorite();
						Intrinsics.checkNotNullExpressionValue(isFavorite, "news.isIsFavorite");
						de.zenlevo.bkc.util.Helpers.showFavorite(actionButtonsBinding, isFavorite.booleanValue(), 0, 2);
						return unit;
					}
					// mode, viewModel and adapter are late-initialised; any one that is unset
					// throws UninitializedPropertyAccessException naming it.
					Intrinsics.throwUninitializedPropertyAccessException("mode");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			throw null;
		}
		Intrinsics.checkNotNullParameter(view, "it");
		NewsListFragment listFragment = ((NewsListAdapter.NewsListViewHolder) this.owner).adapter.fragment;
		String url = ((News) this.news).getUrl();
		Intrinsics.checkNotNullExpressionValue(url, "news.url");
		Objects.requireNonNull(listFragment);
		Intrinsics.checkNotNullParameter(url, "url");
		FragmentActivity activity = listFragment.getActivity();
		// A detached fragment has no activity, so the share tap is then ignored.
		if (activity != null) {
			Intrinsics.checkNotNullExpressionValue(activity, "it");
			Intrinsics.checkNotNullParameter(activity, "activity");
			Intrinsics.checkNotNullParameter(url, "url");
			ComponentName componentName = activity.getComponentName();
			Intent intent = new Intent();
			intent.setAction("android.intent.action.SEND");
			// The calling package and activity are stored under both the androidx and the
			// support-library keys, for receivers that read either.
			intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
			intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
			intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
			intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.TEXT", (CharSequence) url);
			String action = intent.getAction();
			if ("android.intent.action.SEND_MULTIPLE".equals(action)) {
				intent.setAction("android.intent.action.SEND");
				intent.removeExtra("android.intent.extra.STREAM");
			}
			activity.startActivity(Intent.createChooser(intent, null));
		}
		return unit;
	}
}
