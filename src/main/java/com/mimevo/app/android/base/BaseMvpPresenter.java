package com.mimevo.app.android.base;

/**
 * A presenter bound to one view between attachView and detachView.
 */
public interface BaseMvpPresenter<V> {
    void attachView(V view);

    void detachView();
}
