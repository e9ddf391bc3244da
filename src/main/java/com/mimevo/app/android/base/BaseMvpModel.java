package com.mimevo.app.android.base;

/**
 * A model whose pending requests are disposed by clear().
 */
public interface BaseMvpModel {
    void clear();
}
