package com.vellara.app.user.ui.visitingcard;

/** Who closes the visiting card's dialog when the card asks. */
public interface VisitingDialogListener {
    void onDismiss();
}
