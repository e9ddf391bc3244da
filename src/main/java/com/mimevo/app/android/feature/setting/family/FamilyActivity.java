/*
 * Shows the family (house) management screen: the current house's name and address, a horizontal
 * preview of up to three members, and a menu action to quit or transfer the family. Every onResume
 * reads the current house id from the App singleton, then fetches house details, members and
 * gateways in parallel via RxJava, with network work on the io scheduler and results applied on
 * the main thread. The house id held in curHouseId gates navigation to the member list and is the
 * house removed by the quit flow. Quitting resets the App's current house and floor to 0 and
 * closes the screen, while the transfer dialog checks only the phone number's format locally.
 */
package com.mimevo.app.android.feature.setting.family;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.device.gateway.SmartGateway;
import com.mimevo.app.android.bean.family.HouseMember;
import com.mimevo.app.android.bean.home.House;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FamilyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_family_top)
    public TextView tvFamilyTop;
    @BindView(R.id.ll_family_top)
    public LinearLayout llFamilyTop;
    @BindView(R.id.tv_family_name)
    public TextView tvFamilyName;
    @BindView(R.id.ll_family_name)
    public LinearLayout llFamilyName;
    @BindView(R.id.tv_family_address)
    public TextView tvFamilyAddress;
    @BindView(R.id.ll_family_address)
    public LinearLayout llFamilyAddress;
    @BindView(R.id.rv_detail)
    public RecyclerView rvDetail;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.rl_family_member)
    public ConstraintLayout rlFamilyMember;

    /**
     * Upper bound on how many members analyseMember passes to the horizontal preview row.
     */
    public static final int COUNT_PREVIEW_MEMBER = 3;

    private MenuItem quiteItem;

    /**
     * Snapshot of App's current house id taken on each resume by preInitHouse; 0 means no house is
     * selected, which blocks opening the member list.
     */
    private long curHouseId;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, FamilyActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_family;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_family_manage;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // setupMemberRecycler must run before any member response arrives, because setMemberData
        // casts the adapter it installs.
        setupMemberRecycler();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_family_quit, menu);
        quiteItem = menu.findItem(R.id.action_quit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_quit) {
            // The action is chosen by the item's current title: the quit label opens the quit
            // dialog, and any other title opens the transfer dialog.
            if ("退出家庭组".equals(item.getTitle().toString())) {
                showQuitFamilyDialog();
            } else {
                showTransferFamilyDialog();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so returning from the house picker or member screens shows fresh
        // data; the three requests run independently and may finish in any order.
        preInitHouse();
        getMemberData(App.getInstance().getCurHouseId());
        getGatewayByHouse(App.getInstance().getCurHouseId());
    }

    private void preInitHouse() {
        curHouseId = App.getInstance().getCurHouseId();
        // 0 means no house is selected, so placeholder texts are shown and no house request is
        // sent.
        if (0 == curHouseId) {
            initEmptyHouseData();
        } else {
            getHouseById(curHouseId);
        }
    }

    @SuppressLint("CheckResult")
    private void getHouseById(long houseId) {
        NetworkUtil.getHouseApi().getHouse(houseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseResponse<House>>() {
                @Override
                public void accept(BaseResponse<House> response) throws Exception {
                    // An empty or failed response, or an error (ignored below), leaves the
                    // previous texts unchanged.
                    if (NetUtils.isDataNotNull(response)) {
                        House house = response.getData();
                        initHouseData(house);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
    }

    @SuppressLint("CheckResult")
    private void getGatewayByHouse(long houseId) {
        NetworkUtil.getSmartGatewayApi().getGatewaysByHouse(houseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseResponse<List<SmartGateway>>>() {
                @Override
                public void accept(BaseResponse<List<SmartGateway>> response) {
                    // Only a non-empty list replaces App's gateway ids; an empty list or an error
                    // leaves the ids held by App as they were.
                    if (NetUtils.isListNotEmpty(response)) {
                        List<Long> gatewayIds = new ArrayList<>();
                        List<SmartGateway> gateways = response.getData();
                        for (int i = 0, size = gateways.size(); i < size; ++i) {
                            gatewayIds.add(gateways.get(i).getId());
                        }
                        App.getInstance().setGatewayIds(gatewayIds);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {

                }
            });
    }

    private void initEmptyHouseData() {
        tvFamilyTop.setText("请点击选择");
        tvFamilyName.setText("未选择");
        tvFamilyAddress.setText("未选择");
    }

    private void initHouseData(House house) {
        // The house name fills both the top selector text and the name row.
        tvFamilyTop.setText(house.getName());
        tvFamilyName.setText(house.getName());
        tvFamilyAddress.setText(house.getAddress());
    }


    @OnClick({R.id.tv_family_top, R.id.rl_family_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_family_member:
                if (0 == curHouseId) {
                    Toast.makeText(App.getInstance(), "请先选择家庭", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the displayed family name, which is still the placeholder text or a
                // previous house's name if the house request has not yet succeeded.
                FamilyMemberActivity.actionStart(FamilyActivity.this, tvFamilyName.getText().toString(), curHouseId);
                break;
            case R.id.tv_family_top:
                FamilyTitleActivity.actionStart(FamilyActivity.this);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getMemberData(long houseId) {
        NetworkUtil.getHouseMemberApi().getMembersByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<HouseMember>>>() {
                    @Override
                    public void accept(BaseResponse<List<HouseMember>> response) throws Exception {
                        if (NetUtils.isDataNotNull(response)) {
                            List<HouseMember> data = response.getData();
                            analyseMember(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    /**
     * Keeps the first three members when there are more than three; for example, five members give
     * members 0 to 2, while two members pass through as the same list object rather than a copy.
     */
    private void analyseMember(List<HouseMember> members) {
        List<HouseMember> previews = new ArrayList<>();
        if (members.size() > COUNT_PREVIEW_MEMBER) {
            previews.add(members.get(0));
            previews.add(members.get(1));
            previews.add(members.get(2));
        } else {
            previews = members;
        }
        setMemberData(previews);
    }

    private void setMemberData(List<HouseMember> members) {
        // Relies on setupMemberRecycler having installed a FamilyMemberHeadAdapter; without it the
        // cast or the setData call fails.
        FamilyMemberHeadAdapter adapter = (FamilyMemberHeadAdapter) rvDetail.getAdapter();
        adapter.setData(members);
    }


    private void setupMemberRecycler() {
        FamilyMemberHeadAdapter adapter = new FamilyMemberHeadAdapter();
        rvDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same guard as the member row click, so tapping a member preview also needs a
                // selected house.
                if (curHouseId == 0) {
                    Toast.makeText(App.getInstance(), "请先选择家庭", Toast.LENGTH_SHORT).show();
                    return;
                }
                FamilyMemberActivity.actionStart(FamilyActivity.this, tvFamilyName.getText().toString(),  curHouseId);

            }
        });
    }

    /**
     * 显示退出家庭Dialog
     */
    private void showQuitFamilyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出家庭")
            .setMessage("是否确定退出家庭，退出后将丢失所有信息")
            .setPositiveButton("退出该家庭组", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Removes the logged-in account itself from the current house, using the
                    // curHouseId snapshot from the last resume.
                    removeMember(App.getInstance().getAccountInfo().getId(), curHouseId);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();


    }

    @SuppressLint("CheckResult")
    private void removeMember(long memberId, long houseId) {
        NetworkUtil.getHouseMemberApi().removeMember(memberId, houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (NetUtils.isHttpSuccess(response)) {
                            // On success the App's current house and floor are reset to 0, so
                            // screens reading them see no selection, and this activity is
                            // finished.
                            App.getInstance().setCurHouseId(0);
                            App.getInstance().setCurFloorId(0);
                            showSuccessToast();
                            finish();
                        } else {
                            // A non-success response shows its status value as a toast and keeps
                            // the screen open.
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    /**
     * 显示转让家庭Dialog
     */
    @SuppressLint("CheckResult")
    private void showTransferFamilyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View tranferView = inflater.inflate(R.layout.dialog_member_input, null);
        View rlContent = tranferView.findViewById(R.id.cl_input);
        final EditText etInput = tranferView.findViewById(R.id.et_input);
        ImageView ivClear = tranferView.findViewById(R.id.iv_empty);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etInput.setText("");
            }
        });

        // Fires once on the main thread 200 ms after scheduling, by which time dialog.show at the
        // end of this method has run, so the soft keyboard toggle applies while the dialog is up.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });


        builder.setTitle("转让家庭组")
                .setPositiveButton("确认转让", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setView(rlContent);

        Dialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // getButton only returns the button once the dialog is shown, which is why the
                // handler is attached inside onShow.
                Button btnConfirm = ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE);
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty input and input that CommonUtils.isAllNumber rejects each set an
                        // error on the field and keep the dialog open.
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            etInput.setError("手机号不能为空");
                        } else if (!CommonUtils.isAllNumber(etInput.getText().toString())) {
                            etInput.setError("请输入正确的手机号");
                        } else {
                            // Valid input only dismisses the dialog and shows a toast; no request
                            // is sent from here.
                            d.dismiss();
                            Toast.makeText(App.getInstance(), "转让成功，功能开发中", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });

        dialog.show();
    }

}
