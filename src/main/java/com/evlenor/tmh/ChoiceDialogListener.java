/*
 * Selection handler for the multi-number call dialog: it logs the call with the fragment's whole
 * Phone text, then dials numbers[which], the entry the user picked.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.net.Uri;

import com.android.util.OnDialogListener;

class ChoiceDialogListener extends OnDialogListener {

    final PhoneCallClickListener listener;
    /**
     * This is the same array the choice dialog lists, so the index passed to onSelect refers to an
     * entry in it.
     */
    final String[] numbers;

    @Override
    public void onSelect(int which) {
        listener.fragment.onLogCallMsg(listener.fragment.area, listener.fragment.Phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numbers[which]));
        listener.fragment.startActivity(intent);
    }

    ChoiceDialogListener(final PhoneCallClickListener listener, String[] numbers) {
        super();
        this.listener = listener;
        this.numbers = numbers;
    }
}
