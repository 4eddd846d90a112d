package com.vellara.app.widgets.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.utils.TextUtils
import com.garradex.miya.service.app.PathData
import com.dalsarel.KerryApp
import com.vellara.app.glide.ImageLoader
import com.vellara.app.util.launchX
import com.dalvenix.core.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * HtmlSimpleTextView 是一个自定义 TextView 控件，用于显示并支持加载 HTML 格式的文本。
 * 该类继承自 Android 的兼容 TextView 类（AppCompatTextView），具备对富文本内容的处理能力。
 *
 * 默认图片尺寸：
 *  - [imageWidth]: 默认为 16dp 转换为像素的宽度。
 *  - [imageHeight]: 默认为 16dp 转换为像素的高度。
 *
 * 具体功能包括：
 *  - 支持加载和显示通过 URL 加载的图片，并将其嵌入到 HTML 文本中。
 *  - 提供动态设置图片尺寸的方法。
 *  - 可通过 HTML 格式设置文本内容。
 *  - 重写部分文本设置功能以处理不可见字符。
 *
 * 重要属性与方法：
 *  - 属性：
 *    - [htmlText] 持有当前渲染到 TextView 的 HTML 文本内容。
 *    - [imageCache] 缓存已经加载的图片以提高性能。
 *    - [imageWidth] 与 [imageHeight] 分别表示图片加载时的默认宽高。
 *  - 方法：
 *    - [setHtmlText] 设置 HTML 文本，并处理特殊字符和图片渲染。
 *    - [setText] 重写了文本设置逻辑，用于移除不可见字符。
 *    - [setImageSize] 自定义图片加载尺寸。
 *    - [loadImage] 异步加载图片并缓存。
 *    - [getBitmap] 从指定 URL 异步获取图片。
 */
class HtmlSimpleTextView : AppCompatTextView {
    // 图片列表
    private val imageCache = HashMap<String, LevelListDrawable>()

    /**
     * htmlText 是一个可变变量，用于存储 HTML 格式的文本内容。
     * 该变量的值可以通过类外部获取，但只能在类内部进行修改。
     */
    var htmlText: String = ""
        private set

    // 图片尺寸
    private var imageWidth: Int = KerryApp.dp2px(16f)
    private var imageHeight: Int = KerryApp.dp2px(16f)

    /**
     * imageGetter 是一个 ImageGetter 实例，用于根据指定的图片源加载并返回相应的 Drawable 对象。
     *
     * - 该对象是为了支持在 Html 渲染中异步加载图片。
     * - 实现了 getDrawable 方法，该方法根据传入的图片源路径，尝试从缓存中获取对应图片，
     *   若缓存中不存在，则加载并缓存，最终返回可用的 Drawable 对象。
     *
     * 详细工作逻辑：
     * 1. 根据传入的 source 生成完整的 CDN 地址。
     * 2. 检查内部缓存 imageCache，若地址对应图片未缓存则调用 loadImage 进行加载。
     * 3. 返回从缓存中获取的 LevelListDrawable 对象，若加载失败则返回 null。
     */
    private val imageGetter = object : Html.ImageGetter {
        override fun getDrawable(source: String): Drawable? {

            // 转换为 CDN 地址后查找缓存中的图片
            val src = PathData.getCdnImagePath(source)
            try {
                // On a cache miss the load starts in the background, so this render gets no image.
                // The image appears on the re-render after the load finishes.
                if (imageCache[src] == null) {
                    loadImage(src)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            // This is null until the load callback has stored the drawable.
            return imageCache[src]
        }

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * 设置并处理HTML格式的文本显示，同时支持自定义图片加载和样式转换。
     *
     * @param html 需要显示的HTML格式文本内容。
     *
     * 功能说明：
     * - 清理输入文本的不可见字符，确保内容纯净。
     * - 将 span 标签替换为 myspan，交给自定义的 tagHandler 处理。
     * - 使用 HtmlCompat.fromHtml 方法将文本解析为可渲染的样式，同时支持自定义图片加载（imageGetter）和样式转换（tagHandler）。
     */
    fun setHtmlText(html: String?) {
        // A null input is ignored and the current text stays.
        if (html == null) return
        val cleaned = StringUtils.stripInvisibleChars(html).toString()

        // Only the cleaned text is compared here, and htmlText holds the renamed form.
        if (htmlText != cleaned) {
            // Renames every span tag so the custom tag handler receives them instead of the
            // built-in span handling.
            htmlText = cleaned.replace("span", "myspan")
        }
        // 使用 `HtmlCompat.FROM_HTML_MODE_COMPACT`

        text = HtmlCompat.fromHtml(
            htmlText,
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            imageGetter,
            ColorColorTagHandler(context, textColors)
        )

    }

    // 空文本直接设置, 其余文本先移除不可见字符
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Empty or null text goes through unchanged, and only non-empty text is stripped of
        // invisible characters.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type)
        } else {
            super.setText(StringUtils.stripInvisibleChars(text), type)
        }
    }


    /**
     * 设置图片的显示尺寸。
     *
     * @param width 图片的宽度（以像素为单位）。
     * @param height 图片的高度（以像素为单位）。
     */
    fun setImageSize(width: Int, height: Int) {
        // This affects only loads started later. Drawables already in the cache keep the size they
        // were loaded with.
        imageWidth = width
        imageHeight = height
    }

    /**
     * 异步加载图片并缓存对应的 Drawable。
     *
     * 此方法会异步加载指定 URL 的图片资源，并在加载完成后更新内部缓存。
     * 然后，它会将加载的图片转换为 LevelListDrawable，并将其存入缓存，
     * 最终重新设置 HTML 文本以显示加载的图片。
     *
     * @param url 图片的下载地址，用于加载图片。
     */
    private fun loadImage(url: String) {
        getBitmap(context, url) {
            val resources = context.resources
            val bitmapDrawable = BitmapDrawable(resources, it)
            val drawable = LevelListDrawable()
            drawable.addLevel(1, 1, bitmapDrawable)
            if (it != null) {
                // Without bounds the drawable has zero size. A null bitmap leaves it empty but
                // still cached, so that URL is not retried.
                drawable.setBounds(0, 0, it.width, it.height)
            }
            // 设置显示第一层的图片
            drawable.level = 1
            // The drawable is stored before the re-render, so getDrawable finds it there and does
            // not start another load.
            imageCache[url] = drawable
            // 更新一下文本
            text = HtmlCompat.fromHtml(
                htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT, imageGetter, ColorColorTagHandler(context, textColors)
            )
        }
    }


    /**
     * 从给定的 URL 异步获取位图，并通过回调函数返回结果。
     *
     * @param context 用于加载位图的上下文。
     * @param url 需要获取位图的图片的网址。
     * @param callback 回调函数，用于接收加载完成后的位图结果，可能为 null。
     */
    private fun getBitmap(context: Context, url: String, callback: (Bitmap?) -> Unit) {
        launchX(Dispatchers.IO) {
            val bitmap = ImageLoader.loadBitmap(
                context, url, imageWidth, imageHeight
            )
            withContext(Dispatchers.Main) {
                callback(bitmap)
            }

        }
    }


}
