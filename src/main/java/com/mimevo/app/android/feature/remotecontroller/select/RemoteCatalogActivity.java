/*
 * Shows the remote-control categories of one infrared gateway in a two-column grid and opens brand
 * selection for the one tapped. actionStart puts the gateway id into the intent. initView installs
 * an adapter with an empty list, and initData reads the id back and requests the categories. A
 * successful response replaces the adapter's list, and a failure shows an error instead.
 * setCatalogData depends on the adapter that setupCatalogRecycler put on rvCatalog. A tap hands
 * the category id and the stored gateway id to RemoteBrandActivity.
 */
package com.mimevo.app.android.feature.remotecontroller.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.room.irgateway.RemoteCatelog;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 遥控器，种类
 *
 */
public class RemoteCatalogActivity extends BaseActivity {

    /**
     * Intent key for the gateway id, written by actionStart and read in initData.
     */
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rv_catalog)
    public RecyclerView rvCatalog;

    /**
     * Gateway id from the intent, kept so the click listener can pass it on to the brand screen.
     */
    private long infraredId;

    @Override
    public int getTitleResId() {
        return R.string.title_remote_device_type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_catalog;
    }

    @Override
    public void initView() {
        setupCatalogRecycler();
    }

    private void setupCatalogRecycler() {
        // Starts with an empty list, so the grid shows no cells until the network response
        // arrives.
        RemoteCatalogAdapter adapter = new RemoteCatalogAdapter(new ArrayList<RemoteCatelog>(), clickListener);
        rvCatalog.setLayoutManager(new GridLayoutManager(this, 2));
        rvCatalog.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // 获取主机id
        Intent intent = getIntent();
        // Falls back to 0 when the activity was started without the extra, and the request still
        // goes out with that id.
        infraredId = intent.getLongExtra(EXTRA_INFRARED_ID, 0);
        // 获取遥控器种类数据
        getRemoteType(infraredId);
    }

    // 传递设备id, 获取种类数据
    @SuppressLint("CheckResult")
    private void getRemoteType(long infraredId) {
        // Runs the request on the io scheduler and delivers both callbacks on the main thread, so
        // the adapter and error display are touched only from the UI thread.
        NetworkUtil.getInfraredGatewayApi()
                .getRemoteCatalogs(infraredId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RemoteCatelog>>>() {
                    @Override
                    public void accept(BaseResponse<List<RemoteCatelog>> rsp) {
                        // Data is shown only when NetUtils.isDataNotNull accepts the response;
                        // otherwise the response status is shown as an error.
                        if (NetUtils.isDataNotNull(rsp)) {
                            setCatalogData(rsp.getData());
                        } else {
                            showNetworkRequestError(rsp.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Transport or parsing failures land here and show the exception's
                        // message.
                        showNetworkRequestError(e.getLocalizedMessage());
                    }
                });


    }

    private void setCatalogData(List<RemoteCatelog> catalogData) {
        // Reuses the adapter from setupCatalogRecycler and replaces its whole list with the new
        // one.
        RemoteCatalogAdapter adapter = (RemoteCatalogAdapter) rvCatalog.getAdapter();
        adapter.replaceData(catalogData);
    }

    private RemoteCatalogAdapter.ItemClickListener clickListener = new RemoteCatalogAdapter.ItemClickListener() {
        @Override
        public void onCatalogClick(String categoryId) {
            // Category "1" stops here with a toast saying set-top boxes are not supported yet, so
            // it never reaches the brand screen.
            if (categoryId.equals("1")) {
                showShortToast("暂不支持机顶盒");
                return;
            }
            RemoteBrandActivity.actionStart(RemoteCatalogActivity.this, infraredId, categoryId);
        }
    };

    /**
     * Entry point for other screens: stores the gateway id under EXTRA_INFRARED_ID and starts this
     * activity.
     */
    public static void actionStart(Context context, long infraredId) {
        Intent intent = new Intent(context, RemoteCatalogActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, infraredId);
        context.startActivity(intent);
    }

}
