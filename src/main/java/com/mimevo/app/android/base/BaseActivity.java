/*
 * Gives every screen one fixed creation order: layout, view binding, toolbar and title, then the
 * subclass's initView() and initData(), so both hooks can rely on bound views and a set toolbar.
 * Subclasses add their Rx subscriptions to disposables and show progress through showLoading() and
 * hideLoading(). onDestroy() clears the subscriptions and dismisses a dialog that is still
 * showing. The many message methods end in a short or long Toast, most of them simply forwarding
 * to showShortToast, so each view interface can use the name it declares.
 */
package com.mimevo.app.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.android.R;
import com.mimevo.app.android.view.LoadingDialog;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens: sets the layout of getLayoutId(), binds ButterKnife, sets up the
 * toolbar (id toolbar) with the title of getTitleResId() in tv_title, then calls initView() and
 * initData(). Holds the loading dialog and the screen's disposables, cleared when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoading() and reused after that; null until then, which is why
     * hideLoading() and onDestroy() check it.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Cleared rather than disposed in onDestroy, which disposes every subscription in it while
     * keeping the container itself usable.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected Toolbar toolbar;
    protected TextView titleView;

    public abstract int getLayoutId();

    public abstract int getTitleResId();

    public abstract void initView();

    public abstract void initData();

    public boolean useToolbar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Looked up even when useToolbar() is false, but it only gets its text inside the toolbar
        // branch below.
        titleView = findViewById(R.id.tv_title);
        if (useToolbar()) {
            toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                // The action bar's own title is hidden so that only tv_title shows the screen
                // name, and the up arrow it enables is handled by onOptionsItemSelected, which
                // finishes the screen.
                setSupportActionBar(toolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowTitleEnabled(false);
                }
            }
            // A title resource of 0 leaves whatever text the layout gave tv_title.
            if (titleView != null && getTitleResId() != 0) {
                titleView.setText(getTitleResId());
            }
        }
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Done before the dialog and super.onDestroy(), so pending results no longer reach the
        // views of a finished screen.
        disposables.clear();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showToast(String msg) {
        showShortToast(msg);
    }

    public void showNetworkError() {
        showShortToast(getString(R.string.error_network_exception));
    }

    public void showSuccessToast() {
        showShortToast(getString(R.string.toast_operation_success));
    }

    public void showMessage(String msg) {
        showShortToast(msg);
    }

    public void showToastMessage(String msg) {
        showShortToast(msg);
    }

    public void showError(String msg) {
        showShortToast(msg);
    }

    public void showResponseError(String msg) {
        showShortToast(msg);
    }

    /** A failed request: the cloud's status text, or the error's message when the request itself failed. */
    public void showNetworkRequestError(String msg) {
        // Null or empty text falls back to the generic network error string; for example, "" shows
        // error_network_exception and "timeout" shows "timeout".
        showShortToast(msg == null || msg.isEmpty() ? getString(R.string.error_network_exception) : msg);
    }

    public void showSuccess() {
        showSuccessToast();
    }

    public void showOperationSuccess() {
        showSuccessToast();
    }

    public void showCommandSent() {
        showShortToast(getString(R.string.toast_command_sent));
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
