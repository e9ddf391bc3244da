/*
 * Lists the remotes one IR hub has saved on the server and walks the user through picking what to
 * add next. Each resume fetches the hub's remotes into the shared remotes list, which
 * RemoteAdapter draws and routes taps from to openRemote. Adding is a chain of SDK round trips
 * that arrive through onReceiveMsg: the menu asks for device types, the Types answer feeds
 * showTypes, whose pick asks for brands, and the Brands answer feeds showBrands, whose pick opens
 * the matching screens. The activity is an SDK listener only between onCreate and onDestroy.
 */
package com.mimevo.app.android.feature.remotecontroller2.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.Brand;
import com.dorlavex.yaokansdk.model.BrandResult;
import com.dorlavex.yaokansdk.model.DeviceType;
import com.dorlavex.yaokansdk.model.DeviceTypeResult;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrl;
import com.mimevo.app.android.constant.RemoteConstant2;
import com.mimevo.app.android.feature.remotecontroller2.BaseRemoteActivity;
import com.mimevo.app.android.feature.remotecontroller2.MatchRemoteActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The remotes (TV, TV box, air conditioner) saved on the server for one IR hub, fetched by the
 * hub's did on every resume. Tapping one opens its panel by type. The add item picks a device type
 * and a brand from the IR SDK's cloud, puts them in App (curTid/curTName/curBid/curBName) and opens
 * the code matching (MatchRemoteActivity, then SecondMatchRemoteActivity, which saves the remote).
 */
public class RemoteListActivity extends BaseRemoteActivity implements YaokanSDKListener {
    /**
     * Intent key for the hub's did; onCreate falls back to App.curDid when the extra is absent, so
     * start is the way to pick a hub explicitly.
     */
    public static final String EXTRA_DID = "EXTRA_DID";

    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Shared with RemoteAdapter, which reads it by position; getRemoteList clears and refills this
     * same instance instead of replacing it, so the adapter never needs a new list.
     */
    public List<YkRemoteCtrl> remotes = new ArrayList<>();
    public RemoteAdapter adapter;
    /**
     * Hub whose remotes are listed and under which new remotes are matched; showBrands copies it
     * into App.curDid.
     */
    private String did;

    public static void start(Context context, String did) {
        Intent intent = new Intent(context, RemoteListActivity.class);
        intent.putExtra(EXTRA_DID, did);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_list);
        initTitle(R.string.rc_list);

        // A null extra means the caller did not name a hub, so the hub last stored in App is used;
        // did stays null if that is null too.
        did = getIntent().getStringExtra(EXTRA_DID);
        if (did == null) {
            did = App.curDid;
        }

