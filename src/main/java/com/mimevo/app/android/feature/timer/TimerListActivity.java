/*
 * Shows the current house's timers in a list and lets the user add, open, toggle or delete a
 * timer; when there are none it shows an empty-state image instead. onResume fetches the list
 * through the timer API on an IO thread and delivers it on the main thread to setTimerData.
 * setTimerData fills the TimerAdapter that initView installs. Adapter callbacks turn toggle and
 * delete into update and delete requests, and on success each one re-fetches the list without the
 * loading dialog. The loading dialog is created in initView and must exist before onResume's first
 * fetch.
 */
package com.mimevo.app.android.feature.timer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.timer.TimerBean;
import com.mimevo.app.android.bean.timer.UpdateTimerDTO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 定时管理
 */

public class TimerListActivity extends BaseActivity {
    /**
     * These fields are public because TimerListActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_timer)
    public RecyclerView rvTimer;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;
    @BindView(R.id.tv_add)
    public Button tvAdd;

    /**
     * Starts with no extras; the house shown is read from App's current house id on each resume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TimerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setupLinkageRecycler();
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume makes the list show timers that were added or edited on screens
        // opened from here once the user returns.
        getTimerByHouse(App.getInstance().getCurHouseId());
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Opens the add screen; the new timer shows up through the onResume fetch when the user
        // comes back.
        TimerAddActivity.start(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_timer_list;
    }

    @SuppressLint("CheckResult")
    private void getTimerByHouse(long houseId) {
        // The dialog is dismissed in both the success and error callbacks, so it does not stay up
        // after the request ends.
        loadingDialog.show();
        NetworkUtil.getTimerApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<TimerBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<TimerBean>> response) {
                        loadingDialog.dismiss();
                        // When the response has no data, its status goes to the shared error
                        // display and the list keeps its current contents.
                        if (NetUtils.isDataNotNull(response)) {
                            setTimerData(response.getData());
                        } else {
                            showResponseError(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getTimerByHouseWithoutDialog(long houseId) {
        NetworkUtil.getTimerApi().getListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<TimerBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<TimerBean>> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            setTimerData(response.getData());
                        } else {
                            showResponseError(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void setTimerData(List<TimerBean> list) {
        // An empty list only swaps visibility; the adapter keeps its previous items hidden behind
        // the empty image.
        if (list.isEmpty()) {
            rvTimer.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            // The cast below relies on setupLinkageRecycler having installed a TimerAdapter;
            // replaceData swaps in the whole new list.
            rvTimer.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
            ((TimerAdapter) rvTimer.getAdapter()).replaceData(list);
        }
    }

    @SuppressLint("CheckResult")
    private void updateTimer(long timerId, RequestBody body) {
        // On success this shows a confirmation and then reloads the list, so each row's switch
        // matches what the server now holds.
        NetworkUtil.getTimerApi().updateTimer(timerId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // Success is judged by isHttpSuccess rather than by data, because this
                        // response carries no typed payload.
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            refreshData();
                        } else {
                            showResponseError(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteTimer(long timerId) {
        // This runs only after the user confirms in the delete dialog that onDelete opens.
        NetworkUtil.getTimerApi().deleteTimer(timerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showOperationSuccess();
                            refreshData();
                        } else {
                            showResponseError(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void refreshData() {
        // Uses the house that is current when the call is made, not the one from the previous
        // fetch.
        getTimerByHouseWithoutDialog(App.getInstance().getCurHouseId());
    }

    private void setupLinkageRecycler() {
        // The adapter starts empty with zero capacity; rows arrive only through setTimerData after
        // a fetch.
        TimerAdapter timerAdapter = new TimerAdapter(new ArrayList<TimerBean>(0), onItemListener);
        rvTimer.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, replacing the data redraws rows without change animations.
        rvTimer.setItemAnimator(null);
        rvTimer.setAdapter(timerAdapter);
    }

    /**
     * Receives row actions from TimerAdapter and routes each one to this activity's request or
     * navigation methods.
     */
    private TimerAdapter.OnTimerItemListener onItemListener = new TimerAdapter.OnTimerItemListener() {
        @Override
        public void onChangeState(TimerBean timerBean) {
            // The DTO carries only the enable flag, copied from the bean as it is when the
            // callback fires; for example, a bean whose isEnable() is true sends enable true.
            UpdateTimerDTO updateTimerDTO = new UpdateTimerDTO.Builder()
                    .enable(timerBean.isEnable())
                    .build();
            LogUtils.a(updateTimerDTO.toString());
            RequestBody body = NetUtils.getRequestBodyByDTO(updateTimerDTO);
            updateTimer(timerBean.getId(), body);
        }

        @Override
        public void onDelete(final long timerId) {
            // Deletion waits for the confirmation click; timerId is final so the inner listener
            // can use it.
            DialogUtils.showDeleteDialog(TimerListActivity.this, new DialogUtils.OnDeleteClickListener() {
                @Override
                public void onDeleteClick() {
                    deleteTimer(timerId);
                }
            });
        }

        @Override
        public void onShowDetail(long timerId) {
            // Opens the detail screen for this id; edits made there appear through the onResume
            // fetch on return.
            TimerDetailActivity.start(TimerListActivity.this, timerId);
        }
    };
}
