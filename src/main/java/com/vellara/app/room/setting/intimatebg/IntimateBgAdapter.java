/*
 * Shows a RecyclerView list of intimate room images. Each row shows the shortened image and friend
 * names, the remaining time formatted into one unit, and an in-use marker when its imageId equals
 * bgImageId. Its picture is loaded from a URL built from the imageId. Taps on the row or on its
 * preview text go to the ItemListener given to setItemListener, and do nothing while no listener
 * is set. The entries are copied once in the constructor, and the adapter offers no way to replace
 * them later.
 */
package com.vellara.app.room.setting.intimatebg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.util.ScreenUtils;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;

public class IntimateBgAdapter extends RecyclerView.Adapter<IntimateBgAdapter.ViewHolder> {

    /**
     * The adapter's own list: the constructor copies the caller's entries into it, so later
     * changes to the caller's list are not seen here.
     */
    private List<ChairMessages.IntimateRoomImage> items = new ArrayList<>();
    /**
     * Image id of the row to mark as in use; a value of 0 or below marks no row.
     */
    private long bgImageId;

    private ItemListener listener;

    public IntimateBgAdapter(List<ChairMessages.IntimateRoomImage> items, long bgImageId) {
        this.bgImageId = bgImageId;
        this.items.clear();
        this.items.addAll(items);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_intimate_bg_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChairMessages.IntimateRoomImage info = items.get(position);

        // Image names over five characters keep their first six plus "...", so "abcdefg" becomes
        // "abcdef...". Friend names over four characters keep their first five. The row then reads
        // name(与friend共有), meaning shared with that friend.
        String name1 = info.imageName;
        if (name1.length() > 5) {
            name1 = name1.substring(0, 6) + "...";
        }

        String name2 = info.friendName;
        if (name2.length() > 4) {
            name2 = name2.substring(0, 5) + "...";
        }
        String desc = name1 + "(与" + name2 + "共有)";
        holder.descText.setText(desc);

        // formatLeftTime treats the value as seconds.
        String leftTime = formatLeftTime(info.leftTime);

        holder.leftTimeText.setText("剩余时间" + leftTime);

        //check the bgId is using
        if (bgImageId > 0 && bgImageId == info.imageId) {
            holder.usingText.setVisibility(View.VISIBLE);
        } else {
            holder.usingText.setVisibility(View.GONE);
        }

        Context context = holder.pictureView.getContext();
        String imgUrl = PathData.getIntimateBigPreRoomImage(info.imageId);

        ImageLoader.loadImage(context, imgUrl, holder.pictureView);
    }

    /**
     * Picks a single unit by threshold, with truncating division. 155,520,000 or more (five
     * 360-day years) gives 永久 (permanent), 90,000 gives 1天, and 7,200 gives 2小时. Exactly 3,600 is
     * not over an hour and gives 60分钟, and anything under 60 gives 0分钟.
     */
    private String formatLeftTime(int leftTime) {

        // >= 5年, 永久
        if (leftTime >= 5 * 360 * 24 * 3600) {
            return "永久";
        }

        if (leftTime > 24 * 3600) {
            return leftTime / (24 * 3600) + "天";
        }
        if (leftTime > 3600) {
            return leftTime / 3600 + "小时";
        }
        return (leftTime / 60) + "分钟";
    }


    /**
     * An inner class, so its click handlers read the adapter's items and listener when the tap
     * happens; a listener set after binding still takes effect.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView descText;
        private TextView leftTimeText;
        private TextView previewText;
        private ImageView pictureView;
        private TextView usingText;

        public ViewHolder(View rootView) {
            super(rootView);
            descText = rootView.findViewById(R.id.room_tv_intimate_item_desc);
            leftTimeText = rootView.findViewById(R.id.room_tv_intimate_item_left_time);
            previewText = rootView.findViewById(R.id.room_tv_intimate_item_preview);
            pictureView = rootView.findViewById(R.id.room_iv_intimate_item_picture);
            usingText = rootView.findViewById(R.id.room_tv_intimate_item_using);
            // The picture is 90% of the screen width minus 36dp wide, and 47% of that high. On a
            // 1080px screen where 36dp is 108px, that is 972−108=864 wide and 406 high.
            int width = (int) (ScreenUtils.getScreenWidth(pictureView.getContext()) * 0.9f - ScreenUtils.dp2px(pictureView.getContext(), 36f));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pictureView.getLayoutParams();
            params.width = width;
            params.height = (int) (width * 0.47f);

            pictureView.requestLayout();

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it follows the holder's current row.
                    int postion = getAdapterPosition();
                    if (listener != null) {
                        listener.onItemClick(items.get(postion));
                    }
                }
            });

            previewText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int postion = getAdapterPosition();
                    if (listener != null) {
                        listener.onPreviewClick(items.get(postion));
                    }
                }
            });
        }
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    public interface ItemListener {
        void onItemClick(ChairMessages.IntimateRoomImage item);

        void onPreviewClick(ChairMessages.IntimateRoomImage item);
    }
}
