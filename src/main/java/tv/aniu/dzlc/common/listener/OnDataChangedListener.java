/*
 * Single-method callback that hands a changed value of type T to its receiver.
 */
package tv.aniu.dzlc.common.listener;

public interface OnDataChangedListener<T> {
    void onDataChanged(T data);
}
