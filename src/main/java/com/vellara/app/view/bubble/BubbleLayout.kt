/*
 * Decorates a container view with resources from a downloaded folder: a background image, up to
 * four corner Lottie animations and a text color. When no URL is set, it falls back to an
 * attribute-supplied background and hidden animation views. setLottieUrl and onAttachedToWindow
 * both call loadFromUrl, which asks the presenter to download the URL and runs the background,
 * animation and color loaders on the resulting folder. Child margins depend on which path ran, and
 * progress goes to the optional LoadSourceListener.
 */
package com.vellara.app.view.bubble

import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.garradex.miya.service.room.util.FileManager
import com.lansabex.utils.lottie.LottieManager
import com.fenlario.easyfloat.utils.DisplayUtils
import com.vellara.app.R
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.widgets.CommonLottieAnimationView
import com.vellara.skin.R.styleable
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.mvp.ApiRequest

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class BubbleLayout : ApiRequest<Any, BubbleLayoutPresenter> {
    private val tag = "BubbleLayout"
    private var lottieUrl: String? = null
    /**
     * Drawable from the default_background attribute, kept so applyDefaultLayout and loadNinePatch
     * can restore it; it is null when the view is built without attributes.
     */
    private var background: Drawable? = null
    /**
     * Optional; every callback is skipped while it is unset.
     */
    private var loadSourceListener: LoadSourceListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    /**
     * With null attrs, as from the one-argument constructor, background stays null and no default
     * is applied.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val array = context.obtainStyledAttributes(attrs, styleable.BubbleLayout)
        background = array.getDrawable(styleable.BubbleLayout_default_background)
        this@BubbleLayout.setBackground(background)
        array.recycle()
    }

    override fun findView() {
    }

    override fun setListener() {
    }

    override fun setView() {
    }

    override fun createPresenter() = newPresenter()

    override fun getContentViewId() = R.layout.room_bubble_layout

    protected fun newPresenter() = BubbleLayoutPresenter()

    fun setLoadSourceListener(loadSourceListener: LoadSourceListener) {
        this.loadSourceListener = loadSourceListener;
    }

    fun setLottieUrl(url: String?) {
        Logger.info(tag, "set url : %s", url)
        lottieUrl = url
        loadFromUrl()
    }

    /**
     * Runs when the URL is null or empty. It reapplies the attribute background if one exists,
     * hides all five animation views and gives the other children margins of 12, 4, 10 and 4 dp
     * (start, top, end, bottom).
     */
    private fun applyDefaultLayout() {
        if (background != null) {
            this@BubbleLayout.setBackground(background)
        }
        hideAnimationView(findViewById(R.id.topLeftLottieView));
        hideAnimationView(findViewById(R.id.bottomLeftLottieView));
        hideAnimationView(findViewById(R.id.topRightLottieView));
        hideAnimationView(findViewById(R.id.bottomRightLottieView));
        hideAnimationView(findViewById(R.id.bottomLottieView));

        val startMargin = DisplayUtils.dp2px(context, 12.0f)
        val topMargin = DisplayUtils.dp2px(context, 4.0f)
        val endMargin = DisplayUtils.dp2px(context, 10.0f);
        val bottomMargin = DisplayUtils.dp2px(context, 4.0f)
        applyMargins(startMargin, topMargin, endMargin, bottomMargin);
    }

    /**
     * Every child except the five animation views gets the same margins; its layoutParams are cast
     * to MarginLayoutParams.
     */
    private fun applyMargins(startMargin: Int, topMargin: Int, endMargin: Int, bottomMargin: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i);
            if (child != null && child != findViewById<CommonLottieAnimationView>(R.id.topLeftLottieView) && child != findViewById<CommonLottieAnimationView>(R.id.bottomLeftLottieView) && child != findViewById<CommonLottieAnimationView>(R.id.topRightLottieView) && child != findViewById<CommonLottieAnimationView>(R.id.bottomRightLottieView) && child != findViewById<CommonLottieAnimationView>(R.id.bottomLottieView)) {
                val params = child.layoutParams;
                (params as ViewGroup.MarginLayoutParams).setMargins(startMargin, topMargin, endMargin, bottomMargin);
            }
        }
    }

    /**
     * An empty URL never reaches the presenter. Otherwise the File handed to the callback is
     * treated as a folder: bg.9.png, left_1, left_2, right_1 and right_2 are all resolved inside
     * it, and the folder is passed to the ecolor.json lookup.
     */
    private fun loadFromUrl() {
        if (TextUtils.isEmpty(lottieUrl)) {
            applyDefaultLayout()
            return
        }
        val presenter = getPresenter() as BubbleLayoutPresenter;
        presenter.downloadUrl(lottieUrl!!) { file: File ->
            if (context == null || ContextUtils.isContextDestroyed(context)) {
                return@downloadUrl
            }

            if (file == null) {
                loadSourceListener?.onLoadFailed();
                applyDefaultLayout();
                return@downloadUrl
            }
            loadSourceListener?.onLoadStart();
            loadNinePatch(file);
            loadAnimations(file);
            loadTextColor(file);
            // Decorated content gets 24/20/24/20 dp margins, wider than the 12/4/10/4 dp default.
            val startMargin = DisplayUtils.dp2px(context, 24.0f);
            val topMargin = DisplayUtils.dp2px(context, 20.0f);
            val endMargin = DisplayUtils.dp2px(context, 24.0f);
            val bottomMargin = DisplayUtils.dp2px(context, 20.0f);
            this@BubbleLayout.applyMargins(startMargin, topMargin, endMargin, bottomMargin);
        }
    }

    /**
     * Every attach reloads, so a view reattached after onDetachedFromWindow cleared its animations
     * gets them loaded again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow();
        loadFromUrl();
    }

    fun clearAnimations() {
        findViewById<CommonLottieAnimationView>(R.id.topLeftLottieView)?.clearAnimation();
        findViewById<CommonLottieAnimationView>(R.id.bottomLeftLottieView)?.clearAnimation();
        findViewById<CommonLottieAnimationView>(R.id.topRightLottieView)?.clearAnimation();
        findViewById<CommonLottieAnimationView>(R.id.bottomRightLottieView)?.clearAnimation();
        findViewById<CommonLottieAnimationView>(R.id.bottomLottieView)?.clearAnimation();
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimations();
    }

    /**
     * The presenter returns the decoded folder/bg.9.png or null. The choice of drawable depends on
     * whether the bitmap carries a valid nine-patch chunk.
     */
    private fun loadNinePatch(file: File) {
        val ninePatch = file.absolutePath + "/bg.9.png";
        (presenter as BubbleLayoutPresenter).loadNineBitmap(ninePatch) { bitmap: Bitmap? ->
            val chunk = bitmap?.ninePatchChunk;
            // Without a loaded bitmap the default background is restored
            val bg: Drawable? = when {
                // The chunk holds the stretch regions of a compiled nine-patch PNG; the empty Rect
                // gives zero padding.
                chunk != null && NinePatch.isNinePatchChunk(chunk) -> {
                    val context = BaseApp.getContext();
                    val resources = context.resources;
                    NinePatchDrawable(resources, bitmap, chunk, Rect(), null);
                }
                // A bitmap without a valid chunk becomes a plain BitmapDrawable stretched over the
                // view.
                bitmap != null -> {
                    BitmapDrawable(bitmap);
                }
                else -> {
                    background;
                }
            }
            this@BubbleLayout.setBackground(bg);
        }
    }

    /**
     * Expects a JSON object with a string "textColor" and passes the parsed color to the listener.
     * A missing key, non-object JSON or unparsable color throws, is logged, and produces no
     * callback.
     */
    private fun loadTextColor(file: File) {
        val colorFile = FileManager.getInstance().getFileBySubfix(file,"ecolor.json");
        colorFile?.let {
            try {
                if (colorFile?.exists() == true) {
                    val json = LottieManager.getJson(FileInputStream(colorFile));
                    if (json.isNotEmpty() == true) {
                        val j = JsonParser().parse(json) as JsonObject;
                        val textColorJson = j.get("textColor");
                        val textColor = ColorUtil.parseColor(textColorJson.asString);
                        loadSourceListener?.onTextColorLoaded(textColor);
                    }
                }
            } catch (e:Exception) {
                Logger.error(tag, "exception occur e2:${e.message}")
            }
        }
    }

    /**
     * Only the four corner views are loaded: left_1 top left, left_2 bottom left, right_1 top
     * right, right_2 bottom right.
     */
    private fun loadAnimations(file: File) {
        val path = file.absolutePath;

        val leftAnimationView: CommonLottieAnimationView? = findViewById(R.id.topLeftLottieView);
        val leftAnimationPath = "$path/left_1";
        loadAnimation(leftAnimationView, leftAnimationPath);

        val leftBottomAnimationView: CommonLottieAnimationView? = findViewById(R.id.bottomLeftLottieView);
        val leftBottomAnimatiionPath = "$path/left_2";
        loadAnimation(leftBottomAnimationView, leftBottomAnimatiionPath);

        val rightAnimationView: CommonLottieAnimationView? = findViewById(R.id.topRightLottieView);
        val rightAnimationPath = "$path/right_1";
        loadAnimation(rightAnimationView, rightAnimationPath);

        val rightBottomAnimationView: CommonLottieAnimationView? = findViewById(R.id.bottomRightLottieView);
        val rightBottonAnimationPath = "$path/right_2";
        loadAnimation(rightBottomAnimationView, rightBottonAnimationPath);
    }

    /**
     * A missing folder hides the view. A missing or empty images folder returns with the view's
     * visibility unchanged. Otherwise the view is shown before data.json is checked, so a missing
     * data.json leaves it visible with no new composition.
     */
    private fun loadAnimation(animationView: LottieAnimationView?, animationPath: String?) {
        val dir = File(animationPath);
        if (!dir.exists()) {
            hideAnimationView(animationView);
            return
        }

        val imageDir = File(dir, "images");
        if (!imageDir.exists()) {
            Logger.warn(tag, "imagesDir not exists!");
            return
        }

        val imagesFiles = imageDir.listFiles();
        if (imagesFiles.isNullOrEmpty()) {
            Logger.warn(tag, "imagesDir exists but no file !")
            return
        }

        Logger.info(tag, "load anim %s", animationPath)
        animationView?.visibility = View.VISIBLE;
        val dateFilePath = dir.absolutePath + File.separator + "data.json";
        val dataFile = File(dateFilePath);
        if (!dataFile.exists()) {
            return
        }

        try {
            val dateFileStream = FileInputStream(dataFile)

            // Images referenced by data.json are read by file name from this folder's images
            // subfolder.
            val imageAssetFetcher = ImageAssetFetcher(dir)
            animationView?.let {
                it.setImageAssetDelegate(imageAssetFetcher)
            }

            val lottieCompositionListener = LottieCompositionListener<Any>(animationView)
            // animationPath serves as the cache key. The composition is parsed off the calling
            // thread and delivered to LottieCompositionListener, which plays it.
            val composition = LottieCompositionFactory.fromJsonInputStream(dateFileStream, animationPath)
            composition.addListener(lottieCompositionListener)

        } catch (e: FileNotFoundException) {
            CrashProxy.postCatchedException(Exception("data.json not exists!"))
            Logger.info(tag, "dataFile exception", e)
        }
    }

    /**
     * Shared by the default layout and missing folders: it stops the animation and removes the
     * view from layout with GONE.
     */
    private fun hideAnimationView(animationView: LottieAnimationView?) {
        animationView?.clearAnimation();
        animationView?.visibility = View.GONE;
    }

    /**
     * onLoadFailed fires when the download gives no file, and onLoadStart fires before the folder
     * is applied. onTextColorLoaded fires only when ecolor.json yields a color.
     */
    interface LoadSourceListener {

        fun onLoadStart();

        fun onTextColorLoaded(textColor: Int);

        fun onLoadFailed();

    }
}
