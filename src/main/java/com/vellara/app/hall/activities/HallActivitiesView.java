/*
 * Shows the hall's new-user gift entry: an image that asks NewUserGiftPresenter to check the gift
 * when tapped, plus the dialogs the presenter drives through the NewUserGiftView callbacks.
 * setGiftLoading shows or hides the image. showRegisteredGifts adds an AwardNewcomerDialog
 * fragment, and showRewardType forwards a type to it. showNewUserGifts shows a reward dialog
 * listing up to three gifts. That dialog is kept in rewardDialog and reused while the field is
 * set; its close button and cancel both clear the field. Static accessors give the anonymous
 * listeners the presenter and rewardDialog.
 */
package com.vellara.app.hall.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garradex.miya.service.gift.data.NewUserGiftBean;
import com.vellara.app.activitys.award.AwardNewcomerDialog;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.MvpBaseView;
import com.dalvenix.core.ui.mvp.MvpPresenter;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HallActivitiesView extends MvpBaseView<NewUserGiftView, NewUserGiftPresenter> implements NewUserGiftView {

    /**
     * Returns the presenter held by MvpBaseView; the image click listener reaches it this way.
     */
    public static final NewUserGiftPresenter presenterOf(HallActivitiesView view) {
        return view.getPresenter();
    }

    /**
     * The dialog listeners pass null through this to drop the held reward dialog.
     */
    public static final void setRewardDialogOf(HallActivitiesView view, ShowDialog dialog) {
        view.rewardDialog = dialog;
    }

    public static final ShowDialog rewardDialogOf(HallActivitiesView view) {
        return view.rewardDialog;
    }

    /**
     * createPresenter delegates here, so each call gives a new NewUserGiftPresenter.
     */
    protected NewUserGiftPresenter newPresenter() {
        return new NewUserGiftPresenter();
    }

    public int getContentViewId() {
        return R.layout.hall_activities_view;
    }

    @Override
    protected void setView() {
    }

    /**
     * Only the gift image is looked up. setListener and setGiftLoading dereference it, so this has
     * to run before either of them.
     */
    protected void findView() {
        View view = this.findViewById(R.id.img_new_user);
        this.newUserGiftImage = (ImageView) view;
    }

    @Override
    protected void setListener() {
        this.newUserGiftImage.setOnClickListener(
                (View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        presenterOf(HallActivitiesView.this).checkNewUserGift(true);
                    }
                }));
    }

    @Override
    public void setGiftLoading(boolean visible) {
        Logger.info("hall_log", "showNewUserGiftView " + visible);
        // GONE rather than INVISIBLE, so the hidden image takes no space in the layout.
        if (visible) {
            this.newUserGiftImage.setVisibility(View.VISIBLE);
        } else {
            this.newUserGiftImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRegisteredGifts(long yunGuanYinNumber, ArrayList<Integer> stateList) {
        Logger.info("hall_log", "showNewUserGiftDialog ");
        SupportActivity activity = this.getActivity();
        // With no activity there is no fragment manager, so nothing is shown and awardDialog keeps
        // its previous value.
        if (activity != null) {
            // Stored so that showRewardType can reach this dialog later; each call replaces the
            // reference.
            this.awardDialog =
                    AwardNewcomerDialog.newInstance(yunGuanYinNumber,
                            stateList);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add((Fragment) this.awardDialog, "AwardNewcomerDialog");
            // Lets the add go through even after the activity has saved its state; the dialog is
            // then not part of that saved state.
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void showNewUserGifts(List<? extends NewUserGiftBean> gifts) {
        Logger.info("hall_log", "showNewUserGiftRewardDialog ");
        // The dialog and its onUpdate are built only when none is held. The gifts list captured
        // here is therefore the one it renders until the field is cleared.
        if (this.rewardDialog == null) {
            this.rewardDialog = new ShowDialog(this.getContext()) {
                @Override
                public int getLayoutResId() {
                    return R.layout.dialog_nweuser_success;
                }

                @Override
                public void onUpdate(DialogHolder helper) {
                    // Rows 2 and 3 are the layouts shown or hidden below; row 1 is filled whenever
                    // gifts is non-empty.
                    ImageView mGiftImage1 = (ImageView) this.findViewById(R.id.giftImage1);
                    TextView mGifTv1 = (TextView) this.findViewById(R.id.gifTv1);
                    TextView mNumTv1 = (TextView) this.findViewById(R.id.numTv1);
                    LinearLayout mLayout2 = (LinearLayout) this.findViewById(R.id.layout2);
                    ImageView mGiftImage2 = (ImageView) this.findViewById(R.id.giftImage2);
                    TextView mGifTv2 = (TextView) this.findViewById(R.id.gifTv2);
                    TextView mNumTv2 = (TextView) this.findViewById(R.id.numTv2);
                    LinearLayout mLayout3 = (LinearLayout) this.findViewById(R.id.layout3);
                    ImageView mGiftImage3 = (ImageView) this.findViewById(R.id.giftImage3);
                    TextView mGifTv3 = (TextView) this.findViewById(R.id.gifTv3);
                    TextView mNumTv3 = (TextView) this.findViewById(R.id.numTv3);
                    // For a null or empty list, every view stays as laid out and no listeners are
                    // attached.
                    if (gifts != null && !gifts.isEmpty()) {
                        NewUserGiftBean gift1 = (NewUserGiftBean) gifts.get(0);
                        NewUserGiftBean gift2 = (NewUserGiftBean) null;
                        NewUserGiftBean gift3 = gift2;
                        ImageLoader loader = ImageLoader.INSTANCE;
                        loader.loadImage(mGiftImage1.getContext(), gift1.getGiftImage(), mGiftImage1);
                        mGifTv1.setText(((CharSequence) gift1.getDescription()));
                        // The count line joins name, "x" and count with no spaces, so name Rose
                        // and count 3 give Rosex3.
                        mNumTv1.setText(((CharSequence) (gift1.getGiftName()
                                + "x" + gift1.getGiftNum())));
                        // Only sizes 2 and 3 fill the extra rows. One gift shows row 1 only, two
                        // show rows 1 and 2, three show all three rows, and four or more show row
                        // 1 only, because neither branch matches.
                        if (gifts.size() == 2) {
                            gift2 = (NewUserGiftBean) gifts.get(1);
                        } else if (gifts.size() == 3) {
                            gift2 = (NewUserGiftBean) gifts.get(1);
                            gift3 = (NewUserGiftBean) gifts.get(2);
                        }

                        // gift3 is only ever set together with gift2, so the final else handles
                        // just the case where both are set.
                        if (gift2 == null && gift3 == null) {
                            mLayout2.setVisibility(View.GONE);
                            mLayout3.setVisibility(View.GONE);
                        } else if (gift2 != null && gift3 == null) {
                            mLayout2.setVisibility(View.VISIBLE);
                            mLayout3.setVisibility(View.GONE);
                            loader = ImageLoader.INSTANCE;
                            loader.loadImage(mGiftImage2.getContext(), gift2.getGiftImage(), mGiftImage2);
                            mGifTv2.setText(((CharSequence) gift2.getDescription()));
                            mNumTv2.setText(((CharSequence) (gift2.getGiftName()
                                    + "x" + gift2.getGiftNum())));
                        } else {
                            mLayout2.setVisibility(View.VISIBLE);
                            mLayout3.setVisibility(View.VISIBLE);
                            loader = ImageLoader.INSTANCE;
                            Context context = mGiftImage2.getContext();
                            loader.loadImage(context, gift2.getGiftImage(), mGiftImage2);
                            mGifTv2.setText(((CharSequence) gift2.getDescription()));
                            mNumTv2.setText(((CharSequence) (gift2.getGiftName()
                                    + "x" + gift2.getGiftNum())));
                            loader = ImageLoader.INSTANCE;
                            context = mGiftImage3.getContext();
                            loader.loadImage(context, gift3.getGiftImage(), mGiftImage3);
                            mGifTv3.setText(((CharSequence) gift3.getDescription()));
                            mNumTv3.setText(((CharSequence) (gift3.getGiftName()
                                    + "x" + gift3.getGiftNum())));
                        }

                        // The field is null-checked; when it is set, it holds this same dialog,
                        // which gets the cancel listener.
                        ShowDialog dialog = HallActivitiesView.rewardDialogOf(HallActivitiesView.this);
                        if (dialog != null) {
                            dialog.setOnCancelListener((DialogInterface.OnCancelListener) (new DialogInterface.OnCancelListener() {
                                @Override
                                public final void onCancel(DialogInterface di) {
                                    // Cancel and the action button both dismiss and clear
                                    // rewardDialog, so the next showNewUserGifts call builds a new
                                    // dialog.
                                    dismiss();
                                    if (HallActivitiesView.rewardDialogOf(HallActivitiesView.this) != null) {
                                        HallActivitiesView.setRewardDialogOf(HallActivitiesView.this
                                                , (ShowDialog) null);
                                    }

                                }
                            }));
                        }

                        ImageButton btn = (ImageButton) this.findViewById(R.id.actionBtn);
                        btn.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                dismiss();
                                if (HallActivitiesView.rewardDialogOf(HallActivitiesView.this) != null) {
                                    HallActivitiesView.setRewardDialogOf(HallActivitiesView.this
                                            , (ShowDialog) null);
                                }

                            }
                        }));
                    }

                }
            };
        }

        // The full-width scale is applied on every call, not only when the dialog is first built.
        ShowDialog dialog = this.rewardDialog;
        if (dialog != null) {
            dialog.widthScale(1.0F);
        }

        dialog = this.rewardDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public void showRewardType(int type) {
        // Does nothing until showRegisteredGifts has stored an awardDialog.
        Logger.debug("NewUserGift", "updateActionButtonStatus type %d", new Object[]{type});
        AwardNewcomerDialog dialog = this.awardDialog;
        if (dialog != null) {
            dialog.updateActionButtonStatus(type);
        }

    }

    /**
     * Mask 6 sets both bits 2 and 4, so this equals the three-argument constructor with null attrs
     * and style 0.
     */
    public HallActivitiesView(Context ctx){
        this(ctx,null, 0,6,null);
    }

    /**
     * Mask 4 & 2 is 0, so attrs is kept; 4 & 4 is 4, so defStyleAttr becomes 0.
     */
    public HallActivitiesView(Context ctx, AttributeSet attrs){
        this(ctx,attrs,0,4,null);
    }

    public HallActivitiesView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
    }

    // Default-argument constructor: mask bit 2 defaults attrs to null, bit 4 defaults defStyleAttr to 0
    public HallActivitiesView(Context ctx, AttributeSet attrs, int defStyleAttr, int mask,
                              Object marker) {
        this(ctx, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Set in findView and used by setListener and setGiftLoading.
     */
    private ImageView newUserGiftImage;
    /**
     * Non-null while a reward dialog is held; null means the next showNewUserGifts call builds a
     * new one.
     */
    private ShowDialog rewardDialog;
    /**
     * The last AwardNewcomerDialog added by showRegisteredGifts; showRewardType reads it.
     */
    private AwardNewcomerDialog awardDialog;
    /**
     * Maps view ids to the views found by _$_findCachedViewById; created on the first lookup.
     */
    private HashMap viewCache;

    @Override
    public NewUserGiftPresenter createPresenter() {
        return this.newPresenter();
    }

    /**
     * Only empties a cache that exists; if no lookup has run, it stays null.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are boxed as keys. A miss calls findViewById and stores the result even when it is
        // null; a stored null still reads as a miss, so the lookup is tried again next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
