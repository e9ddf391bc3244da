/*
 * Lists the remote-control brands that an infrared gateway offers for one catalog, and lets the
 * user filter them with a search box. The gateway id and catalog id come from the launch intent.
 * The brand list is fetched once while a loading dialog shows, then placed into the adapter.
 * Tapping a brand opens the TV add screen for catalog "2" or the channel add screen for catalog
 * "5", passing the brand id along.
 */
package com.mimevo.app.android.feature.remotecontroller.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.bean.room.irgateway.RemoteBrand;
import com.mimevo.app.android.feature.remotecontroller.add.channel.ChannelAddActivity;
import com.mimevo.app.android.feature.remotecontroller.add.tv.TvAddActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RemoteBrandActivity extends BaseActivity {
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_CATALOG_ID = "extra_catalog_id";

    private long infraredId;
    private String catalogId;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_search_catalog)
    public TextView tvSearchCatalog;
    @BindView(R.id.rv_brand)
    public RecyclerView rvBrand;

    public static void actionStart(Context context, long infraredId, String catalogId) {
        Intent intent = new Intent(context, RemoteBrandActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, infraredId);
        intent.putExtra(EXTRA_CATALOG_ID, catalogId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing gateway id becomes 0, and a missing catalog id becomes null, which matches no
        // branch below.
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        catalogId = getIntent().getStringExtra(EXTRA_CATALOG_ID);
        // Needs the views bound before it runs. It also needs loadingDialog created by initView,
        // because getRemoteBrand shows the dialog straight away.
        if ("2".equals(catalogId)) {
            tvSearchCatalog.setText("选择电视机品牌");
        } else if ("5".equals(catalogId)) {
            tvSearchCatalog.setText("选择空调品牌");
        }
        getRemoteBrand(infraredId, catalogId);
    }

    @Override
    public void initView() {
        setupBrandRecycler();
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_brand;
    }

    @SuppressLint("CheckResult")
    private void getRemoteBrand(long infraredId, String remoteCatalogId) {
        // The dialog is dismissed on both the success and the error path, so it never stays up
        // after the request ends.
        loadingDialog.show();
        NetworkUtil.getInfraredGatewayApi().getRemoteBrands(infraredId, remoteCatalogId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialog.dismiss();
                    // Data counts as usable only when isDataNotNull passes. Otherwise the response
                    // status is shown as an error and the list stays empty.
                    if (NetUtils.isDataNotNull(response)) {
                        setBrandData(response.getData());
                    } else {
                        showNetworkRequestError(response.getStatus());
                    }
                }, error -> {
                    loadingDialog.dismiss();
                    showNetworkRequestError(error.getLocalizedMessage());
                });
    }

    @Override
    public int getTitleResId() {
        return R.string.title_remote_brand;
    }

    private void setBrandData(List<RemoteBrand> brandList) {
        ((RemoteBrandAdapter) rvBrand.getAdapter()).replaceData(brandList);
    }

    /**
     * Reads catalogId when tapped, not when created, so it sees the value set in initData. Catalog
     * ids other than "2" and "5" do nothing.
     */
    private RemoteBrandAdapter.ItemClickListener clickListener = brandId -> {
        if ("1".equals(catalogId)) {
            // catalog "1" opens nothing here
        } else if ("2".equals(catalogId)) {
//            加入电视机
            TvAddActivity.actionStart(this, infraredId, catalogId, brandId);
        } else if ("5".equals(catalogId)) {
//            加入空调
            ChannelAddActivity.actionStart(this, infraredId, catalogId, brandId);
        }
    };

    private void setupBrandRecycler() {
        // Starts with an empty list, so the recycler can render before the brand request returns.
        RemoteBrandAdapter mAdapter = new RemoteBrandAdapter(new ArrayList<>(0), clickListener);
        rvBrand.setLayoutManager(new LinearLayoutManager(this));
        rvBrand.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters the adapter with the whole current text, so deleting
                // characters widens the match again.
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
