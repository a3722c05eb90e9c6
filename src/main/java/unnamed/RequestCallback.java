/*
 * Generic over the payload type a request delivers on success.
 */
package unnamed;

/**
 * Answer of one presenter request: the data, or the error text to show.
 */
public interface RequestCallback<T> {
    void onSuccess(T data);

    void onError(String msg);
}
