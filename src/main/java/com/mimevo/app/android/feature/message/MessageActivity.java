/*
 * Shows a paged list of messages from the message API in a RecyclerView that asks for more pages
 * as the user scrolls to its end. Each non-empty response is appended to the adapter, moves
 * curPage on by one and sets hasMore by whether a full page came back. onLoadMoreRequested reads
 * hasMore to either fetch curPage or end loading. The network callbacks use the adapter field, so
 * setupRecycler must have run before a response arrives. Subscriptions are kept in the inherited
 * disposables container.
 */
package com.mimevo.app.android.feature.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.message.YwMessage;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @ClassName MessageActivity
 * @Description 消息中心
 */
public class MessageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    public static final String TAG = "MessageActivity";
    /**
     * Page index sent with the next request; it rises only after a non-empty response, so a failed
     * or empty fetch asks for the same page again.
     */
    private int curPage = 0;
    /**
     * Items requested per page, and also the test for hasMore: a page holding exactly this many
     * items means another may follow.
     */
    private int PAGE_SIZE = 10;
    public MessageAdapter adapter;
    /**
     * Starts true so that the first load-more request fetches rather than ending.
     */
    private boolean hasMore = true;
    public static void actionStart(Context context){
        Intent intent = new Intent(context,MessageActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getMyNotification(int page) {
        // The request runs on the io scheduler and delivers on the main thread, where the adapter
        // may be changed.
        disposables.add(NetworkUtil.getMessageApi().getMyNotification(PAGE_SIZE, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<List<YwMessage>>>() {
            @Override
            public void accept(BaseResponse<List<YwMessage>> response) {
                if(NetUtils.isListNotEmpty(response)){
                    // With 10 items hasMore stays true and curPage goes from 0 to 1; with 7 items
                    // hasMore becomes false but the 7 are still appended. A full last page costs
                    // one more request, which then takes the empty branch.
                    if(response.getData().size() == PAGE_SIZE){
                        hasMore = true;
                    }else{
                        hasMore = false;
                    }
                    curPage++;
                    adapter.addData(response.getData());

                }else{
                    // Nothing is appended and curPage is unchanged; clearing hasMore makes the
                    // next load-more request end instead of fetching.
                    hasMore = false;
                    //没有数据
                }
                // Called on both branches so the adapter's load-more footer leaves its loading
                // state.
                adapter.loadMoreComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // curPage and hasMore stay as they were, so a retried load asks for the same page.
                adapter.loadMoreFail();
                showNetworkError();
            }
        }));
    }

    private void setData(List<YwMessage> data) {
        // Takes the adapter from the RecyclerView rather than the field and appends to it.
        MessageAdapter adapter = (MessageAdapter) rvMessage.getAdapter();
        adapter.addData(data);
    }

    private void setupRecycler() {
        adapter = new MessageAdapter();
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        // Registers this activity so that reaching the end of rvMessage calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,rvMessage);
        adapter.openLoadAnimation(3);
        rvMessage.setAdapter(adapter);
    }

    @BindView(R.id.tv_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_message)
    public RecyclerView rvMessage;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setupRecycler();
    }

    @Override
    public void onLoadMoreRequested() {
        if(hasMore == false){
            // Ends load-more on the adapter so it stops asking, then tells the user the last page
            // was reached.
            adapter.loadMoreEnd(false);
            showShortToast("已到最后一页");
        }else{
            getMyNotification(curPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches curPage each time the activity resumes.
        getMyNotification(curPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_message;
    }
}
