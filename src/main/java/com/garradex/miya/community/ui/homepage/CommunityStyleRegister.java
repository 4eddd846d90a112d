/*
 * Registers the community tab's card styles by mapping integer style ids to the factory classes
 * that build each card type.
 */
package com.garradex.miya.community.ui.homepage;

import android.util.SparseArray;

import com.garradex.miya.community.ui.homepage.viewpool.CommunityCardGroup3PBigFactory;
import com.garradex.miya.community.ui.homepage.viewpool.CommunityCardGroup3PFactory;
import com.garradex.miya.community.ui.homepage.viewpool.CommunityCardGroupListFactory;
import com.garradex.miya.community.ui.homepage.viewpool.CommunityCardGroupSlideBigFactory;
import com.garradex.miya.community.ui.homepage.viewpool.CommunityCardGroupSlideFactory;
import com.garradex.miya.community.ui.homepage.viewpool.CommunityCardTrendListFactory;
import com.garradex.miya.community.ui.homepage.viewpool.CommunityTrendTagFactory;
import com.vellara.serviceapi.hall.StyleRegister;

/**
 * 社区圈圈Tab-Style-注册
 */
public final class CommunityStyleRegister implements StyleRegister {

    /**
     * 100 * 200 is 20000, the same value CommunityCardGroup3PAdapter returns from getItemViewType,
     * so its items resolve to CommunityCardGroup3PFactory here.
     */
    public static final int StyleCommunityGroup3PHead = 100 * 200;
    public static final Companion Companion = new Companion();

    @Override
    public SparseArray<Class<?>> getOtherStyles() {
        // A new array is built on every call. Ids 29 to 33 and 36 each map to one factory, and
        // putting the same id twice would replace the earlier entry.
        SparseArray<Class<?>> otherArray = new SparseArray<>();
        otherArray.put(29, CommunityTrendTagFactory.class);
        otherArray.put(30, CommunityCardGroup3PBigFactory.class);
        otherArray.put(31, CommunityCardGroupSlideFactory.class);
        otherArray.put(32, CommunityCardGroupListFactory.class);
        otherArray.put(33, CommunityCardTrendListFactory.class);
        otherArray.put(36, CommunityCardGroupSlideBigFactory.class);

        otherArray.put(StyleCommunityGroup3PHead, CommunityCardGroup3PFactory.class);
        return otherArray;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
