/*
 * A pull-down header with two stages driven by onPull. Over the first containerHeight pixels of
 * pull, the ExpendPoint indicator grows and tracks the finger while the list stays hidden above.
 * Between containerHeight and listHeight, the indicator fades and the RecyclerView slides into
 * view. Past listHeight, the indicator is hidden and the list follows at half speed. Once
 * onArrivedListHeight has been called, only that last stage applies until reset restores the
 * indicator and the offsets.
 */
package com.mimevo.app.android.view.pullextend;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.R;

public class ExtendListHeader extends AbstractExtendLayout {

    private RecyclerView mRecyclerView;

    /**
     * 容器高度
     */
    private float containerHeight = dip2px(90f);
    /**
     * 内容高度
     */
    private float listHeight = dip2px(180f);

    private ExpendPoint mExpendPoint;

    private boolean arrivedListHeight = false;

    public ExtendListHeader(Context context) {
        super(context);
    }

    public ExtendListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.extend_home_pull_header, null);
    }

    @Override
    public void bindViews(View contentView) {
        mRecyclerView = findViewById(R.id.list);
        mExpendPoint = findViewById(R.id.expend_point);
    }

    @Override
    public void onStartShowList() {

    }

    @Override
    public void onBeyondListHeight() {

    }

    @Override
    public void onArrivedListHeight() {
        // From now on onPull skips the indicator stages, so the list is not moved back while it is
        // open.
        arrivedListHeight = true;
    }

    @Override
    public void reset() {
        mExpendPoint.setVisibility(VISIBLE);
        mExpendPoint.setAlpha(1);
        mExpendPoint.setTranslationY(0);
        mRecyclerView.setTranslationY(0);
        arrivedListHeight = false;
    }

    @Override
    public int getContentSize() {
        return (int) containerHeight;
    }

    @Override
    public int getListSize() {
        return (int) listHeight;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    @Override
    public void onPull(int currentPos) {

        // currentPos is used through Math.abs, so a pull in either sign gives the same layout.
        if (!arrivedListHeight) {
            mExpendPoint.setVisibility(VISIBLE);
            //下拉时偏移量占原始高度比例
            float p = Math.abs(currentPos) / containerHeight;
            int scrolledY = Math.abs(currentPos) - (int) containerHeight;
            if (p <= 1.0f) {

                mExpendPoint.setPercent(p);
                mExpendPoint.setTranslationY(-Math.abs(currentPos) / 2 + mExpendPoint.getHeight() / 2);
                mRecyclerView.setTranslationY(-containerHeight);

            } else {


                //开始下拉进入列表东西的距离映射比例
                float toListProgressOnHeight = Math.min(1, (scrolledY / (listHeight - containerHeight)));
                mExpendPoint.setTranslationY(-(int) containerHeight / 2 + mExpendPoint.getHeight() / 2 + (int) containerHeight * toListProgressOnHeight / 2);
                mExpendPoint.setPercent(1.0f);
                float pm = Math.max(1.0f - toListProgressOnHeight * 2, 0);
                mExpendPoint.setAlpha(pm);
                mRecyclerView.setTranslationY(-(1.0f - toListProgressOnHeight) * containerHeight);
            }
        }
        // This stage runs even after arrival. A pull of 400 against listHeight 360 moves the list
        // up by 20, half of the overshoot.
        if (Math.abs(currentPos) >= listHeight) {
            mExpendPoint.setVisibility(INVISIBLE);
            mRecyclerView.setTranslationY(-((Math.abs(currentPos) - listHeight) / 2));
        }
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 90 dp at density
        // 2.75 gives 247.5 + 0.5, which becomes 248.
        return (int) (dpValue * scale + 0.5f);
    }

}
