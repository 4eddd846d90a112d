/*
 * Supplies the footer row of the hall list: create inflates the no-data footer layout into a
 * holder that binds nothing, and attaching to a RecyclerView sets nothing up.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.hallapi.api.BaseHallViewHolder;
import com.vellara.app.R;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;

public class HallCardBottomLineFactory extends CommonBaseCardFactory {

    public HallCardBottomLineFactory(Context context) {
        super(context);
    }

    public HallCardBottomLineFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    public RecyclerView.ViewHolder create(ViewGroup parent) {
        // With a null root, the layout's own root parameters are dropped, and the RecyclerView
        // supplies default item parameters when it lays the row out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_no_data_foot, null, false);
        return new BottomLineHolder(view);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {

    }


    static class BottomLineHolder extends BaseHallViewHolder {
        public BottomLineHolder(View itemView) {
            super(itemView);
        }
    }
}
