/*
 * Shows a game card in a bottom dialog with a transparent window, a close button, a background
 * image and up to three attribute rows. onUpdate wires the close button through the dialog holder,
 * then reads the card passed to the constructor. It looks up a bounty config by the card's game
 * type to load the background from a CDN path. It shows or hides the three fixed attribute rows by
 * how many attributes the card has. Each row gets the attribute's name and its item names, joined
 * by joinAttrNames.
 */
package com.vellara.app.user.ui.visitingcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.vellara.api.bounty.service.BountyService;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.user.R;
import com.vellara.app.utils.view.ViewUtils;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.collections.CollectionsKt;

import app.proto.BountyProtocol.GameCardAttr;
import app.proto.BountyProtocol.GameCardAttrItem;
import app.proto.BountyConfigs.BountyConfig;
import app.proto.BountyProtocol.GameCard;

import java.util.Iterator;
import java.util.List;

/**
 * The view tree comes from the layout named in getLayoutResId; onUpdate fills it, and no other
 * state is kept beyond the card.
 */
public final class GameCardDialog extends BottomDialog {

    /**
     * May be null; in that case onUpdate only wires the close button and leaves every card view in
     * its layout state.
     */
    private final GameCard cardInfo;

    public GameCardDialog(Context context, GameCard cardInfo) {
        super(context);
        this.cardInfo = cardInfo;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window is checked for null before use, so the background change is skipped instead
        // of throwing.
        Window window = this.getWindow();
        if(window != null) {
            // The window adds no background of its
            // own and only the layout's drawing shows.
            window.setBackgroundDrawable((Drawable)(new ColorDrawable(Color.TRANSPARENT)));
        }
    }

