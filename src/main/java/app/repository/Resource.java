package app.repository;

/**
 * Response wrapper for API responses.
 *
 * @param <T> - response resource.
 */
public class Resource<T> {
    /**
     * Loaders store data only when status is SUCCESS and data is non-null, and ERROR results carry
     * null data.
     */
    public final Status status;
    public final T data;

    public Resource(Status status, T data, String message) {
        super();
        this.status = status;
        this.data = data;
    }
}
