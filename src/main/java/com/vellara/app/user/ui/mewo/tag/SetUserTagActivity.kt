/*
 * Tag editing screen with two tabs, the user's own tags and the tags they expect in a partner,
 * drawn as two flow layouts: the current tab's chosen tags on top and the candidates below.
 * refreshTagList builds allTags from the presenter's label configuration and splits the user's
 * saved ids into myTags and expectTags by comparing each label's type with presenter.sex. Adding
 * from the bottom or removing from the top edits myTags or expectTags and then calls
 * refreshTagViews; a tab switch calls refreshTagViews directly. refreshTagViews rebuilds both
 * adapter lists for the current tab. Saving sends the current tab's ids and waits for
 * showModifyResult.
 */
package com.vellara.app.user.ui.mewo.tag

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.garradex.miya.service.user.event.EventToast
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.flowlayout.FlowLayout
import com.vellara.app.widgets.flowlayout.TagAdapter
import com.vellara.app.widgets.flowlayout.TagFlowLayout
import com.vellara.skin.R.color
import com.vellara.skin.R.drawable
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.util.ClickFilter

/**
 * 标签选择页面
 */
@Route(path = "/user/ui/setting/SetUserTagActivity")
class SetUserTagActivity : SplitSupportMVPActivity<TagListView, TagListPresenter>(), TagListView {

    /*** 初始界面显示的标签position*/
    private var defaultTagPosition = 0

    /*** 个人所选择的的tag*/
    private var selectedTagAdapter: TagAdapter<SetUserTagBean>? = null

    /*** 底部所展示的tag*/
    private var categoryTagAdapter: TagAdapter<SetUserTagBean>? = null

    override fun createPresenter() = newPresenter()

    override fun newPresenter() = TagListPresenter()

    override fun getContentViewId(): Int = R.layout.activity_set_user_tag

    /*** 当前类型*/
    private var currentTabType = 0

    /**
     * Holds the two tabs in the order they were added, so index 0 is "my tags" and index 1 is
     * "expect"; defaultTagPosition picks between them.
     */
    private val tabs = ArrayList<TabLayout.Tab>()

    /*** 我的标签*/
    private val myTags = ArrayList<SetUserTagBean>()

    /*** 期望标签*/
    private val expectTags = ArrayList<SetUserTagBean>()

    /**
     * Copy of myTags or expectTags for the current tab, refilled by refreshTagViews; it backs
     * selectedTagAdapter, and its size drives the 10-tag limit and the counter.
     */
    private var selectedTags = ArrayList<SetUserTagBean>()//已选择标签
    /**
     * Holds one bean per configured label, and its isSelected flag controls the highlight in the
     * bottom list; myTags and expectTags start with separate beans built in refreshTagList, so
     * entries here are matched by id rather than by reference.
     */
    private var allTags = ArrayList<SetUserTagBean>()//所有标签
    /**
     * Backing list of categoryTagAdapter: tags of the user's own category (its sex) on the "my tags" tab, and
     * all other categories on the "expect" tab.
     */
    private var bottomList = ArrayList<SetUserTagBean>()

    /*** 防重复点击*/
    private val clickHelper = ClickFilter()

    override fun findView() {
        val txtTitle = findViewById<TextView>(com.vellara.app.R.id.txtTitle)
        txtTitle.text = " "
    }

