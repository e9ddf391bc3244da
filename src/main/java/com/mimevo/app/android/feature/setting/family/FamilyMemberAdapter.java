/*
 * Shows house members as rows with name, role label, phone and avatar. The list it receives is
 * held by reference, and replaceData swaps it and redraws every row. A long press on a row reports
 * that member's account id through OnItemListener, and the listener decides whether removal is
 * allowed.
 */
package com.mimevo.app.android.feature.setting.family;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.family.HouseMember;
import com.mimevo.app.android.network.UrlConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FamilyMemberAdapter extends BaseYwAdapter {

    public static final String TAG = "FamilyMemberAdapter";
    private OnItemListener itemListener;
    private List<HouseMember> data;

    public interface OnItemListener {
        void onRemoveMember(long memberId);
    }

    public FamilyMemberAdapter(List<HouseMember> list, OnItemListener listener) {
        itemListener = listener;
        setList(list);
    }

    private void setList(List<HouseMember> list) {
        data = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so replaceData(null) shows no rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_family_member, viewGroup, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DataViewHolder holder = (DataViewHolder) viewHolder;
        HouseMember member = data.get(i);
        holder.tvName.setText(member.getAccount_name());
        // Only the HOST and MEMBER roles have labels; any other id leaves the role blank.
        String role = "";
        if (member.getRole_id() == MemberConstant.HOST) {
            role = "\u6237\u4e3b";
        } else if (member.getRole_id() == MemberConstant.MEMBER) {
            role = "\u6210\u5458";
        }
        holder.tvRole.setText(role);
        // Concatenation turns the value into text, so a numeric value is displayed as digits
        // rather than taken as a string resource id.
        holder.tvPhone.setText("" + member.getAccount_mobile());

        String head = member.getAccount_head();
        if (!TextUtils.isEmpty(head)) {
            Picasso.get()
                    .load(UrlConfig.PIC_USER_HEAD + head)
                    .error(R.drawable.ic_account_head_man)
                    .into(holder.ivAvatar);
            // Clears the background once a remote avatar is requested. An empty head value skips
            // the network entirely.
            holder.ivAvatar.setBackground(null);
        } else {
            // Holders are recycled, so a load still pending from an earlier row must be cancelled,
            // or it could later overwrite this row's default avatar.
            Picasso.get().cancelRequest(holder.ivAvatar);
            holder.ivAvatar.setImageResource(R.drawable.ic_account_head_man);
        }

        // The listener is re-set on every bind to capture this row's member, so a recycled holder
        // never reports the row it showed before. Returning true consumes the long press.
        holder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                itemListener.onRemoveMember(member.getAccount_id());
                return true;
            }
        });
    }

    public void replaceData(List<HouseMember> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;
        @BindView(R.id.iv_avatar)
        public CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_role)
        public TextView tvRole;
        @BindView(R.id.tv_phone)
        public TextView tvPhone;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through FamilyMemberAdapter$DataViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
