/*
 * Lets a TextView's clickable spans be reached and used by keys and by touch, on top of plain
 * scrolling. Arrow keys and the D-pad go through moveSelectionToSpan, which moves the text
 * selection to the previous or next ClickableSpan among the visible lines. Enter or centre then
 * activates the one selected span: a URLSpan's URL is routed through Router, and any other span
 * gets onClick. On touch, down selects the span under the finger and up routes a URLSpan's URL.
 * focusMarker is set by onTakeFocus when focus arrives backwards and removed by initialize, so
 * that the first key move starts from the end of the text.
 */
package com.vellara.app.room.home.talk;

import android.net.Uri;
import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.router.Router;
import com.dalvenix.core.router.UriRequest;

//这个类的职责是处理点击事件
public class TalkLinkMovementMethod extends ScrollingMovementMethod {

    /**
     * Direction codes for moveSelectionToSpan; CLICK activates the selected span instead of moving
     * the selection.
     */
    private static final int CLICK = 1;
    private static final int UP = 2;
    private static final int DOWN = 3;

    /**
     * Created on the first getInstance call and then shared by every TextView given this movement
     * method.
     */
    private static TalkLinkMovementMethod instance;

    /**
     * A NoCopySpan, so it is not carried into copies of the text; its presence at offset 0 means
     * focus came in backwards.
     */
    private static Object focusMarker = new NoCopySpan.Concrete();//从后向前获得焦点时的标记


