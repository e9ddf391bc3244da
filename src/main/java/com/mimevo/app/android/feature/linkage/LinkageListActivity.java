/*
 * Loads the current house's linkages every time the screen resumes and shows them through
 * LinkageAdapter, with an empty-state image when the list comes back empty. The loading dialog
 * created in initView wraps each request, and both the success and the error callbacks dismiss it
 * before doing anything else. A response without data keeps the rows already shown and toasts its
 * status, while a transport error shows the generic network message. Leaving the screen goes
 * either to the detail screen by linkage id or to the add screen, and coming back triggers a fresh
 * load.
 */
package com.mimevo.app.android.feature.linkage;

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

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.bean.linkage.Linkage;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 联动管理: the house's linkages (LinkageApi.getLinkageListByHouse). A row opens
 * LinkageDetailActivity, the add button LinkageAddActivity.
 */
public class LinkageListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_linkage)
    public RecyclerView rvLinkage;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;
    @BindView(R.id.tv_add)
    public Button tvAdd;

    /**
     * A single adapter lives as long as the activity; each load swaps its whole data set instead
     * of creating a new adapter.
     */
    private final LinkageAdapter linkageAdapter = new LinkageAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, LinkageListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkage_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_linkage_list;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        rvLinkage.setLayoutManager(new LinearLayoutManager(this));
        rvLinkage.setAdapter(linkageAdapter);
        // position indexes the adapter's current data, so the id passed on is the one shown in the
        // tapped row.
        linkageAdapter.setOnItemClickListener((adapter, view, position) ->
                LinkageDetailActivity.actionStart(this, linkageAdapter.getItem(position).getId()));
    }

    @Override
    public void initData() {
    }

    /**
     * Reloads on every return, so linkages added, renamed or deleted in the other screens show.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The house id is read again on each resume, so the list follows whichever house is
        // current at that moment.
        getLinkageByHouse(App.getInstance().getCurHouseId());
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        LinkageAddActivity.actionStart(this);
    }

    @SuppressLint("CheckResult")
    private void getLinkageByHouse(long houseId) {
        // Shown before the request starts; every outcome of the subscription dismisses it.
        loadingDialog.show();
        NetworkUtil.getLinkageApi().getLinkageListByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialog.dismiss();
                    // Only a response that carries data replaces the list; otherwise the earlier
                    // rows and the empty image stay as they were.
                    if (NetUtils.isDataNotNull(response)) {
                        linkageAdapter.replaceData(response.getData());
                        // The image is tied to the new data: zero linkages shows it, one or more
                        // hides it.
                        ivEmpty.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        showShortToast(response.getStatus());
                    }
                }, throwable -> {
                    loadingDialog.dismiss();
                    showNetworkError();
                });
    }
}
