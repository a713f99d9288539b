/*
 * Single-method listener that receives a successful result of type T.
 */
package app.sheet;

public interface Callback<T> {
    void onSuccess(T obj);
}
