/*
 * Shows up to MAX picked photo paths as 80 dp square cells, with the images loaded through
 * ImageLoader. While fewer than MAX paths are held, one more "+" cell follows them. That extra
 * cell sits at the position equal to the number of paths, which is how getView and getItem tell it
 * apart from the photos. Each getView call builds a fresh view and does not use convertView.
 */
package com.vellara.app.widgets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellara.app.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos of a form (the report page) in a grid: one cell a photo, then, while fewer
 * than MAX are picked, the add cell at position getData().size(), which the page's click opens
 * the picker from.
 */
public class PhotoGridAdapter extends BaseAdapter {
    private static final int MAX = 3;
    private final Context context;
    private final List<String> paths = new ArrayList<>();

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list) {
        paths.clear();
        if (list != null) {
            paths.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 2 paths give 3 cells (two photos and the add cell); 3 paths give 3 cells and no
        // add cell.
        return paths.size() < MAX ? paths.size() + 1 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so null comes back for it.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 80 dp converted to pixels and truncated: at density 2.75 this is 220.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        // Only reached while paths.size() < MAX, because getCount includes this position only
        // then.
        if (position == paths.size()) {
            TextView add = new TextView(context);
            add.setLayoutParams(new AbsListView.LayoutParams(size, size));
            add.setGravity(Gravity.CENTER);
            add.setText("+");
            add.setTextSize(28);
            add.setTextColor(Color.parseColor("#FF999999"));
            add.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
            return add;
        }
        ImageView image = new ImageView(context);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(context, paths.get(position), image);
        return image;
    }
}
