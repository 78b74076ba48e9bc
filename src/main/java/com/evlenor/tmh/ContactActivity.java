/*
 * Contact picker: once READ_CONTACTS is granted, it reads every contact row that has a number from
 * the phone-contacts provider on a pool thread. It gives each row an initial letter from the
 * pinyin of the name, sorts the rows and shows them in a PullListView with a letter side bar. If
 * the permission is not held yet, an explanation dialog comes before the request, and a denied
 * request closes the screen. Tapping a row returns the name and number with result code 1.
 * alphaIndexer maps each letter to a list position for the side bar, and it is filled on the
 * worker thread and then replaced on the UI thread.
 */
package com.evlenor.tmh;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.android.util.OnDialogListener;
import com.android.util.UIUtil;
import com.android.view.PullListView;
import com.evlenor.adapter.ChooseContactAdapter;
import com.evlenor.frame.MyApplication;
import com.evlenor.model.ContactModel;
import com.evlenor.model.PinYin2Abbreviation;
import com.evlenor.service.RxPermissions;
import com.evlenor.service.ThreadPoolUtil;
import com.evlenor.tmh.base.BaseConstance;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.evlenor.utils.SystemUtils;
import com.evlenor.view.QuicLocationBar;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 通讯录
 */
@Inflater(R.layout.activity_area_phone)
public class ContactActivity extends BaseToolbarActivity {

    private TextView overlay;
    private QuicLocationBar bar;
    private PullListView areaList;
    private ChooseContactAdapter mAdapter;

    /**
     * Letter to list position, read by LetterListViewListener. A null value or a letter with no
     * entry makes a side-bar touch do nothing.
     */
    private HashMap<String, Integer> alphaIndexer;

    private Context ctx = this;

    /**
     * Raw list mixing ContactModel rows with letter strings inserted at the start of each letter
     * group. Only its emptiness is used, to decide whether the screen closes because there is
     * nothing to show.
     */
    private List contacts = new ArrayList();
    private List<ContactModel> list = new ArrayList<>();


