/*
 * A list item that shows one game's cover image and name. It replaces the base class's view cache
 * with its own map and creates an empty GameItemPresenter through newPresenter. The base
 * constructor has already inflated the layout, so bindGame can find the cover and name views
 * whenever a caller invokes it for a game.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.talrelin.miya.game.R;
import com.talrelin.miya.game.util.ImageLoader;

import proto.model.HallModels;

import java.util.HashMap;

public final class GameItemView extends BaseGameItemView<HallModels.GameBeanData, Object, GameItemPresenter> {
    private HashMap _$_findViewCache4;

    @Override
    protected GameItemPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache4 == null) {
            this._$_findViewCache4 = new HashMap();
        }
        View view = (View) this._$_findViewCache4.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache4.put(viewId, view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache4;
        if (cache != null) {
            cache.clear();
        }
    }

    public GameItemView(Context context) {
        super(context);
    }

    public void bindGame(HallModels.GameBeanData gameBeanData) {
        // The cover field is resolved to a full CDN URL through PathData before it is loaded into
        // the cover image view.
        ImageLoader.loadImage$default(ImageLoader.INSTANCE, this.getContext(), PathData.getOssCdnUrl(gameBeanData.cover), (ImageView) _$_findCachedViewById(R.id.ivGameCover), 0, 8, null);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvGameName);
        String name = gameBeanData.name;
        // A missing name shows as "--", so a reused item never keeps the previous game's name.
        if (name == null) {
            name = "--";
        }
        textView.setText(name);
    }

    protected GameItemPresenter newPresenter() {
        return new GameItemPresenter();
    }
}
