/*
 * Answers the buttons of a PermissionDialog for HomeFragment. The positive button opens the
 * company detail screen when the current user's join status is "1", and the company search screen
 * for any other status. The negative button does nothing.
 */
package com.evlenor.tmh;

import android.content.Intent;

import com.evlenor.model.User;
import com.evlenor.view.PermissionDialog;

class PermissionDialogListener implements PermissionDialog.DiaClickListener {

    final HomeFragment homeFragment;

    PermissionDialogListener(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void positiveButton() {
        // getUser is dereferenced directly, so a current user must exist when the positive button
        // is pressed.
        if ("1".equals(User.getUser().getJoinStatus()))
        {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), CompanyDetailActivity.class));
        } else {
            homeFragment.startActivity(new Intent(homeFragment.getActivity(), FindCompanyActivity.class));
        }
    }

    @Override
    public void negativeButton() {

    }
}
