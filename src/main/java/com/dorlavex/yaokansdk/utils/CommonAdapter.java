/*
 * Base list adapter that backs an AdapterView with a List. Each getView call gets a ViewHolder
 * from ViewHolder.get using the layout id and hands it, with the item, to the subclass's convert.
 * It then returns the holder's root view.
 */
package com.dorlavex.yaokansdk.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
	public LayoutInflater inflater;
	public Context context;
	public List<T> data;
	public final int layoutId;

	public CommonAdapter(Context context, List<T> data, int layoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.layoutId = layoutId;
	}

	private ViewHolder getViewHolder(int position, View convertView,
			ViewGroup parent) {
		return ViewHolder.get(context, convertView, parent, layoutId, position);
	}

	@Override
	public int getCount() {
		// The list is read on each call, so later changes show only when the adapter is told to
		// refresh.
		return this.data.size();
	}

	@Override
	public T getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder = getViewHolder(position, convertView, parent);
		// Exceptions from convert are printed and swallowed, so the row view is still returned
		// even if only partly bound.
		try {
			convert(holder, getItem(position), position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return holder.getConvertView();
	}

	public abstract void convert(ViewHolder helper, T item, int position);

}
