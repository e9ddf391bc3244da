package com.mimevo.app.android.base;

/**
 * Result of a model's request: the data on success, the error text on failure.
 */
public interface BaseMvpCallback<T> {
    void onSuccess(T data);

    void onFailure(String msg);
}
