/*
 * Shows the agreement text from the IntimateAgreeEvent given at construction, in a dialog with the
 * given theme; the sure button only dismisses it.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.vellara.app.modules.user.R;
import com.vellara.app.user.api.event.IntimateAgreeEvent;

/**
 * The intimate relation agreement: its text and the button that closes it.
 */
public class IntimateAgreementDialog extends Dialog {
    private final IntimateAgreeEvent event;

    public IntimateAgreementDialog(Context context, int themeResId, IntimateAgreeEvent event) {
        super(context, themeResId);
        this.event = event;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_zone_dialog_visitor_warning);
        // A null event or a null content shows an empty text instead of failing.
        String content = event == null ? null : event.getContent();
        ((TextView) findViewById(R.id.tv_content)).setText(content == null ? "" : content);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
