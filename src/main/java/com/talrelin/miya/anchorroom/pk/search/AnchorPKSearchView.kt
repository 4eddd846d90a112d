package com.talrelin.miya.anchorroom.pk.search

/**
 * The page that searches the anchor rooms open to a PK.
 */
interface AnchorPKSearchView {
    fun exitPage()
}
