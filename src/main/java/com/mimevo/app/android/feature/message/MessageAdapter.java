/*
 * Fills each item_message row from a YwMessage: its creation time formatted by
 * TimeUtils.getDateAndTime, and its content text.
 */
package com.mimevo.app.android.feature.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.message.YwMessage;
import com.mimevo.app.android.utils.TimeUtils;

public class MessageAdapter extends BaseQuickAdapter<YwMessage, BaseViewHolder> {


    public MessageAdapter() {
        super(R.layout.item_message);
    }
    @Override
    public void convert(final BaseViewHolder helper, YwMessage item) {
        helper.setText(R.id.tv_time, TimeUtils.getDateAndTime(item.getCreate_time()));

        helper.setText(R.id.tv_content,item.getContent());
    }
}
