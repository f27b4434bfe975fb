package app.zaldatix;

import app.CoroutineUtils;
import app.client.model.NewsItem;
import app.news.database.NewsDatabase;
import app.news.database.ZaldaTixTypeToken;

import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;

import h.a.z;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import q.m_2;
import q.p.j.a.h_2;
import q.r.b.p_2;
import q.r.c.j_2;

/**
 * Reads every document stored in the local zaldatix database and returns the ones that convert
 * into NewsItem objects.
 */
@q.p.j.a.e(c = "de.zenlevo.bkc.zaldaTix.ZaldaTixViewModel$getNewsFromDb$2", f = "ZaldaTixViewModel.kt", l = {}, m = "invokeSuspend")
public final class NewsFromDbLoader extends h_2 implements p_2<z, q.p.d<? super List<? extends NewsItem>>, Object> {
  public z scope;

  public NewsFromDbLoader(q.p.d completion) {
    super(2, completion);
  }

  @Override
  public final q.p.d<m_2> e(Object obj, q.p.d<?> completion) {
    j_2.e(completion, "completion");
    NewsFromDbLoader newsFromDbLoader = new NewsFromDbLoader(completion);
    newsFromDbLoader.scope = (z) obj;
    return (q.p.d<m_2>) (q.p.d) newsFromDbLoader;
  }

  @Override // q.r.b.p_2
  public final Object d(z coroutineScope, q.p.d<? super List<? extends NewsItem>> continuation) {
    q.p.d<? super List<? extends NewsItem>> completion = continuation;
    j_2.e(completion, "completion");
    NewsFromDbLoader newsFromDbLoader = new NewsFromDbLoader(completion);
    newsFromDbLoader.scope = coroutineScope;
    return newsFromDbLoader.g(m_2.a);
  }

  @Override
  public final Object g(Object obj) {
    try {
      CoroutineUtils.throwOnFailure(obj);
      NewsDatabase newsDatabase = NewsDatabase.INSTANCE;
      // Each call opens its own handle on the database named zaldatix.
      Database database = new Database("zaldatix");
      ResultSet results = QueryBuilder.select(SelectResult.all()).from(DataSource.database(database)).execute();
      j_2.d(results, "QueryBuilder.select(Sele\u2026               .execute()");
      ArrayList arrayList = new ArrayList();
      Iterator<Result> it = results.iterator();
      while (it.hasNext()) {
        Result next = it.next();
        // With SelectResult.all(), each row holds the whole document as one nested value. Rows
        // whose value is not a map are skipped.
        Object value = q.o.e.j(next.toMap().values());
        if (!(value instanceof Map)) {
          value = null;
        }
        Map map = (Map) value;
        NewsItem newsItem = map != null ? (NewsItem) NewsDatabase.gson.d(NewsDatabase.gson.i(map), new ZaldaTixTypeToken().type) : null;
        // Documents that fail to convert are dropped, so the list can be shorter than the result
        // set, and it is empty when no documents exist.
        if (newsItem != null) {
          arrayList.add(newsItem);
        }
      }
      database.close();
      return arrayList;
    } catch (Throwable thrown) {
      // Any failure reaches the caller unchanged, including checked exceptions from the database.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked database exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