    @Override
    protected void onView() {

        // Without the permission, a dialog explains the need first. Confirming stores the flag as
        // false and then asks for the permission, while cancelling only closes the dialog and
        // leaves the screen open with nothing loaded.
        if (!SystemUtils.hasPermission(ctx, Manifest.permission.READ_CONTACTS)) { //提示开启读取联系人权限
            UIUtil.showInfo(ctx, getResources().getString(R.string.contactRightTips), new OnDialogListener() {
                @Override
                public void onConfirmClick() {
                    super.onConfirmClick();
                    SystemUtils.setBooleanSP(ctx, BaseConstance.ISFIRST_CONTACTRIGHT, BaseConstance.ISFIRST_CONTACTRIGHT, false);

                    //申请读取联系人权限
                    new RxPermissions(ContactActivity.this).setResultListener(new RxPermissions.RequestPermissionsResult() {
                        @Override
                        public void success(int requestCode) {
                            init();
                        }

                        @Override
                        public void error(int requestCode, ArrayList<String> deniedPermissions, ArrayList<Integer> deniedCodes, String rationalePermissions) {
                            showInfo();
                        }
                    }).requestPermissions(100, Manifest.permission.READ_CONTACTS);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                }
            });
        } else {
            // With the permission already held, the request still goes through RxPermissions, so
            // both cases reach init or showInfo the same way.
            new RxPermissions(ContactActivity.this).setResultListener(new RxPermissions.RequestPermissionsResult() {
                @Override
                public void success(int requestCode) {
                    init();
                }

                @Override
                public void error(int requestCode, ArrayList<String> deniedPermissions, ArrayList<Integer> deniedCodes, String rationalePermissions) {
                    showInfo();
                }
            }).requestPermissions(100, Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * Views are looked up here rather than in onView, so nothing is wired or loaded until the
     * permission has been granted.
     */
    private void init() {
        overlay = (TextView) findViewById(R.id.city_dialog);
        bar = (QuicLocationBar) findViewById(R.id.city_loactionbar);
        areaList = (PullListView) findViewById(R.id.areaList);
        bar.setOnTouchLitterChangedListener(new LetterListViewListener());
        bar.setTextDialog(overlay);
        mAdapter = new ChooseContactAdapter(ctx);
        areaList.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the list's header view, so position 1 maps to the first contact at pos
            // 0. A tap on the header or outside the data still closes the screen, but without
            // calling setResult.
            int pos = position - 1;
            if (pos > -1 && pos < mAdapter.getDatas().size()) {
                ContactModel contactModel = mAdapter.getDatas().get(pos);
                Intent intent = new Intent();
                if (contactModel != null) {
                    intent.putExtra("contactName", contactModel.getContactsName());
                    intent.putExtra("contactNumber", contactModel.getContactsNumber());
                }
                setResult(1, intent);
            }
            finish();
        });
        areaList.setAdapter(mAdapter);

        // Views, bar and adapter must exist before loading, because the loaded rows go into the
        // adapter's list and the worker sets the bar letters.
        getPhoneContacts();
    }

    private void showInfo() {
        finish();
    }

    private void getPhoneContacts() {

        // Runs on a pool thread. Rows are built in a local list, which is added to the adapter's
        // own list on the UI thread before notifyDataSetChanged.
        ThreadPoolUtil.getInstance().addTask(() -> {
            ContentResolver resolver = MyApplication.ctx.getContentResolver();
            // 联系人电话的Uri
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // 指定获取姓名、号码、头像id和联系人id四列数据
            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID

            };

            // 根据Uri查询相应的ContentProvider，cursor为获取到的数据集
            Cursor cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null) {
                List<ContactModel> list = new ArrayList<>();

                while (cursor.moveToNext()) {
                    // Column indexes follow the projection order: 0 is DISPLAY_NAME and 1 is
                    // NUMBER. Rows without a number are skipped, so a contact with no number never
                    // appears.
                    String pacePhone = cursor.getString(1);

                    if (TextUtils.isEmpty(pacePhone))
                        continue;
                    String paceName = cursor.getString(0);
                    ContactModel contactLocalBean = new ContactModel();
                    contactLocalBean.setContactsName(paceName);
                    contactLocalBean.setContactsNumber(pacePhone);
                    // The letter is the first character of the upper-cased pinyin of the name. An
                    // empty name, or a first character outside A to Z, gives "#". For example,
                    // pinyin starting "ZS" gives "Z", and one starting with "1" gives "#".
                    String nameSort = TextUtils.isEmpty(paceName) ? "#" : PinYin2Abbreviation.cn2py(paceName).toUpperCase();
                    char firstChar = nameSort.charAt(0);
                    if (firstChar < 'A' || firstChar > 'Z') {
                        firstChar = '#';
                    }
                    contactLocalBean.setNameSort(String.valueOf(firstChar));
                    list.add(contactLocalBean);
                }
                LogUtils.e("list11 = " + list);
                cursor.close();
                // The order comes from ContactModel's own compareTo. The letter grouping below
                // expects rows with the same letter to end up next to each other.
                Collections.sort(list);
                alphaIndexer = new HashMap<>();
                int length = list.size();
                SparseArray<String> array = new SparseArray<>();
                // Records where each letter first appears, and stores in alphaIndexer that index
                // shifted by the number of letters seen before it. For example, A at 0 and B at 3
                // give A to 0 and B to 4, their places once the headers are put into contacts.
                for (int index = 0; index < length; index++) {
                    String currentStr = list.get(index).getNameSort();
                    if (!alphaIndexer.containsKey(currentStr)) {
                        array.append(index, currentStr);
                        alphaIndexer.put(currentStr, alphaIndexer.size() + index);
                    }
                }
                contacts.addAll(list);
                LogUtils.e(contacts.toString());
                final String[] strings = new String[array.size()];
                // Headers are inserted from the last group to the first, so the earlier insertion
                // points keep their indexes. For example, B goes in at 3 before A goes in at 0.
                // strings gets the letters in list order for the side bar.
                for (int index = array.size() - 1; index >= 0; index--) {
                    int index2 = array.keyAt(index);
                    String str = array.get(index2);
                    contacts.add(index2, str);
                    strings[index] = str;
                }
                bar.setCharacter(strings);
                LogUtils.e(contacts.toString());

                // Skips the UI update when the activity was destroyed while the query was running.
                if (!isDestroyed()) {
                    runOnUiThread(() -> {
                        // With no contact that has a number, the screen simply closes.
                        if (contacts == null || contacts.isEmpty()) {
                            showInfo();
                            return;
                        }
                        if (strings.length > 0) {
                            bar.setVisibility(View.VISIBLE);
                        }
                        // The adapter gets only the sorted rows, without header strings, so
                        // alphaIndexer is rebuilt from those plain row indexes and replaces the
                        // header-shifted one built on the worker thread.
                        mAdapter.getDatas().addAll(list);
                        mAdapter.notifyDataSetChanged();
                        alphaIndexer = getalphaIndexer(list);
                    });
                }

            }

        });
    }

    /**
     * Maps each letter to the index of the first row of each run of that letter, comparing each
     * row with the one before it, and the " " used for index 0 makes sure the first row is always
     * recorded. For example, [A, A, B] gives A to 0 and B to 2, and if a letter came back in a
     * later run, that later run's index would win.
     */
    private HashMap<String, Integer> getalphaIndexer(List<ContactModel> contacts) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        for (int i = 0; i < contacts.size(); i++) {
            String s = contacts.get(i).getNameSort();
            String s1 = (i - 1 >= 0 ? contacts.get(i - 1).getNameSort() : " ");
            if (!s1.equals(s)) {
                map.put(contacts.get(i).getNameSort(), i);
            }
        }
        return map;
    }

    private class LetterListViewListener implements QuicLocationBar.OnTouchLetterChangedListener {

        @Override
        public void touchLetterChanged(String s) {
            // Letters that are not in the map are ignored, so touching one on the bar does not
            // move the list.
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                areaList.setSelection(position + 1);// ListView中有个headview，所以实际要加1
            }
        }

    }

}
