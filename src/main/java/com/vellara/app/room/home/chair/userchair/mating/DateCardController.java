/*
 * Queues date cards and shows them one at a time with a fade in, a hold and a fade out. addCard
 * appends to cardList and calls showNextCard. When no card is showing, showNextCard reads the head
 * of the list without removing it, inflates a layout for its type, fills in both heads and names,
 * and fades the content in. When the fade-in ends, hideRunnable is scheduled. The fade-out that
 * hideRunnable starts removes the head card, clears showing and calls showNextCard again. The
 * showing flag and the list head are the shared state that keeps cards strictly in order.
 */
package com.vellara.app.room.home.chair.userchair.mating;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.result.ResultFlagHolder;
import com.vellara.app.room.home.chair.userchair.sparkle.StarView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;

import app.proto.ChairMessages;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DateCardController {

    private Context context;
    private FrameLayout container;
    private StarView cardView;
    private SVGAParser svgaParser;
    private SVGAImageView svgaView;
    private ObjectAnimator fadeInAnim, fadeOutAnim;
    private LinearLayout cardContainer;
    /**
     * Queue of pending cards whose head is the card on screen; the head is removed only after its
     * fade-out ends or when its type is rejected.
     */
    private List<ChairMessages.DateCard> cardList = new CopyOnWriteArrayList<>();
    /**
     * Copied from the current card so the head click listeners, which read these fields at click
     * time, open the users of the card now shown.
     */
    private long uidOne, uidTwo;
    private final LayoutInflater inflater;
    /**
     * True from the moment a card is taken until it is hidden or skipped; while true, showNextCard
     * returns at once, so new cards only wait in the list.
     */
    private boolean showing;

    /**
     * Registers with the EventBus here, so release must be called to unregister.
     */
    public DateCardController(Context context, FrameLayout container, LinearLayout cardContainer) {
        EventBus.register(this);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.container = container;
        this.cardContainer = cardContainer;
    }

    public void addCard(ChairMessages.DateCard card) {
        LogUtil.i(" 互选   100145------addDateCard--: ");
        cardList.add(card);
        showNextCard();
    }

    /**
     * Takes no card while one is showing; with an empty list it instead hides the container and
     * removes the falling-star view.
     */
    public void showNextCard() {
        if (showing) return;
        try {
            LogUtil.i(" 互选   100145------showCard--cardList.size(): " + cardList.size());
            if (cardList.size() > 0) {
                showing = true;
                // Layouts are inflated into cardContainer, so the previous card's content must be
                // cleared first or layouts would stack.
                cardContainer.removeAllViews();
                container.setVisibility(View.VISIBLE);
                // Reads the head without removing it; hideCard or the skip branch in showCardView
                // removes it later.
                ChairMessages.DateCard card = cardList.get(0);
                uidOne = card.uidOne;
                uidTwo = card.uidTwo;
                showCardView(card);
            } else {
                container.setVisibility(View.GONE);
                container.removeView(cardView);
                showing = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Picks the star drawable, layout and hold time by type: 1 gives the honest layout for 5 s, 2
     * the fly layout for 10 s and 3 the sea-mountain layout for 20 s. Any other type leaves
     * seconds at 0 and cardContent null, so the card is dropped.
     */
    private void showCardView(ChairMessages.DateCard card) {
        final int cardType = card.cardType;
        LogUtil.i(" 互选   100145------showCard--cardType: " + cardType);
        int seconds = 0, cardViewId = com.vellara.skin.R.drawable.date_honest_snow;
        View cardContent = null;
        svgaView = null;

        // One StarView is built lazily and reused for every card; setStyle only swaps its drawable
        // and type.
        if (cardView == null) {
            cardView = new StarView(context);
        }
        if (cardType == 1) {
            cardViewId = com.vellara.skin.R.drawable.date_honest_snow;
            // With attachToRoot true, inflate returns cardContainer itself, so the findViewById
            // calls below search the whole container.
            cardContent = inflater.inflate(R.layout.date_card_honest_layout, cardContainer, true);
            seconds = 5;
        } else if (cardType == 2) {
            cardViewId = com.vellara.skin.R.drawable.date_fly_togather_snow;
            cardContent = inflater.inflate(R.layout.date_card_fly_togather_layout, cardContainer, true);
            seconds = 10;
        } else if (cardType == 3) {
            cardViewId = com.vellara.skin.R.drawable.date_sea_mountain_snow;
            cardContent = inflater.inflate(R.layout.date_card_sea_mountain_layout, cardContainer, true);
            seconds = 20;
        }
        final String path = "";
        cardView.setStyle(cardViewId, cardType);

        if (seconds > 0 && cardContent != null) {
            ImageView imgPlayerOneHead = cardContent.findViewById(R.id.iv_player_one_head);
            ImageView imgPlayerTwoHead = cardContent.findViewById(R.id.iv_player_two_head);
            TextView tvPlayerOneName = cardContent.findViewById(R.id.tv_player_one_name);
            imgPlayerOneHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (uidOne > 0)
                        EventBus.post(new RoomEntryModels.EnterOptions(uidOne, true));
                }
            });
            imgPlayerTwoHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (uidTwo > 0)
                        EventBus.post(new RoomEntryModels.EnterOptions(uidTwo, true));
                }
            });
            String playerOneName = card.nameOne;
            String playerTwoName = card.nameTwo;
            // The label is set only when both names are non-empty; for example "Alexander" and
            // "Mia" give "Alex... & Mia". Otherwise the layout's own text stays.
            if (!TextUtils.isEmpty(playerOneName) && !TextUtils.isEmpty(playerTwoName)) {
                playerOneName = shortenName(playerOneName);
                playerTwoName = shortenName(playerTwoName);
                String name = playerOneName + " & " + playerTwoName;
                tvPlayerOneName.setText(name);
            }

            loadHeadImage(card.headOne, imgPlayerOneHead);
            loadHeadImage(card.headTwo, imgPlayerTwoHead);

            LogUtil.logFormat("", " 互选   100145------showCard--seconds: %d, path:%s", new Object[]{seconds, path});
            playFadeInAnim(cardType, seconds, path);
        } else {
            // For an unknown type, the head is dropped, showing is cleared and the method
            // recurses, so a run of unknown cards is consumed in one call.
            if (cardList.size() > 0) cardList.remove(0);
            showing = false;
            showNextCard();
        }
    }

    //淡入结束后按卡片类型播放svga，并在指定秒数后隐藏卡片
    private void playFadeInAnim(int cardType, int seconds, String path) {
        LogUtil.logFormat("", " 互选svga   ------showCard--seconds: %d, path:%s", new Object[]{seconds, path});
        // The animator is built once and reused for every card. Old listeners are cleared before
        // each start, or each earlier card's listener would also fire and schedule extra hides.
        if (fadeInAnim == null) {
            fadeInAnim = ObjectAnimator.ofFloat(cardContainer, "alpha", new float[]{0.0f, 1f});
            fadeInAnim.setDuration(1000L);
        }
        fadeInAnim.removeAllListeners();
        fadeInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            doNothing();
                            LogUtil.logFormat("", " 互选svga   endAlphaAnim--seconds: %d, path:%s", new Object[]{seconds, path});
                            if (svgaView != null && cardType >= 4) {
                                playSvga(path);
                            }
                            // Cancels any pending hide before scheduling, so only one is queued.
                            // For a type 2 card, the hide runs 10,000 ms after the 1 s fade-in
                            // ends.
                            container.removeCallbacks(hideRunnable);
                            container.postDelayed(hideRunnable, seconds * 1000);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        // Signals true on the bus as the card starts; hideCard's fade-out sends the matching
        // false.
        EventBus.post(new ResultFlagHolder.ResultFlag(true));
        if (cardType < 4) {
            // The falling-star view is added before the fade starts and is removed again when the
            // fade-out ends.
            container.addView(cardView);  //添加飘落动画
        }
        fadeInAnim.start();
    }

    //播放svga动画
    private void playSvga(final String path) {
        // With an empty asset path nothing is added or played.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            LogUtil.logFormat("", " 互选svga   startSvgaAnim------showCard--path:%s", new Object[]{path});
            if (svgaView.getParent() != null) {
                if (svgaView != null && svgaView.isAnimating()) {
                    svgaView.stopAnimation(true);
                }
                container.removeView(svgaView);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(svgaView, params);
            if (svgaParser == null) {
                svgaParser = new SVGAParser(svgaView.getContext().getApplicationContext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Decodes the asset asynchronously; on completion the animation is set to play exactly
        // once.
        svgaParser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                LogUtil.d("", " 互选svga   startSvgaAnim------onComplete");
                svgaView.setVideoItem(videoItem);
                svgaView.setLoops(1);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Kept as one field instance so removeCallbacks can cancel it by identity in playFadeInAnim
     * and release.
     */
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideCard();
        }
    };

    /**
     * Unlike the fade-in, this animator's end listener does not depend on the card, so it is
     * attached once when the animator is first built. Its end signals false, hides the container,
     * removes the star view and drops the head card. It then clears showing, removes any SVGA view
     * and calls showNextCard, which advances the queue.
     */
    private void hideCard() {
        if (fadeOutAnim == null) {
            fadeOutAnim = ObjectAnimator.ofFloat(cardContainer, "alpha", new float[]{1f, 0.0f});
            fadeOutAnim.setDuration(1000L);
            fadeOutAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EventBus.post(new ResultFlagHolder.ResultFlag(false));
                                container.setVisibility(View.GONE);
                                container.removeView(cardView);  //去掉飘落动画
                                if (cardList.size() > 0) cardList.remove(0);
                                showing = false;
                                if (svgaView != null && svgaView.isAnimating()) {
                                    svgaView.stopAnimation(true);
                                }
                                if (svgaView != null && svgaView.getParent() != null) {
                                    container.removeView(svgaView);
                                }
                                showNextCard();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
        fadeOutAnim.start();
    }

    //名字超过4个字时截断
    private String shortenName(String name) {
        // Length is counted in UTF-16 chars; "Alexander" becomes "Alex...", while a name of four
        // or fewer chars is returned unchanged.
        StringBuilder sb = new StringBuilder();
        String nickname = name;
        if (name.length() > 4) {
            nickname = sb.append(name.substring(0, 4)).append("...").toString();
        }
        return nickname;
    }

    /**
     * A non-empty key is turned into a URL by PathData.getHeadImgUrl with 0; an empty one loads
     * the placeholder drawable directly. The placeholder is also passed as the loading fallback.
     */
    private void loadHeadImage(String headUrl, ImageView headView) {
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoader.INSTANCE.loadImage(headView.getContext(), PathData.getHeadImgUrl(headUrl, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, headView);
        } else {
            ImageLoader.INSTANCE.loadImage(headView.getContext(), Integer.valueOf(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, headView);
        }
    }

    /**
     * Listeners are removed before cancel because cancelling a running ObjectAnimator also calls
     * onAnimationEnd, which would otherwise run the hide-and-advance logic. Nulling the animators
     * makes any later use rebuild them.
     */
    public void release() {
        EventBus.unregister(this);
        container.removeCallbacks(hideRunnable);
        if (fadeInAnim != null) {
            fadeInAnim.removeAllListeners();
            fadeInAnim.cancel();
            fadeInAnim = null;
        }
        if (fadeOutAnim != null) {
            fadeOutAnim.removeAllListeners();
            fadeOutAnim.cancel();
            fadeOutAnim = null;
        }
        if (svgaView != null) {
            svgaView.stopAnimation(true);
        }
    }

    private void doNothing() {

    }
}
