/*
 * Binds a list of family members to rows that each show a round avatar loaded with Picasso, and
 * forwards avatar taps to the click listener inherited from BaseYwAdapter. setData swaps the list
 * and redraws. getItemCount reports the full list size, but onBindViewHolder only fills the first
 * three rows.
 */
package com.mimevo.app.android.feature.setting.family;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.family.HouseMember;
import com.mimevo.app.android.network.UrlConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

/**
 * 家庭成员头像适配器
 */
public class FamilyMemberHeadAdapter extends BaseYwAdapter {
    public static final String TAG = "FamilyMemberAdapter";
    /**
     * Starts as an empty list so getItemCount returns 0 before setData; a later null list is also
     * treated as zero rows.
     */
    private List<HouseMember> data = Collections.emptyList();

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        //只显示前三个成员头像
        if (position > 2) {
            // Positions 0, 1 and 2 are bound; from position 3 onward the row is inflated but left
            // as it is.
            return;
        }
        DataViewHolder holder = (DataViewHolder) viewHolder;
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        HouseMember dataBean = data.get(position);
        // The image URL is PIC_USER_HEAD followed by the member's account head value; if loading
        // fails, the default man avatar is shown instead.
        Picasso.get().load(UrlConfig.PIC_USER_HEAD + dataBean.getAccount_head()).error(R.drawable.ic_account_head_man).into(holder.ivAvatar);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_head, parent, false);
        return new DataViewHolder(inflate);
    }

    public void setData(List<HouseMember> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder { 
        @BindView(R.id.iv_avatar) public CircleImageView ivAvatar;  


        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
