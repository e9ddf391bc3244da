/*
 * Shows the user's houses in a list. When one is tapped, it becomes the current house, the device
 * is tagged for push with the house id, and that house's floors are fetched so the first one
 * becomes the current floor. setupMyHouseData hands the same list to both mHouse and the adapter,
 * and the click listener relies on that to turn a row position into a House. Every request is
 * added to the inherited disposables collection, and any request error only shows a network error.
 */
package com.mimevo.app.android.feature.setting.family;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.home.House;
import com.mimevo.app.android.jiguang.JiguangUtil;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 家庭选择页面
 */
public class FamilyTitleActivity extends BaseActivity {

    @BindView(R.id.rv_title) public RecyclerView rvTitle;
    @BindView(R.id.tv_title) public TextView toolbarTitle;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    private int selectPosition;


    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, FamilyTitleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_title;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_family_group;
    }

    @Override
    public void initData() {
        getMyHouse();
    }

    @SuppressLint("CheckResult")
    private void getMyHouse() {
        // Runs the request on the IO scheduler and delivers both the result and any error on the
        // main thread, where touching the RecyclerView is allowed.
        Disposable subscribe = NetworkUtil.getHouseApi()
                .getMyHouse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<House>>>() {
                                            @Override
                                            public void accept(BaseResponse<List<House>> houseListBaseResponse) {
                                                // An empty or unsuccessful response leaves the list
                                                // already shown unchanged.
                                                if (NetUtils.isListNotEmpty(houseListBaseResponse)) {
                                                    setupMyHouseData(houseListBaseResponse.getData());
                                                }
                                            }
                                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
        disposables.add(subscribe);
    }

    /**
     * The same list reference the adapter shows; it stays null until the first non-empty response
     * arrives.
     */
    private List<House> mHouse;
    private void setupMyHouseData(List<House> data) {
        mHouse = data;
        // The cast holds because setupRecyclerView installs a FamilyTitleAdapter on rvTitle.
        FamilyTitleAdapter adapter = ((FamilyTitleAdapter) rvTitle.getAdapter());
        adapter.setData(mHouse);
    }

    @Override
    public void initView() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {  
        BaseYwAdapter adapter = new FamilyTitleAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                House dataBean = mHouse.get(position);  
                // The current house id is set before the adapter's own notifyDataSetChanged runs
                // after this listener returns, so the redrawn rows move the check mark to this
                // house.
                App.getInstance().setCurHouseId(dataBean.getId());
                // The tag is the id as a decimal string, for example id 42 gives the tag 42.
                JiguangUtil.setTag(FamilyTitleActivity.this, "" + dataBean.getId());
                getFloorByHouseAndSave(dataBean.getId());
            }
        });
        rvTitle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvTitle.setLayoutManager(new LinearLayoutManager(this));
        rvTitle.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling initData here reloads the houses each time the activity comes back to the
        // foreground.
        initData();
    }

    /**
     * 获取该家庭的楼层，并保存第一个楼层为当前楼层
     */
    public void getFloorByHouseAndSave(long houseId) {
        // The subscription is added to disposables so it is cleared with the activity, like the
        // getMyHouse request.
        Disposable subscribe = NetworkUtil.getFloorApi()
                .getFloorByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevFloorDO>>>() {
                               @Override
                               public void accept(BaseResponse<List<DevFloorDO>> listBaseResponse) {
                                   if (NetUtils.isListNotEmpty(listBaseResponse)) {
                                       // Only the first floor in the returned order is used; the
                                       // check above must rule out an empty list for get(0) to
                                       // have an element.
                                       DevFloorDO devFloorDO = listBaseResponse.getData().get(0);
                                       App.getInstance().setCurFloorId(devFloorDO.getId());
                                       // The floor id is kept both in App for the running process
                                       // and in shared preferences under selected_floor_id, so it
                                       // survives a restart; if the house has no floors, neither
                                       // value changes.
                                       SharedPreferencesUtils.putLong(App.getInstance(), "selected_floor_id", devFloorDO.getId());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // By this point the click listener has already switched the
                                // current house; only the floor update is skipped.
                                showNetworkError();
                            }
                        });
        disposables.add(subscribe);
    }
}
