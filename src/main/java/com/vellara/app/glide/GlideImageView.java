/*
 * A Glide-backed image view that loads one image and shapes it with corner, circle, bevel, border
 * or grayscale transformations taken from XML attributes or chained setters. The view only stores
 * these settings; a with overload wraps a Glide RequestManager and the view in an ImageLoader, and
 * each load call reads the settings at that moment. A load turns a String, File or resource
 * Integer into a request, layers placeholder and thumbnail, corners, border and grayscale in that
 * order, optionally fixes the size, and targets the view. Settings must be changed before load,
 * and after a successful load the loader drops its manager, so later loads through that same
 * loader do nothing.
 */
package com.vellara.app.glide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.vellara.app.R;
import com.vellara.app.glide.loader.BevelAngelTransformation;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 基于 Glide 加载图片的控件，支持圆角、边框、黑白和占位图
 */
public final class GlideImageView extends AppCompatImageView {
    
    public static final Companion Companion = new Companion();
    
    /**
     * Shape selector read by applyCorners; the default 0 matches no branch there, so no shape is
     * applied.
     */
    private int        cornerType;
    /**
     * Corner size in pixels from a dimension attribute; zero or less turns off every corner type
     * except the circle (2).
     */
    private int        radius;
    /**
     * Read only by cornerType 9, where it goes to BevelAngelTransformation together with radius.
     */
    private int        rightLinePadding;
    /**
     * Drawable resource id; 0 means no placeholder, because the loader checks it with > 0.
     */
    private int        placeholder;
    private int        borderWidth;
    /**
     * A color of 0 turns the border off even when borderWidth is positive.
     */
    private int        borderColor;
    private boolean    blackWhite;
    
    public GlideImageView(Context context) {
        this(context, (AttributeSet) null);
    }
    
