package app.zaldatix;

import app.di.ServiceLocator;
import app.repository.NewsRepository;

import de.zenlevo.bkc.BkcApplication;

import j.q.k0;

public final class ZaldaTixViewModel extends k0 {
  /**
   * The repository is fetched once per view model from the application's dependency graph.
   */
  public NewsRepository repository = ((ServiceLocator) BkcApplication.Companion.getDependencyGraph()).providerFive.get();
}
