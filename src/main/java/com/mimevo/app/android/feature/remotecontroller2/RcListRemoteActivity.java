/*
 * Shows the remote controllers held by the Yaokan SDK in a ListView, with name and MAC on each
 * row, and reloads them every time the activity resumes. The SDK is read on a new background
 * thread, and the shared list is changed only on the UI thread.
 */
package com.mimevo.app.android.feature.remotecontroller2;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.utils.CommonAdapter;
import com.dorlavex.yaokansdk.utils.ViewHolder;
import com.mimevo.app.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.遥控器列表
 *
 */
@Deprecated
public class RcListRemoteActivity extends BaseRemoteActivity
{
  public ListView listView;
  /**
   * Binds the name to text1 and the MAC to text2 for each row of remoteCtrls.
   */
  public CommonAdapter<RemoteCtrl> adapter;
  /**
   * The adapter is built over this exact list, so it is cleared and refilled in place, followed by
   * notifyDataSetChanged.
   */
  public List<RemoteCtrl> remoteCtrls = new ArrayList<>();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rc_list_remote);
    initTitle(R.string.rc_list);

    initView();
  }

  private void initView()
  {
    listView = findViewById(R.id.lv);
    adapter = new CommonAdapter<RemoteCtrl>(this, remoteCtrls, R.layout.lv_rc_item) {
      @Override
      public void convert(ViewHolder helper, RemoteCtrl item, int position) {
        helper.setText(R.id.text1, item.getName());
        helper.setText(R.id.text2, item.getMac());
      }
    };

    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (remoteCtrls.get(position).getBe_rc_type() == 7) {

        }
      }
    });
  }

  @Override
  public void onResume()
  {
    super.onResume();

    Log.w("RcListRemoteActivity", "onResume:");

    // getRcList is called on a worker thread; the shared list is cleared and refilled on the UI
    // thread together with the adapter notification.
    new Thread(new Runnable() {
      @Override
      public void run() {
        final List<RemoteCtrl> list = Yaokan.instance().getRcList();

        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            remoteCtrls.clear();
            // A null or empty result leaves the list cleared, so the screen shows no rows.
            if(list != null && list.size() > 0) {
              remoteCtrls.addAll(list);
            }
            adapter.notifyDataSetChanged();
          }
        });
      }
    }).start();
  }
}
