/*
 * Fills each item_message row of a message list from a YwMessage: its creation time converted to
 * text by TimeUtils, and its content.
 */
package com.mimevo.app.android.feature.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.message.YwMessage;
import com.mimevo.app.android.utils.TimeUtils;

public class MessageAdapter2 extends BaseQuickAdapter<YwMessage, BaseViewHolder> {
    public MessageAdapter2() {
        super(R.layout.item_message);
    }

    /**
     * Runs on every bind of a possibly reused holder, so both texts are set each time.
     */
    @Override
    public void convert(final BaseViewHolder helper, YwMessage item) {
        helper.setText(R.id.tv_time, TimeUtils.toTimeString(item.getCreate_time()));
        helper.setText(R.id.tv_content, item.getContent());
    }

}
