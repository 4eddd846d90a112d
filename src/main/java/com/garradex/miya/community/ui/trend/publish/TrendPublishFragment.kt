/*
 * Builds a screen for writing and publishing a community trend post made of text, images, tags and
 * groups. Launch arguments set a default group, tag and shared image in setView, and images picked
 * in the gallery come back through onActivityResult. Both kinds of image are compressed into a
 * cache folder before publishing is allowed. The listeners fill contentStr, chooseTagList,
 * chooseGroupList, defaultGroupIdList and isCompressed, and publish reads these fields and hands
 * them to the presenter. The overridden view methods update the same fields and widgets, and each
 * button click also sends a report entry with its own k3 value.
 */
package com.garradex.miya.community.ui.trend.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.garradex.miya.community.R
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.community.ui.trend.group.ChooseGroupFragment
import com.garradex.miya.community.ui.trend.tag.AddTagActivity
import com.garradex.miya.community.view.TrendChooseGroupView
import com.garradex.miya.community.view.TrendPublishPhotoView
import com.garradex.miya.community.view.TrendTagView
import com.garradex.miya.service.report.IReportService
import com.garradex.miya.service.report.ReportEntry
import com.garradex.miya.service.user.IUserService
import com.fenlario.compress.CompressImagesListener
import com.fenlario.compress.PhotoCompressUtil
import com.fenlario.module.hallpage.hallapi.api.event.trend.RefreshTrendUnreadMessageNumEvent
import com.dalsarel.data.SharedData
import com.vellara.app.common.color.TextLengthUtil
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.dialog.LoadViewDialog
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.SC
import com.dalvenix.core.storage.FileStorage
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpFragment
import com.dalvenix.core.util.FileUtils
import com.zhihu.matisse.Matisse

import proto.community.CommunityMsgProto

class TrendPublishFragment : MvpFragment<ITrendPublishView, TrendPublishPresenter>(), ITrendPublishView {


