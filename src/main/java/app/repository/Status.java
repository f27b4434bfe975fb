/*
 * Outcome tags carried by a Resource. Each fetch block's catch sets ERROR, and ContactGroupsFetch
 * checks for SUCCESS before storing data.
 */
package app.repository;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
