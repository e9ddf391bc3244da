/*
 * Backs list adapter rows. get either inflates a new row and stores the holder in the row's tag,
 * or recovers the holder from a recycled row and updates its position. getView caches findViewById
 * results by id, so each child is normally looked up once per row. Every setter fetches its child
 * through that cache and returns the holder, so calls can be chained.
 */
package com.dorlavex.yaokansdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewHolder {
	/**
	 * Child views keyed by view id. A null lookup result is stored too, but it is looked up again
	 * on the next request.
	 */
	private final SparseArray<View> mViews;
	private View mConvertView;
	private Context context;
	private int mPosition;

	private ViewHolder(Context context, ViewGroup parent, int layoutId,
                       int position) {
		this.context = context;
		this.mPosition = position;
		this.mViews = new SparseArray<View>();
		// With attachToRoot false the row gets the parent's layout params but is not added to the
		// parent; the adapter attaches it.
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);

		// get relies on this tag to recover the holder from a recycled row.
		mConvertView.setTag(this);
	}

	/**
	 * 拿到一个ViewHolder对象
	 */
	public static ViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		} else {
			// convertView must come from this class: a different tag fails the cast, and a missing
			// tag gives null, which fails on the next line.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.mPosition = position;
			return holder;
		}
	}

	public View getConvertView() {
		return mConvertView;
	}

	/**
	 * 获取当前Item的位置
	 */
	public int getPosition() {
		return mPosition;
	}

	/**
	 * 通过viewId获取控件
	 */
	public <T extends View> T getView(int viewId) {
		// The cast is unchecked, so asking for a type the view does not have throws
		// ClassCastException at the caller's assignment.
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;

	}

	public ViewHolder setBgResource(int viewId, int resId) {
		View view = getView(viewId);
		view.setBackgroundResource(resId);
		return this;
	}

	public ViewHolder setImageBitmap(int viewId, Bitmap bm)
	{
		ImageView view = getView(viewId);
		view.setImageBitmap(bm);
		return this;
	}

	public ViewHolder setImageDrawable(int viewId, Drawable drawable)
	{
		ImageView view = getView(viewId);
		view.setImageDrawable(drawable);

		return this;
	}

	public ViewHolder setImageResource(int viewId, int resId)
	{
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	public ViewHolder setImageURl(int viewId, String url)
	{
		ImageView view = getView(viewId);

		return this;
	}

	public ViewHolder setOnclickListener(int viewId, View.OnClickListener on)
	{
		View view = getView(viewId);
		view.setOnClickListener(on);
		return this;
	}

	public ViewHolder setRating(int viewId, float f)
	{
		RatingBar view = getView(viewId);
		view.setRating(f);
		return this;
	}

	public ViewHolder setText(int viewId, String text)
	{
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public ViewHolder setTextColor(int viewId, int textColor)
	{
		TextView view = getView(viewId);
		view.setTextColor(textColor);
		return this;
	}

	public ViewHolder setVisibility(int viewId, int v)
	{
		View view = getView(viewId);
		view.setVisibility(v);
		return this;
	}

	public ViewHolder setText(int viewId, CharSequence text)
	{
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}
	
	/**
	 * textid is a string resource id, not a number to display.
	 */
	public ViewHolder setText(int viewId, int textid)
	{
		TextView view = getView(viewId);
		view.setText(textid);
		return this;
	}
}