    companion object {
        /**
         * Upper bound for the post text, in TextLengthUtil length units; the text watcher compares
         * the measured length against it.
         */
        const val LIMIT_NUM = 150
        /**
         * Cut-off used when the text is too long: the watcher truncates the content to this many
         * characters.
         */
        const val PROMPT_NUM = 150 //展示提醒的字数

        /**
         * setView reads these arguments under the keys group_id, group_name, tag_id, tag_name,
         * image_share_url and community_entry.
         */
        fun newInstance(args: Bundle): TrendPublishFragment {
            val fragment = TrendPublishFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Loading dialog shown while publishing; onPublishOver dismisses it.
     */
    private var dialog: LoadViewDialog? = null
    private var isCommunityMainEntry = false
    /**
     * False while a compression job is running; publish refuses to send until a success or failure
     * callback sets it back to true.
     */
    private var isCompressed: Boolean = false
    private val defaultGroup = CommunityMsgProto.CommunityGroup()
    /**
     * Ids handed to ChooseGroupFragment as group_ids; seeded from the launch group and rebuilt by
     * showChooseGroup.
     */
    private val defaultGroupIdList: MutableList<Long> = ArrayList()
    /**
     * Trimmed editor text as last accepted by the watcher; this, not the raw EditText content, is
     * what publish sends.
     */
    private var contentStr: String = ""
    private val chooseTagList: MutableList<CommunityMsgProto.TrendTag> = ArrayList()
    private val chooseGroupList: MutableList<CommunityMsgProto.CommunityGroup> = ArrayList()
    /**
     * Cache folder that compressed images are written to; initBefore sets it.
     */
    private var publishImgPath: String = ""
    private var shareImagePath: String = ""

    override fun createPresenter(): TrendPublishPresenter {
        return TrendPublishPresenter()
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.trend_fragment_publish
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    /**
     * Builds the folder path under community/publish in the cache location and prepares it with
     * FileUtils before any compression writes into it.
     */
    override fun initBefore() {
        val file = FileStorage.getInstance().getFile(FileStorage.Location.Cache)
        publishImgPath = file.absolutePath + "/community/publish/"
        FileUtils.createDirs(publishImgPath)
        FileUtils.clearDir(publishImgPath, true)
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
    }

    override fun setView() {
        (view!!.findViewById<View>(R.id.btnBack) as ImageView).setImageResource(com.vellara.skin.R.drawable.skin_ic_back)
        (view!!.findViewById<View>(R.id.txtTitle) as TextView).text =
                getString(com.vellara.skin.R.string.trend_publish)

        // Missing arguments fall back to 0 ids, empty names, no shared image and a non-main entry.
        val groupId = arguments?.getLong("group_id") ?: 0L
        val groupName = arguments?.getString("group_name") ?: ""
        val tagId = arguments?.getLong("tag_id") ?: 0L
        val tagName = arguments?.getString("tag_name")?:""
        shareImagePath = arguments?.getString("image_share_url")?:""
        isCommunityMainEntry = arguments?.getBoolean("community_entry") ?: false

        // The group and tag defaults are set before the optional image compression starts, and the
        // first-use dialog is shown last.
        initGroup(groupId, groupName)
        initTag(tagId, tagName)
        if (!TextUtils.isEmpty(shareImagePath)) {
            setPublishImage()
        }
        showDialog()
    }

    private fun initGroup(groupId: Long, groupName: String) {
        // Only a positive id becomes a preselected group. An id of 0 still fills defaultGroup, for
        // example with an empty name, and the group view shows that default content.
        if (groupId > 0) {
            defaultGroupIdList.add(groupId)
        }
        defaultGroup.groupId = groupId
        defaultGroup.groupName = groupName
        (view!!.findViewById<View>(R.id.trend_publish_group) as TrendChooseGroupView?)?.setDefaultContent(defaultGroup)
    }

    private fun initTag(tagId: Long, tagName: String) {
        // A tag id of 0 or below leaves the tag view untouched. A positive tag is also added to
        // chooseTagList, so publish sends it and chooseTag passes its id on.
        if (tagId > 0) {
            val tagList: MutableList<CommunityMsgProto.TrendTag> = ArrayList()
            val tag = CommunityMsgProto.TrendTag()
            tag.tagId = tagId
            tag.tagName = tagName
            tagList.add(tag)
            chooseTagList.add(tag)
            (view!!.findViewById<View>(R.id.trend_publish_tag) as TrendTagView?)?.setDataList(tagList)
        }
    }

    /**
     * 压缩分享图片
     */
    private fun setPublishImage() {
        // Cleared first so publish is blocked until compression finishes.
        isCompressed = false
        PhotoCompressUtil.compress(BaseApp.getApplication(), mutableListOf(shareImagePath), publishImgPath, object : CompressImagesListener {
            // The callback looks up the photo view with view?., so if it arrives after the view is
            // gone nothing is shown.
            override fun onSuccess(compressedImgList: ArrayList<String>) {
                isCompressed = true
                (view?.findViewById<View>(R.id.trend_publish_photo) as TrendPublishPhotoView?)?.setData(compressedImgList)
            }

            // On failure the uncompressed shared image is used instead, and isCompressed is still
            // set to true, so a failed compression does not block publishing.
            override fun onFail(e: Throwable) {
                Logger.e("TrendCtrl", "compress error: $e")
                isCompressed = true
                (view?.findViewById<View>(R.id.trend_publish_photo) as TrendPublishPhotoView?)?.setData(mutableListOf(shareImagePath))
            }
        })
    }

    private fun showDialog() {
        val sharePref = SharedData.getInstance()
        val userSession = SC.get(IUserService::class.java).userSession
        val masterProfile = userSession.masterProfile
        // The flag key is per user, built from the prefix plus the master profile id, so each
        // account sees the notice once.
        var dialogIsShow = sharePref.getBoolean("TrendPublishDialogFragment" + masterProfile.id, false)

        // The notice is shown only while the fragment has a context. The flag is written on
        // dismiss, not on show, so a dialog that is never dismissed appears again next time.
        context?.let {
            if (!dialogIsShow) {
                val dialog1 = TrendPublishDialog(requireContext())
                dialog1.setContent(requireContext().getString(com.vellara.skin.R.string.trend_publish_dialog_content))
                dialog1.setTitle(requireContext().getString(com.vellara.skin.R.string.trend_publish_dialog_title))
                dialog1.setTextSure(requireContext().getString(com.vellara.skin.R.string.trend_publish_dialog_btn))
                dialog1.setOnlySure(true)
                dialog1.widthScale(0.8f)
                dialog1.setContentGravity(Gravity.LEFT)
                dialog1.setOnDismissCallback { dialog -> SharedData.getInstance().putBoolean("TrendPublishDialogFragment" + SC.get(IUserService::class.java).userSession.masterProfile.id, true) }
                dialog1.show()
            }
        }

    }

    override fun setListener() {
        (view!!.findViewById<View>(R.id.trend_publish_et) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editText = view!!.findViewById<View>(R.id.trend_publish_et) as EditText
                // When the field is empty, contentStr is cleared and the counter below shows the
                // empty length.
                if (TextUtils.isEmpty(editText.text)) contentStr = ""
                // The length check uses the trimmed text, so leading and trailing whitespace never
                // counts toward the limit and is not sent.
                val content = s.toString().trim { it <= ' ' }
                // Length is measured with TextLengthUtil rather than String.length, and the
                // counter rounds up: a measured 10.5 shows as 11.
                val length = TextLengthUtil.getCharLength(content).toFloat()
                when {
                    // Within the limit the trimmed text is accepted and the counter uses the
                    // COLOR_L2 color.
                    length <= LIMIT_NUM -> { //达不到限制数量
                        contentStr = content
                        (view!!.findViewById<View>(R.id.trend_publish_text_num) as TextView?)?.text =
                                getString(com.vellara.skin.R.string.trend_publish_text_num, Math.ceil(length.toDouble()).toInt())
                        (view!!.findViewById<View>(R.id.trend_publish_text_num) as TextView?)?.setTextColor(resources.getColor(com.vellara.skin.R.color.COLOR_L2))
                    }
                    length > LIMIT_NUM && length <= PROMPT_NUM -> { //提示字数
                        contentStr = content
                        (view!!.findViewById<View>(R.id.trend_publish_text_num) as TextView?)?.text =
                                getString(com.vellara.skin.R.string.trend_publish_text_num, Math.ceil(length.toDouble()).toInt())
                        (view!!.findViewById<View>(R.id.trend_publish_text_num) as TextView?)?.setTextColor(resources.getColor(com.vellara.skin.R.color.COLOR_A2))
                    }
                    else -> { //当检测到字数超出当前字符的限制字数后执行
                        // Over the limit the text is cut to its first PROMPT_NUM characters and
                        // written back. setText fires this watcher again with the shorter text,
                        // and the cursor moves to the end so typing continues after the cut.
                        contentStr = content.substring(0, PROMPT_NUM)
                        (view!!.findViewById<View>(R.id.trend_publish_et) as EditText).setText(contentStr)
                        (view!!.findViewById<View>(R.id.trend_publish_et) as EditText).setSelection(
                                contentStr.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        (view!!.findViewById<View>(R.id.trend_publish_et) as EditText).setOnTouchListener { v, event ->
            if (canTextScroll()) {
                // While the editor has text to scroll, the parent is told not to intercept
                // touches, so dragging scrolls the text instead of the page. The request is
                // released on ACTION_UP.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the touch itself.
            return@setOnTouchListener false
        }

        (view!!.findViewById<View>(R.id.publish_btn) as GradientButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                publish()
            }
        })

        (view!!.findViewById<View>(R.id.trend_publish_choose_tag) as LinearLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                chooseTag()
            }
        })

        (view!!.findViewById<View>(R.id.trend_publish_group) as TrendChooseGroupView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                chooseGroup()
            }
        })

        (view!!.findViewById<View>(R.id.btnBack) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBack()
            }
        })
    }

