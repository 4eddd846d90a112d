/*
 * Maps the ids of a settings layout to typed views on any Activity. Each getter calls findViewById
 * afresh on every read, so nothing is cached and the view comes from whatever layout is current.
 * Read these only after the layout has been set as content.
 */
package kotlinx.android.synthetic.main.activity_room_setting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.modules.room.R
import com.vellara.app.widgets.view.SwitchButton

/** The views of layout activity_room_setting, by id. */
val Activity.layoutRoomCover: View get() = findViewById(R.id.layoutRoomCover)
/**
 * Typed as ImageView, so a view of another class at this id makes the read fail with a
 * ClassCastException.
 */
val Activity.ivRoomCover: ImageView get() = findViewById(R.id.ivRoomCover)
val Activity.layoutRoomName: View get() = findViewById(R.id.layoutRoomName)
/**
 * Name-based pairs such as layoutRoomName and tvRoomName are distinct ids, and each getter finds
 * only its own view.
 */
val Activity.tvRoomName: TextView get() = findViewById(R.id.tvRoomName)
val Activity.layoutRoomNotice: View get() = findViewById(R.id.layoutRoomNotice)
val Activity.layoutRoomReception: View get() = findViewById(R.id.layoutRoomReception)
val Activity.layoutRoomAdmin: View get() = findViewById(R.id.layoutRoomAdmin)
val Activity.tvAdminAmount: TextView get() = findViewById(R.id.tvAdminAmount)
val Activity.layoutRoomBlack: View get() = findViewById(R.id.layoutRoomBlack)
val Activity.layoutRoomLock: View get() = findViewById(R.id.layoutRoomLock)
/**
 * This getter and every sb property below return the SwitchButton type imported from
 * com.vellara.app.widgets.view, not a platform switch.
 */
val Activity.sbRoomLock: SwitchButton get() = findViewById(R.id.sbRoomLock)
val Activity.layoutPwd: View get() = findViewById(R.id.layoutPwd)
val Activity.tvRoomPwd: TextView get() = findViewById(R.id.tvRoomPwd)
val Activity.layoutRoomCharm: View get() = findViewById(R.id.layoutRoomCharm)
val Activity.sbRoomCharm: SwitchButton get() = findViewById(R.id.sbRoomCharm)
val Activity.layoutRoomSmallGiftAnim: View get() = findViewById(R.id.layoutRoomSmallGiftAnim)
val Activity.sbRoomSmallGiftAnim: SwitchButton get() = findViewById(R.id.sbRoomSmallGiftAnim)
val Activity.layoutRoomTalkDuration: View get() = findViewById(R.id.layoutRoomTalkDuration)
val Activity.sbRoomTalkDuration: SwitchButton get() = findViewById(R.id.sbRoomTalkDuration)
val Activity.layoutRoomRank: View get() = findViewById(R.id.layoutRoomRank)
val Activity.sbRoomRank: SwitchButton get() = findViewById(R.id.sbRoomRank)
val Activity.layoutRoomPublicChat: View get() = findViewById(R.id.layoutRoomPublicChat)
val Activity.sbRoomPublicChat: SwitchButton get() = findViewById(R.id.sbRoomPublicChat)
val Activity.layoutHomeDisplay: View get() = findViewById(R.id.layoutHomeDisplay)
val Activity.sbHomeDisplay: SwitchButton get() = findViewById(R.id.sbHomeDisplay)
val Activity.layoutRoomPK: View get() = findViewById(R.id.layoutRoomPK)
val Activity.sbRoomPK: SwitchButton get() = findViewById(R.id.sbRoomPK)
/**
 * Despite its layout prefix, layoutRoomVoiceModel is declared as a RecyclerView, so RecyclerView
 * members such as setAdapter are available without a cast.
 */
val Activity.layoutRoomVoiceModel: RecyclerView get() = findViewById(R.id.layoutRoomVoiceModel)
val Activity.btnExit: TextView get() = findViewById(R.id.btnExit)
