/*
 * Grid cell for a single GiftsBean: it shows the name, the icon and the owned count read from the
 * bag service, draws a selected background on request, and plays a bounce on the icon when its
 * root is touched. The constructors inflate the layout into the view and fetch the bag service,
 * but child views are looked up only in onFinishInflate, so setData and the other setters need
 * that callback to have run first. setData drives refreshView, which reads the bag count and
 * passes positive counts to setGiftAmountNum, and that method writes the count back into the bag
 * service.
 */
package com.vellara.app.gift.bijou;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.gift.R;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.service.ServiceLocator2;

public class BijouItemView extends RelativeLayout {
    /**
     * Current gift; null until setData is called, and every refresh reads it.
     */
    private GiftsBean giftData;
    private ImageView giftIcon;
    private IBagService bagService;
    private TextView nameText;
    private TextView flowerNumText;
    private ImageView selectImage;
    private RelativeLayout rootView;

    public GiftsBean getData(){
        return giftData;
    }

    public void setData(GiftsBean info){
        giftData = info;
        refreshView();
    }


    public BijouItemView(Context context) {
        super(context);
        inflateView(context);
    }

    public BijouItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public BijouItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void inflateView(Context context){
        // Inflating with this as the parent attaches the layout's views directly to this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.gift_bijou_item_view,this);
        bagService = ServiceLocator2.get(IBagService.class);
    }

    private void bindViews(){
        nameText = findViewById(R.id.tv_gift_name);
        giftIcon = findViewById(R.id.iv_imgGiftItem);
        selectImage = findViewById(R.id.imgSelectGiftItem);
        flowerNumText = findViewById(R.id.flower_num);
        rootView = findViewById(R.id.root_view);
        // Fires on every touch event and returns false, so the touch is not consumed and normal
        // click handling still runs; a drag restarts the bounce on each move event.
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                playClickAnimation();
                return false;
            }
        });
    }

    private void refreshView(){
        nameText.setText(giftData.getName());
        // The bag count decides the badge: a count of 3 shows "x3", while 0 or less hides it
        // without calling setGiftAmountNum, even for gift id 8.
        int giftNum = bagService.getBagItemNum(giftData.getGiftId());
        if (giftNum > 0){
            flowerNumText.setVisibility(VISIBLE);
            setGiftAmountNum(giftNum);
        } else {
            flowerNumText.setVisibility(GONE);
        }
        ImageLoader.INSTANCE.loadImage( getContext(),giftData.getGiftIcon(), giftIcon);
    }

    public void setGiftAmountNum(int giftAmountNum) {
        //小花花需要一直显示
        if (giftData.getGiftId() == 8){
            flowerNumText.setVisibility(VISIBLE);
        } else {
            if (giftAmountNum > 0)  {
                flowerNumText.setVisibility(VISIBLE);
            } else  {
                flowerNumText.setVisibility(GONE);
            }
        }
        // Every call writes the count back into the bag service, so updating the badge also
        // changes the stored amount for this gift id.
        bagService.updateBagItem(giftData.getGiftId(),giftAmountNum);
        flowerNumText.setText("x" + giftAmountNum);
    }


    /**
     * Only the root background changes: any value other than VISIBLE, such as INVISIBLE or GONE,
     * makes it transparent, and the view's own visibility is left as it is.
     */
    public void setSelectViewVisible(int visibility) {
        if (visibility != VISIBLE){
            rootView.setBackgroundResource(com.vellara.skin.R.color.transparent);
        } else {
            rootView.setBackgroundResource(com.vellara.skin.R.drawable.gift_oval_item_selected_bg);
        }
    }


    private void playClickAnimation(){
        // Each touch builds and starts a new set on the same icon.
        AnimatorSet animatorSet = createBounceAnimator(giftIcon);
        animatorSet.start();
    }

    /**
     * Builds five 100 ms stages that scale X and Y together through 1.0, 0.8, 0.5, 1.2, 0.9 and
     * back to 1.0, about 500 ms in all; the set is returned without being started.
     */
    public AnimatorSet createBounceAnimator(View viewTarget) {
        ObjectAnimator imgAnimX1 = ObjectAnimator.ofFloat(viewTarget, "ScaleX", new float[]{1.0f, 0.8f});
        ObjectAnimator imgAnimY1 = ObjectAnimator.ofFloat(viewTarget, "ScaleY", new float[]{1.0f, 0.8f});
        imgAnimX1.setDuration(100);
        imgAnimY1.setDuration(100);
        ObjectAnimator imgAnimX2 = ObjectAnimator.ofFloat(viewTarget, "ScaleX", new float[]{0.8f, 0.5f});
        ObjectAnimator imgAnimY2 = ObjectAnimator.ofFloat(viewTarget, "ScaleY", new float[]{0.8f, 0.5f});
        imgAnimX2.setDuration(100);
        imgAnimY2.setDuration(100);
        ObjectAnimator imgAnimY3 = ObjectAnimator.ofFloat(viewTarget, "ScaleY", new float[]{0.5f, 1.2f});
        ObjectAnimator imgAnimX3 = ObjectAnimator.ofFloat(viewTarget, "ScaleX", new float[]{0.5f, 1.2f});
        imgAnimX3.setDuration(100);
        imgAnimY3.setDuration(100);
        ObjectAnimator imgAnimY4 = ObjectAnimator.ofFloat(viewTarget, "ScaleY", new float[]{1.2f, 0.9f});
        ObjectAnimator imgAnimX4 = ObjectAnimator.ofFloat(viewTarget, "ScaleX", new float[]{1.2f, 0.9f});
        imgAnimX4.setDuration(100);
        imgAnimY4.setDuration(100);
        ObjectAnimator imgAnimY5 = ObjectAnimator.ofFloat(viewTarget, "ScaleY", new float[]{0.9f, 1.0f});
        ObjectAnimator imgAnimX5 = ObjectAnimator.ofFloat(viewTarget, "ScaleX", new float[]{0.9f, 1.0f});
        imgAnimX5.setDuration(100);
        imgAnimY5.setDuration(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(imgAnimX1).with(imgAnimY1);
        // Each stage is chained after the previous stage's Y animator, which lasts as long as its
        // X partner, so the stages run strictly one after another.
        animatorSet.play(imgAnimX2).with(imgAnimY2).after(imgAnimY1);
        animatorSet.play(imgAnimX3).with(imgAnimY3).after(imgAnimY2);
        animatorSet.play(imgAnimX4).with(imgAnimY4).after(imgAnimY3);
        animatorSet.play(imgAnimX5).with(imgAnimY5).after(imgAnimY4);
        return animatorSet;
    }
}
