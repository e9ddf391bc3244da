/*
 * Screen for creating a linkage by name. Tapping the name field opens a dialog whose text is
 * written back into tvName. The next menu action reads that text, rejects an empty name, builds a
 * CreateLinkageDTO (enabled, current house id) and posts it through LinkageApi.addLinkage. When the
 * response carries the new linkage, the flow moves on to LinkageAddDeviceActivity with its id,
 * where conditions and actions are added, and this screen finishes.
 */
package com.mimevo.app.android.feature.linkage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.bean.linkage.CreateLinkageDTO;
import com.mimevo.app.android.bean.linkage.Linkage;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LinkageAddActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;

    /**
     * Opens this screen without extras, since all input is entered on it.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LinkageAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkage_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_linkage_add;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            // The name is trimmed first, so a name made only of spaces is rejected as empty.
            preAddLinkage(tvName.getText().toString().trim());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 校验联动名称并创建联动
     */
    private void preAddLinkage(String name) {
        if (TextUtils.isEmpty(name)) {
            showShortToast("联动名称不能为空");
            return;
        }
        // A new linkage starts enabled and belongs to the house that is current now.
        CreateLinkageDTO createLinkageDTO = new CreateLinkageDTO
                .Builder()
                .enable(true)
                .house_id(App.getInstance().getCurHouseId())
                .name(name)
                .build();

        LogUtils.a(new Gson().toJson(createLinkageDTO));
        addLinkage(NetUtils.<CreateLinkageDTO>getRequestBodyByDTO(createLinkageDTO));
    }

    /**
     * 调用接口添加联动，成功后进入添加条件和执行设备页面
     */
    @SuppressLint("CheckResult")
    private void addLinkage(RequestBody body) {
        // Quick repeated taps on next send a single request.
        if (CommonUtils.isRepeatClick()) {
            return;
        }

        NetworkUtil.getLinkageApi()
                .addLinkage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (NetUtils.isDataNotNull(response)) {
                                Linkage linkage = response.getData();
                                LinkageAddDeviceActivity.actionStart(this, linkage.getId());
                                // Going back from the device step does not return to naming.
                                finish();
                            } else {
                                showShortToast(response.getStatus());
                            }
                        }
                        , throwable -> showNetworkError());
    }

    @OnClick(R.id.tv_name)
    public void onViewClicked() {
        DialogUtils.showAddNameDialog(this, new DialogUtils.LinkageAddNameCallBack() {
            @Override
            public void getStr(String editString) {
                tvName.setText(editString);
            }
        });
    }
}