    public GlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs, as from the one-argument constructor, every read below returns its
        // default; recycle must come after the last read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GlideImageView);
        cornerType = ta.getInt(R.styleable.GlideImageView_cornerType, 0);
        radius = ta.getDimensionPixelSize(R.styleable.GlideImageView_radius, 0);
        rightLinePadding = ta.getDimensionPixelSize(R.styleable.GlideImageView_rightLinePadding, 0);
        placeholder = ta.getResourceId(R.styleable.GlideImageView_placeholder, 0);
        borderWidth = ta.getDimensionPixelSize(R.styleable.GlideImageView_borderWidth, 0);
        borderColor = ta.getColor(R.styleable.GlideImageView_borderColor, 0);
        blackWhite = ta.getBoolean(R.styleable.GlideImageView_isBlackWhite, false);
        ta.recycle();
    }
    
    /**
     * Any exception from Glide.with is swallowed and the loader gets a null manager; buildRequest
     * then returns null and load draws nothing, without an error.
     */
    public final GlideImageView.ImageLoader with() {
        RequestManager requestManager;
        try {
            requestManager = Glide.with((View) this);
        } catch (Exception e) {
            requestManager = (RequestManager) null;
        }
        return new GlideImageView.ImageLoader(requestManager, this);
    }
    
    /**
     * Same fallback as with(), but the manager comes from Glide.with(activity), so the request
     * follows that activity's lifecycle.
     */
    public final GlideImageView.ImageLoader with(FragmentActivity activity) {
        RequestManager requestManager;
        try {
            requestManager = Glide.with(activity);
        } catch (Exception e) {
            requestManager = (RequestManager) null;
        }
        return new GlideImageView.ImageLoader(requestManager, this);
    }
    
    public final GlideImageView.ImageLoader with(Context context) {
        RequestManager requestManager;
        try {
            requestManager = Glide.with(context);
        } catch (Exception e) {
            requestManager = (RequestManager) null;
        }
        
        return new GlideImageView.ImageLoader(requestManager, this);
    }
    
    public final GlideImageView.ImageLoader with(View view) {
        RequestManager requestManager;
        try {
            requestManager = Glide.with(view);
        } catch (Exception e) {
            requestManager = (RequestManager) null;
        }
        return new GlideImageView.ImageLoader(requestManager, this);
    }
    
    /**
     * Like the setters below, this only stores the value; it matters only for load calls made
     * afterwards.
     */
    public final GlideImageView setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }
    
    /** The corners' radius the next loads round to (as the radius attribute). */
    public final GlideImageView setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Unlike the other setters, this changes the view at once through its background rather than
     * the next request.
     */
    public final GlideImageView setBgColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public final GlideImageView setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }
    
    public final GlideImageView setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }
    
    public final GlideImageView setBlackWhite(boolean blackWhite) {
        this.blackWhite = blackWhite;
        return this;
    }
    
    /**
     * 静态内部类 : ImageLoader
     */
    public static final class ImageLoader {
        
        /**
         * Read for every setting at load time; load does nothing while it is null.
         */
        private GlideImageView   imageView;
        /**
         * Null when Glide.with failed, and cleared after a successful load, which makes the loader
         * single-use.
         */
        private RequestManager   requestManager;
        
        // 加载第一个非空地址，全部为空时加载占位图
        public final void load(String... urls) {
            // Empty and null entries are skipped, so load("", null, "a.png") loads "a.png"; an
            // empty array falls through to the placeholder.
            for (
                    String checked : urls) {
                if (!TextUtils.isEmpty(checked)) {
                    // A single String argument binds to load(Object), not back to this varargs
                    // method, so this does not recurse.
                    load(checked);
                    return;
                }
            }
            // The cast selects load(Object); a bare null would bind to the varargs overload as a
            // null array and fail in the loop.
            this.load((Object) null);
        }
        
        public final void load(Object url) {
            this.load(url, 0, 0);
        }
        
        /**
         * Only positive widths and heights override the size: (200, 0) keeps Glide's own sizing,
         * while (200, 100) decodes at 200 x 100.
         */
        public final void load(Object url, int wInPixel, int hInPixel) {
            if (this.imageView != null) {
                if (url == null) {
                    // A null address becomes the placeholder resource id when one is set;
                    // otherwise nothing is loaded and the view keeps its current drawable.
                    url = this.imageView.placeholder > 0 ? Integer.valueOf(this.imageView.placeholder) : null;
                }
                if (url != null) {
                    RequestBuilder<Drawable> builder = this.buildRequest(url);
                    if (builder != null) {
                        // Grayscale is applied last so it can wrap whatever Bitmap transformation
                        // the corner and border steps left on the builder.
                        builder = this.applyGrayscale(this.applyBorder(this.applyCorners(this.applyPlaceholder(builder))));
                        if (wInPixel > 0 && hInPixel > 0) {
                            BaseRequestOptions overridden = builder.override(wInPixel, hInPixel);
                            builder = (RequestBuilder<Drawable>) overridden;
                        }
                        builder.into(this.imageView);
                        // Clearing the manager makes buildRequest return null for any later call,
                        // so a new loader from with() is needed for each load.
                        this.requestManager = (RequestManager) null;
                    }
                }
            }
        }
        
        /**
         * Reads the Bitmap transformation already set and, when black-and-white is on, combines it
         * with grayscale in a MultiTransformation so the earlier shape is kept and grayscale runs
         * after it.
         */
        private final RequestBuilder<Drawable> applyGrayscale(RequestBuilder<Drawable> builder) {
            Transformation prior = builder.getTransformations().get(Bitmap.class);
            return this.imageView != null && this.imageView != null && this.imageView.blackWhite
                    ? builder.apply(new RequestOptions().transform(prior == null ? new GrayscaleTransformation()
                            : new MultiTransformation(prior, new GrayscaleTransformation()))) : builder;
        }
        
        /**
         * Both a positive width and a non-zero color are required; width 4 with opaque white crops
         * the image to a circle with a 4-pixel white ring.
         */
        private final RequestBuilder<Drawable> applyBorder(RequestBuilder<Drawable> builder) {
            if (this.imageView != null) {
                if (this.imageView.borderWidth > 0) {
                    if (this.imageView.borderColor != 0) {
                        RequestOptions options = new RequestOptions();
                        
                        int width = this.imageView.borderWidth;
                        
                        int color = this.imageView.borderColor;
                        builder = builder.apply(options.transform(
                                new CropCircleWithBorderTransformation(width, color)));
                    }
                }
            }
            
            return builder;
        }
        
        // cornerType: 1 四角圆角, 2 圆形, 3~8 指定方向圆角, 9 斜角
        private final RequestBuilder<Drawable> applyCorners(RequestBuilder<Drawable> builder) {
            // The circle ignores radius, so cornerType 2 crops to a circle even when radius is 0.
            if (this.imageView != null && this.imageView.cornerType == 2) {
                BaseRequestOptions builder1 = builder.circleCrop();
                return (RequestBuilder<Drawable>) builder1;
            } else {
                int radius;
                if (imageView != null) {
                    radius = imageView.radius;
                } else {
                    radius = 0;
                }
                
                // For all other types a zero radius leaves the builder unchanged, and a type
                // outside 1 and 3 to 9 is ignored as well.
                if (radius > 0) {
                    Integer cornerType;
                    if (imageView != null) {
                        cornerType = this.imageView.cornerType;
                    } else {
                        cornerType = null;
                    }
                    
                    // Each branch center-crops first so the corners sit on the view's bounds; for
                    // example cornerType 5 with radius 12 rounds only the top two corners to 12
                    // pixels with no margin.
                    if (cornerType != null && cornerType == 1) {
                        RequestOptions options = new RequestOptions();
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
                        transformations[1] = new RoundedCornersTransformation(imageView.radius, 0);
                        builder = builder.apply(options.transform(transformations));
                    } else if (cornerType != null && cornerType == 3) {
                        RequestOptions options = new RequestOptions();
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
                        transformations[1] = new RoundedCornersTransformation(imageView.radius, 0,
                                RoundedCornersTransformation.CornerType.LEFT);
                        builder = builder.apply(options.transform(transformations));
                    } else if (cornerType != null && cornerType == 4) {
                        RequestOptions options = new RequestOptions();
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
                        transformations[1] = new RoundedCornersTransformation(imageView.radius, 0,
                                RoundedCornersTransformation.CornerType.RIGHT);
                        builder = builder.apply(options.transform(transformations));
                    } else if (cornerType != null && cornerType == 5) {
                        RequestOptions options = new RequestOptions();
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
                        transformations[1] = new RoundedCornersTransformation(imageView.radius, 0,
                                RoundedCornersTransformation.CornerType.TOP);
                        builder = builder.apply(options.transform(transformations));
                    } else if (cornerType != null && cornerType == 6) {
                        RequestOptions options = new RequestOptions();
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
                        transformations[1] = new RoundedCornersTransformation(imageView.radius, 0,
                                RoundedCornersTransformation.CornerType.BOTTOM);
                        builder = builder.apply(options.transform(transformations));
                    } else if (cornerType != null && cornerType == 7) {
                        RequestOptions options = new RequestOptions();
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
                        transformations[1] = new RoundedCornersTransformation(imageView.radius, 0,
                                RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT);
                        builder = builder.apply(options.transform(transformations));
                    } else if (cornerType != null && cornerType == 8) {
                        RequestOptions options = new RequestOptions();
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
                        transformations[1] = new RoundedCornersTransformation(imageView.radius, 0,
                                RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT);
                        builder = builder.apply(options.transform(transformations));
                    } else if (cornerType != null && cornerType == 9) {
                        RequestOptions options = new RequestOptions();
                        Transformation[] transformations = new Transformation[2];
                        transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
                        Object companion = BevelAngelTransformation.Companion;
                        int bevelRadius = imageView.radius;
                        int linePadding = imageView.rightLinePadding;
                        // Unlike the other branches, this one also passes rightLinePadding.
                        transformations[1] = new BevelAngelTransformation(bevelRadius, linePadding);
                        builder = builder.apply(options.transform(transformations));
                    }
                }
                
                return builder;
            }
        }
        
        // 占位图同时作为缩略图加载，并套用相同的圆角
        private final RequestBuilder<Drawable> applyPlaceholder(RequestBuilder<Drawable> builder) {
            // Also reached when the main request is the placeholder itself, which is then both the
            // thumbnail and the main image.
            int placeholder;
            if (this.imageView != null) {
                placeholder = this.imageView.placeholder;
            } else {
                placeholder = 0;
            }
            
            if (placeholder > 0) {
                BaseRequestOptions withPlaceholder = builder.placeholder(this.imageView.placeholder);
                RequestBuilder<Drawable> placeholderBuilder = (RequestBuilder<Drawable>) withPlaceholder;
                
                // The thumbnail uses a manager taken from the view, not the one given to with(),
                // so it is built even when that manager came from an activity or context.
                RequestManager manager = Glide.with((View) this.imageView);
                RequestBuilder<Drawable> thumbnailBuilder = manager.load(Integer.valueOf(this.imageView.placeholder));
                // Only corners are applied to the thumbnail; border and grayscale are added later
                // to the main request and do not reach it.
                builder = placeholderBuilder.thumbnail(this.applyCorners(thumbnailBuilder));
            }
            
            return builder;
        }
        
        /**
         * Only String, File and Integer resource ids are accepted; any other type, such as a Uri,
         * or a null manager gives null, and load then does nothing.
         */
        private final RequestBuilder<Drawable> buildRequest(Object any) {
            return any instanceof String ? (this.requestManager != null ? this.requestManager
                    .load((String) any) : (RequestBuilder<Drawable>) null)
                    : (any instanceof File ? (this.requestManager != null ? this.requestManager
                    .load((File) any) : (RequestBuilder<Drawable>) null)
                    : (any instanceof Integer ? (this.requestManager != null ? this.requestManager
                    .load((Integer) any) : (RequestBuilder<Drawable>) null)
                    : (RequestBuilder<Drawable>) null));
        }
        
        /**
         * Built by the with overloads; requestManager may be null here.
         */
        public ImageLoader(RequestManager requestManager, GlideImageView imageView) {
            this.requestManager = requestManager;
            this.imageView = imageView;
        }
    }
    
    public static final class Companion {
        private Companion() {
        }
    }
}
