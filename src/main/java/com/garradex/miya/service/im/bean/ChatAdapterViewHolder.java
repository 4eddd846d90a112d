/*
 * Plain holder for the views of one chat row, with public fields and no logic; message classes
 * fill it in. CustomMessage, for example, sizes leftMessage and positions greetMessageImg beneath
 * it.
 */
package com.garradex.miya.service.im.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ChatAdapterViewHolder {

    public TextView sender;
    public ImageView leftAvatar;
    public RelativeLayout rightImgMessage;
    public ImageView rightAvatar;
    public TextView rightDesc;
    public RelativeLayout rightPanel;
    public RelativeLayout leftImgMessage;
    public RelativeLayout sendLayout;
    public ProgressBar sending;
    public ImageView error;
    public TextView errorMsg;
    public TextView tvReadStatus;
    public RelativeLayout leftMessage;
    public RelativeLayout rightMessage;
    public RelativeLayout leftPanel;
    public TextView systemMessage;

    /**
     * CustomMessage centres this image under leftMessage and shows it only for received greet
     * messages.
     */
    public ImageView greetMessageImg;//问候消息
    public TextView receiverInfoText;//接收者信息
    public TextView leftRewardMessage;//打赏消息
    public View leftUnRead;
}
