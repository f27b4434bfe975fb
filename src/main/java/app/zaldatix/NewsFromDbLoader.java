/*
 * Runs as the body of a coroutine that queries the local zaldatix database and builds a list of
 * NewsItem objects. create and invoke each make a fresh instance tied to the given continuation
 * and store the scope, and invoke then runs invokeSuspend at once with Unit. invokeSuspend selects
 * all rows, pulls each row's document out as a map, and converts it through NewsDatabase.gson.
 * Rows that yield no map are skipped, and the list keeps the query's row order.
 */
package app.zaldatix;

import app.client.model.NewsItem;
import app.news.database.NewsDatabase;
import app.news.database.ZaldaTixTypeToken;

import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads every document stored in the local zaldatix database and returns the ones that convert
 * into NewsItem objects.
 */
@DebugMetadata(c = "de.zenlevo.bkc.zaldaTix.ZaldaTixViewModel$getNewsFromDb$2", f = "ZaldaTixViewModel.kt", l = {}, m = "invokeSuspend")
public final class NewsFromDbLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends NewsItem>>, Object> {
  public CoroutineScope scope;

  public NewsFromDbLoader(Continuation completion) {
    super(2, completion);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    NewsFromDbLoader newsFromDbLoader = new NewsFromDbLoader(completion);
    newsFromDbLoader.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) newsFromDbLoader;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends NewsItem>> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    NewsFromDbLoader newsFromDbLoader = new NewsFromDbLoader(completion);
    newsFromDbLoader.scope = coroutineScope;
    return newsFromDbLoader.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit, so this
      // passes straight through there.
      ResultKt.throwOnFailure(result);
      // Each call opens its own handle on the database named zaldatix.
      Database database = new Database("zaldatix");
      // SelectResult.all returns each row with the whole document nested as one value, rather than
      // as separate columns.
      ResultSet results = QueryBuilder.select(SelectResult.all()).from(DataSource.database(database)).execute();
      Intrinsics.checkNotNullExpressionValue(results, "QueryBuilder.select(Sele\u2026               .execute()");
      ArrayList items = new ArrayList();
      Iterator<Result> it = results.iterator();
      while (it.hasNext()) {
        Result row = it.next();
        // firstOrNull takes that nested value, and gives null for a row whose map is empty.
        Object value = CollectionsKt.firstOrNull(row.toMap().values());
        if (!(value instanceof Map)) {
          value = null;
        }
        Map map = (Map) value;
        // Converting the map to a JSON tree and back lets Gson fill NewsItem's fields by property
        // name, using the type from ZaldaTixTypeToken.
        NewsItem newsItem = map != null ? (NewsItem) NewsDatabase.gson.fromJson(NewsDatabase.gson.toJsonTree(map), new ZaldaTixTypeToken().getType()) : null;
        if (newsItem != null) {
          items.add(newsItem);
        }
      }
      // Closed only after the loop, because the result set is read from this handle while
      // iterating.
      database.close();
      return items;
    } catch (Throwable thrown) {
      // Any throwable, including cancellation, leaves with its own type, so callers can catch the
      // original database exception.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked database exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
