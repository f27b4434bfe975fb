package app.zaldatix;

import app.client.model.NewsItem;

import j.t.b.q_2;

import java.util.List;

import q.r.c.j_2;

/**
 * Old and new items are the same entry when their ids are equal. Their content matches only when
 * every field the row shows agrees.
 */
public final class NewsDiffCallback extends q_2.b_2 {
  public final List<NewsItem> newItems;
  public final List<NewsItem> oldItems;

  public NewsDiffCallback(List<? extends NewsItem> list, List<? extends NewsItem> list2) {
    j_2.e(list, "oldItems");
    j_2.e(list2, "newItems");
    this.oldItems = (List<NewsItem>) list;
    this.newItems = (List<NewsItem>) list2;
  }

  @Override // j.t.b.q_2.b_2
  public boolean b(int i, int i2) {
    return j_2.a(this.oldItems.get(i).getId(), this.newItems.get(i2).getId());
  }

  @Override // j.t.b.q_2.b_2
  public boolean a(int i, int i2) {
    NewsItem newsItem = this.oldItems.get(i);
    NewsItem newsItem2 = this.newItems.get(i2);
    // Being last is part of the content. When items are appended, the former last row is rebound
    // and gets its divider back.
    boolean z = this.oldItems.size() - 1 != i;
    boolean z2 = this.newItems.size() - 1 != i2;
    // getSource is not compared because the row never shows it.
    return j_2.a(newsItem.getTitle(), newsItem2.getTitle()) && j_2.a(newsItem.getDescription(), newsItem2.getDescription()) && j_2.a(q.o.e.l(newsItem.getAudiences()), q.o.e.l(newsItem2.getAudiences())) && j_2.a(newsItem.getDate(), newsItem2.getDate()) && j_2.a(newsItem.getLinkUrl(), newsItem2.getLinkUrl()) && z == z2;
  }

  @Override // j.t.b.q_2.b_2
  public int d() {
    return this.newItems.size();
  }

  @Override // j.t.b.q_2.b_2
  public int e() {
    return this.oldItems.size();
  }
}
