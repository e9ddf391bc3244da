package com.mimevo.app.android.base;

import android.content.Context;

/**
 * A screen driven by a presenter.
 */
public interface BaseMvpView {
    Context getContext();
}
