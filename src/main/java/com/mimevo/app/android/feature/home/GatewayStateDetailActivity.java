/*
 * Shows the gateways of the current house in a list. initView installs an empty
 * GatewayStateDetailAdapter in rvGateway. initData takes the house id from App and requests that
 * house's gateways on the io scheduler, and the answer arrives on the main thread. A response that
 * passes NetUtils.isListNotEmpty replaces the adapter's items through setupData, and an error
 * calls showNetworkError. setupData reads the adapter back from rvGateway, so initView must have
 * run before a response arrives.
 */
package com.mimevo.app.android.feature.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.gateway.SmartGateway;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 网关在离线展示
 */
public class GatewayStateDetailActivity extends BaseActivity {
  @BindView(R.id.rv_gateway)
  public RecyclerView rvGateway;

  @SuppressLint("CheckResult")
  private void getGatewayByHouse(long houseId) {
    NetworkUtil.getSmartGatewayApi().getGatewaysByHouse(houseId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResponse<List<SmartGateway>>>() {
          @Override
          public void accept(BaseResponse<List<SmartGateway>> response) throws Exception {
            // When this check fails, nothing changes and no message is shown, so the list keeps
            // its earlier items.
            if (NetUtils.isListNotEmpty(response)) {
              List<SmartGateway> gateways = response.getData();
              setupData(gateways);
              LogUtils.a(gateways.toArray());
            }
          }
        }, new Consumer<Throwable>() {
          // Network errors are reported to the user, and the list stays as it was.
          @Override
          public void accept(Throwable throwable) throws Exception {
            showNetworkError();
          }
        });
  }

  private void setupData(List<SmartGateway> gateways) {
    // The cast depends on the adapter set in initView. With no adapter set, replaceData would be
    // called on null.
    GatewayStateDetailAdapter adapter = (GatewayStateDetailAdapter) rvGateway.getAdapter();
    adapter.replaceData(gateways);
  }

  public static void start(Context context) {
    // No extras are passed, because initData reads the house from App.
    Intent starter = new Intent(context, GatewayStateDetailActivity.class);
    context.startActivity(starter);
  }

  @Override
  public void initData() {
    long houseId = App.getInstance().getCurHouseId();//当前家庭
    getGatewayByHouse(houseId);
  }

  @Override
  public void initView() {
    // The adapter starts with an empty list, so the screen stays blank until the request succeeds.
    GatewayStateDetailAdapter adapter = new GatewayStateDetailAdapter(new ArrayList<SmartGateway>());
    rvGateway.setLayoutManager(new LinearLayoutManager(this));
    rvGateway.setAdapter(adapter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_gateway_state_detail;
  }

  @Override
  public int getTitleResId() {
    return R.string.title_gateway_state;
  }
}
