/*
 * Lets NewsFragment tell pager pages of selection and current favorite ids.
 */
package app.news;

import java.util.List;

public interface NewsPage {
    void onPageSelected();

    void setFavoriteIds(List<String> list);
}
