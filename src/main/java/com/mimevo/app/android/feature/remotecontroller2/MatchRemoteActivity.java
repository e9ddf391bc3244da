/*
 * Steps through the candidate remote codes that the Yaokan SDK returns for App.curTid and
 * App.curBid, sending each candidate's command to the hub App.curDid so the user can see which one
 * works, then opens SecondMatchRemoteActivity with the chosen command. The activity is registered
 * as an SDK listener from onCreate until onDestroy, and the candidate list arrives in
 * onReceiveMsg. The buttons share matchingList, currentIndex and currentMatch, and currentMatch is
 * only set inside setMatchMsg.
 */
package com.mimevo.app.android.feature.remotecontroller2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.MatchingData;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.remotecontroller2.remote.SecondMatchRemoteActivity;

import java.util.List;

public class MatchRemoteActivity extends BaseRemoteActivity implements View.OnClickListener, YaokanSDKListener
{
  public TextView tipsView;

  public List<MatchingData> matchingList;

  /**
   * Null until the first candidate is shown, so the second-stage and test buttons do nothing
   * before results arrive.
   */
  public MatchingData currentMatch;

  /**
   * Zero-based and wraps both ways: with five candidates, previous from 0 gives 4, and next from 4
   * gives 0.
   */
  public int currentIndex = 0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_match_remote);

    initTitle(R.string.first_match);

    tipsView = findViewById(R.id.tips);
    // The listener is added before the request so the Matching reply reaches onReceiveMsg.
    Yaokan.instance().addSdkListener(this);

    showLoading();
    Yaokan.instance().getMatchingResult(App.curTid,App.curBid);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    Yaokan.instance().removeSdkListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_second:
        if (currentMatch != null) {
          // The chosen candidate's gid and bid are written back to App for the second stage,
          // replacing the bid used for the first query.
          App.curGid = currentMatch.getGid();
          App.curBid = currentMatch.getBid();

          startActivity(new Intent(this, SecondMatchRemoteActivity.class)
                  .putExtra(SecondMatchRemoteActivity.EXTRA_CMD, currentMatch.getCmd()));
        }
      break;
      case R.id.btn_pre:
        //当前标识-1
        currentIndex = currentIndex - 1;
        //如果标识<0，跳到最后一个
        if (currentIndex < 0) {
            currentIndex = matchingList.size() - 1;
        }
        // onClick runs on the UI thread, where runOnUiThread runs at once, so currentMatch is
        // updated before match() sends.
        setMatchMsg();
        match();
      break;
      case R.id.btn_next:
        //当前标识+1
        currentIndex = currentIndex + 1;
        //判断标识是否小于数组长度
        if (currentIndex >= matchingList.size()) {
            currentIndex = 0;
        }
        setMatchMsg();
        match();
      break;
      case R.id.btn_test:
          match();
      break;
      default:
      break;
    }
  }
  
  private void setMatchMsg()
  {
      runOnUiThread(new Runnable() {
          @Override
          public void run() {
              findViewById(R.id.ll_match1).setVisibility(View.VISIBLE);
              findViewById(R.id.btn_second).setVisibility(View.VISIBLE);

              currentMatch = matchingList.get(currentIndex);
              // For the third of five candidates the text is the brand and type names followed by
              // 3, then a line reading 3/5.
              String s1 = App.curBName + " " + App.curTName + (currentIndex + 1);
              String s2 = s1 + "\n" + (currentIndex + 1) + "/" + matchingList.size();
              tipsView.setText(s2);
          }
      });
  }
  
  private void match()
  {
      if (currentMatch != null) {
          // Sends the candidate's rid and cmd to the current hub under the current type id.
          Yaokan.instance().sendCmd(App.curDid, currentMatch.getRid(), currentMatch.getCmd(), App.curTid, null, null);
      }
  }

  @Override
  public void onReceiveMsg(MsgType what, YkMessage msg)
  {
    switch (what) {
      case Matching:
        if(null != msg && null != msg.getData() && msg.getData() instanceof List<?>)
        {
          // The instanceof check only confirms a List, so its elements are taken to be
          // MatchingData.
          matchingList = (List<MatchingData>) msg.getData();
          if (matchingList != null && matchingList.size() > 0) {
              setMatchMsg();
          }
        }
        // Loading is hidden for every Matching message, including null or empty data, which leaves
        // the candidate views unchanged.
        hideLoading();
      break;
      default:
      break;
    }
  }
}
