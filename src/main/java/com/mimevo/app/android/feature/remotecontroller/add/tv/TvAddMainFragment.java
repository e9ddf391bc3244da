/*
 * Shows the main TV key panel and turns each button press into a fixed key code string that it
 * passes to the host activity. onAttach requires the host to implement
 * OnTvAddMainFragmentInteractionListener and keeps it until onDetach. onViewClicked maps the
 * clicked view's id to a code and calls onButtonPressed, which forwards that code to the listener.
 * Views are bound in onCreateView and released in onDestroyView, so they are valid only between
 * those calls.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mimevo.app.android.R;

public class TvAddMainFragment extends Fragment {
    @BindView(R.id.iv_silence)
    public ImageView ivSilence;
    @BindView(R.id.iv_power)
    public ImageView ivPower;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.iv_menu)
    public ImageView ivMenu;
    @BindView(R.id.tv_volume_add)
    public TextView tvVolumeAdd;
    @BindView(R.id.tv_volume)
    public TextView tvVolume;
    @BindView(R.id.tv_volume_reduce)
    public TextView tvVolumeReduce;
    @BindView(R.id.iv_wheel)
    public ImageView ivWheel;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_up)
    public TextView tvUp;
    @BindView(R.id.tv_down)
    public TextView tvDown;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_ok)
    public ImageView ivOk;
    @BindView(R.id.iv_exit)
    public ImageView ivExit;
    @BindView(R.id.tv_channel_add)
    public TextView tvChannelAdd;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.tv_channel_reduce)
    public TextView tvChannelReduce;

    /**
     * Set in each onCreateView and used by onDestroyView, so those two calls must pair.
     */
    private Unbinder unbinder;

    private OnTvAddMainFragmentInteractionListener mListener;
    /**
     * Holds the code of the last button pressed.
     */
    private String key;


    /**
     * Fragments are re-created through this no-argument constructor, so no state may be passed in
     * here.
     */
    public TvAddMainFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a RuntimeException
        // naming the host, not at the first press.
        if (context instanceof OnTvAddMainFragmentInteractionListener) {
            mListener = (OnTvAddMainFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTvAddMainFragmentInteractionListener");
        }
    }

    public void onButtonPressed(String key) {
        // Outside the attach to detach span mListener is null, so presses are dropped.
        if (mListener != null) {
            mListener.onTvAddMainFragmentInteraction(key);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_add_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity swaps panels with replace, which destroys this view each time, so the bound
        // views are released here.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick({R.id.iv_silence, R.id.iv_power, R.id.iv_home, R.id.iv_menu,
            R.id.tv_volume_reduce, R.id.tv_volume_add, R.id.iv_wheel, R.id.tv_left, R.id.tv_up,
            R.id.tv_down,R.id.tv_right,R.id.iv_ok,R.id.iv_exit,R.id.tv_channel_add,R.id.tv_channel_reduce})
    public void onViewClicked(View view) {
        // Each button sends its own code; for example, power sends "1" and OK sends "42". iv_wheel
        // is registered above but has no case, so its clicks fall to default and send nothing.
        switch (view.getId()) {
            case R.id.iv_silence:
                key = "106";
                onButtonPressed("106");
                break;
            case R.id.iv_power:
                key = "1";
                onButtonPressed("1");
                break;
            case R.id.iv_home:
                key = "136";
                onButtonPressed("136");
                break;
            case R.id.iv_menu:
                key = "45";
                onButtonPressed("45");
                break;
            case R.id.tv_volume_reduce:
                key = "51";
                onButtonPressed("51");
                break;
            case R.id.tv_volume_add:
                key = "50";
                onButtonPressed("50");
                break;
            case R.id.tv_left:
                key = "48";
                onButtonPressed("48");
                break;
            case R.id.tv_up:
                key = "46";
                onButtonPressed("46");
                break;
            case R.id.tv_down:
                key = "47";
                onButtonPressed("47");
                break;
            case R.id.tv_right:
                key = "49";
                onButtonPressed("49");
                break;
            case R.id.iv_ok:
                key = "42";
                onButtonPressed("42");
                break;
            case R.id.iv_exit:
                key = "121";
                onButtonPressed("121");
                break;
            case R.id.tv_channel_add:
                key = "43";
                onButtonPressed("43");
                break;
            case R.id.tv_channel_reduce:
                key = "44";
                onButtonPressed("44");
                break;
            default:
                break;
        }
    }

    /**
     * TvAddActivity implements this and receives key as the code string.
     */
    public interface OnTvAddMainFragmentInteractionListener {
        void onTvAddMainFragmentInteraction(String key);
    }
}
