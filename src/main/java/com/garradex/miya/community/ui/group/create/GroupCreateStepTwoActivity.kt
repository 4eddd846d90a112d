/*
 * Second step of group creation: the user writes the group introduction, kept within 120 length
 * units as measured by TextLengthUtil, and submits it with the photo path and name from step one.
 * The three group fields arrive from the launching intent through the generated injector class.
 * Submitting shows a loading dialog and disables the button, then hands the fields to the
 * presenter. The presenter answers through the IGroupCreateView methods at the bottom to hide the
 * dialog, re-enable the button or close the screen. A global layout listener keeps the scroll view
 * above the soft keyboard.
 */
package com.garradex.miya.community.ui.group.create

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.community.R
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.CommonBaseActivity
import com.vellara.app.common.color.TextLengthUtil
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.dialog.LoadViewDialog
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.ui.ToastUtils

@Route(path = "/community/group/GroupCreateStepTwoActivity")
class GroupCreateStepTwoActivity : CommonBaseActivity<IGroupCreateView, GroupCreateStepTwoPresenter>(), IGroupCreateView {
    // 以下字段由 GroupCreateStepTwoActivity$$ARouter$$Autowired 从intent中注入
    @JvmField
    var mGroupPhotoPath: String? = null

    @JvmField
    var mGroupName: String? = null

    @JvmField
    var mGroupIntroduce: String? = null

    /**
     * Created on the first submit and reused after that; the presenter hides it through
     * dismissProgressDialog.
     */
    private var mProgressDialog: LoadViewDialog? = null

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // The edited introduction goes back only when it is non-empty, with result code 4097
            // and the same extra key the injector reads.
            if (!TextUtils.isEmpty(mGroupIntroduce)){
                val intent = Intent()
                intent.putExtra("group_introduce", mGroupIntroduce)
                setResult(4097, intent)
            }
            finish()
        }
        findViewById<GradientButton>(R.id.gb_submit).setOnClickListener {
            // The watcher stores the introduction trimmed, so text made only of spaces counts as
            // empty here.
            if (TextUtils.isEmpty(mGroupIntroduce)){
                ToastUtils.show3(getString(com.vellara.skin.R.string.group_introduce_not_empty))
                return@setOnClickListener
            }
            //点击提交需要显示load_dialog
            showProgressDialog()
            // The button stays disabled until the presenter's callback, which re-enables it only
            // on failure, so repeated taps can't send duplicate requests.
            nextViewEnable(false)
            // Photo path and name must have come from the launching intent; if either is null, the
            // !! throws.
            presenter.createGroup(mGroupPhotoPath!!, mGroupName!!, mGroupIntroduce!!)
        }
        findViewById<EditText>(R.id.et_introdution).addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The trimmed field text is read instead of the s argument, so leading and
                // trailing spaces never count toward the limit.
                val newIntro = findViewById<EditText>(R.id.et_introdution).text.trim()
                if (!TextUtils.isEmpty(newIntro)){
                    // Over the limit, the last accepted introduction is put back. That setText
                    // runs this watcher again with the old text.
                    if (TextLengthUtil.getTextLength(newIntro.toString()) > 120f){
                        findViewById<EditText>(R.id.et_introdution).setText(mGroupIntroduce)
                        findViewById<EditText>(R.id.et_introdution).setSelection(mGroupIntroduce!!.length)
                    }else{
                        mGroupIntroduce = newIntro.toString()
                    }
                }else{
                    mGroupIntroduce = ""
                }
                // toInt drops the fraction, so a length of 37.5 units shows as 37.
                findViewById<TextView>(R.id.tv_num).text = String.format(getString(com.vellara.skin.R.string.group_introduce_num), TextLengthUtil.getTextLength(mGroupIntroduce).toInt())
            }

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    private fun showProgressDialog(){
        if(mProgressDialog == null){
            mProgressDialog = LoadViewDialog(this)
        }
        mProgressDialog?.show()
    }

    override fun createPresenter(): GroupCreateStepTwoPresenter {
        return GroupCreateStepTwoPresenter()
    }

    override fun findView() {
    }

    override fun getContentViewId(): Int {
        return R.layout.group_create_step_two_activity
    }

    override fun setView() {
        StatusBarUtil.setTransparentForImageView(this,  findViewById<LinearLayout>(R.id.ll_content))
        StatusBarUtil.setDarkMode(this)
        findViewById<TextView>(R.id.tv_step_num).text = "2"
        var currentNum = 0
        if(!TextUtils.isEmpty(mGroupIntroduce)){
            findViewById<EditText>(R.id.et_introdution).setText(mGroupIntroduce)
            findViewById<EditText>(R.id.et_introdution).setSelection(mGroupIntroduce!!.length)
            currentNum = TextLengthUtil.getTextLength(mGroupIntroduce).toInt()
        }
        // The counter starts at the length of the injected introduction, or 0 when none was
        // passed.
        findViewById<TextView>(R.id.tv_num).text = String.format(getString(com.vellara.skin.R.string.group_introduce_num, currentNum))
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                val r = Rect();
                val decorView = window.decorView;
                try {
                    decorView.getWindowVisibleDisplayFrame(r);
                    val screenHeight = decorView.rootView.height;
                    // Keyboard height is the root view height minus the bottom of the visible
                    // frame: 2000 minus 1200 gives an 800 bottom margin, which lifts the scroll
                    // view above the keyboard.
                    val keyboardHeight = screenHeight - r.bottom;

                    // The cast requires the scroll view's parent to be a LinearLayout; any other
                    // parent throws, and the catch below handles it.
                    val layoutParams = findViewById<ScrollView>(R.id.sv).layoutParams as LinearLayout.LayoutParams
                    // Laid out again only when the margin changes, or each layout would ask for the next.
                    if (layoutParams.bottomMargin != keyboardHeight) {
                    layoutParams.setMargins(0,0,0,keyboardHeight)
                    findViewById<ScrollView>(R.id.sv).requestLayout()
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    // Failures are reported and swallowed, so a bad layout pass never crashes the
                    // screen.
                    CrashProxy.postCatchedException(e)
                }

            }
        })
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * The presenter calls this after a failed request to allow another submit.
     */
    override fun nextViewEnable(enable: Boolean) {
        findViewById<GradientButton>(R.id.gb_submit).isEnabled = enable
    }

    override fun dismissProgressDialog() {
        mProgressDialog?.dismiss()
    }
}
