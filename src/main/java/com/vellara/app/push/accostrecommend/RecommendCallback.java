package com.vellara.app.push.accostrecommend;

/** What the recommendation list asks of the dialog that holds it. */
public interface RecommendCallback {
    /** The list is done with (closed by the user): the dialog closes. */
    void onDismissRequest();
}
