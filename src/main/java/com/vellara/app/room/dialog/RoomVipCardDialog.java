/*
 * Shows a full-width dialog playing a VIP card Lottie animation loaded from a per-level resource
 * directory. At runtime it swaps in three generated images: the player's avatar, a nickname text
 * image and a room-name text image. Callers pass the player and card through the chained setters
 * before the dialog updates. onUpdate then resolves the directory, starts the avatar download,
 * installs an image delegate and plays one full run. An update listener then reloads the
 * composition and loops frames 25 to 75. The lottieView field is shared by every callback and
 * cleared on dismiss, and each callback checks it before touching the view.
 */
package com.vellara.app.room.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.IRoomVipDataManager;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.ImageUtils;
import com.vellara.app.widgets.CommonLottieAnimationView;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.anim.DialogAnimation;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.StringUtils;

import app.proto.ChairMessages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class RoomVipCardDialog extends ShowDialog {

    /**
     * Supplies the name for the nickname image and the icon for the avatar; if it is unset when
     * onUpdate runs, nothing plays.
     */
    private ChairMessages.ChairNickInfo player;
    /**
     * Its level selects the resource directory and, in buildNicknameBitmap, the text colour.
     */
    private ChairMessages.VipCardInfo vipCard;
    /**
     * Written by loadAvatar's download callback and returned by the delegate for touxiang.png, so
     * the delegate hands out whatever the callback has stored at that moment.
     */
    private Bitmap cardBitmap;
    /**
     * Shared by onUpdate, every callback and dismiss; dismiss sets it to null so later callbacks
     * stop touching the view.
     */
    private CommonLottieAnimationView lottieView;


    @Override
    public int getLayoutResId() {

        return R.layout.room_vip_card_dialog;
    }


    @Override
    public void onUpdate(DialogHolder holder) {

        widthScale(1f);
        IRoomSession session = SC.get(IRoomService.class).getRoomSession();
        RoomBaseInfo roomInfo = session.getRoomBaseInfo();

        // Without room info the room-name image cannot be built, so the dialog stays empty.
        if (roomInfo == null || holder == null) {

            return;
        }

        CommonLottieAnimationView lottieView = (CommonLottieAnimationView) holder.getView(R.id.lottieView);

        if (lottieView == null) {

            return;
        }
        // Stored before the player and card checks so dismiss can still cancel the view even when
        // nothing was loaded.
        this.lottieView = lottieView;

        if (player == null || vipCard == null) {

            return;
        }
        IRoomVipDataManager vipCardDataManager = SC.get(IGiftService.class).getRoomVipCardDataManager();
        // Directory for this card level, expected to hold data.json and an images folder; null
        // means the level has no resources, so nothing is shown.
        String decompressDir = vipCardDataManager.getRoomVipCardRes(vipCard.level);

        if (decompressDir == null) {

            return;
        }

        // Any failure below, such as a missing data.json, is printed and swallowed, and playback
        // never starts.
        try {

            File file = new File(decompressDir + "/data.json");
            FileInputStream inputStream = new FileInputStream(file);

            // Starts the avatar fetch before the delegate exists; the delegate only reads
            // cardBitmap when the animation asks for the avatar asset.
            loadAvatar(decompressDir, player.icon);

            // Swaps the named placeholder images of the animation for generated bitmaps
            ImageAssetDelegate imageDelegate = new ImageAssetDelegate() {

                @Override
                public final Bitmap fetchBitmap(LottieImageAsset asset) {

                    String fileName = asset.getFileName();

                    if (fileName != null) {

                        // Switches on the name's hash code, then equals confirms the exact name;
                        // unmatched names fall through to the file on disk.
                        switch (fileName.hashCode()) {

                            case 1453449657:

                                if (fileName.equals("nicheng.png")) {

                                    RoomVipCardDialog roomVipCardDialog = RoomVipCardDialog.this;
                                    // Nickname image: text sized to nicheng.png, in a colour
                                    // chosen by card level.
                                    return roomVipCardDialog.buildNicknameBitmap(RoomVipCardDialog.access$getVipCard$p(roomVipCardDialog).level, RoomVipCardDialog.access$getPlayer$p(RoomVipCardDialog.this).name, decompressDir);
                                }

                                break;

                            case -1722012694:

                                if (fileName.equals("touxiang.png")) {

                                    return RoomVipCardDialog.access$getCardBitmap$p(RoomVipCardDialog.this);
                                }

                                break;

                            case -174442858:

                                if (fileName.equals("room.png")) {

                                    if (roomInfo.getRoomName() != null) {

                                        // Names of seven or more characters go through
                                        // StringUtils.ellipsize with limit 7, while a
                                        // six-character name is used as is; the result fills the
                                        // room_vip_vard_bottom string.
                                        String nameStr = roomInfo.getRoomName().length() >= 7 ? StringUtils.ellipsize(roomInfo.getRoomName(), 7) : roomInfo.getRoomName();
                                        RoomVipCardDialog dialog = RoomVipCardDialog.this;
                                        Context context = dialog.getContext();
                                        String string = context.getResources().getString(com.vellara.skin.R.string.room_vip_vard_bottom, nameStr);
                                        return dialog.buildRoomBitmap(string, decompressDir);
                                    }

                                    // With no room name, the unchanged room.png from the directory
                                    // is used.
                                    return BitmapFactory.decodeFile(decompressDir + "/images/" + asset.getFileName());
                                }

                                break;
                            default:
                                break;
                        }
                    }
                    // Any other asset is read from the directory's images folder under its own
                    // name.
                    return BitmapFactory.decodeFile(decompressDir + "/images/" + asset.getFileName());
                }
            };

            // The loaded composition is applied only if dismiss has not cleared the view.
            LottieComposition.Factory.fromInputStream(inputStream, new OnCompositionLoadedListener() {
                public final void onCompositionLoaded(LottieComposition composition) {

                    if (composition != null) {

                        CommonLottieAnimationView lottieView = RoomVipCardDialog.access$getLottieView$p(RoomVipCardDialog.this);

                        if (lottieView != null) {

                            lottieView.setComposition(composition);
                        }
                    }
                }
            });

            // The delegate is installed before playback starts, so the placeholder assets are
            // served by it.
            if (this.lottieView != null) {

                this.lottieView.setImageAssetDelegate(imageDelegate);
            }

            if (this.lottieView != null) {

                this.lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

                        // After the intro has played once, loop the middle section
                        if (valueAnimator.getAnimatedFraction() == 1.0f) {

                            CommonLottieAnimationView lottieView = RoomVipCardDialog.access$getLottieView$p(RoomVipCardDialog.this);

                            if (lottieView != null) {

                                // Stops the finished run before the composition is reloaded and
                                // bounded.
                                lottieView.cancelAnimation();
                            }

                            try {

                                // Opens a fresh stream on the same data.json, since the first
                                // stream was handed to the first load.
                                LottieComposition.Factory.fromInputStream(new FileInputStream(file), new OnCompositionLoadedListener() {
                                    public final void onCompositionLoaded(LottieComposition composition) {

                                        if (composition != null) {

                                            CommonLottieAnimationView lottieView = RoomVipCardDialog.access$getLottieView$p(RoomVipCardDialog.this);

                                            if (lottieView != null) {

                                                lottieView.setComposition(composition);
                                            }
                                        }
                                    }
                                });
                            } catch (FileNotFoundException e) {

                                e.printStackTrace();
                            }

                            CommonLottieAnimationView lottieView2 = RoomVipCardDialog.access$getLottieView$p(RoomVipCardDialog.this);

                            if (lottieView2 != null) {

                                // Bounds playback to frames 25 through 75, so the loop skips
                                // frames 0 to 24 and everything after 75.
                                lottieView2.setMinAndMaxFrame(25, 75);
                            }

                            CommonLottieAnimationView lottieView3 = RoomVipCardDialog.access$getLottieView$p(RoomVipCardDialog.this);

                            if (lottieView3 != null) {

                                // The bounded section repeats
                                // until it is cancelled.
                                lottieView3.setRepeatCount(ValueAnimator.INFINITE);
                            }

                            CommonLottieAnimationView lottieView4 = RoomVipCardDialog.access$getLottieView$p(RoomVipCardDialog.this);

                            if (lottieView4 != null) {

                                lottieView4.playAnimation();
                            }
                        }
                    }
                });
            }

            // Starts the first full run; the update listener switches to the loop when it ends.
            if (this.lottieView != null) {

                this.lottieView.playAnimation();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    private final void loadAvatar(String dir, String icon) {

        // Measures the avatar placeholder so the downloaded image matches its slot.
        Point size = ImageUtils.Instance.getImageSize(dir + "/images/touxiang.png");

        // Default avatar size when the animation's placeholder size is unknown
        if (size == null) {

            size = new Point(50, 50);
        }
        final Point avatarSize = size;

        // Requests the head image for the icon at the measured size; the callback fills
        // cardBitmap.
        ImageLoader.INSTANCE.loadBitmap(getContext(), PathData.getHeadImgUrl(icon, 0), avatarSize.x, avatarSize.y, 0, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapGet(Bitmap bitmap) {

                if (bitmap == null) {

                    Context context = RoomVipCardDialog.this.getContext();
                    // A failed download falls back to the bundled round placeholder, so the avatar
                    // slot still gets an image.
                    bitmap = BitmapFactory.decodeResource(context.getResources(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                }

                if (bitmap != null) {

                    // Scaled to the exact placeholder size, for example 50 by 50 when the size
                    // could not be read.
                    Bitmap scaled = ImageUtils.Instance.scaleBitmap(bitmap, avatarSize.x, avatarSize.y);
                    RoomVipCardDialog.access$setCardBitmap$p(RoomVipCardDialog.this, scaled);
                }
            }
        });
    }


    /**
     * Static accessors that let the anonymous callbacks read and write this dialog's private
     * fields and call its private builders.
     */
    public static final Bitmap access$getCardBitmap$p(RoomVipCardDialog roomVipCardDialog) {

        return roomVipCardDialog.cardBitmap;
    }

    public static final Bitmap access$buildNicknameBitmap(RoomVipCardDialog roomVipCardDialog, int vipLevel, String nickName, String lottieDir) {

        return roomVipCardDialog.buildNicknameBitmap(vipLevel, nickName, lottieDir);
    }

    public static final Bitmap access$buildRoomBitmap(RoomVipCardDialog roomVipCardDialog, String roomName, String lottieDir) {

        return roomVipCardDialog.buildRoomBitmap(roomName, lottieDir);
    }

    public static final void access$setCardBitmap$p(RoomVipCardDialog roomVipCardDialog, Bitmap bitmap) {

        roomVipCardDialog.cardBitmap = bitmap;
    }

    public static final ChairMessages.VipCardInfo access$getVipCard$p(RoomVipCardDialog roomVipCardDialog) {

        return roomVipCardDialog.vipCard;
    }

    public static final ChairMessages.ChairNickInfo access$getPlayer$p(RoomVipCardDialog roomVipCardDialog) {

        return roomVipCardDialog.player;
    }

    public static final CommonLottieAnimationView access$getLottieView$p(RoomVipCardDialog roomVipCardDialog) {

        return roomVipCardDialog.lottieView;
    }


    private final Bitmap buildRoomBitmap(String roomName, String lottieDir) {

        // Only the placeholder's width and height are used; the returned bitmap holds white text
        // in their place.
        Bitmap decodeFile = BitmapFactory.decodeFile(lottieDir + "/images/room.png");
        ImageUtils imageUtils = ImageUtils.Instance;

        return imageUtils.createTextBitmap(decodeFile.getWidth(), decodeFile.getHeight(), 25, roomName, "#FFFFFF");
    }


    private final Bitmap buildNicknameBitmap(int vipLevel, String nickName, String lottieDir) {

        Bitmap decodeFile = BitmapFactory.decodeFile(lottieDir + "/images/nicheng.png");
        // Nicknames of five or more characters go through StringUtils.ellipsize with limit 5,
        // while a four-character name stays whole.
        String nameStr = nickName.length() >= 5 ? StringUtils.ellipsize(nickName, 5) : nickName;
        // Level 2 gets #0E419D; every other level, for example 1 or 3, gets #964D13.
        String textColor = vipLevel != 2 ? "#964D13" : "#0E419D";
        ImageUtils imageUtils = ImageUtils.Instance;

        int width = decodeFile.getWidth();
        int height = decodeFile.getHeight();

        return imageUtils.createTextBitmap(width, height, 22, nameStr, textColor);
    }


    @Override
    public void dismiss() {

        // Cancels playback and clears the field first, so callbacks arriving later find null and
        // skip the view.
        CommonLottieAnimationView lottieView = this.lottieView;

        if (lottieView != null) {

            lottieView.cancelAnimation();
        }

        this.lottieView = null;
        // The exit animation is registered before the base dismiss runs.
        dismissAnim(createDismissAnimation());

        super.dismiss();
    }


    @Override
    public void show() {

        // The entry animation is registered before the base show runs.
        showAnim(createShowAnimation());

        super.show();
    }


    /**
     * Chained setter; pair it with setVipCard before the dialog updates, or onUpdate returns
     * early.
     */
    public final RoomVipCardDialog setPlayer(ChairMessages.ChairNickInfo chairNickInfo) {

        this.player = chairNickInfo;

        return this;
    }


    public final RoomVipCardDialog setVipCard(ChairMessages.VipCardInfo vipCardInfo) {

        this.vipCard = vipCardInfo;

        return this;
    }


    private final DialogAnimation createShowAnimation() {

        return new ShowAnimation();
    }


    private final DialogAnimation createDismissAnimation() {

        // Shrink-out effect with a duration of 250.
        DialogAnimation animation = new DismissAnimation().duration(250L);

        return animation;
    }


    public RoomVipCardDialog(Context context) {

        super(context);
    }
}