    /**
     * Compares the height of the laid-out text with the visible height inside the compound
     * paddings.
     */
    private fun canTextScroll(): Boolean {
        val scrollY = (view!!.findViewById<View>(R.id.trend_publish_et) as EditText).scrollY
        val scrollRange = (view!!.findViewById<View>(R.id.trend_publish_et) as EditText).layout.height
        val scrollExtent = (view!!.findViewById<View>(R.id.trend_publish_et) as EditText).height -
                (view!!.findViewById<View>(R.id.trend_publish_et) as EditText).compoundPaddingTop -
                (view!!.findViewById<View>(R.id.trend_publish_et) as EditText).compoundPaddingBottom
        val scrollDifference = scrollRange - scrollExtent
        // For example, text laid out 600 px tall in a 400 px visible area gives a difference of
        // 200, so at scrollY 0 the check 0 < 199 returns true. If the text is shorter, giving a
        // difference of -100, both checks fail and the page keeps its touches.
        return scrollDifference != 0 && (scrollY > 0 || scrollY < scrollDifference - 1)
    }

    override fun showTag(tagList: List<CommunityMsgProto.TrendTag>) {
        if (tagList.isEmpty()) {
            (view!!.findViewById<View>(R.id.trend_publish_tag) as TrendTagView?)?.visibility = View.GONE
        } else {
            (view!!.findViewById<View>(R.id.trend_publish_tag) as TrendTagView?)?.visibility = View.VISIBLE
            // A non-empty result replaces the selected tags completely rather than merging with
            // them.
            chooseTagList.clear()
            chooseTagList.addAll(tagList)
            (view!!.findViewById<View>(R.id.trend_publish_tag) as TrendTagView?)?.setDataList(tagList)
        }
    }