    //此快捷键来自键盘对TextView的输入
    @Override
    protected boolean handleMovementKey(TextView widget, Spannable buffer, int keyCode, int movementMetaState, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER://23
            case KeyEvent.KEYCODE_ENTER://66
                // Only a bare Enter or centre press can click; with any modifier key the press
                // falls through to scrolling.
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    // Only the first ACTION_DOWN of a press clicks, so holding the key does not
                    // fire again; with no usable selection the key goes to super.
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getRepeatCount() == 0 && moveSelectionToSpan(CLICK, widget, buffer)) {
                        return true;
                    }
                }
                break;
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event);
    }

    @Override
    protected boolean up(TextView widget, Spannable buffer) {
        // Each arrow first tries to reach a span in that direction; only when none is found does
        // the normal scroll happen.
        if (moveSelectionToSpan(UP, widget, buffer)) {
            return true;
        }
        return super.up(widget, buffer);
    }

    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        if (moveSelectionToSpan(DOWN, widget, buffer)) {
            return true;
        }
        return super.down(widget, buffer);
    }

    @Override
    protected boolean left(TextView widget, Spannable buffer) {
        // Left moves like up, to the span before the selection.
        if (moveSelectionToSpan(UP, widget, buffer)) {
            return true;
        }
        return super.left(widget, buffer);
    }

    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        // Right moves like down, to the span after the selection.
        if (moveSelectionToSpan(DOWN, widget, buffer)) {
            return true;
        }
        return super.right(widget, buffer);
    }

    //方向键可选择span
    private boolean moveSelectionToSpan(int dir, TextView widget, Spannable buffer) {
        Layout layout = widget.getLayout();
        // The visible text is found from scrollY down by the view height less vertical padding,
        // turned into lines and then into a character range.
        int padding = widget.getTotalPaddingTop() + widget.getTotalPaddingBottom();
        int top = widget.getScrollY();
        int bottom = top + widget.getHeight() - padding;
        int firstLine = layout.getLineForVertical(top);
        int lastLine = layout.getLineForVertical(bottom);
        int firstPosition = layout.getLineStart(firstLine);
        int lastPosition = layout.getLineEnd(lastLine);
        // Only spans overlapping the visible lines can be moved to.
        ClickableSpan[] spans = buffer.getSpans(firstPosition, lastPosition, ClickableSpan.class);
        int selectionStart = Selection.getSelectionStart(buffer);
        int selectionEnd = Selection.getSelectionEnd(buffer);
        // Normalised because UP stores the selection with start after end.
        int currentStart = Math.min(selectionStart, selectionEnd);
        int currentEnd = Math.max(selectionStart, selectionEnd);
        // No selection, but the focus came in backwards: start from the end of the text.
        if (currentStart < 0 && buffer.getSpanStart(focusMarker) >= 0) {
            currentEnd = currentStart = buffer.length();
        }

        // If the selection is beyond the current page, ignore it and start fresh.
        if (currentStart > lastPosition) {
            currentEnd = currentStart = Integer.MAX_VALUE;
        }
        if (currentEnd < firstPosition) {
            currentEnd = currentStart = -1;
        }
        int bestStart, bestEnd; // Best selection range for the movement.
        switch (dir) {
            case CLICK: {
                // A click needs a non-empty selection covering exactly one span; with zero or
                // several, false lets the key reach super.
                if (currentStart == currentEnd) {
                    return false;
                }
                ClickableSpan[] link = buffer.getSpans(currentStart, currentEnd, ClickableSpan.class);
                if (link.length != 1) {
                    return false;
                }
                if (link[0] instanceof URLSpan) {
                    String url = ((URLSpan) link[0]).getURL();
                    if (!TextUtils.isEmpty(url)) {
                        Router.route(new UriRequest(widget.getContext(), Uri.parse(url), null));
                    }
                } else {
                    link[0].onClick(widget);
                }
                return true;
            }
            case UP: {
                // 选中当前选区之前的最后一个span
                bestStart = -1;
                bestEnd = -1;
                for (int i = 0; i < spans.length; i++) {
                    int end = buffer.getSpanEnd(spans[i]);
                    if ((end < currentEnd || currentStart == currentEnd) && end > bestEnd) {
                        bestStart = buffer.getSpanStart(spans[i]);
                        bestEnd = end;
                    }
                }
                if (bestStart >= 0) {
                    // The anchor is bestEnd, so the stored start lies after the stored end; the
                    // min and max above undo this on the next call.
                    Selection.setSelection(buffer, bestEnd, bestStart);
                    return true;
                }
                break;
            }
            case DOWN: {
                // 选中当前选区之后的第一个span
                bestStart = Integer.MAX_VALUE;
                bestEnd = Integer.MAX_VALUE;
                for (int i = 0; i < spans.length; i++) {
                    int start = buffer.getSpanStart(spans[i]);
                    if ((start > currentStart || currentStart == currentEnd) && start < bestStart) {
                        bestEnd = buffer.getSpanEnd(spans[i]);
                        bestStart = start;
                    }
                }
                // bestEnd is still MAX_VALUE only if no span qualified.
                if (bestEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(buffer, bestStart, bestEnd);
                    return true;
                }
                break;
            }
        }
        // Reached when UP or DOWN found no span, so the caller scrolls instead.
        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            int action = event.getAction();
            // Only down and up are examined; every other action goes straight to super.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touch coordinates become layout coordinates: padding is taken off and the scroll
                // offset added.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // The spans touching the character offset nearest the touch point.
                ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);

                if (spans.length != 0) {
                    // On up, only a URLSpan with a non-empty URL is acted on, by routing it; the
                    // event is consumed either way.
                    if (action == MotionEvent.ACTION_UP) {
                        ClickableSpan clickableSpan = spans[0];
                        if (clickableSpan instanceof URLSpan) {
                            String url = ((URLSpan) clickableSpan).getURL();
                            if (!TextUtils.isEmpty(url)) {
                                UriRequest request = new UriRequest(widget.getContext(), Uri.parse(url), null);
                                Router.route(request);
                            }
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // On down, the span's range is selected, which highlights it and makes it
                        // the starting point for later key moves.
                        Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                    }
                    return true;
                } else {
                    // A touch off any span clears the selection and is left to super for
                    // scrolling.
                    Selection.removeSelection(buffer);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and reported through CrashProxy, and the event then goes to
            // super.
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // New text starts with no selection and no backward-focus mark.
        Selection.removeSelection(text);
        text.removeSpan(focusMarker);
    }

    @Override
    public void onTakeFocus(TextView widget, Spannable text, int dir) {
        try {
            Selection.removeSelection(text);
            // Backward focus places the marker at 0; forward focus removes it, so key moves start
            // from the top.
            if ((dir & View.FOCUS_BACKWARD) != 0) {
                text.setSpan(focusMarker, 0, 0, Spannable.SPAN_POINT_POINT);
            } else {
                text.removeSpan(focusMarker);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }
    }

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new TalkLinkMovementMethod();
        return instance;
    }
}
