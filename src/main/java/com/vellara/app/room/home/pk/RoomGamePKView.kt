package com.vellara.app.room.home.pk

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.proto.PlayerProto.GetPlayerInfoListRequest
import app.proto.PlayerProto.GetPlayerInfoListResponse
import app.proto.ProtoMessages
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.modules.room.R
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.service.protocol.UserProtocol2
import com.vellara.skin.R.string as skinString
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.baseview.BaseFrameLayout

class RoomGamePKView(context: Context, attrs: AttributeSet? = null) : BaseFrameLayout(context, attrs) {

    inner class PkActionHandler: (ProtoMessages.PkEvent?) -> Unit {
        override fun invoke(event: ProtoMessages.PkEvent?) {
            if (event == null) return
            ContextUtils.safeRun(this@RoomGamePKView) {
                if (ContextUtils.isContextInvalid(context)) {
                    return@safeRun
                }
                // The touch X is recorded for every event, even an action none of the branches
                // handle.
                lastTouchX = event.touchX
                // Actions 0, 4 and 5 reset, 1 sets state 1, and 2 and 3 store the stats and
                // refresh; other values change only the touch X.
                when(event.action) {
                    0->{
                        reset()
                    }
                    1->{
                        setState(1)
                    }
                    2->{
                        pkInfo = event.stats
                        refreshPkState()
                    }
                    3->{
                        pkInfo = event.stats
                        refreshPkState()
                    }
                    4->{
                        reset()
                    }
                    5->{
                        reset()
                    }
                }
            }
        }
    }

    object NoOpClickListener: View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    inner class PkStatusHandler(
        private val mode: Int
    ): ((ProtoMessages.Owner?) -> Unit) {
        override fun invoke(owner: ProtoMessages.Owner?) {
            if (owner != null) {
                // The body runs 300 ms later, so the context is checked again inside because it
                // may have become invalid during the delay.
                launch(delay = 300L) {
                    if (ContextUtils.isContextInvalid(context)) {
                        return@launch
                    }
                    // Nothing happens when this view has no PK content layout.
                    findViewById<ConstraintLayout>(R.id.pkContentLayout) ?: return@launch
                    // Mode 1 leaves the panel as it is; every other mode collapses it.
                    when(mode){
                        1->{

                        }
                        2->{
                            collapsePk()
                        }
                        else->{
                            collapsePk()
                        }
                    }
                }
            }
            // Unlike a non-null owner, a null owner sets state 1 at once, with no delay.
            if (owner == null) {
                setState(1)
            }
        }
    }

    inner class PkUpdateHandler: (ProtoMessages.StatsBox?) -> Unit {
        override fun invoke(statsBox: ProtoMessages.StatsBox?) {
            if (statsBox == null) return
            ContextUtils.safeRun(this@RoomGamePKView) {
                if (ContextUtils.isContextInvalid(context)) {
                    return@safeRun
                }
                // The new stats are stored and drawn first; afterwards missing stats or any mode
                // other than 1 resets the view.
                pkInfo = statsBox.stats
                refreshPkState()
                val pkInfo = pkInfo;
                if (pkInfo == null || 1 != pkInfo.mode){
                    reset()
                    return@safeRun
                }
            }
        }
    }

    class InviteResponse(val sourceRequest: GetPlayerInfoListRequest,
                         request: GetPlayerInfoListRequest,
                         private val view: RoomGamePKView):
        UserProtocol2.GetPlayerInfoListProtocol(request) {
        override fun onResponse(response: Any?, fromCache: Boolean) {
            handleInviteResponse(response as GetPlayerInfoListResponse?, fromCache);
        }

        fun handleInviteResponse(response: GetPlayerInfoListResponse?, fromCache: Boolean):Unit {
            // The base class handles the response before the invite text is updated.
            super.onResponse(response, fromCache)
            ContextUtils.safeRun(this) {
                if (ContextUtils.isContextInvalid(view.context)) {
                    return@safeRun
                }
                if(response!=null){
                    // Only the first returned player's nickname goes into the text.
                    var player = response.players.get(0).player
                    var textView = view.findViewById<TextView>(R.id.receiveContentTv)
                    // API 24 and later take the Html.fromHtml overload with a flags argument;
                    // older versions only have the single-argument form, and both branches choose
                    // the same strings.
                    if(Build.VERSION.SDK_INT>=24){
                        var roomId = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
                        var pkInfo = view.pkInfo
                        // When this room owns the primary window, kind 1 uses tips3 and other
                        // kinds use tips with the secondary window's name; otherwise tips2 is
                        // used.
                        if(pkInfo?.primary?.window?.id == roomId){
                            if(pkInfo?.kind==1){
                                textView.text = Html.fromHtml(view.context.getString(skinString.room_game_pk_invite_tips3, player?.nickname), Html.FROM_HTML_MODE_COMPACT)
                            }else{
                                textView.text = Html.fromHtml(view.context.getString(skinString.room_game_pk_invite_tips, player?.nickname, pkInfo?.secondary?.window?.name), Html.FROM_HTML_MODE_COMPACT)
                            }
                        }else{
                            textView.text = Html.fromHtml(view.context.getString(skinString.room_game_pk_invite_tips2, player?.nickname), Html.FROM_HTML_MODE_COMPACT)
                        }
                    }else{
                        var roomId = ServiceLocator2.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
                        var pkInfo = view.pkInfo
                        if(pkInfo?.primary?.window?.id == roomId){
                            if(pkInfo?.kind==1){
                                textView.text = Html.fromHtml(view.context.getString(skinString.room_game_pk_invite_tips3, player?.nickname))
                            }else{
                                textView.text = Html.fromHtml(view.context.getString(skinString.room_game_pk_invite_tips, player?.nickname, pkInfo?.secondary?.window?.name))
                            }
                        }else{
                            textView.text = Html.fromHtml(view.context.getString(skinString.room_game_pk_invite_tips2, player?.nickname))
                        }
                    }
                }
            }
        }

        override fun onError(error: NetError?, fromCache: Boolean) {
            super.onError(error, fromCache)
        }
    }
}
