/*
 * A drop-down popup that previews at most two notification messages plus a "more" entry. show
 * anchors the window and then starts a network request. The result comes back on the main thread
 * and fills the text views through applyData and setData; if the list is empty or the request
 * fails, a toast is shown and the window closes. Clicks on either preview or on "more" go to the
 * registered OnWindowItemClickListener, then the popup dismisses itself. A release above the
 * ll_popup panel, or the back key, also closes it.
 */
package com.mimevo.app.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.message.YwMessage;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MsgPopupWindow extends PopupWindow implements View.OnTouchListener, View.OnKeyListener{

    /**
     * setData uses this same limit for both preview lines.
     */
    public final static int COUNT_PREVIEW_TEXT = 6;
    private Context mContext;
    private View rootView;

    @BindView(R.id.tv_msg1)
    public TextView tvMsg1;
    @BindView(R.id.tv_msg2)
    public TextView tvMsg2;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.ll_popup)
    public LinearLayout llPopup;



    public MsgPopupWindow(Context context){
        mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.popup_msg,null);
        setContentView(rootView);
        // Binding runs after the layout is inflated and set, so the @BindView fields and the
        // @OnClick handler attach to rootView's children before any data arrives.
        ButterKnife.bind(this,rootView);
        // 窗口的宽度和高度,这里设置为包裹内容
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口可获得焦点
        this.setFocusable(true);
        // The root view takes touch and key events itself so onTouch and onKey can close the
        // popup. Making it focusable, including in touch mode, lets it receive key events such as
        // back.
        rootView.setOnTouchListener(this);
        rootView.setOnKeyListener(this);
        rootView.setFocusable(true); // 设置控件可以被获得焦点
        rootView.setFocusableInTouchMode(true);  // 当单击屏幕的时候View可以得到焦点
        // An ARGB color with alpha 0xb0 and black RGB, so the content behind the popup stays
        // partly visible.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * Static entry point called from the subscriber lambda; it only forwards to the private
     * setData of the given instance.
     */
    public static void applyData(MsgPopupWindow popupWindow, List<YwMessage> ywMessages){
        popupWindow.setData(ywMessages);
    }


    @SuppressLint("CheckResult")
    private void getMyNotification(int messageType,int readStatus){
        // The request runs on an IO thread and the callbacks on the main thread, because both
        // branches change views or dismiss the window.
        NetworkUtil.getMessageApi()
                .getMyNotification(messageType,readStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entries -> {
                    // A non-empty response is shown; an empty one gives a toast and closes, so the
                    // popup never stays open blank.
                    if (NetUtils.isListNotEmpty(entries))
                        applyData(this,entries.getData());
                    else {
                        ToastUtils.showShort("暂无消息");
                        dismiss();
                    }
                }, throwable -> {
                    ToastUtils.showShort("加载失败");
                    dismiss();
                });
    }

    /**
     * Only the first two messages are used. With fewer than two messages, tvMsg2 is cleared.
     * A 10-character content is cut to its first 6 characters plus "..".
     */
    private void setData(List<YwMessage> ywMessages) {
        // With an empty list, tvMsg1 keeps its previous text, while tvMsg2 is still cleared below.
        if(ywMessages.size() > 0){
            String content = ywMessages.get(0).getContent();
            if (content.length() > COUNT_PREVIEW_TEXT){
                content = content.substring(0,COUNT_PREVIEW_TEXT) + "..";
            }
            tvMsg1.setText(content);
        }
        if(ywMessages.size() > 1){
            String content = ywMessages.get(1).getContent();
            if (content.length() > COUNT_PREVIEW_TEXT){
                content = content.substring(0,COUNT_PREVIEW_TEXT) + "..";
            }
            tvMsg2.setText(content);
        } else {
            tvMsg2.setText("");
        }
    }

    // 在点击区域后，退出方法
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // event.getY is relative to rootView, so a release above the panel's top counts as outside
        // the content. Example: with the panel top at 120, a release at y 80 dismisses and one at
        // y 200 does not.
        int height = rootView.findViewById(R.id.ll_popup).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                dismiss();
            }
        }
        // Returning true for every event, including ACTION_DOWN, is what makes the later ACTION_UP
        // reach this listener.
        return true;
    }

    //返回
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back arrives for both the down and up actions; after the first one dismisses, isShowing
        // is false and the second one falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
            return true;
        }
        return false;
    }

    @OnClick({R.id.tv_msg1, R.id.tv_msg2, R.id.tv_more})
    public void onViewClicked(View view) {
        // With no listener registered, a click neither forwards nor dismisses.
        if(listener == null) return;
        switch (view.getId()) {
            case R.id.tv_msg1:
                listener.onClickMsg1();
                dismiss();
                break;
            case R.id.tv_msg2:
                listener.onClickMsg2();
                dismiss();
                break;
            case R.id.tv_more:
                listener.onClickMsgMore();
                dismiss();
                break;
            default:
                break;
        }
    }

    private OnWindowItemClickListener listener;

    public void setOnWindowItemClickListener(OnWindowItemClickListener listener) {
        this.listener = listener;
    }

    //窗口显示，窗口位置设置
    public void show(View view) {
        // The popup first appears with the layout's existing text, and then the fetch, called with
        // type 2 and read status 0, either fills it or closes it.
        showAsDropDown(view);
        getMyNotification(2,0);
    }


    /**
     * Each callback runs before the popup dismisses itself.
     */
    public interface OnWindowItemClickListener {
        void onClickMsg1();

        void onClickMsg2();

        void onClickMsgMore();
    }
}
