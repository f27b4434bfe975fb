package app.client;

import app.client.model.MobileLandingPage;

import java.util.List;

import t.d;
import t.h0.f;

/**
 * Takes no parameters and does no paging. All landing pages come back as one list.
 */
public interface LandingPagesApi {
  /**
   *
   * Get
   *
   * @return Call&lt;List&lt;MobileLandingPage&gt;&gt;
   */
  @f("LandingPages")
  d<List<MobileLandingPage>> getLandingPages();
}