    override fun setView() {
        if (intent != null) {
            // A value of 1 opens the second tab; any other value, including the default 0, opens
            // the first.
            defaultTagPosition = intent.getIntExtra("USER_TAG_DEF_POSITION", 0)
        }

        selectedTagAdapter = object : TagAdapter<SetUserTagBean>(selectedTags) {
            override fun getView(parent: FlowLayout, position: Int, bean: SetUserTagBean): View {
                val tv = LayoutInflater.from(this@SetUserTagActivity)
                    .inflate(R.layout.set_user_tag_select_item, findViewById(R.id.selectTagFlowLayout), false)
                tv.findViewById<TextView>(R.id.tvItem).text = bean.name

                tv.findViewById<TextView>(R.id.tvItem).setOnClickListener {
                    if (MY_TAG == currentTabType) {
                        // bean comes from selectedTags, which holds the same objects as the
                        // current tab's list, so remove finds it there.
                        myTags.remove(bean)
                    } else {
                        expectTags.remove(bean)
                    }
                    // The matching allTags entry may be a different object with the same id, so
                    // its highlight is cleared by comparing ids.
                    for (item in allTags) {
                        if (bean.id == item.id) {
                            item.isSelected = false
                        }
                    }
                    refreshTagViews()
                }
                return tv
            }
        }
        findViewById<TagFlowLayout>(R.id.selectTagFlowLayout).adapter = selectedTagAdapter

        // Candidate chips get the selected background and dark text when isSelected is set, and
        // the unselected background with grey text otherwise.
        categoryTagAdapter = object : TagAdapter<SetUserTagBean>(bottomList) {
            override fun getView(parent: FlowLayout, position: Int, bean: SetUserTagBean): View {
                val tv = LayoutInflater.from(this@SetUserTagActivity)
                    .inflate(R.layout.set_user_tag_category_item, findViewById(R.id.categoryTagFlowLayout), false)

                tv.findViewById<TextView>(R.id.tvItem).text = bean.name
                if (bean.isSelected) {
                    tv.findViewById<TextView>(R.id.tvItem).setBackgroundResource(drawable.shape_zone_tag_select_bg)
                    tv.findViewById<TextView>(R.id.tvItem).setTextColor(resources.getColor(color.color_text_0))
                } else {
                    tv.findViewById<TextView>(R.id.tvItem).setBackgroundResource(drawable.shape_zone_tag_unselect_bg)
                    tv.findViewById<TextView>(R.id.tvItem).setTextColor(ColorUtil.parseColor("#666666"))
                }
                return tv
            }
        }
        findViewById<TagFlowLayout>(R.id.categoryTagFlowLayout).adapter = categoryTagAdapter
        findViewById<TagFlowLayout>(R.id.categoryTagFlowLayout).setCheckedState(true)
        findViewById<TagFlowLayout>(R.id.categoryTagFlowLayout).setOnSelectListener {
            // Only the current tab's tags are counted, because selectedTags holds one tab's list;
            // with 10 in myTags the "my tags" tab refuses more while the expect tab still accepts
            // them.
            if (selectedTags.size >= 10) {
                CoreEventBus.post(EventToast.ToastMsg("最多只能添加10个标签呦~"))
                return@setOnSelectListener
            }
            categoryTagAdapter?.reset()
            // When clickHelper reports the tap as too frequent (interval argument 1000), the
            // selection is dropped without changing any list.
            if (clickHelper.isTooFrequent(this@SetUserTagActivity, 1000)) {
                return@setOnSelectListener
            }
            // Each reported position indexes bottomList, the list the bottom adapter was built on.
            for (selectPos in it) {
                val item = bottomList[selectPos]
                for (selectedItem in selectedTags) {
                    // 选中已选过的标签时直接结束，不再刷新
                    if (item.id == selectedItem.id) {
                        return@setOnSelectListener
                    }
                }

                if (MY_TAG == currentTabType) {
                    myTags.add(item) // 添加所选中的标签

                } else {
                    expectTags.add(item)
                }
                // bottomList holds allTags' own objects, so setting the flag here is what
                // highlights this chip in the bottom list after the refresh.
                item.isSelected = true
            }
            refreshTagViews()
        }

    }

    override fun setListener() {

        findViewById<GradientButton>(R.id.btnSave).setOnClickListener {
            try {
                val tagIds = ArrayList<Int>()

                // Only the current tab's tags are saved, with currentTabType as the type. Ids come
                // from the label's id, so toInt() gives back the original value.
                for (tag in selectedTags) {
                    tagIds.add(tag.id.toInt())
                }
                // The button stays disabled until showModifyResult turns it back on, which blocks
                // repeated submits; if building the ids throws, the exception is only printed and
                // nothing is sent.
                presenter.updateUserLabel(currentTabType, tagIds)
                findViewById<GradientButton>(R.id.btnSave).isEnabled = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        findViewById<ImageView>(com.vellara.app.R.id.btnBack).setOnClickListener {
            finish()
        }

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is MY_TAG or EXPECT_TAG, set when refreshTagList created the tabs.
                currentTabType = tab.tag as Int
                refreshTagViews()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })


    }

    /**
     * 刷新tag
     */
    private fun refreshTagViews() {

        // Both lists are cleared and refilled instead of replaced, because the two adapters were
        // built over these exact instances.
        bottomList.clear()
        selectedTags.clear()
        for (item in allTags) {
            // Example: with presenter.sex equal to 1, the "my tags" tab offers only labels of
            // category 1 and the expect tab offers every other category.
            if (MY_TAG == currentTabType) {
                if (presenter.sex.toLong() == item.category) {
                    bottomList.add(item)
                }
            } else {
                if (presenter.sex.toLong() != item.category) {
                    bottomList.add(item)
                }
            }
        }

        if (MY_TAG == currentTabType) {
            for (item in myTags) {
                selectedTags.add(item)
            }
        } else {
            for (item in expectTags) {
                selectedTags.add(item)
            }
        }

        // The counter shows the current tab's count against the fixed limit, e.g. "已选标签（3/10）"
        // with three chosen.
        findViewById<TextView>(R.id.countTv).text = "已选标签（${selectedTags.size}/10）"
        categoryTagAdapter?.notifyDataChanged()
        selectedTagAdapter?.notifyDataChanged()

    }

