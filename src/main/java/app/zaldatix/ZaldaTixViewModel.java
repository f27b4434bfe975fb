package app.zaldatix;

import app.di.ServiceLocator;
import app.repository.NewsRepository;
import app.repository.ZaldaTixLoader;

import de.zenlevo.bkc.BkcApplication;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public final class ZaldaTixViewModel extends ViewModel {
  /**
   * The repository is fetched once per view model from the application's dependency graph.
   */
  public NewsRepository repository = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).newsRepository.get();

  /**
   * Loads the short news from the backend into the local store (blocking; call it off the main thread).
   */
  public void fetchNews() {
    new ZaldaTixLoader(repository, 1, null).invokeSuspend(Unit.INSTANCE);
  }
}
