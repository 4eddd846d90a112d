/*
 * Shows a list of ImageBean pictures, passed in through intent extras, as full-screen swipeable
 * zoomable pages. Depending on how it was launched, it also offers delete, save, share, like and
 * accost actions. The static launchers pack the extras and start this screen for result with
 * request code 101. findView then reads those extras, setView builds the pager adapter and
 * indicator dots, and onClick sends each action to the presenter or a service. Presenter callbacks
 * and onTrendOperEvent change the in-memory images list or the Trend bytes stored in the intent,
 * then refresh the counters.
 */
package com.vellara.app.me.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.accost.AccostService2;
import com.vellara.app.R;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.loader.ImageLoadCallback;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.im.ChatManager;
import com.vellara.app.me.bean.ImageBean;
import com.vellara.app.share.ShareController;
import com.vellara.app.utils.ImageUtils;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.TaskExecutor2;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ClickFilter;
import com.dalvenix.core.util.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import proto.community.CommunityMsgProto.Trend;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implements ImagePagerView itself, so the ZonePhotoPresenter built in createPresenter reports
 * back through onImageRemoved, onForwarded and onLikeUpdated. setView reads images, playerIcon and
 * the views that findView fills, so findView has to run first.
 */
public class ImagePagerActivity extends SplitSupportMVPActivity<ImagePagerView, ZonePhotoPresenter> implements View.OnClickListener,
        ImagePagerView {

    /**
     * Index of the page to open, from the "position" extra, defaulting to 0. setView passes it to
     * setCurrentItem and setupGuides.
     */
    private int position;
    /**
     * Deserialized from the "imgurls" extra and edited in place by delete, like and forward
     * callbacks. The adapter copies its references in setImages, so each removal here must be
     * followed by another setImages call.
     */
    private ArrayList<ImageBean> images;
    private ViewPager viewPager;
    private LinearLayout bottomLayout;
    private ImageView imageView;
    private TextView deleteView;
    private TextView cancelView;
    private TextView saveView;
    private LinearLayout guideLayout;
    /**
     * One dot per image, rebuilt by setupGuides. Dot i belongs to page i, which is how
     * onPageSelected marks the selected dot.
     */
    private List<View> guideViews = new ArrayList<View>();
    /**
     * Only launch2 puts an "imagesize" extra, so this is null for every other launcher. When it is
     * set, each page gets an extra centered ImageView.
     */
    public ImageSize imageSize;
    private ImagePagerAdapter adapter;
    private boolean fromOrder;//是否从订单进来的
    private boolean examine;//是否审核
    /**
     * Compared with the logged-in user's id to decide between own-photo mode (delete) and
     * other-player mode (accost). It is also sent with likes and printed on each page.
     */
    private long playerId = 0;    //玩家ID，详情使用
    /**
     * Set true by onImageRemoved and never cleared. The back key and the photo tap then return
     * result 1 instead of 0.
     */
    private Boolean deleted = false;    //是否已经被删除了
    /**
     * Blocks repeated delete clicks. Set in onClick and cleared only at the end of onImageRemoved.
     */
    private boolean deleting = false;    // 是否正在删除照片中
    /**
     * Passed through to deleteZonePhoto unchanged. It is 3 when the launcher sent no "ossType"
     * extra.
     */
    private int ossType = 3;
    /**
     * May be null after readIntentExtras, since only launchWithSource sets it and no default is
     * applied. setView checks for null before comparing.
     */
    private String intentFrom = "";
    private String playerIcon = "";
    private String playerName = "";
    private LinearLayout shareLayout;
    private ShareController shareHelper = null;
    private LinearLayout likeLayout;

    private ImageView moreView;
    private TextView guideText;
    private ImageView likeIcon;
    private TextView likeCountText;
    private TextView shareCountText;
    private LinearLayout accostLayout;
    /**
     * Keyed by view id. isFastClick with a 500 ms window drops rapid accost taps.
     */
    private ClickFilter clickThrottle;
    private FrameLayout animationView;

    /**
     * Static so the static launchers can pass a callback to the new instance. Only launch2 and
     * start assign it, each launch replaces the previous one, and finish sets it back to null.
     */
    private static OnImageDeleteListener listener;

    /**
     * Each page inflated by the adapter is inserted at index 0 here. saveImage takes the first
     * page whose tag equals the wanted index, which is the most recently inflated page for that
     * index.
     */
    private ArrayList<View> pageViews = new ArrayList<View>();

    /**
     * 看大图
     *
     * @param activity   上下文
     * @param images     图片url 集合
     * @param position   点击的position
     * @param imageSize  图片尺寸
     * @param playerId   玩家ID
     * @param listener   删除监听
     */
    public static void launch2(Activity activity, List<ImageBean> images, final int position,
                               final ImageSize imageSize, final long playerId, OnImageDeleteListener listener) {
        // Assigned before the null check, so a call with a null activity still replaces the
        // current listener.
        ImagePagerActivity.listener = listener;
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        // The cast only succeeds if the caller passes an ArrayList; any other List type throws
        // ClassCastException at this line.
        intent.putExtra("imgurls", (ArrayList<ImageBean>) images);
        intent.putExtra("position", position);
        intent.putExtra("imagesize", imageSize);
        intent.putExtra("playerid", playerId);
        // Every launcher uses request code 101. The caller reads the "result" extra (1 if
        // something was deleted, else 0) from the returned intent.
        activity.startActivityForResult(intent, 101);
    }

    /**
     * 看自己的图片：删除后告诉 listener；examine 时图片在审核中
     */
    public static void start(Activity activity, List<ImageBean> images, final int position, final long playerId,
                             int ossType, ImagePagerListener listener, boolean examine) {
        // The method reference adapts ImagePagerListener.onResult to OnImageDeleteListener, so
        // onImageRemoved can report deletions through the same static field.
        ImagePagerActivity.listener = listener::onResult;
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        // Copying into a new ArrayList lets this launcher accept any List type, unlike the casting
        // launchers.
        intent.putExtra("imgurls", new ArrayList<>(images));
        intent.putExtra("position", position);
        intent.putExtra("playerid", playerId);
        intent.putExtra("ossType", ossType);
        // In examine mode, updateDeleteVisibility hides delete for images whose audit status is 1.
        intent.putExtra("examine", examine);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * 从动态看大图
     *
     * @param activity      上下文
     * @param images        图片url 集合
     * @param position      点击的position
     * @param playerId      玩家ID
     * @param showOperation 是否显示动态操作按钮，true显示
     * @param trend         动态数据
     */
    public static void launchWithTrend(Activity activity, List<ImageBean> images, final int position,
                                       final long playerId, final String playerName, final String playerIcon,
                                       final boolean showOperation, Trend trend) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("imgurls", (ArrayList<ImageBean>) images);
        intent.putExtra("position", position);
        intent.putExtra("playerid", playerId);
        intent.putExtra("playerName", playerName);
        intent.putExtra("playerIcon", playerIcon);
        intent.putExtra("fromOrder", false);
        intent.putExtra("showOperation", showOperation);
        // The Trend is stored as nano-proto bytes. The share and like clicks and onTrendOperEvent
        // parse it again from this extra each time they run.
        intent.putExtra("trendData", MessageNano.toByteArray(trend));
        activity.startActivityForResult(intent, 101);
    }

    /**
     * 从订单看大图
     *
     * @param activity 上下文
     * @param images   图片url 集合
     * @param position 点击的position
     * @param playerId 玩家ID，详情使用
     */
    public static void launchFromOrder(Activity activity, List<ImageBean> images, final int position, final long playerId) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("imgurls", (ArrayList<ImageBean>) images);
        intent.putExtra("position", position);
        intent.putExtra("playerid", playerId);
        // fromOrder true makes both the pages and the save action use the raw image url instead of
        // PathData.getBigImgUrl.
        intent.putExtra("fromOrder", true);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * 带来源进入
     *
     * @param activity   上下文
     * @param images     图片url 集合
     * @param position   要显示的索引
     * @param playerId   对方的id
     * @param playerIcon 对方的头像，可为空
     * @param playerName 对方的昵称，可为空
     * @param intentFrom 来源
     */
    public static void launchWithSource(Activity activity, List<ImageBean> images, final int position, final long playerId,
                                        final String playerIcon, final String playerName, String intentFrom) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("imgurls", (ArrayList<ImageBean>) images);
        intent.putExtra("position", position);
        intent.putExtra("playerid", playerId);
        // launchWithSource also sets fromOrder true, so it loads raw urls just like the order
        // launcher.
        intent.putExtra("fromOrder", true);
        intent.putExtra("intentFrom", intentFrom);
        intent.putExtra("playerIcon", playerIcon);
        intent.putExtra("playerName", playerName);
        activity.startActivityForResult(intent, 101);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS need API 21. On older versions
        // the window keeps its default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消半透明状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//设置成全屏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//设置状态栏可绘制
            window.setStatusBarColor(ColorUtil.parseColor("#00000000"));//设置需要的状态栏颜色

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter, which returns the concrete ZonePhotoPresenter
        // type and can be overridden by a subclass.
        return newPresenter();
    }

    protected ZonePhotoPresenter newPresenter() {
        return new ZonePhotoPresenter();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_imagepager;
    }

    @Override
    public void findView() {
        // Extras are read before any views are looked up, so images, playerId and the name fields
        // are set before setView needs them.
        readIntentExtras();

        viewPager = (ViewPager) findViewById(R.id.pager);
        bottomLayout = (LinearLayout) findViewById(R.id.line_layout);
        imageView = (ImageView) findViewById(R.id.image_iv);
        deleteView = (TextView) findViewById(R.id.tv_delete);
        cancelView = (TextView) findViewById(R.id.cancel);
        saveView = (TextView) findViewById(R.id.perservation);
        guideLayout = (LinearLayout) findViewById(R.id.guideGroup);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        likeLayout = (LinearLayout) findViewById(R.id.ll_like);
        moreView = (ImageView) findViewById(R.id.iv_more);
        guideText = (TextView) findViewById(R.id.tv_guide);
        likeIcon = (ImageView) findViewById(R.id.iv_like);
        likeCountText = (TextView) findViewById(R.id.tv_like);
        shareCountText = (TextView) findViewById(R.id.tv_share);
        accostLayout = (LinearLayout) findViewById(R.id.ll_accost);
        animationView = (FrameLayout) findViewById(R.id.mp4AnimationView);
        clickThrottle = new ClickFilter();
    }

    @Override
    public void setView() {
        // Calls the user service to fetch the logged-in profile id for this comparison.
        boolean ownPlayer = playerId == ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        // Delete is shown for own photos, for ids -1 or 0, or when the icon or name is empty.
        // Example: another player with id 42, a non-empty icon and a non-empty name gets the
        // accost button instead.
        if (ownPlayer || playerId == -1 || playerId == 0 || playerIcon.isEmpty() || playerName.isEmpty()) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(this);
            accostLayout.setVisibility(View.GONE);

        } else {
            deleteView.setVisibility(View.GONE);
            accostLayout.setVisibility(View.VISIBLE);
            accostLayout.setOnClickListener(this);

        }
        // Has an effect only in examine mode. Here it reads image 0's status; onPageSelected
        // reapplies it for each page as the user swipes.
        updateDeleteVisibility(0);
        adapter = new ImagePagerAdapter(this);
        adapter.setImages(images);
        adapter.setImageSize(imageSize);
        viewPager.setAdapter(adapter);
        // Setting the offscreen limit to the image count keeps every page instantiated, so
        // saveImage can find any index in pageViews and capture it while it is attached.
        viewPager.setOffscreenPageLimit(images.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positon, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the dot whose index matches the newly selected page.
                for (int i = 0; i < guideViews.size(); i++) {
                    guideViews.get(i).setSelected(i == position);
                }
                updateCounter(position, guideViews.size());
                updateDeleteVisibility(position);
                // The like and forward counters are refreshed only when the like bar was made
                // visible in setView.
                if (likeLayout.getVisibility() == View.VISIBLE) {
                    updateLikeState(position, false);
                    updateForwardCount(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // setupGuides receives the same position, so the selected dot matches the opening page.
        viewPager.setCurrentItem(position);
        setupGuides(guideLayout, position, images);
        // The like and share bars appear for the zone route or when showOperation is set. Only
        // launchWithTrend sets showOperation.
        if ((intentFrom != null && "/user/zone/MyZoneActivity".equals(intentFrom)) || getIntent().getBooleanExtra("showOperation", false)) {
            likeLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            updateLikeState(position, false);
            updateForwardCount(position);
        } else {
            likeLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        cancelView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        imageView.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        moreView.setOnClickListener(this);
        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Outside examine mode this does nothing, leaving the delete visibility that setView chose.
     */
    private void updateDeleteVisibility(int position) {
        //如果是审核的显示时根据照片状态来定
        if (examine) {
            if (images.get(position).getAuditStatus() == 1) {
                deleteView.setVisibility(View.GONE);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }
        }
    }


    private void readIntentExtras() {
        position = getIntent().getIntExtra("position", 0);
        // Unchecked cast of the serialized list. It is null if no "imgurls" extra was sent.
        images = (ArrayList<ImageBean>) getIntent().getSerializableExtra("imgurls");
        imageSize = (ImageSize) getIntent().getSerializableExtra("imagesize");
        playerId = getIntent().getLongExtra("playerid", 0);
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        ossType = getIntent().getIntExtra("ossType", 3);
        examine = getIntent().getBooleanExtra("examine", false);
        intentFrom = getIntent().getStringExtra("intentFrom");
        playerIcon = getIntent().getStringExtra("playerIcon");
        playerName = getIntent().getStringExtra("playerName");
        // Null names become empty strings, so the isEmpty checks in setView and onClick do not
        // throw.
        if (playerIcon == null) {
            playerIcon = "";
        }
        if (playerName == null) {
            playerName = "";
        }
        // When viewing your own images, the first entry with id -1 is dropped. The break stops
        // after one removal, which also keeps the loop from passing the shrunken list's end.
        if (playerId == ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
            if (images == null) {
                return;
            }
            for (int i = 0, size = images.size(); i < size; i++) {
                if (images.get(i).getId() == -1) {
                    images.remove(i);
                    break;
                }
            }
        }

    }

    /**
     * Rebuilds the dot row from scratch. It is called from setView and again after each deletion.
     */
    private void setupGuides(LinearLayout view, int position, ArrayList<ImageBean> images) {
        try {
            // With no images, only the counter is updated (hidden, since the count is 0), and the
            // existing dots are left in place.
            if (images == null || images.size() <= 0) {
                updateCounter(position, 0);
                return;
            }
            view.removeAllViews();
            guideViews.clear();

            for (int i = 0; i < images.size(); i++) {
                View guideView = new View(this);
                guideView.setBackgroundResource(com.vellara.skin.R.drawable.selector_guide_bg);
                guideView.setSelected(i == position);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.gudieview_width),
                        getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.gudieview_heigh));
                // The 10-pixel left margin is in raw pixels, not dp.
                params.setMargins(10, 0, 0, 0);
                view.addView(guideView, params);
                guideViews.add(guideView);
            }
            updateCounter(position, images.size());
        } catch (Exception e) {
            // Any failure while building the dots is printed and the screen carries on without
            // them.
            e.printStackTrace();
        }

    }

    /**
     * Hidden for fewer than two images. Otherwise it shows a 1-based position; for example
     * position 2 of 5 reads "3/5".
     */
    private void updateCounter(int position, int count) {
        if (count < 2 || position < 0) {
            guideText.setVisibility(View.GONE);
        } else {
            guideText.setVisibility(View.VISIBLE);
            guideText.setText(String.format("%d/%d", position + 1, count));
        }
    }

    private void updateLikeState(int position, boolean showAnim) {
        // Out-of-range or missing data leaves the like views unchanged.
        if (position < 0 || images == null || position >= images.size()) {
            return;
        }

        ImageBean bean = images.get(position);
        // A liked image shows the filled icon and a coloured count; an unliked one shows the
        // outline icon and a white count.
        if (bean.getIsLike()) {
            likeIcon.setImageResource(com.vellara.skin.R.drawable.photo_like);
            likeCountText.setTextColor(ColorUtil.parseColor("#FF5E5E"));
        } else {
            likeIcon.setImageResource(com.vellara.skin.R.drawable.photo_unlike);
            likeCountText.setTextColor(ColorUtil.parseColor("#FFFFFF"));
        }
        likeCountText.setText("" + bean.getLikeCount());
    }

    private void updateForwardCount(int position) {
        if (position < 0 || images == null || position >= images.size()) {
            return;
        }
        ImageBean bean = images.get(position);
        shareCountText.setText("" + bean.getForwardCount());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent v) {
        try {
            // Any exception thrown during touch dispatch is printed, and the event is reported as
            // not handled.
            return super.dispatchTouchEvent(v);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping image_iv toggles the bottom menu with the pop-in or pop-out animation.
        if (id == R.id.image_iv) {
            if (View.GONE == bottomLayout.getVisibility()) {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout.startAnimation(AnimationUtils.loadAnimation(this,
                        com.vellara.skin.R.anim.pop_in));
            } else {
                bottomLayout.setVisibility(View.GONE);
                bottomLayout.startAnimation(AnimationUtils.loadAnimation(this,
                        com.vellara.skin.R.anim.pop_out));
            }
        } else if (id == R.id.cancel) {
            bottomLayout.setVisibility(View.GONE);
            bottomLayout.startAnimation(AnimationUtils.loadAnimation(this,
                    com.vellara.skin.R.anim.pop_out));
        } else if (id == R.id.perservation) {
            //保存照片到相册
            int currentIndex = viewPager.getCurrentItem();
            String url = "";
            // The url is built the same way the adapter builds it. An empty url skips the save;
            // otherwise checkPermission runs.
            if (fromOrder) {
                url = images.get(currentIndex).getImageUrl();
            } else {
                url = PathData.getBigImgUrl(images.get(currentIndex).getImageUrl(), (int) images.get(currentIndex).getId());
            }
            if (!StringUtils.isEmpty(url)) {
                checkPermission(url, currentIndex);
            }

            // The menu closes whether or not a save was started.
            bottomLayout.setVisibility(View.GONE);
        } else if (id == R.id.tv_delete) {
            // 正在删除照片，防连点
            if (deleting) {
                return;
            }
            // Set before the presenter call so another tap is ignored until onImageRemoved clears
            // it.
            deleting = true;
            //删除照片
            int currentIndex = viewPager.getCurrentItem();
            // Both branches pass the id, the current index and ossType; an empty url is sent as an
            // empty string.
            if (!images.get(currentIndex).getImageUrl().isEmpty()) {
                getPresenter().deleteZonePhoto(images.get(currentIndex).getId(), images.get(currentIndex).getImageUrl(), currentIndex, ossType);
            } else {
                getPresenter().deleteZonePhoto(images.get(currentIndex).getId(), "", currentIndex, ossType);
            }
            bottomLayout.setVisibility(View.GONE);
            bottomLayout.startAnimation(AnimationUtils.loadAnimation(this, com.vellara.skin.R.anim.pop_out));
        } else if (id == R.id.ll_share) {        //分享
            // Trend mode. launchWithTrend is the only launcher that sets showOperation, and it
            // always puts trendData as well.
            if (getIntent().getBooleanExtra("showOperation", false) && getIntent().getByteArrayExtra("trendData").length != 0) {
                byte[] trendBytes = getIntent().getByteArrayExtra("trendData");
                try {
                    Trend data = Trend.parseFrom(trendBytes);
                    String text = data.content;
                    // The share text is capped at 25 characters; a 40-character post sends only
                    // its first 25.
                    if (text.length() > 25) {
                        text = text.substring(0, 25);
                    }
                    String img = data.author.icon;
                    // If the first media item has type 1, its url is used as the share image;
                    // otherwise the author's icon is used.
                    if (data.medias.length != 0 && data.medias[0].type == 1) {
                        img = data.medias[0].url;
                    }
                    new ShareController(this).showInviteShareSheet(Long.valueOf(data.id), text, img, data.author.name);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            } else {
                // Per-image mode shares the current image's id through shareTrend, which shows
                // nothing unless playerId is positive.
                int currentIndex = viewPager.getCurrentItem();
                if (!images.get(currentIndex).getImageUrl().isEmpty()) {
                    shareTrend(images.get(currentIndex).getId());
                }
            }
        } else if (id == R.id.iv_more) {         //更多
            if (View.GONE == bottomLayout.getVisibility()) {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout.startAnimation(AnimationUtils.loadAnimation(this,
                        com.vellara.skin.R.anim.pop_in));
            } else {
                bottomLayout.setVisibility(View.GONE);
                bottomLayout.startAnimation(AnimationUtils.loadAnimation(this,
                        com.vellara.skin.R.anim.pop_out));
            }
        } else if (id == R.id.ll_like) {         //点赞
            if (getIntent().getBooleanExtra("showOperation", false) && getIntent().getByteArrayExtra("trendData").length != 0) {
                byte[] trendBytes = getIntent().getByteArrayExtra("trendData");
                try {
                    Trend data = Trend.parseFrom(trendBytes);
                    // An already-liked trend sends operation 2, otherwise 1. onTrendOperEvent
                    // treats event type 1 as a like and type 2 as an unlike.
                    int oper = data.isLike ? 2 : 1;
                    ServiceLocator2.getService(ICommunitySvr.class).getTrendCtrl().doTrendsOperation(oper,
                            data.id, 0, "");
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            } else {
                int currentIndex = viewPager.getCurrentItem();
                if (!images.get(currentIndex).getImageUrl().isEmpty()) {
                    // Each image can be liked once from this screen. A repeat tap only shows a
                    // toast.
                    if (images.get(currentIndex).getIsLike()) {
                        ToastUtils.show3("今天你已经赞过该照片了");
                    } else {
                        // onLikeUpdated later accepts only type 1 for this playerId, which matches
                        // the arguments sent here.
                        getPresenter().likePhoto(1, images.get(currentIndex).getId(), playerId);
                    }
                }
            }
        } else if (id == R.id.ll_accost) {
            // Taps within 500 ms of the previous accost tap return here, before anything is
            // reported.
            boolean isFastClick = clickThrottle.isFastClick(R.id.ll_accost, 500);
            if (isFastClick) {
                return;
            }
            // When switch 251 is off, a chat opens directly and needs the id, name and icon. When
            // it is on, AccostService2 handles the accost using the animation frame.
            if (!ServiceLocator2.getService(IAppService.class).getAppSession().getOnOffStatus(251)) {
                // Each missing field shows the same toast and stops before navigation and before
                // the report call.
                if (playerId == 0) {
                    ToastUtils.show3("用户信息获取异常，请稍后再试");
                    return;
                }
                if (playerName == null || playerName.isEmpty()) {
                    ToastUtils.show3("用户信息获取异常，请稍后再试");
                    return;
                }
                if (playerIcon == null || playerIcon.isEmpty()) {
                    ToastUtils.show3("用户信息获取异常，请稍后再试");
                    return;
                }
                // The chat manager is prepared before routing to the chat screen with the friend
                // bean.
                ChatManager.getInstance().prepare();
                FriendBean.SimpleBean friend = new FriendBean.SimpleBean(playerId, playerIcon, playerName);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean",
                        friend).navigation();
            } else {
                ServiceLocator2.getService(AccostService2.class).doAccost(this, 3, playerId, animationView);
            }
            // Reached by both branches, but only after the throttle and field checks have passed.
            Report.INSTANCE.onClickAccost(3);
        }
    }


     /**
     * 分享内容
     * @param trendId 动态ID
     */
    private void shareTrend(long trendId){
        // Created on first share and reused after that.
        if(shareHelper == null){
            shareHelper = new ShareController(this);
        }
        // A playerId of 0 or less shows no sheet.
        if(playerId > 0){
            shareHelper.showRoomShareSheet(trendId,playerId,playerIcon,playerName);
        }
    }

   /**
     * 分享成功回调处理UI逻辑
     * @param trendId 动态ID
     */
    @Override
    public void onForwarded(long trendId) {
        // Every image whose id equals trendId has its forward count raised by one; the text is
        // redrawn only if that image is on screen.
        if (images == null || images.isEmpty()) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getId() == trendId) {
                int forwardCount = images.get(i).getForwardCount();
                images.get(i).setForwardCount(forwardCount + 1);
                if (viewPager.getCurrentItem() == i) {
                    updateForwardCount(i);
                }
            }
        }
    }


     /**
     * 点赞成功回调处理UI逻辑
     * @param type 动态操作类型
     * @param trendId 动态ID
     * @param userId 用户ID
     */
    @Override
    public void onLikeUpdated(int type, long trendId, long userId) {
        if (images == null || images.isEmpty()) {
            return;
        }
        // Only type-1 results for this screen's player are applied. Each matching image gains one
        // like and is marked liked.
        if (type != 1 || userId != playerId) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getId() == trendId) {
                ImageBean bean = images.get(i);
                bean.setLikeCount(bean.getLikeCount() + 1);
                bean.setIsLike(true);
                if (viewPager.getCurrentItem() == i) {
                    updateLikeState(i, true);
                }
            }
        }
    }

   /**
     * 动态操作的回调处理UI逻辑
     * @param event 事件消息
     */
    public void onTrendOperEvent(CommunityEvent.TrendOperEvent event) {
        // Used only in trend mode. The trend is parsed, changed and written back into the intent,
        // so the next share or like click sees the new state.
        if (getIntent().getByteArrayExtra("trendData").length == 0) {
            return;
        }
        byte[] trendBytes = getIntent().getByteArrayExtra("trendData");
        try {
            Trend trend = Trend.parseFrom(trendBytes);
            // Events for other trends are ignored.
            if (trend.id != event.getTrendId()) {
                return;
            }
            if (event.getType() == 6) {
                // Type 6 shows the stored share count plus one.
                shareCountText.setText("" + (trend.shareCount + 1));
            } else if (event.getType() == 1) {
                trend.isLike = true;
                trend.likeCount += 1;
                updateLikeView(trend);
            } else if (event.getType() == 2) {
                trend.isLike = false;
                trend.likeCount -= 1;
                updateLikeView(trend);
            }
            // Saves the changed isLike and likeCount, so the next like tap sends the opposite
            // operation.
            getIntent().putExtra("trendData", MessageNano.toByteArray(trend));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same icon and colour rules as updateLikeState, but reads from the Trend instead of
     * an ImageBean.
     */
    private void updateLikeView(Trend trend) {
        likeCountText.setText("" + (trend.likeCount));
        if (trend.isLike) {
            likeIcon.setImageResource(com.vellara.skin.R.drawable.photo_like);
            likeCountText.setTextColor(ColorUtil.parseColor("#FF5E5E"));
        } else {
            likeIcon.setImageResource(com.vellara.skin.R.drawable.photo_unlike);
            likeCountText.setTextColor(ColorUtil.parseColor("#FFFFFF"));
        }
    }


     /**
     * 检测读写外部存储权限
     * @param path 存储路径
     * @param position 照片下标
     */
    @AfterPermissionGranted(1056)
    public void checkPermission(final String path, final int position) {
        // Runtime storage permissions apply from API 23. Below that, the save starts straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, permissions)) {
                //有权限
                saveImageAsync(path, position);
            } else {
                //没有权限
                Toast.makeText(this, getString(com.vellara.skin.R.string.skin_permission_sdcard), Toast.LENGTH_SHORT).show();
                // Uses request code 1056, the value named in the method's AfterPermissionGranted
                // annotation.
                EasyPermissions.requestPermissions(this, getString(com.vellara.skin.R.string.skin_permission_sdcard2), 1056, permissions);
            }

        } else {
            saveImageAsync(path, position);
        }
    }


    private void saveImageAsync(final String path, final int position) {
        // The capture runs on the main thread and the file write on an executor. Results go out
        // through CoreEventBus rather than a direct Toast.
        saveImage(position);
    }

    /**
     * 截取指定页的视图并保存为图片
     * @param position 照片下标
     */
    public void saveImage(int position) {
        // Saves a capture of the displayed page rather than downloading the url. The drawing cache
        // of the page's rootView is captured on the calling thread.
        try {
            // 页面按添加顺序倒序存放，按tag找到对应下标的页面
            View page = null;
            for (View pageView : pageViews) {
                if (Integer.valueOf(position).equals(pageView.getTag())) {
                    page = pageView;
                    break;
                }
            }
            // If no page carries the tag, page stays null. The exception that follows falls into
            // the outer catch, which posts the failure toast.
            View v = page.findViewById(R.id.rootView);

            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            Bitmap bm = v.getDrawingCache();
            // Crops the cached bitmap to the view's current width and height, then hands it to the
            // background task.
            final Bitmap screenshot = Bitmap.createBitmap(bm, 0, 0, v.getWidth(), v.getHeight());
            TaskExecutor2.getInstance().execute(new ExecutorTask() {
                @Override
                public void run() {
                    try {
                        // The file name joins playerId and the current millis, for example
                        // "42-<millis>.png", so repeated saves do not collide.
                        String bitmap_filePath = ImageUtils.Instance.saveBitmap(ImagePagerActivity.this, screenshot, playerId + "-" + System.currentTimeMillis() + ".png", true);
                        File file = new File(bitmap_filePath);
                        // Success is judged only by whether the returned path exists. Both
                        // outcomes go out as toast events on CoreEventBus.
                        if (file.exists()) {
                            CoreEventBus.post(new EventToast.ToastMsg(true, getString(com.vellara.skin.R.string.hall_albumsave)));
                        } else {
                            CoreEventBus.post(new EventToast.ToastMsg(true, "图片保存失败，请稍后重试"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CoreEventBus.post(new EventToast.ToastMsg(true, "图片保存失败，请稍后重试"));
                    }
                }

                @Override
                public String getTag() {
                    return "saveFile";
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CoreEventBus.post(new EventToast.ToastMsg(true, "图片保存失败，请稍后重试"));
        }
    }

    /**
     * 删除成功回调处理UI逻辑
     * @param position 照片下标
     */
    @Override
    public void onImageRemoved(int position) {
        // Set even when the index is out of range, so the result still reports a deletion.
        deleted = true;
        // The listener sees the id and index before the entry is removed from the list.
        if (images.size() > position) {
            // The entry is reported when a listener is set, and always removed. The id and index
            // are passed before removal.
            if (listener != null) {
                listener.onImageDeleted(images.get(position).getId(), position);
            }
            images.remove(position);
        }

        // The adapter copies the shortened list. Its POSITION_NONE from getItemPosition makes the
        // pager rebuild every page with new tags.
        adapter.setImages(images);
        // When the last image is deleted, the screen returns result 1 and closes.
        if (images.size() == 0) {
            Intent i = new Intent();
            i.putExtra("result", 1);
            setResult(Activity.RESULT_OK, i);
            finish();
            return;
        }
        // Keeps the index in range. Deleting index 3 of 4 leaves 3 images, so the pager moves to
        // index 2.
        if (position >= images.size()) {
            position = images.size() - 1;
        }

        setupGuides(guideLayout, position, images);
        viewPager.setCurrentItem(position);
        // Cleared only here, so a delete that never reaches this callback keeps further delete
        // taps blocked.
        deleting = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns result 1 if anything was deleted, else 0, and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            if (deleted) {
                i.putExtra("result", 1);
            } else {
                i.putExtra("result", 0);
            }
            setResult(Activity.RESULT_OK, i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Drops the references to the dot views before the base class tears down.
        guideViews.clear();
        super.onDestroy();
    }


    /**
     * Serializable so it can travel in the "imagesize" extra. The constructor takes height first,
     * then width.
     */
    public static class ImageSize implements Serializable {
        private int height;
        private int width;

        public ImageSize(int height, int width) {
            this.height = height;
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    @Override
    public void finish() {
        // Every finish path clears the static listener, so it does not keep a caller reachable
        // after this screen closes.
        super.finish();
        listener = null;
    }

    /**
     * Inner class that reads the activity's playerId, fromOrder, deleted, bottomLayout and
     * pageViews. Its images list holds its own copy of the references.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private ImageSize imageSize;
        private List<ImageBean> images = new ArrayList<ImageBean>();
        private LayoutInflater inflater;
        private View primaryView;
        private int currentPosition;

        private Context context;
        private ImageView imageView = null;

        public ImagePagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list leaves the previous contents, but observers are still notified.
         */
        public void setImages(List<ImageBean> images) {
            if (images != null) {
                this.images.clear();
                this.images.addAll(images);
            }
            notifyDataSetChanged();
        }

        public void setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's root view is also its key object, so this is an identity match.
            return view.equals(object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            primaryView = (View) object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Nothing is saved, so the restore hook above has nothing to read back.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            final View itemView = inflater.inflate(R.layout.item_pager_image, view, false);

            TextView tvShowID = itemView.findViewById(R.id.tv_id);
            tvShowID.setText("ID: " + playerId);
            currentPosition = position;
            // saveImage finds this page by this tag.
            itemView.setTag(position);
            final PhotoView photo = (PhotoView) itemView.findViewById(R.id.image);
            photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A tap on the photo closes an open menu. With the menu closed, it returns
                    // result 1 or 0 based on deleted and finishes.
                    if (bottomLayout.getVisibility() == View.VISIBLE) {
                        bottomLayout.setVisibility(View.GONE);
                        bottomLayout.startAnimation(AnimationUtils.loadAnimation(ImagePagerActivity.this, com.vellara.skin.R.anim.pop_out));
                    } else {
                        Intent i = new Intent();
                        if (deleted) {
                            i.putExtra("result", 1);
                        } else {
                            i.putExtra("result", 0);
                        }
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }
                }

                public void onOutsidePhotoTap() {

                }
            });
            // Runs only for launch2 callers that passed a size. The field holds only the most
            // recently created view.
            if (imageSize != null) {
                //用一個imageview用來墊底
                imageView = new ImageView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize.getHeight(), imageSize.getWidth());
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ((FrameLayout) itemView).addView(imageView);
            }

            final ProgressBar progressBar = new ProgressBar(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(params);

            ((FrameLayout) itemView).addView(progressBar);

            // The url is built the same way as in the save click; fromOrder picks the raw url.
            String url = "";
            if (fromOrder) {
                url = images.get(position).getImageUrl();
            } else {
                url = PathData.getBigImgUrl(images.get(position).getImageUrl(), (int) images.get(position).getId());
            }
            ImageLoader.load(context, url, new ImageLoadCallback() {

                @Override
                public void onLoadStarted() {
                    super.onLoadStarted();
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoaded(Drawable drawable) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        // The mask layer appears once loading ends, even when the drawable is
                        // null.
                        itemView.findViewById(R.id.layout_mask).setVisibility(View.VISIBLE);

                        // A null drawable leaves the photo empty, with the spinner already hidden.
                        if (drawable != null) {
                            ImageLoader.display(context, drawable, photo);
                        }
                    } catch (Exception e) {
                        // Failures while displaying are reported to CrashProxy instead of being
                        // thrown.
                        CrashProxy.postCatchedException(e);
                    }
                }
            });
            // Added at index 0 in both the container and pageViews, so the newest page comes first
            // in each.
            view.addView(itemView, 0);
            pageViews.add(0, itemView);
            return itemView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager destroy and recreate every page after
            // notifyDataSetChanged, which is how deletions show up.
            return POSITION_NONE;
        }


        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            try {
                // A failed removal is printed and otherwise ignored.
                view.removeView((View) object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