    /**
     * 加载标签
     */
    override fun refreshTagList() {
        // 获取所有的tags
        val tags = presenter.labelConfList
        // When the configuration is null or empty, nothing is rebuilt and the screen keeps its
        // previous tabs and lists.
        if (tags.isNullOrEmpty()) {
            return
        }
        val myTagList = presenter.labelInfo // 我的标签
        val expectTagList = presenter.labelExpectInfo // 我希望ta是

        findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        // 初始化
        allTags.clear()
        myTags.clear()
        bottomList.clear()

        tabs.clear()
        // The tabs are rebuilt from scratch on each load so that repeated calls do not add
        // duplicates.
        findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()

        // 初始化“我的标签”选项卡
        var tab = findViewById<TabLayout>(R.id.tabLayout).newTab().setText("我的标签").setTag(MY_TAG)

        tabs.add(tab)
        // Adding the first tab to an empty TabLayout selects it, which can fire onTabSelected
        // before allTags is filled; the refreshTagViews call at the end redraws with the full
        // data.
        findViewById<TabLayout>(R.id.tabLayout).addTab(tab)

        // 初始化“我希望ta是”选项卡
        tab = findViewById<TabLayout>(R.id.tabLayout).newTab().setText("我希望ta是").setTag(EXPECT_TAG)
        tabs.add(tab)
        findViewById<TabLayout>(R.id.tabLayout).addTab(tab)

        if (defaultTagPosition == 1) {
            // 切换选择第二个
            tabs[1].select()
        } else {
            tabs[0].select()
        }
        try {
            // 先获取所有标签
            for (item in tags) {
                val tagBean = SetUserTagBean()
                tagBean.id = item.id // 标签id
                tagBean.name = item.name // 标签名
                tagBean.category = item.labelTypeId // 标签类型

                // 在我的标签或期望标签中出现的标签标记为已选
                if ((myTagList != null && myTagList.contains(item.id.toInt())) ||
                    (expectTagList != null && expectTagList.contains(item.id.toInt()))) {
                    tagBean.isSelected = true
                }
                allTags.add(tagBean) //全部标签
            }

            // 我的标签
            if (!myTagList.isNullOrEmpty()) {
                myTags.clear()
                // Looping over the saved ids first keeps myTags in the user's saved order; only
                // labels whose labelTypeId equals sex qualify, and an id with no matching label
                // adds nothing.
                for (id in myTagList) {
                    for (item in tags) {
                        if (presenter.sex.toLong() == item.labelTypeId && id == item.id.toInt()) {
                            val tagBean = SetUserTagBean()
                            tagBean.id = item.id //标签id
                            tagBean.name = item.name
                            tagBean.category = item.labelTypeId
                            tagBean.isSelected = true
                            myTags.add(tagBean)
                        }
                    }
                }
            }

            //  期望的标签
            if (!expectTagList.isNullOrEmpty()) {
                expectTags.clear()
                for (id in expectTagList) {
                    for (item in tags) {
                        // Same loop as for myTags, keeping only labels whose type differs from
                        // sex.
                        if (presenter.sex.toLong() != item.labelTypeId && id == item.id.toInt()) {
                            val tagBean = SetUserTagBean()
                            tagBean.id = item.id //标签id
                            tagBean.name = item.name
                            tagBean.category = item.labelTypeId
                            tagBean.isSelected = true
                            expectTags.add(tagBean)
                        }
                    }
                }
            }
            // Runs after every list is built, so both flow layouts and the counter show the loaded
            // data for the selected tab.
            refreshTagViews()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showModifyResult(isSuccess: Boolean) {

        if (!isFinishing) {
            // The button is turned back on whatever the result; on failure the page stays open so
            // the user can save again.
            findViewById<GradientButton>(R.id.btnSave)?.isEnabled = true
            if (isSuccess) {
                finish()
            }
        }
    }

    companion object {
        /**
         * These values serve as the tab tags and as the type passed to updateUserLabel.
         */
        private const val MY_TAG = 1
        private const val EXPECT_TAG = 2
    }

}