    override fun showChooseGroup(myGroupList: List<CommunityMsgProto.CommunityGroup>) {
        // Both lists are rebuilt from the result, so the ids and the groups stay in step with what
        // is shown.
        defaultGroupIdList.clear()
        chooseGroupList.clear()
        if (myGroupList.isEmpty()) {
            // An empty choice resets the default group to id 0 and an empty name.
            defaultGroup.groupId = 0
            defaultGroup.groupName = ""
            (view!!.findViewById<View>(R.id.trend_publish_group) as TrendChooseGroupView?)?.setDefaultContent(defaultGroup)
        } else {
            chooseGroupList.addAll(myGroupList)
            var chooseText = getString(com.vellara.skin.R.string.already_choose)
            // Builds the summary text: the names follow the already_choose prefix, separated by a
            // full-width comma with none after the last one. Groups A and B give the prefix plus
            // "A，B".
            for (i in myGroupList.indices) {
                chooseText += if (i == myGroupList.size - 1) {
                    myGroupList[i].groupName
                } else {
                    myGroupList[i].groupName + "，"
                }
                defaultGroupIdList.add(myGroupList[i].groupId)
            }
            (view!!.findViewById<View>(R.id.trend_publish_group) as TrendChooseGroupView?)?.setChooseContent(chooseText)
        }
    }

    override fun hideGroup() {
        (view!!.findViewById<View>(R.id.trend_publish_group) as TrendChooseGroupView?)?.visibility = View.GONE
    }

    private fun publish() {
        // Publishing needs at least one image in the photo view.
        if ((view!!.findViewById<View>(R.id.trend_publish_photo) as TrendPublishPhotoView).getImgList().isEmpty()) {
            ToastUtils.showResId(com.vellara.skin.R.string.community_publish_should_choose_img)
            return
        }
        // Blocks sending while a compression job is still running, so the image list is not sent
        // before the compressed paths arrive.
        if (!isCompressed) {
            ToastUtils.showResId(com.vellara.skin.R.string.community_publish_handle_img)
            return
        }
        (view!!.findViewById<View>(R.id.publish_btn) as GradientButton?)?.setClickable(false)
        dialog = LoadViewDialog(activity, getString(com.vellara.skin.R.string.community_upload_tips))
        dialog?.show()
        // Sends the trimmed text kept by the watcher together with the current image, tag and
        // group lists.
        presenter.publish(
                contentStr,
                (view!!.findViewById<View>(R.id.trend_publish_photo) as TrendPublishPhotoView).getImgList(),
                chooseTagList,
                chooseGroupList)
        SC.get(IReportService::class.java).reportEntry(ReportEntry("senderDynamic0101").put("k3", 3))
    }