        emptyView = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.rv_remote);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new YwDividerItemDecoration(1, R.drawable.shape_divider_grey));
        adapter = new RemoteAdapter();
        recyclerView.setAdapter(adapter);

        // Registered here and removed in onDestroy, so SDK answers reach this screen for its whole
        // life, including while a later screen is on top of it.
        Yaokan.instance().addSdkListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume rather than once in onCreate is what makes a remote saved by
        // SecondMatchRemoteActivity show up when that screen brings this one back.
        getRemoteList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Yaokan.instance().removeSdkListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // First step of adding: the device types the SDK's cloud knows, answered as Types.
            showLoadingDialog();
            // The answer comes back asynchronously as a Types message; the loading dialog is
            // closed in onReceiveMsg for Types, NotInit and Other.
            Yaokan.instance().getDeviceType();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("CheckResult")
    private void getRemoteList() {
        // Runs the request on the io scheduler and both callbacks on the main thread, since they
        // touch the adapter and views; a network error is only logged and leaves the previous list
        // on screen.
        NetworkUtil.getYkDeviceApi()
                .getRemoteListByDid(did)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<YkRemoteCtrl>>>() {
                    @Override
                    public void accept(BaseResponse<List<YkRemoteCtrl>> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // Clearing first keeps repeated resumes from stacking duplicates; a
                            // success with null data therefore ends as an empty list with the
                            // empty view shown.
                            remotes.clear();
                            if (response.getData() != null) {
                                remotes.addAll(response.getData());
                            }
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(remotes.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            // A non-success response leaves the list and empty view as they were
                            // and only shows the response status.
                            showMessage(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.a(throwable.toString());
                    }
                });
    }

    /**
     * Opens the panel that fits the remote's type; types without a panel get a message.
     */
    private void openRemote(YkRemoteCtrl remote) {
        // The three types handled here are the same three that showTypes offers and typeName
        // names; a new panel type needs all three switches changed together.
        switch (remote.getType()) {
            case RemoteConstant2.CATALOG_CHANNEL:
                RcRemoteActivity.start(this, remote);
                break;
            case RemoteConstant2.CATALOG_TV:
                RcTvRemoteActivity.start(this, remote);
                break;
            case RemoteConstant2.CATALOG_TV_BOX:
                RcTvBoxRemoteActivity.start(this, remote);
                break;
            default:
                showMessage(getString(R.string.toast_remote_type_not_supported));
                break;
        }
    }

    /**
     * Maps a remote type to its display name; any type outside the three known ones is shown as
     * its number in decimal text rather than failing.
     */
    private static String typeName(Context context, int type) {
        switch (type) {
            case RemoteConstant2.CATALOG_CHANNEL:
                return context.getString(R.string.title_channel);
            case RemoteConstant2.CATALOG_TV:
                return context.getString(R.string.title_tv);
            case RemoteConstant2.CATALOG_TV_BOX:
                return context.getString(R.string.title_tv_box);
            default:
                return String.valueOf(type);
        }
    }

    /**
     * Lets the user pick one of the types that have a panel here.
     */
    private void showTypes(DeviceTypeResult result) {
        // Keeps only types that openRemote can open, so a remote added through this flow always
        // has a panel; if the SDK offers none of them the user sees a message and no dialog.
        final List<DeviceType> types = new ArrayList<>();
        if (result.getResult() != null) {
            for (DeviceType type : result.getResult()) {
                int tid = type.getTid();
                if (tid == RemoteConstant2.CATALOG_TV || tid == RemoteConstant2.CATALOG_TV_BOX
                        || tid == RemoteConstant2.CATALOG_CHANNEL) {
                    types.add(type);
                }
            }
        }
        if (types.isEmpty()) {
            showMessage(getString(R.string.toast_no_remote_type));
            return;
        }
        // names follows the order of types, so the dialog's which index picks the matching entry
        // in types.
        String[] names = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            names[i] = types.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_remote_device_type)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored in App because the matching screens read the type from there; the
                        // brand request answers as a Brands message.
                        App.curTid = types.get(which).getTid();
                        App.curTName = types.get(which).getName();
                        showLoadingDialog();
                        Yaokan.instance().getBrandsByType(App.curTid);
                    }
                })
                .show();
    }

    /**
     * Second dialog of adding; a null or empty brand array ends the flow with a message.
     */
    private void showBrands(BrandResult result) {
        final Brand[] brands = result.getResult();
        if (brands == null || brands.length == 0) {
            showMessage(getString(R.string.toast_no_remote_brand));
            return;
        }
        String[] names = new String[brands.length];
        for (int i = 0; i < brands.length; i++) {
            names[i] = brands[i].getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_remote_brand)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.curBid = brands[which].getBid();
                        App.curBName = brands[which].getName();
                        // Copies this screen's did into App, since it may have come from the
                        // intent and differ from App.curDid; the matching screens send codes to
                        // and save under App.curDid.
                        App.curDid = did;
                        startActivity(new Intent(RemoteListActivity.this, MatchRemoteActivity.class));
                    }
                })
                .show();
    }

    @Override
    public void onReceiveMsg(final MsgType type, final YkMessage msg) {
        // Everything below touches dialogs and views, so it is posted to the main thread whatever
        // thread the SDK calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case Types:
                        dismissLoadingDialog();
                        // An answer whose data is not the expected result type shows the SDK's
                        // message text instead; a null msg just closes the loading dialog.
                        if (msg != null && msg.getData() instanceof DeviceTypeResult) {
                            showTypes((DeviceTypeResult) msg.getData());
                        } else if (msg != null) {
                            showMessage(msg.getMsg());
                        }
                        break;
                    case Brands:
                        dismissLoadingDialog();
                        if (msg != null && msg.getData() instanceof BrandResult) {
                            showBrands((BrandResult) msg.getData());
                        } else if (msg != null) {
                            showMessage(msg.getMsg());
                        }
                        break;
                    // Both error kinds close the loading dialog and show the SDK's message text;
                    // any other message type is ignored here.
                    case NotInit:
                    case Other:
                        dismissLoadingDialog();
                        if (msg != null) {
                            showMessage(msg.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * One row per remote: its name and its type.
     */
    public class RemoteAdapter extends RecyclerView.Adapter<RemoteAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_rc_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The click listener is set again on each bind because holders are reused across
            // positions, so it must capture the remote now at this position.
            final YkRemoteCtrl remote = remotes.get(position);
            holder.text1.setText(remote.getName());
            // Second line of the row is the type's display name from typeName, not the raw type
            // number unless the type is unknown.
            holder.text2.setText(typeName(RemoteListActivity.this, remote.getType()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRemote(remote);
                }
            });
        }

        @Override
        public int getItemCount() {
            return remotes.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public TextView text1;
            public TextView text2;

            public Holder(View view) {
                super(view);
                text1 = view.findViewById(R.id.text1);
                text2 = view.findViewById(R.id.text2);
            }
        }
    }
}
