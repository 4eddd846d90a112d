/*
 * Shows a user's game cards in a profile zone: updateData fetches the cards for a user id through
 * BountyGameSuspend, then picks which layouts are visible from two things, whether the viewer owns
 * the profile and whether there are 0, 1 or more cards. setCardData then fills at most the first
 * two cards, using each card's BountyConfig looked up by gameType for name and icon. zoneUserId is
 * shared state: updateData stores it first, and isOwnProfile and refresh read it later, so refresh
 * only does something after updateData has been called. Clicks either copy nicknames, open Flutter
 * pages through FeatureApi, or show a GameCardDialog.
 */
package com.vellara.app.user.ui.mewo.zone.gamecard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.hs.app.featureApi.FeatureApi
import com.vellara.app.glide.GlideImageView
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.visitingcard.GameCardDialog
import com.vellara.app.utils.view.ViewUtils
import com.vellara.api.bounty.service.BountyService
import com.vellara.service.protocol.suspends.ktx.BountyGameSuspend
import com.vellara.skin.R.string
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpFrameLayout

import app.proto.BountyConfigs.BountyConfig
import app.proto.BountyProtocol.GameCard
import app.proto.BountyProtocol.GameCardAttr
import app.proto.BountyProtocol.GameCardAttrItem
import app.proto.BountyProtocol.GameCardInfo

class ZoneGameCardView : MvpFrameLayout<ZoneGameCardContract, ZoneGameCardPresenter>, ZoneGameCardContract {