    private fun chooseTag() {
        val intent = Intent(context, AddTagActivity::class.java)
        // The current tag ids are passed as strings under tagIdArray. The activity is started
        // without a request code, so onActivityResult does not see its result.
        val tagIdArray = arrayListOf<String>()
        if (chooseTagList.isNotEmpty()) {
            chooseTagList.indices.forEach { index ->
                val trendTag = chooseTagList[index]
                tagIdArray.add(trendTag.tagId.toString())
            }
        }
        intent.putStringArrayListExtra("tagIdArray", tagIdArray)
        startActivity(intent)
        SC.get(IReportService::class.java).reportEntry(ReportEntry("senderDynamic0101").put("k3", 1))
    }

    private fun chooseGroup() {
        val bundle = Bundle()
        // The currently selected group ids are handed over as a long array under group_ids.
        bundle.putLongArray("group_ids", defaultGroupIdList.toLongArray())
        start(ChooseGroupFragment.newInstance(bundle))
        SC.get(IReportService::class.java).reportEntry(ReportEntry("senderDynamic0101").put("k3", 2))
    }

    private fun onBack() {
        mActivity.finish()
        SC.get(IReportService::class.java).reportEntry(ReportEntry("senderDynamic0101").put("k3", 4))
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onPublishOver(event: CommunityEvent.PublishTrendEvent) {
        // The loading dialog is closed on every outcome.
        dialog?.let {
            it.dismiss()
        }
        // On success the activity closes and the message is toasted. On failure the button is
        // enabled again and the message is toasted, or the default publish_failed text when the
        // message is empty.
        if (event.isSuccess) {
            mActivity.finish()
            ToastUtils.show3(event.msg)
            SC.get(IReportService::class.java)
                    .reportEntry(ReportEntry("senderDynamic01").put("k1", 0))
        } else {
            (view!!.findViewById<View>(R.id.publish_btn) as GradientButton?)?.setClickable(true)
            if (TextUtils.isEmpty(event.msg)) {
                ToastUtils.show3(getString(com.vellara.skin.R.string.publish_failed))
            } else {
                ToastUtils.show3(event.msg)
            }
            // A non-empty content in the event is written back into the editor, and that text also
            // passes through the text watcher.
            if (!TextUtils.isEmpty(event.content)) {
                (view!!.findViewById<View>(R.id.trend_publish_et) as EditText?)?.setText(event.content)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The refresh event is posted on every destroy, whether or not anything was published.
        CoreEventBus.post(RefreshTrendUnreadMessageNumEvent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 101 is handled; the picked file paths come
        // from Matisse.obtainPathResult.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // Same flow as setPublishImage: publishing waits until compression ends, and
                    // on failure the originally picked paths are shown instead.
                    isCompressed = false
                    PhotoCompressUtil.compress(BaseApp.getApplication(), Matisse.obtainPathResult(data).toMutableList(), publishImgPath, object : CompressImagesListener {
                        override fun onSuccess(compressedImgList: ArrayList<String>) {
                            isCompressed = true
                            (view?.findViewById<View>(R.id.trend_publish_photo) as TrendPublishPhotoView?)?.setData(compressedImgList)
                        }

                        override fun onFail(e: Throwable) {
                            Logger.e("TrendCtrl", "compress error: $e")
                            isCompressed = true
                            (view?.findViewById<View>(R.id.trend_publish_photo) as TrendPublishPhotoView?)?.setData(Matisse.obtainPathResult(data).toMutableList())
                        }
                    })
                }
                else -> {
                }
            }
        }
    }
}
