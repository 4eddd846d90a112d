/*
 * Three nested holder classes: an empty marker type, one wrapping an IUserBean and one wrapping a
 * TalkMessage. Each payload is set once in the constructor and read only through a getter, since
 * neither class has a setter.
 */
package com.garradex.miya.service.gift;

import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserBean;

public class IGiftAction {
    public static class GiftViewCloseAction{}

    public static class ShowGiftViewAction{
        private IUserBean mUserProfile;

        public ShowGiftViewAction(IUserBean userBean){
            mUserProfile = userBean;
        }

        public IUserBean getUserBean(){
            return mUserProfile;
        }
    }

    public static class SendChatAction{
        private TalkMessage mMessage;

        public SendChatAction(TalkMessage message){
            mMessage = message;
        }

        public TalkMessage getMessage(){
            return mMessage;
        }
    }
}
