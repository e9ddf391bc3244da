/*
 * Shows the members of one house and lets the user add or remove them. actionStart passes the
 * house name and id as extras. initData shows the name and fetches the member list. Each fetch
 * result both updates isHost and replaces the adapter's rows. Adding goes from a phone-input
 * dialog to addMember. Long-pressing a row reaches itemListener, which offers removal only to a
 * host. A successful add or remove calls loadData again, so the list is re-read from the server.
 * Each request runs on the io scheduler and delivers its result on the main thread.
 */
package com.mimevo.app.android.feature.setting.family;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.family.HouseMember;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 家庭成员
 */
public class FamilyMemberActivity extends BaseActivity {

    public static final String TAG = "FamilyMemberActivity";
    public static final String EXTRA_HOUSE_NAME = "extra_house_name";
    public static final String EXTRA_HOUSE_ID = "extra_house_id";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView toolbarTitle;
    @BindView(R.id.tv_add_member)
    public TextView tvAddMember;
    @BindView(R.id.rv_detail)
    public RecyclerView rvDetail;
    @BindView(R.id.tv_house)
    public TextView tvHouse;

    private boolean isHost;

    /**
     * Static entry point: the activity reads back both extras, the name in initHouseName and the
     * id in loadData.
     */
    public static void actionStart(Context context, String houseName, long houseId) {
        Intent intent = new Intent(context, FamilyMemberActivity.class);
        intent.putExtra(EXTRA_HOUSE_NAME, houseName);
        intent.putExtra(EXTRA_HOUSE_ID, houseId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_family_member;
    }

    @Override
    public void initData() {
        initHouseName();
        loadData();
    }

    @Override
    public void initView() {
        setupRecyclerView();
    }

    @OnClick(R.id.tv_add_member)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add_member) {
            showAddMemberDialog();
        }
    }

    private void initHouseName() {
        // A missing extra yields null, which leaves the header text empty.
        String houseName = getIntent().getStringExtra(EXTRA_HOUSE_NAME);
        tvHouse.setText(houseName);
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // Without the extra the id defaults to 0, and that value is still sent to the server.
        long houseId = getIntent().getLongExtra(EXTRA_HOUSE_ID, 0);
        NetworkUtil.getHouseMemberApi().getMembersByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Rows and isHost change only when the response passes
                    // NetUtils.isListNotEmpty. Otherwise the previously shown list and host flag
                    // stay as they were.
                    if (NetUtils.isListNotEmpty(response)) {
                        checkIsHost(response.getData());
                        setupRecyclerData(response.getData());
                    }
                }, throwable -> {

                });
    }

    /**
     * Installs the adapter that setupRecyclerData later casts and refills. It starts with an empty
     * list, so getItemCount is 0 until the first response arrives.
     */
    private void setupRecyclerView() {
        FamilyMemberAdapter adapter = new FamilyMemberAdapter(new ArrayList<>(0), itemListener);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.addItemDecoration(new DividerItemDecoration(App.getInstance(), DividerItemDecoration.VERTICAL));
        rvDetail.setAdapter(adapter);
        // Plain item clicks do nothing; removal is reached only through the long-press callback in
        // itemListener.
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * Relies on setupRecyclerView having run first. Without it, getAdapter returns null and
     * replaceData throws.
     */
    private void setupRecyclerData(List<HouseMember> list) {
        FamilyMemberAdapter adapter = (FamilyMemberAdapter) rvDetail.getAdapter();
        adapter.replaceData(list);
    }

    @SuppressLint("CheckResult")
    private void showAddMemberDialog() {
        DialogUtils.showAddPhoneDialog(this, "\u6dfb\u52a0\u6210\u5458",
                "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String phone) {
                        // The house id comes from App's current house, not from the EXTRA_HOUSE_ID
                        // extra that loadData uses.
                        addMember(App.getInstance().getCurHouseId(), phone);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void showAddConstructorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated without a parent; only the cl_input subtree is handed to the builder as the
        // dialog content.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_constraintor_input, null);
        View clRoot = dialogView.findViewById(R.id.cl_input);
        EditText etInput = dialogView.findViewById(R.id.et_input);
        ImageView ivEmpty = dialogView.findViewById(R.id.iv_empty);
        ivEmpty.setOnClickListener(v -> etInput.setText(""));
        // Waits 200 ms on the main thread before asking for the keyboard, which gives the dialog
        // time to appear first.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> showKeyboard(etInput));
        // The positive button gets a null listener here and is rewired in onShow. This lets a
        // click with invalid input keep the dialog open instead of the default dismiss.
        builder.setTitle("\u6dfb\u52a0\u65bd\u5de5\u8005")
                .setPositiveButton("\u786e\u8ba4", null)
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard(etInput);
                        dialog.cancel();
                    }
                })
                .setView(clRoot);

        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton returns the button only once the dialog is shown, which is why the
                // listener is attached in onShow.
                Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order: empty input sets the first error, and input that
                        // fails CommonUtils.isAllNumber sets the second. Only input that passes
                        // both hides the keyboard, closes the dialog and shows the toast; no
                        // request is sent.
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            etInput.setError("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                        } else if (!CommonUtils.isAllNumber(etInput.getText().toString())) {
                            etInput.setError("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                        } else {
                            hideKeyboard(etInput);
                            dialogInterface.dismiss();
                            Toast.makeText(App.getInstance(), "\u9080\u8bf7\u6210\u529f\uff0c\u529f\u80fd\u5f00\u53d1\u4e2d", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    @SuppressLint("CheckResult")
    private void addMember(long houseId, String phone) {
        NetworkUtil.getHouseMemberApi().addMember(houseId, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A successful response shows a toast and reloads the list. Any other response
                    // shows its status text. A thrown error shows the generic network error.
                    if (NetUtils.isHttpSuccess(response)) {
                        showSuccessToast();
                        loadData();
                    } else {
                        showShortToast(response.getStatus());
                    }
                }, throwable -> {
                    showNetworkError();
                });
    }

    @SuppressLint("CheckResult")
    private void removeMember(long memberId, long houseId) {
        NetworkUtil.getHouseMemberApi().removeMember(memberId, houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Handled exactly like addMember: success reloads the list so the removed row
                    // disappears.
                    if (NetUtils.isHttpSuccess(response)) {
                        showSuccessToast();
                        loadData();
                    } else {
                        showShortToast(response.getStatus());
                    }
                }, throwable -> {
                    showNetworkError();
                });
    }

    /**
     * Sets isHost from the entry whose account id matches the logged-in account; the HOST role is
     * treated as host. If no entry matches, the previous value stays. If several match, the last
     * one wins.
     */
    private void checkIsHost(List<HouseMember> memberList) {
        for (int i = 0, size = memberList.size(); i < size; i++) {
            if (App.getInstance().getAccountInfo().getId() == memberList.get(i).getAccount_id()) {
                if (memberList.get(i).getRole_id() == MemberConstant.HOST) {
                    isHost = true;
                } else {
                    isHost = false;
                }
            }
        }
    }

    /**
     * Handed to every adapter built in setupRecyclerView. isHost is read at click time, so it
     * reflects the most recent successful loadData.
     */
    public FamilyMemberAdapter.OnItemListener itemListener = new FamilyMemberAdapter.OnItemListener() {
        @Override
        public void onRemoveMember(long memberId) {
            if (isHost) {
                // Removal is sent for the app's current house id only after the user confirms in
                // the delete dialog.
                DialogUtils.showDeleteDialog(FamilyMemberActivity.this, "\u786e\u5b9a\u5220\u9664\u6388\u6743\u5417\uff1f",
                        () -> removeMember(memberId, App.getInstance().getCurHouseId()));
            } else {
                // Non-hosts get only a toast; no request is made.
                showShortToast("\u4f60\u4e0d\u662f\u6237\u4e3b\uff0c\u6ca1\u6709\u6743\u9650");
            }
        }
    };
}
