/*
 * Shows a three-column grid of extra remote keys and forwards the key of any tapped cell to the
 * hosting context, which must implement OnTvAddMoreFragmentInteractionListener. Views are bound in
 * onCreateView and released in onDestroyView. The first onResume after each onCreateView installs
 * an adapter with an empty list, and setMoreData then fills it. A tap travels from the adapter
 * through clickListener and onButtonPressed to the host.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.room.irgateway.RemoteKey;

import java.util.ArrayList;
import java.util.List;

public class TvAddMoreFragment extends Fragment {

    private OnTvAddMoreFragmentInteractionListener mListener;

    @BindView(R.id.rv_more)
    public RecyclerView rvMore;
    private Unbinder unbinder;

    /**
     * Turns adapter taps into onButtonPressed calls, so the adapter needs no reference to this
     * fragment or its host.
     */
    private TvAddMoreAdapter.ItemClickListener clickListener =  new TvAddMoreAdapter.ItemClickListener() {
        @Override
        public void onKeyClick(String key) {
            onButtonPressed(key);
        }
    };

    public TvAddMoreFragment() {
        // Required empty public constructor
    }

    private void setupMoreRecycler() {
        LogUtils.a("setupMoreRecycler");
        // The grid starts empty; its rows arrive later through setMoreData.
        TvAddMoreAdapter tvAddMoreAdapter = new TvAddMoreAdapter(new ArrayList<RemoteKey>(0),clickListener);
        rvMore.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMore.setAdapter(tvAddMoreAdapter);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked at attach time, so a host that cannot receive key presses fails immediately
        // instead of having its presses dropped silently.
        if (context instanceof OnTvAddMoreFragmentInteractionListener) {
            mListener = (OnTvAddMoreFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTvAddMainFragmentInteractionListener");
        }
    }

    public void onButtonPressed(String key) {
        // mListener is null after onDetach, so taps that arrive then are ignored.
        if (mListener != null) {
            mListener.onTvAddMoreFragmentInteraction(key);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tv_add_more, container, false);
        // The Unbinder is kept so onDestroyView can release rvMore.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rvMore is null until the next onCreateView, so setMoreData must not be
        // called in between.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rvMore.getAdapter() == null) {
            setupMoreRecycler();
        }
    }

    /**
     * Must be called after onResume has installed the adapter. The given list is shown as is, and
     * a null list shows an empty grid.
     */
    public void setMoreData(List<RemoteKey> data) {
        TvAddMoreAdapter tvAddMoreAdapter = (TvAddMoreAdapter) rvMore.getAdapter();
        tvAddMoreAdapter.replaceData(data);
    }

    public interface OnTvAddMoreFragmentInteractionListener {
        void onTvAddMoreFragmentInteraction(String key);
    }
}
