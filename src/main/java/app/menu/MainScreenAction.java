/*
 * Holds two shared zero-argument actions for the main screen. NEWS_FRAGMENT_ACTION (kind 0) shows
 * MenuManager's news fragment in MenuManager's activity, and MENU_DIALOG_ACTION (kind 1) opens the
 * menu dialog on the MainActivity instance. Both read that shared state only when invoked, so it
 * must be set first; otherwise an UninitializedPropertyAccessException names the missing property.
 */
package app.menu;

import app.news.NewsFragment;

import de.zenlevo.bkc.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainScreenAction extends Lambda<Unit> implements Function0<Unit> {
	public static final MainScreenAction NEWS_FRAGMENT_ACTION = new MainScreenAction(0);
	public static final MainScreenAction MENU_DIALOG_ACTION = new MainScreenAction(1);
	public final int kind;

	public MainScreenAction(int kind) {
		super(0);
		this.kind = kind;
	}

	@Override
	public final Unit invoke() {
		Unit unit = Unit.INSTANCE;
		int i = this.kind;
		if (i != 0) {
			if (i == 1) {
				Objects.requireNonNull(MainActivity.Companion);
				MainActivity mainActivity = MainActivity.getInstance();
				if (mainActivity != null) {
					mainActivity.showMenuDialog();
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("instance");
					throw null;
				}
			} else {
				// Only kinds 0 and 1 exist; any other kind throws NullPointerException.
				throw null;
			}
		} else {
			MenuManager menuManager = MenuManager.instance;
			MainActivity mainActivity = MenuManager.activity;
			if (mainActivity != null) {
				NewsFragment newsFragment = MenuManager.newsFragment;
				if (newsFragment != null) {
					mainActivity.showFragment(newsFragment);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("newsFragment");
					throw null;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("activity");
				throw null;
			}
		}
		return unit;
	}
}
