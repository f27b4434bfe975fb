package app.client;

import java.util.List;

import t.d;
import t.h0.f;
import t.h0.t_2;

public interface TopicsApi {
  /**
   *
   * Get
   *
   * @param newsPlaceHolder Nachrichtensendersymbol (required)
   * @return Call&lt;List&lt;String&gt;&gt;
   */
  @f("Topics/SubscriptionTopics")
  d<List<String>> getSubscriptionTopics(
          @t_2("newsPlaceHolder") String newsPlaceHolder
  );
}
