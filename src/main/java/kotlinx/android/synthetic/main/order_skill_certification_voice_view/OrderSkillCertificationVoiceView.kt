/*
 * Gives a View typed getters for a voice-introduction recorder: texts, images, a Lottie animation
 * and two linear layouts. These use findViewById, which searches the receiver and its descendants.
 * Unlike the requireViewById getters elsewhere, it does not throw when no view has the id.
 */
package kotlinx.android.synthetic.main.order_skill_certification_voice_view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.vellara.app.order.R

/** The views of layout order_skill_certification_voice_view, by id. */
val View.tvOderSkillVoiceRerecord: TextView get() = findViewById(R.id.tvOderSkillVoiceRerecord)
val View.ivRecord: ImageView get() = findViewById(R.id.ivRecord)
val View.ivOderVoiceIntroduce: ImageView get() = findViewById(R.id.ivOderVoiceIntroduce)
val View.btnSoundChange: TextView get() = findViewById(R.id.btnSoundChange)
/**
 * Typed LottieAnimationView; the view at this id must be that class or a subclass.
 */
val View.voiceLottie: LottieAnimationView get() = findViewById(R.id.voiceLottie)
val View.layoutSound: LinearLayout get() = findViewById(R.id.layoutSound)
val View.llOderVoiceIntroduce: LinearLayout get() = findViewById(R.id.llOderVoiceIntroduce)
val View.tvRecordHint: TextView get() = findViewById(R.id.tvRecordHint)
val View.tvOrderVoiceIntroduceTime: TextView get() = findViewById(R.id.tvOrderVoiceIntroduceTime)
val View.tvSoundContent: TextView get() = findViewById(R.id.tvSoundContent)
