package com.vellara.app.widgets.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.xml.sax.XMLReader

/**
 * Colours the text of `<myspan style="color:#rrggbb">` (HtmlSimpleTextView renames span tags so
 * they reach this handler); a span without a readable colour keeps the view's own text colour.
 */
class ColorColorTagHandler(private val context: Context, private val textColors: ColorStateList?) : Html.TagHandler {
    private val starts = ArrayList<Int>()
    private val colors = ArrayList<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals("myspan", ignoreCase = true)) return
        if (opening) {
            starts.add(output.length)
            colors.add(parseColor(attribute(xmlReader, "style")) ?: (textColors?.defaultColor ?: Color.BLACK))
        } else if (starts.isNotEmpty()) {
            val start = starts.removeAt(starts.size - 1)
            val color = colors.removeAt(colors.size - 1)
            if (start < output.length) {
                output.setSpan(ForegroundColorSpan(color), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun parseColor(style: String?): Int? {
        val value = style?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("color", ignoreCase = true) }
            ?.substringAfter(":")?.trim() ?: return null
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** The attribute of the element being opened, read from the HTML parser the framework uses. */
    private fun attribute(xmlReader: XMLReader, name: String): String? = try {
        val element = xmlReader.javaClass.getDeclaredField("theNewElement").apply { isAccessible = true }.get(xmlReader)
        val atts = element.javaClass.getDeclaredField("theAtts").apply { isAccessible = true }.get(element) as org.xml.sax.Attributes
        atts.getValue(name)
    } catch (e: Exception) {
        null
    }
}
