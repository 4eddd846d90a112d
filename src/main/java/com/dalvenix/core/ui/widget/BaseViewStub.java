/*
 * A placeholder view that takes no space and draws nothing until it swaps itself, inside its
 * parent ViewGroup, for a view inflated from layoutResource or one passed to setStubView. The new
 * view takes the stub's index and layout params, gets inflatedId when that is not -1, and is then
 * reported to the listener. Before inflation, setVisibility with VISIBLE or INVISIBLE triggers
 * inflate; afterwards the call is forwarded to the inflated view through a weak reference. The XML
 * constructors read both ids from attributes and start the stub GONE.
 */
package com.dalvenix.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.garradex.miya.core.R;
import com.dalvenix.core.CoreEventBus;

import java.lang.ref.WeakReference;

/*
 * 同 ViewStub，但是可以和普通 View 一样使用
 */

public class BaseViewStub extends View {
    /**
     * -1, the XML default, means the replacing view keeps its own id.
     */
    private int inflatedId;
    /**
     * 0 means no layout, which makes inflate throw IllegalArgumentException.
     */
    private int layoutResource;
    /**
     * Set only by inflate, and held weakly so the stub does not keep the replacing view alive
     * after it leaves the parent.
     */
    private WeakReference<View> inflatedView;
    /**
     * Optional; when null, inflate falls back to LayoutInflater.from on the stub's context.
     */
    private LayoutInflater layoutInflater;
    private OnInflateListener onInflateListener;

    public BaseViewStub(Context context) {
        super(context);
    }

    public BaseViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.parseAttributes(attrs);
    }

    public BaseViewStub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.parseAttributes(attrs);
    }

    /**
     * Missing attributes give inflatedId -1 and layoutResource 0. The GONE call goes through the
     * overridden setVisibility, which here only hides the stub because GONE never inflates.
     */
    private void parseAttributes(AttributeSet attrs) {
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.BaseViewStub);
        this.inflatedId = a.getResourceId(R.styleable.BaseViewStub_stub_inflatedId, -1);
        this.layoutResource = a.getResourceId(R.styleable.BaseViewStub_stub_layout, 0);
        a.recycle();
        this.setVisibility(View.GONE);
        this.setWillNotDraw(true);
    }

    public int getInflatedId() {
        return this.inflatedId;
    }

    public void setInflatedId(int inflatedId) {
        this.inflatedId = inflatedId;
    }

    public int getLayoutResource() {
        return this.layoutResource;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    public void setLayoutInflater(LayoutInflater inflater) {
        this.layoutInflater = inflater;
    }

    public LayoutInflater getLayoutInflater() {
        return this.layoutInflater;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always 0 by 0, so the stub takes no room whatever the parent offers.
        this.setMeasuredDimension(0, 0);
    }

    @Override
    public void setVisibility(int visibility) {
        // After inflate, visibility belongs to the replacing view; if that view has been collected
        // the call throws instead of falling back to the stub.
        if (this.inflatedView != null) {
            View view = this.inflatedView.get();
            if (view == null) {
                throw new IllegalStateException("setVisibility called on un-referenced view");
            }
            view.setVisibility(visibility);
        } else {
            super.setVisibility(visibility);
            // VISIBLE or INVISIBLE inflates on the first call, which throws
            // unless the stub already sits in a ViewGroup.
            if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
                this.inflate();
            }

        }
    }

    /**
     * Empty, together with setWillNotDraw(true), so nothing is drawn for the stub.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
    }

    /**
     * Does nothing when view is null or the stub has no ViewGroup parent. Unlike inflate it does
     * not record inflatedView, so later setVisibility calls still act on the stub.
     */
    public void setStubView(View view) {
        ViewParent viewParent = this.getParent();
        if (view != null && viewParent != null && viewParent instanceof ViewGroup) {
            // A view can have only one parent, so one already attached is logged and left alone.
            if (view.getParent() != null) {
                CoreEventBus.logError("parent != null", new Object[0]);
                return;
            }

            if (this.inflatedId != -1) {
                view.setId(this.inflatedId);
            }

            try {
                ViewGroup parent = (ViewGroup) viewParent;
                // The index is read before removal so the new view lands in the exact slot the
                // stub held.
                int index = parent.indexOfChild(BaseViewStub.this);
                parent.removeViewInLayout(BaseViewStub.this);
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                if (layoutParams != null) {
                    parent.addView(view, index, layoutParams);
                } else {
                    parent.addView(view, index);
                }

                if (this.onInflateListener != null) {
                    this.onInflateListener.onInflate(this, view);
                }
            } catch (Exception e) {
                // Failures are passed on to the caller, and the listener is then skipped.
                throw e;
            }

        }
    }

    public View inflate() {
        ViewParent viewParent = this.getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            if (this.layoutResource == 0) {
                throw new IllegalArgumentException("ViewStub must have a valid layoutResource");
            } else {
                ViewGroup parent = (ViewGroup) viewParent;
                LayoutInflater factory = this.layoutInflater != null ? this.layoutInflater : LayoutInflater.from(this.getContext());
                // Passing parent with attachToRoot false resolves the layout root's params against
                // the parent without adding it; the stub's own params replace them below when
                // present.
                View view = factory.inflate(this.layoutResource, parent, false);
                if (this.inflatedId != -1) {
                    view.setId(this.inflatedId);
                }

                try {
                    int index = parent.indexOfChild(BaseViewStub.this);
                    // Once removed, the stub has no parent, so a second inflate call throws
                    // IllegalStateException.
                    parent.removeViewInLayout(BaseViewStub.this);
                    ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                    if (layoutParams != null) {
                        parent.addView(view, index, layoutParams);
                    } else {
                        parent.addView(view, index);
                    }

                    this.inflatedView = new WeakReference<>(view);
                    if (this.onInflateListener != null) {
                        this.onInflateListener.onInflate(this, view);
                    }
                } catch (Exception e) {
                    // Exceptions are passed on to the caller, so no view is returned if it never
                    // reached the parent.
                    throw e;
                }
                return view;
            }
        } else {
            throw new IllegalStateException("ViewStub must have a non-null ViewGroup viewParent");
        }
    }

    public void setOnInflateListener(OnInflateListener listener) {
        this.onInflateListener = listener;
    }

    public interface OnInflateListener {
        void onInflate(BaseViewStub stub, View inflated);
    }
}
