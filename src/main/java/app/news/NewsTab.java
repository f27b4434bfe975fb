/*
 * Tab kinds; NewsFragment's pager and tab labels choose by their ordinals.
 */
package app.news;

public enum NewsTab {
    LOCAL,
    GLOBAL,
    MY_NEWS,
    MAGAZIN,
    FAVORITE
}