    /**
     * Id of the user whose cards are shown; it stays 0 until updateData runs, and isOwnProfile
     * compares it with the logged-in user's id.
     */
    private var zoneUserId: Long = 0

    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        onCreate()
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        onCreate()
    }


    override fun getContentViewId(): Int {
        return R.layout.zone_game_card_view
    }

    override fun setListener() {
        // Both empty slots open the same Flutter page, so tapping either placeholder leads to the
        // same place.
        findViewById<ConstraintLayout>(R.id.emptyLayout1)?.setOnClickListener(EmptyLayout1ClickListener)
        findViewById<ConstraintLayout>(R.id.emptyLayout2)?.setOnClickListener(EmptyLayout2ClickListener)

        // Copies the nickname currently shown in slot 1, whatever setCardData last wrote there, as
        // plain text and confirms with a toast.
        findViewById<TextView>(R.id.nickName1)?.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", findViewById<TextView>(R.id.nickName1)?.text.toString())
            clipboard.setPrimaryClip(clip);
            ToastUtils.show("复制成功")
        }
        findViewById<TextView>(R.id.nickName2)?.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", findViewById<TextView>(R.id.nickName2)?.text.toString())
            clipboard.setPrimaryClip(clip);
            ToastUtils.show("复制成功")
        }

    }

    /**
     * The id is stored before the coroutine starts so that isOwnProfile, called inside it after
     * the request, compares against this user and not the previous one.
     */
    fun updateData(userId: Long) {
        zoneUserId = userId
        launch {
            val res = BountyGameSuspend.getGameCardInfo(userId)
            if (res.isSuccess) {
                val gameCards = res.getRes()?.cards?.toList()
                // With no cards, the owner sees only the first empty slot as a prompt, while other
                // viewers see nothing because the whole view is hidden.
                if (gameCards.isNullOrEmpty()) {
                    if (isOwnProfile()) {
                        ViewUtils.show(this@ZoneGameCardView)
                        findViewById<ConstraintLayout>(R.id.oneselfLayout)?.let { ViewUtils.show(it) }
                        findViewById<ConstraintLayout>(R.id.cardLayout1)?.let { ViewUtils.hide(it) }
                        findViewById<ConstraintLayout>(R.id.emptyLayout1)?.let { ViewUtils.show(it) }
                        findViewById<ConstraintLayout>(R.id.cardLayout2)?.let { ViewUtils.hide(it) }
                        findViewById<ConstraintLayout>(R.id.emptyLayout2)?.let { ViewUtils.hide(it) }
                    } else {
                        ViewUtils.hide(this@ZoneGameCardView)
                    }
                    return@launch
                }

                ViewUtils.show(this@ZoneGameCardView)
                if (isOwnProfile()) {
                    findViewById<ConstraintLayout>(R.id.oneselfLayout)?.let { ViewUtils.show(it) }
                    findViewById<ConstraintLayout>(R.id.otherLayout)?.let { ViewUtils.hide(it) }
                    // Owner layout: two or more cards fill both full slots. With exactly one card,
                    // slot 2 shows its empty placeholder instead, leaving room to add a card.
                    // Cards after the second are never shown.
                    if (gameCards.size > 1) {
                        findViewById<ConstraintLayout>(R.id.emptyLayout1)?.let { ViewUtils.hide(it) }
                        findViewById<ConstraintLayout>(R.id.emptyLayout2)?.let { ViewUtils.hide(it) }
                        findViewById<ConstraintLayout>(R.id.cardLayout1)?.let { ViewUtils.show(it) }
                        findViewById<ConstraintLayout>(R.id.cardLayout2)?.let { ViewUtils.show(it) }
                    } else {
                        findViewById<ConstraintLayout>(R.id.emptyLayout1)?.let { ViewUtils.hide(it) }
                        findViewById<ConstraintLayout>(R.id.emptyLayout2)?.let { ViewUtils.show(it) }
                        findViewById<ConstraintLayout>(R.id.cardLayout1)?.let { ViewUtils.show(it) }
                        findViewById<ConstraintLayout>(R.id.cardLayout2)?.let { ViewUtils.hide(it) }
                    }
                    setCardData(gameCards)
                } else {
                    findViewById<ConstraintLayout>(R.id.oneselfLayout)?.let { ViewUtils.hide(it) }
                    findViewById<ConstraintLayout>(R.id.otherLayout)?.let { ViewUtils.show(it) }
                    // Other viewers get the compact cardViewMin views instead of the full card
                    // layouts, with the second one hidden when there is a single card.
                    if (gameCards.size > 1) {
                        findViewById<ConstraintLayout>(R.id.cardViewMin1)?.let { ViewUtils.show(it) }
                        findViewById<ConstraintLayout>(R.id.cardViewMin2)?.let { ViewUtils.show(it) }
                    } else {
                        findViewById<ConstraintLayout>(R.id.cardViewMin1)?.let { ViewUtils.show(it) }
                        findViewById<ConstraintLayout>(R.id.cardViewMin2)?.let { ViewUtils.hide(it) }
                    }
                    setCardData(gameCards)
                }
            } else {
                // A failed request shows the server message and hides the whole view, whoever is
                // viewing.
                ToastUtils.show(res.msg)
                ViewUtils.hide(this@ZoneGameCardView)
            }
        }
    }

    private object EmptyLayout1ClickListener : OnClickListener {
        override fun onClick(p0: View?) {
            SC.get(FeatureApi::class.java).getFlutterApi().openFlutterPage(5)
        }
    }

    private object EmptyLayout2ClickListener : OnClickListener {
        override fun onClick(p0: View?) {
            SC.get(FeatureApi::class.java).getFlutterApi().openFlutterPage(5)
        }
    }

    /**
     * Binds cards 0 and 1 to their slots. The full-layout click listeners are set even when no
     * config exists, but the texts, images and compact-view dialog listener for a slot are set
     * only when its config lookup returns non-null.
     */
    private fun setCardData(gameCards: List<GameCard>) {
        if (gameCards.isEmpty()) {
            return
        }
        val card1 = gameCards[0]
        val config1 = SC.get(BountyService::class.java).getBountyConfManager().getConfig(card1.gameType)
        findViewById<ConstraintLayout>(R.id.cardLayout1)?.setOnClickListener {
            val map = HashMap<String, Any>()
            map["cardId"] = card1.cardId
            map["gameType"] = card1.gameType
            SC.get(FeatureApi::class.java).getFlutterApi().openFlutterPage(6, map)
        }

        var card2: GameCard? = null
        var config2: BountyConfig? = null
        // card2 is assigned before the listener that reads it is installed, and it is only set
        // when a second card exists.
        if (gameCards.size > 1) {
            card2 = gameCards[1]
            config2 = SC.get(BountyService::class.java).getBountyConfManager().getConfig(gameCards[1].gameType)
            findViewById<ConstraintLayout>(R.id.cardLayout2)?.setOnClickListener {
                val map = HashMap<String, Any>()
                map["cardId"] = card2!!.cardId
                map["gameType"] = card2!!.gameType
                SC.get(FeatureApi::class.java).getFlutterApi().openFlutterPage(6, map)
            }
        }

        if (config1 != null) {
            // The format string takes the config's game name plus the name from findAttrName. The
            // result is rendered as HTML, using the flags overload on API 24 (N) and later and the
            // single-argument form below that.
            val name1 = context.getString(string.user_zone_game_card_name, config1.name, findAttrName(card1.attrs))
            findViewById<TextView>(R.id.gameName1)?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(name1, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(name1)
            }
            // The same config icon, resolved to a CDN path, is loaded into both the small icon and
            // the larger image of the slot.
            findViewById<GlideImageView>(R.id.gameIconIv1)?.with(context)?.load(PathData.getCdnImagePath(config1.icon))
            findViewById<GlideImageView>(R.id.gameIv1)?.with(context)?.load(PathData.getCdnImagePath(config1.icon))
            findViewById<TextView>(R.id.nickName1)?.text = card1.nickName
            // The description line is the condensed attribute text from buildAttrSummary.
            findViewById<TextView>(R.id.gameDesTv1)?.text = buildAttrSummary(card1)

            findViewById<ConstraintLayout>(R.id.cardViewMin1)?.setOnClickListener {
                GameCardDialog(context, card1).showDialog()
            }
        }

        if (config2 != null) {
            val name2 = context.getString(string.user_zone_game_card_name, config2.name, findAttrName(card2?.attrs))
            findViewById<TextView>(R.id.gameName2)?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(name2, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(name2)
            }
            findViewById<GlideImageView>(R.id.gameIconIv2)?.with(context)?.load(PathData.getCdnImagePath(config2.icon))
            findViewById<GlideImageView>(R.id.gameIv2)?.with(context)?.load(PathData.getCdnImagePath(config2.icon))
            findViewById<TextView>(R.id.nickName2)?.text = card2?.nickName
            findViewById<TextView>(R.id.gameDesTv2)?.text = buildAttrSummary(card2)

            findViewById<ConstraintLayout>(R.id.cardViewMin2)?.setOnClickListener {
                card2?.let { it1 -> GameCardDialog(context, it1).showDialog() }
            }
        }
    }

    /**
     * 构建属性摘要
     */
    private fun buildAttrSummary(card: GameCard?): String {
        // Builds the text from only the first three attributes: item names are joined with commas,
        // and attributes are joined with a bar. Example: attrs [x,y], [z], [], [w] gives "x,y|z|"
        // after index 2, index 3 is skipped, and the trailing bar is then cut, leaving "x,y|z". A
        // null card or null attrs returns an empty string.
        var sb: String = ""
        if (card?.attrs != null) {
            val attrs = card.attrs
            for (i in attrs.indices) {
                val attr = attrs[i]
                // Indices 0, 1 and 2 only, matching the three configured entries.
                if (i <= 2) { // 配置3条
                    val items = attr.items
                    if (items != null) {
                        for (j in items.indices) {
                            val item = items[j]
                            sb += item.name
                            if (j != items.size - 1) {
                                sb += ","
                            }
                        }
                    }
                    // A bar is added only after a non-empty attribute that is not the last in the
                    // array. That bar can still end up trailing when later attributes are empty or
                    // skipped, which is why it is stripped below.
                    if (i != attrs.size - 1) {
                        if (items != null) {
                            if (items.isNotEmpty()) {
                                sb += "|"
                            }
                        }
                    }
                }
            }
        }
        if (sb.isNotEmpty()) {
            if (sb.endsWith("|")) {
                sb = sb.substring(0, sb.length - 1)
            }
        }
        return sb
    }

    /**
     * Returns the first item name of the first attribute whose type is 4. The search stops at that
     * attribute even when it has no items, and it returns an empty string in that case, for null
     * attrs, or when there is no such attribute.
     */
    private fun findAttrName(attrs: Array<GameCardAttr>?): String {
        if (attrs != null) {
            for (attr in attrs) {
                if (4 == attr.type) {
                    val items: Array<GameCardAttrItem>? = attr.items
                    if (items != null) {
                        if (items.isNotEmpty()) {
                            return items[0].name
                        }
                    }
                    return ""
                }
            }
        }
        return ""
    }


    private fun isOwnProfile(): Boolean {
        // Compares with the master profile id in the current user session, so the result changes
        // if that session's user changes.
        return zoneUserId == SC.get(IUserService::class.java).getUserSession().getMasterProfile().getId()
    }

    override fun setView() {

    }

    override fun createPresenter(): ZoneGameCardPresenter {
        return ZoneGameCardPresenter()
    }

    /**
     * Only the owner's view reloads, using the last stored id. Before any updateData call,
     * zoneUserId is 0, so the check normally fails and nothing is fetched.
     */
    override fun refresh() {
        if (isOwnProfile()) {
            updateData(zoneUserId)
        }
    }
}
