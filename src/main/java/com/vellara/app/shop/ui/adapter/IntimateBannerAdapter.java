/*
 * Banner adapter that shows each store item as a full-size page. The page holds the item's default
 * goods image with rounded corners and, unless that goods has type 3000, a label. The label is
 * built from the shop_low_limit_intimate_firend string with the matching intimate config name,
 * falling back to the meownest_friend string, and is colored from the config. createBannerHolder
 * stores the parent's context in a field that bindBanner later uses for image loading and string
 * lookups, so a holder must be created before any bind.
 */
package com.vellara.app.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.intimate.IIntimateService;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.shop.R;
import com.vellara.app.utils.visibility.ViewVisibilityKt;
import com.vellara.app.widgets.banner.adapter.BannerAdapter;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import proto.friend.FriendRelationProtos;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class IntimateBannerAdapter extends BannerAdapter<FriendRelationProtos.StoreItem, IntimateBannerAdapter.BannerViewHolder> {
    /**
     * Set from the parent in createBannerHolder and reused by every later bind; it stays null
     * until the first holder is made.
     */
    private Context context;

    public IntimateBannerAdapter(List<FriendRelationProtos.StoreItem> textList) {
        super(textList);
        // Throws when textList is null, but only after the superclass has already received it.
        Intrinsics.checkParameterIsNotNull(textList, "textList");
    }

    @Override
    public void onBindView(BannerViewHolder holder, FriendRelationProtos.StoreItem data, int position, int size) {
        bindBanner(holder, data, position, size);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createBannerHolder(parent, viewType);
    }

    public IntimateBannerAdapter.BannerViewHolder createBannerHolder(ViewGroup parent, int viewType) {
        // Each create overwrites the field, so binds use the context of whichever parent was seen
        // last.
        this.context = parent!=null?parent.getContext():null;
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_intimate_banner_layout,  parent, false);
        // Each page fills the banner in both dimensions.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        view.setLayoutParams(params);
        return new BannerViewHolder(view);
    }

    public void bindBanner(IntimateBannerAdapter.BannerViewHolder holder, FriendRelationProtos.StoreItem data, int itemPosition, int itemCount) {
        String text = null;
        FriendRelationProtos.GoodsInfo[] goodsArray;
        if (data != null) {
            goodsArray = data.goods;
        } else {
            goodsArray = null;
        }
        // The goods array is copied before wrapping, so goodsList is a fixed-size list independent
        // of data.goods.
        List goodsList = Arrays.asList(Arrays.copyOf(goodsArray, goodsArray.length));
        Intrinsics.checkExpressionValueIsNotNull(goodsList, "Arrays.asList(*data?.goods)");
        FriendRelationProtos.GoodsInfo goodsItem = (FriendRelationProtos.GoodsInfo)null;
        // An empty goods list leaves goodsItem null. getCdnImagePath then receives null, and the
        // label falls back as below.
        if(!((Collection) goodsList).isEmpty()) {
            goodsItem = this.findDefaultGoods(goodsList);
        }

        // Uses corner radius 19 and the shop back error drawable as fallback; a null holder passes
        // a null target view.
        ImageLoader.loadRounded(this.context, PathData.getCdnImagePath(goodsItem!=null?goodsItem.image:null),
                com.vellara.skin.R.drawable.shop_back_error_bg, 19.0F, holder!=null?holder.getBackgroundImage():null);

        Integer goodsType;
        if (goodsItem != null) {
            goodsType = goodsItem.type;
        } else {
            goodsType = null;
        }
        // A null goods type counts as not 3000, so pages without default goods still show the
        // label.
        if(goodsType == null || goodsType.intValue() != 3000) {
            if(holder!=null) {
                TextView privilegeView = holder.getPrivilegeText();
                if (privilegeView != null) {
                    ViewVisibilityKt.show((View) privilegeView);
                }
            }

            IIntimateService service = ServiceLocator.getService(IIntimateService.class);
            // With no default goods there is no config, so the fallback label is shown.
            app.proto.GoodsProto.Intimate config = null;
            if(goodsItem != null) {
                config = service.getIntimateByType(goodsItem.intimateType);
            }
            if(holder!=null) {
                TextView privilegeView = holder.getPrivilegeText();
                if (privilegeView != null) {
                    Context hostContext = this.context;
                    if(hostContext!=null) {
                        // Example: with a config named X, the label is
                        // shop_low_limit_intimate_firend formatted with X. With no config, the
                        // meownest_friend string is formatted in instead.
                        Object[] formatArgs = new Object[1];
                        if (config!=null) {
                            text = config.name;
                        } else {
                            Context fallbackContext = this.context;
                            if (fallbackContext != null) {
                                text = fallbackContext.getString(com.vellara.skin.R.string.meownest_friend);
                            }
                        }
                        formatArgs[0] = text;
                        text = hostContext.getString(com.vellara.skin.R.string.shop_low_limit_intimate_firend, formatArgs);
                    }
                    // When the context is null, text is still null here and the label is cleared.
                    privilegeView.setText((CharSequence) text);
                }
            }

            // The label color comes from the config's color string, or black (#000000) when there
            // is no config.
            if(config!=null) {
                if(holder==null){
                    Intrinsics.throwNpe();
                }
                holder.getPrivilegeText().setTextColor(ColorUtil.parseColor(config.color));
            } else {

                if(holder==null){
                    Intrinsics.throwNpe();
                }
                holder.getPrivilegeText().setTextColor(ColorUtil.parseColor("#000000"));
            }
        } else if(holder!=null) {
            TextView privilegeView = holder.getPrivilegeText();
            if(privilegeView!=null) {
                ViewVisibilityKt.hide((View)privilegeView);
            }
        }

    }

    /**
     * Returns the first goods with isDefault set, or null once the iterator runs out.
     */
    private final FriendRelationProtos.GoodsInfo findDefaultGoods(List<FriendRelationProtos.GoodsInfo> goodsList) {
        Iterator iterator = goodsList.iterator();

        FriendRelationProtos.GoodsInfo item;
        do {
            if(!iterator.hasNext()) {
                return null;
            }

            item = (FriendRelationProtos.GoodsInfo)iterator.next();
        } while(!item.isDefault);

        return item;
    }

    /**
     * Holds the background image and label views, looked up once per inflated page.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView backgroundImage;
        private TextView privilegeText;

        public final ImageView getBackgroundImage() {
            return this.backgroundImage;
        }

        public final TextView getPrivilegeText() {
            return this.privilegeText;
        }

        /**
         * Throws if either view id is missing from the inflated layout, because both lookups are
         * checked as non-null.
         */
        public BannerViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View found = view.findViewById(R.id.background_view);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.background_view)");
            this.backgroundImage = (ImageView)found;
            found = view.findViewById(R.id.tv_privige);
            Intrinsics.checkExpressionValueIsNotNull(found, "view.findViewById(R.id.tv_privige)");
            this.privilegeText = (TextView)found;

        }
    }
}
