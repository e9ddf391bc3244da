/*
 * Holds four integer key values for a remote panel, changes one of them on each tap, redraws the
 * temperature, the power text and the mode and wind icons, and then passes all four values as
 * strings to the host activity. onAttach throws unless the host implements the listener, and
 * onDetach clears it, so callbacks go out only while the fragment is attached. The state lives in
 * fields rather than in the views, so a recreated view picks it up again through showState.
 * Temperature stops at its bounds, while mode and wind wrap around.
 */
package com.mimevo.app.android.feature.remotecontroller.add.channel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mimevo.app.android.R;
import com.mimevo.app.android.constant.device.DevValueConstant;
import com.mimevo.app.android.utils.CommonUtils;

/**
 * The air-conditioner key panel: keeps power (0/1), temperature (16-30), mode (0-4) and wind
 * (0-3), shows them, and on every change hands the whole state to the hosting activity, which must
 * implement OnChannelAddMainFragmentInteractionListener and sends it to the gateway.
 */
public class ChannelAddMainFragment extends Fragment {
    @BindView(R.id.tv_reduce)
    public TextView tvReduce;
    @BindView(R.id.tv_temperature)
    public TextView tvTemperature;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.tv_power)
    public TextView tvPower;
    @BindView(R.id.tv_schema)
    public TextView tvSchema;
    @BindView(R.id.tv_speed)
    public TextView tvSpeed;
    @BindView(R.id.tv_more)
    public TextView tvMore;

    private Unbinder unbinder;
    private OnChannelAddMainFragmentInteractionListener mListener;
    /**
     * Starts off, at the lowest temperature, in cold mode and with auto wind; nothing here
     * restores earlier values, so a new fragment instance always begins from these defaults.
     */
    private int curPower = 0, curTemp = DevValueConstant.CHANNEL_TEMP_16_VALUE,
            curMode = DevValueConstant.CHANNEL_MODE_COLD_VALUE,
            curWind = DevValueConstant.CHANNEL_SPEED_AUTO_VALUE;

    public ChannelAddMainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnChannelAddMainFragmentInteractionListener) {
            mListener = (OnChannelAddMainFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnChannelAddMainFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_add_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because it writes to the bound views, so a recreated view shows the
        // kept state instead of the layout defaults.
        showState();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check in onViewClicked relies on this, so taps after detach still update state
        // but send nothing.
        mListener = null;
    }

    private void showState() {
        tvTemperature.setText(String.valueOf(curTemp));
        // Any power value other than 1 is shown as off.
        tvPower.setText(curPower == 1 ? R.string.remote_power_on : R.string.remote_power_off);
        // The mode and wind values are used directly as indexes into the icon arrays, so each
        // array needs one entry per possible value.
        showIcon(tvSchema, R.array.ic_remote_channel_mode, curMode);
        showIcon(tvSpeed, R.array.ic_remote_channel_wind, curWind);
    }

    private void showIcon(TextView view, int arrayRes, int index) {
        TypedArray ta = CommonUtils.getIconArray(arrayRes);
        // A missing or non-resource entry yields 0, and the view then keeps whatever icon it
        // already had.
        int resId = ta.getResourceId(index, 0);
        // Recycled right after the read, because the resource id is all that is needed from the
        // array.
        ta.recycle();
        if (resId != 0) {
            Drawable drawable = CommonUtils.getDrawable(resId);
            // setCompoundDrawables uses the drawable's existing bounds, so without these bounds
            // the icon would have no size and would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @OnClick({R.id.tv_reduce, R.id.tv_add, R.id.tv_power, R.id.tv_schema, R.id.tv_speed, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // At the lower bound the tap returns early, with no redraw and no callback, so the
                // host never sees a change that did not happen.
                if (curTemp <= DevValueConstant.CHANNEL_TEMP_16_VALUE) {
                    return;
                }
                curTemp--;
                break;
            case R.id.tv_add:
                // For example, at the upper bound a tap returns here, while one step below it
                // curTemp rises by one and the host is notified.
                if (curTemp >= DevValueConstant.CHANNEL_TEMP_30_VALUE) {
                    return;
                }
                curTemp++;
                break;
            case R.id.tv_power:
                curPower = curPower == 0 ? 1 : 0;
                break;
            case R.id.tv_schema:
                // Steps up by one until the humidity value is reached; the next tap from there
                // wraps back to the cold value.
                curMode = curMode < DevValueConstant.CHANNEL_MODE_HUMILITY_VALUE ? curMode + 1
                        : DevValueConstant.CHANNEL_MODE_COLD_VALUE;
                break;
            case R.id.tv_speed:
                // Same wrap for wind: from the high value a tap returns to auto.
                curWind = curWind < DevValueConstant.CHANNEL_SPEED_HIGH_VALUE ? curWind + 1
                        : DevValueConstant.CHANNEL_SPEED_AUTO_VALUE;
                break;
            default:
                // tv_more: the air conditioner has no further keys (as in ChannelAddActivity).
                return;
        }
        // The redraw comes first, so the screen already shows the new state by the time the host
        // handles it.
        showState();
        if (mListener != null) {
            // Each int is sent as its decimal string; for example, power turned on is sent as "1".
            mListener.onChannelAddMainFragmentInteraction(curPower + "", curTemp + "", curMode + "", curWind + "");
        }
    }

    /**
     * Implemented by the hosting activity; receives the whole air-conditioner state.
     */
    public interface OnChannelAddMainFragmentInteractionListener {
        /**
         * Arguments always arrive in the order power, temp, mode, wind, each one the decimal form
         * of the fragment's current value.
         */
        void onChannelAddMainFragmentInteraction(String power, String temp, String mode, String wind);
    }
}
