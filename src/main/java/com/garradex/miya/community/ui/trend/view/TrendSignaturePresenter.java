/*
 * Presenter with no members of its own, created by TrendSignatureView for its MVP pairing.
 */
package com.garradex.miya.community.ui.trend.view;

import com.dalvenix.core.ui.mvp.MvpPresenter;

public final class TrendSignaturePresenter extends MvpPresenter<ITrendSignatureView> {
}
