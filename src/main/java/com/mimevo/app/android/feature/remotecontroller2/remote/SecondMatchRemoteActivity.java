/*
 * Steps through the candidate codes for the brand and type chosen earlier and saves the one the
 * user confirms. onCreate asks the SDK for the candidates; the SecondMatching answer fills
 * matchingList and shows the first. The previous and next buttons move currentIndex around the
 * list with wraparound, setMatchMsg updates currentMatch and the label, and match sends that code
 * to the hub. saveRemote posts the current code as a new remote and, on success, returns to
 * RemoteListActivity.
 */
package com.mimevo.app.android.feature.remotecontroller2.remote;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.MatchingData;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrl;
import com.mimevo.app.android.feature.remotecontroller2.BaseRemoteActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Second step of matching: the codes of the group the first step picked (App.curTid, curBid,
 * curGid) are sent one by one to the hub App.curDid; the one that works is saved on the server as
 * a remote of that hub, and the screen goes back to the hub's remote list. A code set listed without
 * a key (air conditioners, listed from the IR cloud's remotes) is tried with the first step's key.
 */
public class SecondMatchRemoteActivity extends BaseRemoteActivity implements View.OnClickListener, YaokanSDKListener {
    /** Intent extra: the key that the first step tried its code sets with. */
    public static final String EXTRA_CMD = "extra_cmd";
    public TextView tipsView;
    /**
     * Null until a SecondMatching answer with a list arrives; onClick does nothing while it is
     * null or empty.
     */
    public List<MatchingData> matchingList;
    /**
     * Set only by setMatchMsg, so it always follows currentIndex after any button press; match and
     * saveRemote do nothing while it is null.
     */
    public MatchingData currentMatch;
    public int currentIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_match_remote);
        initTitle(R.string.second_match);

        tipsView = findViewById(R.id.tips);
        // Registered before the request below so its answer cannot arrive while nobody is
        // listening.
        Yaokan.instance().addSdkListener(this);

        showLoading();
        Yaokan.instance().getMatchingResult(App.curTid, App.curBid, App.curGid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Yaokan.instance().removeSdkListener(this);
    }

    @Override
    public void onClick(View view) {
        if (matchingList == null || matchingList.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_pre:
                // Wraps around at both ends: with 5 codes, previous from index 0 goes to 4, and
                // next from 4 goes back to 0.
                currentIndex--;
                if (currentIndex < 0) {
                    currentIndex = matchingList.size() - 1;
                }
                // setMatchMsg must run before match, because it is what moves currentMatch to the
                // new index; in the other order the previous code would be sent.
                setMatchMsg();
                match();
                break;
            case R.id.btn_next:
                currentIndex++;
                if (currentIndex >= matchingList.size()) {
                    currentIndex = 0;
                }
                setMatchMsg();
                match();
                break;
            // Resends the current code without moving, so the user can retry one candidate.
            case R.id.btn_test:
                match();
                break;
            case R.id.btn_save:
                saveRemote();
                break;
            default:
                break;
        }
    }

    /**
     * Shows which code of how many is current; runs on the main thread.
     */
    private void setMatchMsg() {
        findViewById(R.id.ll_match1).setVisibility(View.VISIBLE);
        currentMatch = matchingList.get(currentIndex);
        // For index 2 of 5 codes the label is brand name, a space, type name with 3 appended, then
        // 3/5 on the next line; the numbers shown are one-based.
        String s1 = App.curBName + " " + App.curTName + (currentIndex + 1);
        tipsView.setText(s1 + "\n" + (currentIndex + 1) + "/" + matchingList.size());
    }

    private void match() {
        if (currentMatch != null) {
            // A code set with an empty cmd is sent with the key passed in EXTRA_CMD instead.
            String cmd = TextUtils.isEmpty(currentMatch.getCmd()) ? getIntent().getStringExtra(EXTRA_CMD) : currentMatch.getCmd();
            Yaokan.instance().sendCmd(App.curDid, currentMatch.getRid(), cmd, App.curTid, null, null);
        }
    }

    @SuppressLint("CheckResult")
    private void saveRemote() {
        if (currentMatch == null) {
            return;
        }
        // The saved name joins brand name and type name with no separator, and the type is the SDK
        // type id, which RemoteListActivity later switches on.
        YkRemoteCtrl remote = new YkRemoteCtrl.Builder()
                .did(App.curDid)
                .mac(App.curMac)
                .name(App.curBName + App.curTName)
                .rid(currentMatch.getRid())
                .type(App.curTid)
                .build();
        showLoadingDialog();
        NetworkUtil.getYkDeviceApi()
                .addRemote(NetUtils.getRequestBodyByDTO(remote))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<YkRemoteCtrl>>() {
                    @Override
                    public void accept(BaseResponse<YkRemoteCtrl> response) {
                        dismissLoadingDialog();
                        if (NetUtils.isHttpSuccess(response)) {
                            showMessage(getString(R.string.toast_remote_saved));
                            Intent intent = new Intent(SecondMatchRemoteActivity.this, RemoteListActivity.class);
                            intent.putExtra(RemoteListActivity.EXTRA_DID, App.curDid);
                            // CLEAR_TOP with SINGLE_TOP closes the matching screens above an
                            // existing RemoteListActivity and reuses that instance, which keeps
                            // its own did and refetches its list on resume; the extra is read only
                            // if a new instance has to be created.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            showMessage(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failure closes the dialog, logs the error and shows a fixed message; the
                        // screen stays so the user can try saving again.
                        dismissLoadingDialog();
                        LogUtils.a(throwable.toString());
                        showMessage("保存失败");
                    }
                });
    }

    @Override
    public void onReceiveMsg(final MsgType what, final YkMessage msg) {
        // Only the candidate list answer is handled; every other message type, errors included, is
        // ignored by this screen.
        if (what != MsgType.SecondMatching) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                dismissLoadingDialog();
                // The cast is unchecked: the list's elements are taken to be MatchingData without
                // checking each one.
                if (msg != null && msg.getData() instanceof List<?>) {
                    matchingList = (List<MatchingData>) msg.getData();
                    if (!matchingList.isEmpty()) {
                        // A new list always restarts at the first candidate.
                        currentIndex = 0;
                        setMatchMsg();
                        return;
                    }
                }
                // The SDK's text is shown only when it is non-null and the code is non-zero; a
                // null msg, an empty list or a code of 0 all show the no-match text.
                tipsView.setText(msg != null && msg.getMsg() != null && msg.getCode() != 0
                        ? msg.getMsg() : getString(R.string.toast_no_remote_match));
            }
        });
    }
}
