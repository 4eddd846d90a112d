/*
 * Supplies a vlayout delegate adapter with exactly one card, inflated from the my-room layout,
 * whose create-room button opens the user's own room through the shared click listener.
 * RecyclerView's onCreateViewHolder and onBindViewHolder just forward to createItemViewHolder and
 * bindItemViewHolder, and the containing DelegateAdapter gets a linear layout from
 * onCreateLayoutHelper.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.fenlario.jdnuwa.view.GradientButton;
import com.vellara.app.modules.hall.R;

public final class CreateRoomCardAdapter extends DelegateAdapter.Adapter<CreateRoomCardAdapter.CreateRoomViewHolder> {

    /**
     * Created once per adapter, so every call to onCreateLayoutHelper hands back the same helper
     * instance.
     */
    private final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

    public CreateRoomCardAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(CreateRoomViewHolder viewHolder, int type) {
        bindItemViewHolder(viewHolder, type);
    }

    @Override
    public CreateRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CreateRoomViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_item_my_room, parent, false);
        return new CreateRoomViewHolder(view);
    }

    /**
     * The index argument is not read; binding only attaches the singleton listener, so rebinding a
     * recycled view replaces it with the same object.
     */
    public void bindItemViewHolder(CreateRoomViewHolder holder, int index) {
        View view = holder.itemView;
        GradientButton btnCreateRoom = (GradientButton) view.findViewById(R.id.btnCreateRoom);
        btnCreateRoom.setOnClickListener(CreateRoomClickListener.INSTANCE);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so this section always occupies a single row whatever data
        // the rest of the page holds.
        return 1;
    }

    public static final class CreateRoomViewHolder extends RecyclerView.ViewHolder {

        public CreateRoomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
