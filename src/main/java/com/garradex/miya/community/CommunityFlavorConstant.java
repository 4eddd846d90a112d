/*
 * Flavor-specific community constants: a false flag, an empty count string, and two drawable
 * resource ids for the trend tag grid. The ids sit in private fields of Drawable and are read only
 * through the getters on its Companion, reached via Drawable.Companion.
 */
package com.garradex.miya.community;

import com.vellara.skin.R;


public final class CommunityFlavorConstant {
    public static final boolean CONSTANT_IS_MIYA = false;
    /**
     * The private constructor makes this the only instance.
     */
    public static final CommunityFlavorConstant INSTANCE = new CommunityFlavorConstant();
    public static final String CONSTANT_TrendTagGridFragment_STRING_Count = "";

    private CommunityFlavorConstant() {
    }

    public static final class Drawable {
        public static final Drawable.Companion Companion = new Drawable.Companion(null);
        private static final int CONSTANT_TrendTagGridFragment_ID_Hot;
        private static final int CONSTANT_TrendTagGridFragment_ID_Activity;

        static {
            // Both ids are copied from the generated R class when Drawable is first initialized,
            // for example on first access to Drawable.Companion.
            CONSTANT_TrendTagGridFragment_ID_Hot = R.drawable.community_icon_tag_hot;
            CONSTANT_TrendTagGridFragment_ID_Activity = R.drawable.community_icon_tag_activity;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Takes Kotlin's Object only to reach the private constructor; the
             * caller passes null.
             */
            public Companion(Object $constructor_marker) {
                this();
            }

            public final int getCONSTANT_TrendTagGridFragment_ID_Hot() {
                return Drawable.CONSTANT_TrendTagGridFragment_ID_Hot;
            }

            public final int getCONSTANT_TrendTagGridFragment_ID_Activity() {
                return Drawable.CONSTANT_TrendTagGridFragment_ID_Activity;
            }
        }
    }
}
