/*
 * Shows a numeric remote pad and turns each button tap into a fixed key-code string that is sent
 * to the hosting context, which must implement OnTvAddNumFragmentInteractionListener. ButterKnife
 * binds the views in onCreateView and wires every listed id to onViewClicked there; onDestroyView
 * releases them. onViewClicked maps the tapped view's id to its code and calls onButtonPressed,
 * which drops the press if the fragment has been detached.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mimevo.app.android.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class TvAddNumFragment extends Fragment {
    /**
     * Holds the code picked by the latest tap; it is overwritten on every click and not read
     * anywhere else in this class.
     */
    private String key;
    private OnTvAddNumFragmentInteractionListener mListener;
    @BindView(R.id.iv_power)
    public ImageView ivPower;
    private Unbinder unbinder;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.iv_menu)
    public ImageView ivMenu;
    @BindView(R.id.iv_one)
    public ImageView ivOne;
    @BindView(R.id.iv_two)
    public ImageView ivTwo;
    @BindView(R.id.iv_three)
    public ImageView ivThree;
    @BindView(R.id.iv_four)
    public ImageView ivFour;
    @BindView(R.id.iv_five)
    public ImageView ivFive;
    @BindView(R.id.iv_six)
    public ImageView ivSix;
    @BindView(R.id.iv_seven)
    public ImageView ivSeven;
    @BindView(R.id.iv_eight)
    public ImageView ivEight;
    @BindView(R.id.iv_nine)
    public ImageView ivNine;
    @BindView(R.id.iv_zero)
    public ImageView ivZero;
    @BindView(R.id.iv_info)
    public ImageView ivInfo;
    @BindView(R.id.iv_twodigit)
    public ImageView ivTwodigit;

    public TvAddNumFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked at attach time, so a host that cannot receive codes fails at once.
        if (context instanceof OnTvAddNumFragmentInteractionListener) {
            mListener = (OnTvAddNumFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTvAddMainFragmentInteractionListener");
        }
    }

    public void onButtonPressed(String key) {
        // Null once onDetach has run, so late clicks are dropped instead of reaching a host that
        // is gone.
        if (mListener != null) {
            mListener.onTvAddNumFragmentInteraction(key);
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
        View view = inflater.inflate(R.layout.fragment_tv_add_num, container, false);
        // bind fills the @BindView fields and attaches the @OnClick handler, so onViewClicked
        // receives taps only after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the click listeners and nulls the bound fields until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Every id listed here also needs a case in the switch below; an id listed here but missing
     * from the switch falls to default and sends nothing.
     */
    @OnClick({R.id.iv_power, R.id.iv_home, R.id.iv_menu, R.id.iv_one, R.id.iv_two, R.id.iv_three,
            R.id.iv_four, R.id.iv_five, R.id.iv_six, R.id.iv_seven, R.id.iv_eight, R.id.iv_nine,
            R.id.iv_zero, R.id.iv_info, R.id.iv_twodigit})
    public void onViewClicked(View view) {
        // The codes are fixed strings, one per button. For example, tapping iv_five sets key to
        // "81" and calls onButtonPressed("81"), which calls onTvAddNumFragmentInteraction("81") on
        // the host if it is still attached.
        switch (view.getId()) {
            case R.id.iv_power:
                key = "1";
                onButtonPressed(key);
                break;
            case R.id.iv_home:
                key = "136";
                onButtonPressed(key);
                break;
            case R.id.iv_menu:
                key = "45";
                onButtonPressed(key);
                break;
            case R.id.iv_one:
                key = "61";
                onButtonPressed(key);
                break;
            case R.id.iv_two:
                key = "66";
                onButtonPressed(key);
                break;
            case R.id.iv_three:
                key = "71";
                onButtonPressed(key);
                break;
            case R.id.iv_four:
                key = "76";
                onButtonPressed(key);
                break;
            case R.id.iv_five:
                key = "81";
                onButtonPressed(key);
                break;
            case R.id.iv_six:
                key = "86";
                onButtonPressed(key);
                break;
            case R.id.iv_seven:
                key = "91";
                onButtonPressed(key);
                break;
            case R.id.iv_eight:
                key = "96";
                onButtonPressed(key);
                break;
            case R.id.iv_nine:
                key = "101";
                onButtonPressed(key);
                break;
            case R.id.iv_zero:
                key = "56";
                onButtonPressed(key);
                break;
            case R.id.iv_info:
                key = "211";
                onButtonPressed(key);
                break;
            case R.id.iv_twodigit:
                key = "10195";
                onButtonPressed(key);
                break;
            // Any id not matched above sends no code.
            default:
                break;
        }
    }

    /**
     * Implemented by the hosting context; receives the code string of the tapped button.
     */
    public interface OnTvAddNumFragmentInteractionListener {
        void onTvAddNumFragmentInteraction(String key);
    }
}