    /**
     * The holder is used only to find the close button; all card views are found with the dialog's
     * own findViewById. A null holder therefore only skips the close wiring.
     */
    @Override
    public void onUpdate(DialogHolder holder) {
        if(holder != null) {
            ImageView closeIv = (ImageView)holder.getView(R.id.closeIv);
            if(closeIv != null) {
                closeIv.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        GameCardDialog.this.dismiss();
                    }
                }));
            }
        }

        GameCard cardInfo = this.cardInfo;
        if(cardInfo != null) {
            // The located service is cast to BountyService with no null check, so this call relies
            // on the locator holding one.
            Object bountyService = ServiceLocator2.get(BountyService.class);
            // The background is looked up by the card's game type; when no config exists for that id, the image
            // view is left unloaded.
            BountyConfig config = ((BountyService)bountyService).getBountyConfManager().getConfig(cardInfo.gameType);
            if(config != null) {
                GlideImageView gameBgView = (GlideImageView)this.findViewById(R.id.gameBgView);
                if(gameBgView != null) {
                    // A null loader from with() skips loading, leaving the image view as laid out.
                    GlideImageView.ImageLoader loader = gameBgView.with();
                    if(loader != null) {
                        // The config stores a path, not a URL; PathData.getCdnImagePath turns it
                        // into the CDN address that is loaded.
                        loader.load(PathData.getCdnImagePath(config.imagePath));
                    }
                }
            }

            // One row per attribute, up to three rows
            GameCardAttr[] attrs = cardInfo.attrs;
            // The list view is built only to test emptiness and size; every branch below reads
            // cardInfo.attrs by index.
            List<GameCardAttr> attrList = attrs != null ? kotlin.collections.ArraysKt.asList(attrs) : null;

            LinearLayout attrView;
            TextView textView;
            // No attributes, whether the array is null or of length zero, hides all three rows and
            // sets no text.
            if(attrList == null || attrList.isEmpty()) {
                attrView = (LinearLayout)this.findViewById(R.id.attrView1);
                if(attrView != null) {
                    ViewUtils.hide((View)attrView);
                }

                attrView = (LinearLayout)this.findViewById(R.id.attrView2);
                if(attrView != null) {
                    ViewUtils.hide((View)attrView);
                }

                attrView = (LinearLayout)this.findViewById(R.id.attrView3);
                if(attrView != null) {
                    ViewUtils.hide((View)attrView);
                }
            } else if(attrList.size() > 2) {
                attrView = (LinearLayout)this.findViewById(R.id.attrView1);
                if(attrView != null) {
                    ViewUtils.show((View)attrView);
                }

                attrView = (LinearLayout)this.findViewById(R.id.attrView2);
                if(attrView != null) {
                    ViewUtils.show((View)attrView);
                }

                attrView = (LinearLayout)this.findViewById(R.id.attrView3);
                if(attrView != null) {
                    ViewUtils.show((View)attrView);
                }

                textView = (TextView)this.findViewById(R.id.attrNameTv1);
                if(textView != null) {
                    textView.setText((CharSequence)cardInfo.attrs[0].name);
                }

                textView = (TextView)this.findViewById(R.id.attrValue1);
                if(textView != null) {
                    GameCardAttrItem[] values = cardInfo.attrs[0].items;
                    // A null items array passes null, for which joinAttrNames returns an empty
                    // string, so the value text is cleared rather than left as before.
                    textView.setText((CharSequence)this.joinAttrNames(values != null ? kotlin.collections.ArraysKt.asList(values) : null));
                }

                textView = (TextView)this.findViewById(R.id.attrNameTv2);
                if(textView != null) {
                    textView.setText((CharSequence)cardInfo.attrs[1].name);
                }

                textView = (TextView)this.findViewById(R.id.attrValue2);
                if(textView != null) {
                    GameCardAttrItem[] values = cardInfo.attrs[1].items;
                    textView.setText((CharSequence)this.joinAttrNames(values != null ? kotlin.collections.ArraysKt.asList(values) : null));
                }

                textView = (TextView)this.findViewById(R.id.attrNameTv3);
                if(textView != null) {
                    textView.setText((CharSequence)cardInfo.attrs[2].name);
                }

                textView = (TextView)this.findViewById(R.id.attrValue3);
                if(textView != null) {
                    GameCardAttrItem[] values = cardInfo.attrs[2].items;
                    textView.setText((CharSequence)this.joinAttrNames(values != null ? kotlin.collections.ArraysKt.asList(values) : null));
                }
            } else if(attrList.size() > 1) {
                attrView = (LinearLayout)this.findViewById(R.id.attrView1);
                if(attrView != null) {
                    ViewUtils.show((View)attrView);
                }

                attrView = (LinearLayout)this.findViewById(R.id.attrView2);
                if(attrView != null) {
                    ViewUtils.show((View)attrView);
                }

                attrView = (LinearLayout)this.findViewById(R.id.attrView3);
                if(attrView != null) {
                    ViewUtils.hide((View)attrView);
                }

                textView = (TextView)this.findViewById(R.id.attrNameTv1);
                if(textView != null) {
                    textView.setText((CharSequence)cardInfo.attrs[0].name);
                }

                textView = (TextView)this.findViewById(R.id.attrValue1);
                if(textView != null) {
                    GameCardAttrItem[] values = cardInfo.attrs[0].items;
                    textView.setText((CharSequence)this.joinAttrNames(values != null ? kotlin.collections.ArraysKt.asList(values) : null));
                }

                textView = (TextView)this.findViewById(R.id.attrNameTv2);
                if(textView != null) {
                    textView.setText((CharSequence)cardInfo.attrs[1].name);
                }

                textView = (TextView)this.findViewById(R.id.attrValue2);
                if(textView != null) {
                    GameCardAttrItem[] values = cardInfo.attrs[1].items;
                    textView.setText((CharSequence)this.joinAttrNames(values != null ? kotlin.collections.ArraysKt.asList(values) : null));
                }
            } else {
                attrView = (LinearLayout)this.findViewById(R.id.attrView1);
                if(attrView != null) {
                    ViewUtils.show((View)attrView);
                }

                attrView = (LinearLayout)this.findViewById(R.id.attrView2);
                if(attrView != null) {
                    ViewUtils.hide((View)attrView);
                }

                attrView = (LinearLayout)this.findViewById(R.id.attrView3);
                if(attrView != null) {
                    ViewUtils.hide((View)attrView);
                }

                textView = (TextView)this.findViewById(R.id.attrNameTv1);
                if(textView != null) {
                    textView.setText((CharSequence)cardInfo.attrs[0].name);
                }

                textView = (TextView)this.findViewById(R.id.attrValue1);
                if(textView != null) {
                    GameCardAttrItem[] values = cardInfo.attrs[0].items;
                    textView.setText((CharSequence)this.joinAttrNames(values != null ? kotlin.collections.ArraysKt.asList(values) : null));
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        // The layout holding closeIv, gameBgView and the three attrView, attrNameTv and attrValue
        // groups that onUpdate looks up.
        return R.layout.dialog_bounty_game_card;
    }

    // Joins the attribute values with "/"
    private final String joinAttrNames(List<GameCardAttrItem> values) {
        // Starts empty, so a null or empty list returns an empty string.
        String result = "";
        if(values != null) {
            int index = 0;
            Iterator<GameCardAttrItem> iterator = values.iterator();

            while(iterator.hasNext()) {
                GameCardAttrItem item = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only after an int overflow past Integer.MAX_VALUE items, at
                // which point throwIndexOverflow throws.
                if(index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                result = result + item.name;
                // The separator follows every item but the last: for items A, B and C, the indexes
                // 0 and 1 add "/", giving "A/B/C", and a single item gives just its name.
                if(index != values.size() - 1) {
                    result = result + "/";
                }

                index = nextIndex;
            }
        }

        return result;
    }
}
