/*
 * Lists the smart sockets of one room and opens a socket's detail screen when a row is tapped.
 * initView builds the RecyclerView with an empty SocketAdapter. When the room-id extra is present,
 * initData requests that room's sockets on an IO thread and passes a non-empty result to the
 * adapter on the main thread. The subscription goes into the inherited disposables, and a failed
 * request only shows a network error.
 */
package com.mimevo.app.android.feature.room.bottom.socket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SocketActivity extends BaseActivity {

    private static final String EXTRA_ROOM_ID = "extra_room_id";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_detail)
    public RecyclerView rvDetail;

    /**
     * Passed to the adapter so that a row tap starts SocketDetailActivity with that row's socket
     * id.
     */
    public SocketAdapter.ItemClickListener itemClickListener = new SocketAdapter.ItemClickListener() {
        @Override
        public void onSocketClick(long socketId) {
            SocketDetailActivity.actionStart(SocketActivity.this, socketId);
        }
    };

    /**
     * The room id travels as a long extra; without it initData sends no request.
     */
    public static void actionStart(Context context, long roomId) {
        Intent intent = new Intent(context, SocketActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getSocketsByRoomId(long roomId) {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the adapter may be changed.
        Disposable disposable = NetworkUtil.getSmartSocketApi().getListByRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<BaseResponse<List<DevInfo>>>() {
                            @Override
                            public void accept(BaseResponse<List<DevInfo>> listBaseResponse) throws Exception {
                                // When NetUtils.isListNotEmpty rejects the response, the list
                                // keeps its current rows.
                                if (NetUtils.isListNotEmpty(listBaseResponse))
                                    setSocketData(listBaseResponse.getData());
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                showNetworkError();
                            }
                        }
                );
        // Held in disposables so the subscription can be disposed of along with the others.
        disposables.add(disposable);
    }

    /**
     * Casts the RecyclerView's adapter, so setupRecycler must have installed a SocketAdapter
     * before a response arrives.
     */
    private void setSocketData(List<DevInfo> socketList) {
        SocketAdapter adapter = (SocketAdapter) rvDetail.getAdapter();
        adapter.replaceData(socketList);
    }

    private void setupRecycler() {
        // Starts with an empty list, so getItemCount returns 0 until data arrives.
        SocketAdapter adapter = new SocketAdapter(new ArrayList<DevInfo>(0), itemClickListener);

        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.addItemDecoration(new YwDividerItemDecoration(LinearLayoutManager.VERTICAL, R.drawable.shape_divider_black_3));
        rvDetail.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // hasExtra guards the request, because the default of 0 would otherwise be sent as a room
        // id.
        if (getIntent().hasExtra(EXTRA_ROOM_ID))
            getSocketsByRoomId(getIntent().getLongExtra(EXTRA_ROOM_ID, 0));
    }

    @Override
    public void initView() {
        setupRecycler();
    }

    @Override
    public int getTitleResId() {
        return R.string.title_socket;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_socket;
    }
}
