/*
 * Confirm handler for the one-number call dialog: on confirm it logs the call through the
 * fragment's onLogCallMsg, then opens the dialer with the fragment's whole Phone text.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.net.Uri;

import com.android.util.OnDialogListener;

class AskDialogListener extends OnDialogListener {

    final PhoneCallClickListener listener;

    @Override
    public void onConfirmClick() {
        super.onConfirmClick();
        listener.fragment.onLogCallMsg(listener.fragment.area, listener.fragment.Phone);
        Intent intent = new android.content.Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listener.fragment.Phone + ""));
        listener.fragment.startActivity(intent);
    }

    AskDialogListener(final PhoneCallClickListener listener) {
        super();
        this.listener = listener;
    }
}
