/*
 * Holds the gift catalogue and the gift panel's state, and builds the lists the panel shows from
 * them. GiftDownloadManager calls setData, which stores the config list and id lookup, then
 * rebuilds the per-classify groups and the bag-only list using bag counts read at that moment.
 * getDataList rebuilds a flat list of non-category-1 gifts on every call, while getBijouList
 * splits non-category-0 gifts into pages of mPageSize. Recipients live in mPlayerList, filled by
 * initPlayers, and in mSelectedList, which initPlayers reads to restore each player's selected
 * flag. Animation paths, store gifts and dynamic entries are cached lazily on first lookup.
 */
package com.garradex.miya.service.gift;

import android.text.TextUtils;
import android.util.SparseArray;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.FileUtil;

import app.proto.ChairMessages;
import app.proto.GiftMessages;
import app.proto.GiftProto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GiftDataManager implements IGiftDataManager {
    private static final String SUB_PATH = "gift";
    /**
     * Extensions are tried in this order and the first existing file wins, so a .html file is
     * chosen over a .svga file for the same gift.
     */
    private static String[] mSupportAnimFormat = {".html", ".svga", ".webp",".mp4",".MP4",".json"};
    private List<GiftsBean> mGiftConfig = new ArrayList<>();//礼物列表信息
    private List<GiftProto.GiftTab> mGiftTabs;
    private SparseArray<GiftsBean> mGiftConfigArray = new SparseArray<>();//礼物列表信息，便于根据礼物id取出当前礼物对象。 包含只可背包使用的礼物
    /**
     * Filled only by getGiftAnimPath(int), and only with non-empty paths. setData does not clear
     * it, so a path found once is kept after the config is replaced.
     */
    private SparseArray<String> mBigAnimPathArray = new SparseArray<>();//礼物动画map ，便于快速获取
    /**
     * Refilled as a side effect of both setGiftArray and getOnlyGiftList with dynamic gifts whose
     * bag count is positive.
     */
    private List<GiftsBean> mBagGiftList = new ArrayList<>();//只可背包使用的礼物
    private int mPage =0;
    private int mIndex;
    private int mBijouPage =0;
    private int mBijouIndex=0;
    private GiftsBean mBijouBean;
    private GiftsBean mSelectGift;
    /**
     * Page size used only by getBijouList.
     */
    private int mPageSize = 8;
    private String mNoticeGiftContent = "";
    private List<Integer> mWeekGiftIds = new ArrayList<>();
    //选中的目标列表
    private List<PlayerBean> mSelectedList = new ArrayList<>();
    private ArrayList<PlayerBean> mPlayerList = new ArrayList<>();
    /**
     * Filled together with mStoreList on the first getStores call and read by getStoreGift, so
     * getStoreGift returns null until getStores has run.
     */
    private Map<Integer,GiftsBean> mStoreMap = new HashMap<>();
    private List<GiftsBean> mStoreList = new ArrayList<>();
    private List<GiftProto.GiftDynamic> mGiftDynamicList = new ArrayList<>();
    /**
     * Keyed by giftId + "_" + type, e.g. gift 12 with type 3 gives "12_3".
     */
    private Map<String,GiftProto.GiftDynamic> mGiftDynamicTypeMap = new HashMap<>();
    private Map<Integer,List<Integer>> mGiftNumListMap= new HashMap<>();
    /**
     * Classify id to displayable gifts, rebuilt by setGiftArray; one gift can sit in several
     * groups.
     */
    private SparseArray<List<GiftsBean>> mGiftArray = new SparseArray<>();
    /**
     * Keyed by gift id; if a list holds the same id twice, the later entry wins.
     */
    private Map<Integer,GiftMessages.CustomBoxConf> mCustomBoxConfList= new HashMap<>();

    /**
     * Stores the caller's list and array references as they are, then rebuilds the classify
     * groups. Those groups reflect bag counts at this moment and are not refreshed until setData
     * runs again.
     */
    public void setData(List<GiftsBean> giftConfig, SparseArray<GiftsBean> giftConfigArray) {
        mGiftConfig = giftConfig;
        mGiftConfigArray = giftConfigArray;
        setGiftArray();
    }

    @Override
    public int getBijouPage() {
        return mBijouPage;
    }

    @Override
    public void setBijouPage(int page) {
        mBijouPage = page;
    }

    @Override
    public int getBijouIndex() {
        return mBijouIndex;
    }

    @Override
    public void setBijouIndex(int index) {
        mBijouIndex = index;
    }

    @Override
    public void setBijouBean(GiftsBean bijouBean) {
        mBijouBean = bijouBean;
    }

    @Override
    public GiftsBean getBijouBean() {
        return mBijouBean;
    }

    @Override
    public List<GiftsBean> getGiftConfig() {
        return mGiftConfig;
    }

    @Override
    public GiftsBean getGiftItem(int giftId) {
        // An empty array returns null here. SparseArray.get would also return null for an unknown
        // id.
        if (mGiftConfigArray == null || mGiftConfigArray.size() == 0) {
            return null;
        }
        return mGiftConfigArray.get(giftId);
    }

    @Override
    public String getGiftAnimPath(int giftId) {
        String path = mBigAnimPathArray.get(giftId);
        if (TextUtils.isEmpty(path)) {
            GiftsBean bigPicGift = getGiftItem(giftId);
            if (bigPicGift == null) {
                return "";
            }
            path = getGiftAnimPath(bigPicGift);
            if (TextUtils.isEmpty(path)) {
                return "";
            }
            mBigAnimPathArray.put(giftId, path);
        }
        return path;
    }


    /**
     * Resolves the unzip folder for the animation URL and prefers a subfolder named after the gift
     * id when one exists. It then appends "/" + giftId and tries each extension. Example: folder D
     * and gift 5 with D/5 present gives D/5/5.html, then D/5/5.svga and so on. Without D/5 it
     * tries D/5.html and onward.
     */
    public static String getGiftAnimPath(GiftsBean config) {
        final String currentPath = DownloadUtils.getDownloadUnzipPath(SUB_PATH, config.getMutAnimationUrl());
        String downloadUnzipPath = currentPath;
        if (FileUtil.exists(currentPath + File.separator + config.getGiftId())) {
            downloadUnzipPath = (currentPath + File.separator + config.getGiftId());
        }

        if (TextUtils.isEmpty(downloadUnzipPath)) {
            return "";
        }
        downloadUnzipPath = downloadUnzipPath+ "/" +  config.getGiftId();
        String path;
        for (String format : mSupportAnimFormat) {
            path=downloadUnzipPath+format;
            if (FileUtil.exists(path)) {
                return path;
            }
        }
        return "";
    }

    @Override
    public void setWeekGiftIds(List<Integer> list) {
        // The stored ids are replaced whenever the new list differs from them.
        if (!mWeekGiftIds.equals(list)) {
            mWeekGiftIds.clear();
            mWeekGiftIds.addAll(list);
        }
    }

    @Override
    public void updateWeekGiftIds() {
    }

    @Override
    public boolean isWeekGift(int giftId) {
        if (giftId < 0) {
            return false;
        }
        for (int i = 0; i < mWeekGiftIds.size(); i++) {
            if (mWeekGiftIds.get(i) == giftId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getPage(){
        return mPage;
    }
    @Override
    public void setPage(int page){
        mPage =page;
    }
    @Override
    public void setIndex(int index){
        mIndex = index;
    }
    @Override
    public int getIndex(){
        return mIndex;
    }

    @Override
    public List<PlayerBean> getSelectedList() {
        return mSelectedList;
    }

    @Override
    public ArrayList<PlayerBean> getPlayerList() {
        return mPlayerList;
    }

    @Override
    public void addPlayer(PlayerBean playerBean) {
        if (playerBean.getId() == ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
            return;
        }
        Iterator<PlayerBean> playerBeanIterator = mPlayerList.iterator();
        while (playerBeanIterator.hasNext()) {
            PlayerBean next = playerBeanIterator.next();
            if (next.getId() == playerBean.getId()) {
                return;
            }
        }
        mPlayerList.add(playerBean);
    }

    @Override
    public void setSelectGiftsBean(GiftsBean selectGiftsBean) {
        mSelectGift = selectGiftsBean;
    }

    @Override
    public GiftsBean getSelectGiftsBean() {
        return mSelectGift;
    }

    @Override
    public List<List<GiftsBean>> getDataList() {
        List<List<GiftsBean>> dataList = new ArrayList<>();
        if((mGiftConfig==null)||(mGiftConfig.size()==0)) return dataList;
        //获取所以显示的礼物列表 （排除掉珠宝礼物）
        List<GiftsBean> tempList = getOnlyGiftList();
        int total = tempList.size();
        for(int i = 0; i < total; i++) {
            GiftsBean bigPicList = tempList.get(i);
            bigPicList.setPage(0);
            if (i == 0){
                bigPicList.setSelect(true);
            }else{
                bigPicList.setSelect(false);
            }
            bigPicList.setIndex(i);
        }
        dataList.add(tempList);
        return dataList;
    }

    @Override
    public List<List<GiftsBean>> getBijouList() {
        List<List<GiftsBean>> dataList = new ArrayList<>();
        if((mGiftConfig==null)||(mGiftConfig.size()==0)) return dataList;
        //获取珠宝礼物列表
        List<GiftsBean> tempList = getJewelList();
        // Multiplying by 1.0 forces floating-point division so that ceil can round a partial page
        // up.
        int total = (int) Math.ceil(tempList.size() * 1.0 / mPageSize);
        int remainderNum = tempList.size() % mPageSize;
        Logger.debug("RoomService_", "礼物  总数size：" + tempList.size() + " pageCount:" + total + " lastNum: " + remainderNum);
        //按页分组
        for(int i = 0; i < total; i++){
            List<GiftsBean> bigPicList = new ArrayList<GiftsBean>();
            if (remainderNum == 0){
                //如果没有余数，则每页都需要new8个礼物
                for(int j = 0; j < mPageSize; j++){
                    GiftsBean bigGiftsBean = tempList.get(i * mPageSize + j);
                    bigGiftsBean.setPage(i);
                    bigGiftsBean.setIndex(j);
                    if (i == 0 && j == 0 && mBijouBean == null){
                        bigGiftsBean.setSelect(true);
                        setBijouBean(bigGiftsBean);
                    }
                    bigPicList.add(bigGiftsBean);
                }
            }else{
                //不是最后一页，需要new8个
                if (i != total - 1){
                    for(int j = 0; j < mPageSize; j++){
                        GiftsBean bigGiftsBean = tempList.get(i * mPageSize + j);
                        bigGiftsBean.setPage(i);
                        bigGiftsBean.setIndex(j);
                        if (i == 0 && j == 0 &&mBijouBean==null){
                            bigGiftsBean.setSelect(true);
                            setBijouBean(bigGiftsBean);
                        }
                        bigPicList.add(bigGiftsBean);
                    }
                }else{
                    //最后一页，new剩余礼物个数
                    for(int j = 0; j < remainderNum; j++){
                        // The trailing partial page auto-selects only when it is the sole page.
                        GiftsBean bigGiftsBean =  tempList.get(i * mPageSize + j);
                        bigGiftsBean.setPage(i);
                        bigGiftsBean.setIndex(j);
                        if (i == 0 && j == 0 && mBijouBean == null){
                            bigGiftsBean.setSelect(true);
                            setBijouBean(bigGiftsBean);
                        }
                        bigPicList.add(bigGiftsBean);
                    }
                }
            }
            dataList.add(bigPicList);
        }
        return dataList;
    }

    @Override
    public void initPlayers(PlayerBean anchorBean) {
        mPlayerList.clear();

        List<ChairBean> chairBeans = ServiceLocator.getService(IRoomService.class).getRoomSession().getChairsInfo().getChairBeans();

        //麦位上的玩家
        for (ChairBean chairBean : chairBeans) {
            ChairMessages.ChairNickInfo nickInfo = chairBean.getChair().player;
            if (nickInfo != null && nickInfo.id > 0) {
                PlayerBean playerBean = new PlayerBean();
                playerBean.setId(nickInfo.id);
                playerBean.setName(nickInfo.name);
                playerBean.setCharmLevel(nickInfo.charmLevel);
                playerBean.setWealthLevel(nickInfo.wealthLevel);
                if (findIsSeleted(playerBean.getId())) {
                    playerBean.setSelected(true);
                }else{
                    playerBean.setSelected(false);
                }
                addPlayer(playerBean);
            }
        }
        if (anchorBean != null) {
            anchorBean.setSelected(true);
            addPlayer(anchorBean);
        }
    }

    @Override
    public void addSelectPlayer(PlayerBean playerId) {
        Iterator<PlayerBean> iterator = mSelectedList.iterator();

        while(iterator.hasNext()) {
            PlayerBean next = iterator.next();
            if(next.getId() == playerId.getId()) {
                return;
            }
        }
        mSelectedList.add(playerId);
    }

    @Override
    public void deleteSelectPlayer(PlayerBean playerId) {
        Iterator<PlayerBean> iterator = mSelectedList.iterator();
        while(iterator.hasNext()) {
            PlayerBean next = iterator.next();
            if(next.getId() == playerId.getId()) {
                mSelectedList.remove(next);
                break;
            }
        }

    }

    @Override
    public void clearSelect() {
        mSelectedList.clear();
        Iterator<PlayerBean> iterator2 = mPlayerList.iterator();
        while(iterator2.hasNext()) {
            PlayerBean next = iterator2.next();
            next.setSelected(false);
        }
    }

    @Override
    public void clear() {
        if(mPlayerList!=null){
            mPlayerList.clear();
        }
    }

    @Override
    public void destroy() {
        if (mPlayerList != null) {
            mPlayerList.clear();
        }
        if (mSelectedList != null) {
            mSelectedList.clear();
        }
    }

    @Override
    public GiftsBean getStoreGift(int giftId) {
        return mStoreMap.get(giftId);
    }

    @Override
    public List<GiftsBean> getStores() {
        if (mStoreList.size() == 0) {
            for (GiftsBean giftsBean : mGiftConfig) {
                if (giftsBean.getCategoryId() == 1) {
                    mStoreList.add(giftsBean);
                    mStoreMap.put(giftsBean.getGiftId(), giftsBean);
                }
            }
        }
        return mStoreList;
    }

    @Override
    public List<GiftsBean> getDisplayGifts() {
        return getOnlyGiftList();
    }

    @Override
    public List<GiftsBean> getBagGiftList() {
        return mBagGiftList;
    }

    @Override
    public GiftProto.GiftDynamic getGiftDynamic(int giftId,int type) {
        // Cached by gift id and type together.
        GiftProto.GiftDynamic giftDynamic = mGiftDynamicTypeMap.get(giftId + "_" + type);
        if(giftDynamic!=null) return giftDynamic;

        // Linear search of the list given to setGiftDynamicList. A miss returns null and is not
        // cached, so it is searched again on the next call.
        for (GiftProto.GiftDynamic dynamic : mGiftDynamicList) {
            if (dynamic.giftId == giftId&&dynamic.type==type) {
                // The path is rewritten on the shared message object. Caching it right after
                // limits the rewrite to once per gift id and type.
                String path = PathData.getCdnImagePath(dynamic.path);
                dynamic.path = path;
                mGiftDynamicTypeMap.put(giftId + "_" + type, dynamic);
                return dynamic;
            }
        }
        return null;
    }

    /**
     * 只显示 非珠宝礼物
     */
    private List<GiftsBean> getOnlyGiftList() {
        if(mBagGiftList != null){
            mBagGiftList.clear();
        }
        List<GiftsBean>tempList=new ArrayList<>();
        IBagService bagService = ServiceLocator.getService(IBagService.class);
        for(GiftsBean bigGiftsBean : mGiftConfig){
            if(bigGiftsBean.getCategoryId() == 1)continue; //珠宝塔 屏蔽
            boolean isVisible = bigGiftsBean.getGiftId() == 8; // 礼物8需要在礼物盒特殊显示
            if(!(bigGiftsBean.showInRoom()||isVisible))continue; //当前礼物不可以在房间使用 而且不是礼物8进入下一次循环
            if(bigGiftsBean.getDynamic()==1){
                int bagNum = bagService.getBagItemNum(bigGiftsBean.getGiftId());
                if(bagNum > 0){
                    mBagGiftList.add(bigGiftsBean);
                }
                if(bagNum == 0){
                    continue;
                }
            }
            tempList.add(bigGiftsBean);
        }
        return tempList;
    }

    /**
     * 只显示 珠宝礼物
     */
    private List<GiftsBean> getJewelList() {
        List<GiftsBean> tempList = new ArrayList<>();
        for (GiftsBean bigGiftsBean : mGiftConfig) {
            if (bigGiftsBean.getCategoryId() == 0)
                continue; //礼物盒 屏蔽
            tempList.add(bigGiftsBean);
        }
        return tempList;
    }

    private boolean findIsSeleted(long uid){
        Iterator<PlayerBean> iterator = mSelectedList.iterator();
        while(iterator.hasNext()) {
            PlayerBean next = iterator.next();
            if(next.getId() == uid) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null list keeps the previous entries. Cached lookups in mGiftDynamicTypeMap are not
     * cleared, so keys already looked up keep their old entry.
     */
    public void setGiftDynamicList(List<GiftProto.GiftDynamic> list){
        if(list!=null){
            mGiftDynamicList.clear();
            mGiftDynamicList.addAll(list);
        }
    }

    /**
     * A null list keeps the previous configuration.
     */
    public void setCustomBoxConfList(List<GiftMessages.CustomBoxConf> list){
        if(list!=null){
            mCustomBoxConfList.clear();
            for (int i = 0; i < list.size(); i++) {
                GiftMessages.CustomBoxConf customBoxConf = list.get(i);
                mCustomBoxConfList.put(customBoxConf.giftId,customBoxConf);
            }
        }
    }

    @Override
    public boolean isSetUserCustomBoxConf(int giftId) {
        return mCustomBoxConfList.containsKey(giftId);
    }

    public void setGiftNumListMap(Map<Integer,List<Integer>> giftNumListMap){
        // The entries are copied into the field's own map, so later changes to the caller's map
        // are not seen.
        mGiftNumListMap.clear();
        mGiftNumListMap.putAll(giftNumListMap);
    }

    @Override
    public List<Integer> getGiftNumList(int giftId) {
        // Returns null both when no counts are loaded and when the gift id has no entry.
        if(mGiftNumListMap==null||mGiftNumListMap.size()<=0)return null;
        if(mGiftNumListMap.containsKey(giftId)){
            return mGiftNumListMap.get(giftId);
        }
        return null;
    }

    public void setGiftTabs(List<GiftProto.GiftTab> tabs) {
        mGiftTabs = tabs;
    }

    @Override
    public List<GiftProto.GiftTab> getGiftTabs() {
        return mGiftTabs;
    }

    /**
     * Applies the same filters as getOnlyGiftList, then adds each kept gift to the group of every
     * classify id it lists, creating groups on first use.
     */
    private void setGiftArray() {
        if(mBagGiftList != null){
            mBagGiftList.clear();
        }
        mGiftArray.clear();
        IBagService bagService = ServiceLocator.getService(IBagService.class);
        for(GiftsBean bigGiftsBean : mGiftConfig){
            if(bigGiftsBean.getCategoryId() == 1)continue; //珠宝塔 屏蔽
            boolean isVisible = bigGiftsBean.getGiftId() == 8; // 礼物8需要在礼物盒特殊显示
            if(!(bigGiftsBean.showInRoom()||isVisible))continue; //当前礼物不可以在房间使用 而且不是礼物8进入下一次循环
            if(bigGiftsBean.getDynamic()==1){
                int bagNum = bagService.getBagItemNum(bigGiftsBean.getGiftId());
                if(bagNum > 0){
                    mBagGiftList.add(bigGiftsBean);
                }
                if(bagNum == 0){
                    continue;
                }
            }
            for (Integer c : bigGiftsBean.getClassifys()) {
                if (mGiftArray.get(c) == null) mGiftArray.put(c, new ArrayList<GiftsBean>());
                mGiftArray.get(c).add(bigGiftsBean);
            }
        }
    }

    @Override
    public List<GiftsBean> getDisplayGiftsByClassify(int classifyId) {
        return mGiftArray.get(classifyId);
    }

    /**
     * 获取房主房间礼物（类型为14）
     */
    @Override
    public GiftsBean getAnchorRoomGift(){
        // Returns the first type-14 gift in config order, or null if there is none.
        for (GiftsBean bigGiftsBean : mGiftConfig) {
            if (bigGiftsBean.getType() == 14) {
                return bigGiftsBean;
            }
        }
        return null;
    }

    public void onHallModeDataLoadComplete() {
        // Reset so that a fresh hall load starts with no remembered notice text.
        mNoticeGiftContent = "";
    }

    @Override
    public String getLastSendNoticeGiftContent() {
        return mNoticeGiftContent;
    }

    @Override
    public void saveNoticeGiftContent(String content) {
        mNoticeGiftContent = content;
    }
}
