/*
 * Click action for a global news row's buttons, built with the row's GlobalNewsViewHolder as owner
 * and its News as news. Kind 0 shares the article URL through the system chooser. Kind 1 toggles
 * the favourite flag through the fragment's view model and redraws the row's action buttons from
 * the flag the News reports afterwards. Any other kind throws NullPointerException.
 */
package app.news.global;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ActionButtonsBinding;
import app.client.model.News;
import app.news.NewsViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewsShareOrToggleHandler extends Lambda<Unit> implements Function1<View, Unit> {
	public final int kind;
	public final Object news;
	public final Object owner;

	public NewsShareOrToggleHandler(int kind, Object owner, Object news) {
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
				GlobalNewsFragment globalNewsFragment = ((GlobalNewsAdapter.GlobalNewsViewHolder) this.owner).adapter.fragment;
				News news = (News) this.news;
				Objects.requireNonNull(globalNewsFragment);
				Intrinsics.checkNotNullParameter(news, "news");
				// The view model is updated before the buttons are redrawn, so showFavorite reads
				// the flag as it stands after both calls.
				news.withIsFavorite(!news.getIsFavorite());
				NewsViewModel newsViewModel = globalNewsFragment.viewModel;
				if (newsViewModel != null) {
					newsViewModel.setFavorite(news, !news.getIsFavorite());
					ActionButtonsBinding actionButtonsBinding = ((GlobalNewsAdapter.GlobalNewsViewHolder) this.owner).binding.actions;
					Intrinsics.checkNotNullExpressionValue(actionButtonsBinding, "binding.actions");
					Boolean isFavorite = ((News) this.news).getIsFavorite();
					Intrinsics.checkNotNullExpressionValue(isFavorite, "news.isIsFavorite");
					de.zenlevo.bkc.util.Helpers.showFavorite(actionButtonsBinding, isFavorite.booleanValue(), 0, 2);
					return unit;
				}
				// viewModel is a late-initialised fragment property; tapping before it is set
				// throws UninitializedPropertyAccessException before the view model call or the
				// redraw.
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			throw null;
		}
		Intrinsics.checkNotNullParameter(view, "it");
		Fragment fragment = ((GlobalNewsAdapter.GlobalNewsViewHolder) this.owner).adapter.fragment;
		String url = ((News) this.news).getUrl();
		Intrinsics.checkNotNullExpressionValue(url, "news.url");
		Objects.requireNonNull(fragment);
		Intrinsics.checkNotNullParameter(url, "url");
		FragmentActivity activity = fragment.getActivity();
		// A fragment that is detached from its activity has none, so the tap then does nothing.
		if (activity != null) {
			Intrinsics.checkNotNullExpressionValue(activity, "it");
			Intrinsics.checkNotNullParameter(activity, "activity");
			Intrinsics.checkNotNullParameter(url, "url");
			ComponentName componentName = activity.getComponentName();
			Intent intent = new Intent();
			intent.setAction("android.intent.action.SEND");
			// The calling package and activity go under both the androidx and the older
			// support-library keys, so receiving apps that read either name find them.
			intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
			intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
			intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
			intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
			// FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own entry in
			// recents instead of inside this task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.TEXT", (CharSequence) url);
			String action = intent.getAction();
			if ("android.intent.action.SEND_MULTIPLE".equals(action)) {
				intent.setAction("android.intent.action.SEND");
				intent.removeExtra("android.intent.extra.STREAM");
			}
			// A null title leaves the chooser's heading to the system.
			activity.startActivity(Intent.createChooser(intent, null));
		}
		return unit;
	}
}
