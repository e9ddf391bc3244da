/*
 * Lets the user name a new scene and pick its icon, then posts the scene to the scene API under
 * the house or room given in the starting intent. The name comes from a dialog opened by tapping
 * tv_name, and the icon from the shared IconAdapter grid, which starts on icon 0. The toolbar's
 * next action reads both and builds a CreateSceneDTO with the signed-in account id, then sends it.
 * On success the new scene's id goes to SceneAddDeviceActivity and this screen closes; otherwise a
 * status or network toast is shown and the user can retry.
 */
package com.mimevo.app.android.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.scene.CreateSceneDTO;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 新建场景：输入场景名、选择图标，下一步创建场景（家庭或房间下），成功后进入场景动作设置并关闭本页
 */
public class SceneAddActivity extends BaseActivity {

    /** 区域类型，0 家庭，1 房间 */
    private static final String EXTRA_AREA_TYPE = "extra_area_type";
    /** 区域id */
    private static final String EXTRA_AREA_ID = "extra_area_id";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.rv_icon)
    public RecyclerView rvIcon;

    /**
     * Both are read from the intent in initData and fall back to 0 when the extra is absent.
     */
    private int areaType;
    private long areaId;
    private SceneIconSelectActivity.IconAdapter iconAdapter;
    /**
     * True while an add request is in flight; both callbacks clear it, so a failed attempt can be
     * retried.
     */
    private boolean adding;

    /**
     * Puts the two extras that initData reads back.
     */
    public static void actionStart(Context context, int areaType, long areaId) {
        Intent intent = new Intent(context, SceneAddActivity.class);
        intent.putExtra(EXTRA_AREA_TYPE, areaType);
        intent.putExtra(EXTRA_AREA_ID, areaId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_add;
    }

    @Override
    public void initView() {
        // The listener is null, so a tap only moves the mark; preAddScene later reads the choice
        // through getSelected.
        iconAdapter = new SceneIconSelectActivity.IconAdapter(0, null);
        rvIcon.setLayoutManager(new GridLayoutManager(this, 4));
        rvIcon.setAdapter(iconAdapter);
    }

    @Override
    public void initData() {
        areaType = getIntent().getIntExtra(EXTRA_AREA_TYPE, 0);
        areaId = getIntent().getLongExtra(EXTRA_AREA_ID, 0L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {
            // The name is trimmed first, so a name made only of spaces counts as empty and is
            // rejected.
            preAddScene(tvName.getText().toString().trim());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 校验场景名称并创建场景
     */
    private void preAddScene(String name) {
        if (TextUtils.isEmpty(name)) {
            showShortToast("场景名称不能为空");
            return;
        }
        // With no signed-in account the request carries account id 0.
        AccountInfo accountInfo = App.getInstance().getAccountInfo();
        CreateSceneDTO createSceneDTO = new CreateSceneDTO.Builder()
                .account_id(accountInfo == null ? 0 : accountInfo.getId())
                .area_type(areaType)
                .area_id(areaId)
                .icon(iconAdapter.getSelected())
                .name(name)
                .build();
        LogUtils.a(new Gson().toJson(createSceneDTO));
        // The DTO is turned into a request body and handed to addScene, which may drop it if a
        // request is still pending.
        addScene(NetUtils.<CreateSceneDTO>getRequestBodyByDTO(createSceneDTO));
    }

    /**
     * 调用接口添加场景，成功后进入添加动作页面
     */
    @SuppressLint("CheckResult")
    private void addScene(RequestBody body) {
        // One request at a time, so repeated taps on next create one scene.
        if (adding) {
            return;
        }
        adding = true;
        Disposable disposable = NetworkUtil.getSceneApi()
                .addScene(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Reset before the response is inspected, so a failed status also allows
                    // another attempt.
                    adding = false;
                    if (NetUtils.isDataNotNull(response)) {
                        SceneBean scene = response.getData();
                        SceneAddDeviceActivity.actionStart(this, scene.getId());
                        // The screen closes after the next one starts, so going back from the
                        // action screen does not return to this form.
                        finish();
                    } else {
                        showShortToast(response.getStatus());
                    }
                }, throwable -> {
                    adding = false;
                    showNetworkError();
                });
        disposables.add(disposable);
    }

    @OnClick(R.id.tv_name)
    public void onViewClicked() {
        // The dialog's text goes into tvName as typed; trimming happens only when next is pressed.
        DialogUtils.showAddNameDialog(this, new DialogUtils.LinkageAddNameCallBack() {
            @Override
            public void getStr(String editString) {
                tvName.setText(editString);
            }
        });
    }
}
