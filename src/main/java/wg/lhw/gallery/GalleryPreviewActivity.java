/*
 * Shows a swipeable set of LocalMedia pages and keeps a path-keyed map of the chosen items, which
 * the toolbar check label adds to and removes from within config.getMax(). hasFocus picks the page
 * list. getPageChange then seeds the map and wires the complete button before the first
 * pageSelected, which reads the map to set the label. The complete button either returns at once
 * or, with cropping on, hands the selection to GalleryMultiCuttingActivity and forwards its
 * result. The isCompressor flag from the original-image toggle goes out with the selection on both
 * paths.
 */
package wg.lhw.gallery;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wg.lhw.gallery.adapter.SimpleFragmentAdapter;
import wg.lhw.gallery.common.Config;
import wg.lhw.gallery.common.PageTransformer;
import wg.lhw.gallery.crop.GalleryMultiCuttingActivity;
import wg.lhw.gallery.model.LocalMedia;

/**
 * Full-screen preview of GalleryApplication.localMedia with a per-page check toggle; the selection
 * is keyed by path and returned as PREVIEW_COMPLETED from the complete button or PREVIEW_SELECT on
 * any other finish.
 */
public class GalleryPreviewActivity extends GalleryBaseActivity {
    private ViewPager pager;
    private List<LocalMedia> imgs;
    private TextView menuTv;
    private TextView picture_completed, picture_num;
    private View gallery_num_bg;
    /**
     * While true, finish() writes the current selection as PREVIEW_SELECT; cleared before paths
     * that already set their own result so it isn't overwritten.
     */
    private boolean finishSendResult = true;
    /**
     * Selected media keyed by path, so one file is counted once; stays null until seeded from the
     * intent or until the first check.
     */
    private Map<String, LocalMedia> select;
    /**
     * Written only through setRadioState; while it is true the radio shows unchecked.
     */
    private boolean isCompressor = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_gallery_preview;
    }

    @Override
    protected void hasFocus() {
        toolbarTitle.setCompoundDrawables(null, null, null, null);
        findViewById(R.id.layout).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.preview).setVisibility(View.GONE);
        // 预览已选时图片在 "data" 中，否则为 preview() 放在 GalleryApplication.localMedia 的全部图片
        imgs = getIntent().getBooleanExtra("preview", false) ? getIntent().getParcelableArrayListExtra("data") : GalleryApplication.localMedia;//图片集合
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setPageTransformer(false, new PageTransformer());
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(imgs, () -> finish());
        // getPageChange runs here, before setCurrentItem, so select is filled and the listener is
        // registered before the first page is reported.
        pager.addOnPageChangeListener(getPageChange());
        pager.setAdapter(adapter);
        int i = this.getIntent().getIntExtra("position", 0);
        // ViewPager reports no page change when asked for the item it already shows, so page 0 is
        // handled directly and any other start position arrives through the listener.
        if (i == 0)
            pageSelected(0);//主动调用选中处理，刷新菜单状态
        else
            pager.setCurrentItem(i);
        // Sets the compression toggle's starting state and wires its clicks.
        original();
    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text, menu);
        MenuItem doneItem = menu.findItem(R.id.text);
        doneItem.getActionView();
        menuTv = (TextView) doneItem.getActionView();
        menuTv.setOnClickListener(v -> {
            // Selected means the current page's path is in select, so a tap removes it; otherwise
            // it is added unless the count already reached the maximum, e.g. with a max of 9 and 9
            // chosen the toast shows and the label stays unchecked.
            if (menuTv.isSelected()) {
                remove();
                menuTv.setText(R.string.gallery_uncheck);
                menuTv.setSelected(false);
            } else {
                if (select != null && select.size() >= config.getMax()) {//判断是否达到最大可选数
                    GalleryActivity.showToast(getString(R.string.picture_message_max_num, String.valueOf(config.getMax())));
                    return;
                }
                put();
                menuTv.setText(R.string.gallery_check);
                menuTv.setSelected(true);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The crop screen's PREVIEW_COMPLETED is forwarded unchanged; requestCode is not checked, so
        // any child result with these codes is handled here.
        if (resultCode == Config.PREVIEW_COMPLETED && data != null) {//裁剪回调
            setResult(resultCode, data);
            finishSendResult = false;//不回调选择数据
            finish();
        } else if (resultCode == Config.RESULT_ERROR) {//打开裁剪失败显示
            Toast.makeText(this, "裁剪失败！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取滚动监听
     */
    private ViewPager.OnPageChangeListener getPageChange() {
        // In preview mode every passed image starts selected; otherwise the earlier selection
        // comes from the "select" extra, which may be absent.
        List<LocalMedia> data = null;
        if (getIntent().getBooleanExtra("preview", false)) {//改图片是否为查看大图，true为查看大图
            data = imgs;
        } else {
            data = getIntent().getParcelableArrayListExtra("select");
        }
        picture_completed = (TextView) findViewById(R.id.picture_completed);
        // With cropping on, the current selection and compression flag go to the crop screen and
        // its answer comes back through onActivityResult; without cropping the selection is
        // returned directly.
        picture_completed.setOnClickListener(view -> {
            if (config.isCrop()) {
                Intent intent = new Intent(getBaseContext(), GalleryMultiCuttingActivity.class);
                intent.putExtra("GALLERY_CONFIG", config);
                intent.putExtra("data", resultSelect());//已选的图片
                intent.putExtra("isCompressor", isCompressor);//是否压缩图片
                startActivityForResult(intent, Config.REQUEST_PREVIEW);
            } else
                completed();
        });
        gallery_num_bg = findViewById(R.id.gallery_num_bg);
        picture_num = (TextView) findViewById(R.id.picture_num);
        // Entries are merged into any existing map by path, so repeated paths collapse to one;
        // e.g. three distinct images show the completed text with the count "3".
        if (data != null && !data.isEmpty()) {
            if (select == null)
                select = new HashMap<>();
            for (LocalMedia lm : data) {
                select.put(lm.getPath(), lm);
            }
            setCompletedState(View.VISIBLE, R.string.picture_completed, true, String.valueOf(select.size()));
        } else {
            setCompletedState(View.GONE, R.string.picture_please_select, false, "");
        }
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {//滚动中选中
                pageSelected(position);
            }
        };
    }

    /**
     * 完成事件
     */
    private void completed() {
        // Must be cleared before finish(), otherwise finish() replaces PREVIEW_COMPLETED with
        // PREVIEW_SELECT.
        finishSendResult = false;
        setNewResult(Config.PREVIEW_COMPLETED);
        finish();
    }

    /**
     * 监听
     */
    private void pageSelected(int position) {
        // menuTv exists only after onCreateOptionsMenu, so a call before that changes nothing.
        if (menuTv != null) {
            if (select == null || select.isEmpty()) {
                setMenuState(false, R.string.gallery_uncheck);
                return;
            }
            // A page shows as checked only when its path is a key in select.
            LocalMedia media = imgs.get(position);
            if (select.get(media.getPath()) != null) {
                setMenuState(true, R.string.gallery_check);
            } else {
                setMenuState(false, R.string.gallery_uncheck);
            }
        }
    }

    private void setMenuState(boolean select, int uncheck) {
        menuTv.setSelected(select);
        menuTv.setText(uncheck);
    }

    private void setCompletedState(int state, int ok, boolean enabled, String num) {
        // Text and enabled state are rewritten only when the visibility actually changes, while
        // the count is set on every call; e.g. going from 3 to 2 selected keeps the view VISIBLE
        // and only the number becomes "2".
        if (gallery_num_bg.getVisibility() != state) {
            gallery_num_bg.setVisibility(state);
            picture_completed.setText(ok);
            picture_completed.setEnabled(enabled);
        }
        picture_num.setText(num);
    }

    /**
     * 原图
     */
    private void original() {
        TextView original = (TextView) findViewById(R.id.original_image);
        TextView radio = (TextView) findViewById(R.id.ok_radio);
        // Compression starts on unless the "isSelect" extra is true.
        setRadioState(radio, !getIntent().getBooleanExtra("isSelect", false));
        // Passing the radio's selected state as the new flag inverts it: a selected radio means
        // compression off, so a tap turns compression on and clears the radio, and the next tap
        // reverses that.
        View.OnClickListener listener = view -> setRadioState(radio, radio.isSelected());
        original.setOnClickListener(listener);
        radio.setOnClickListener(listener);
    }

    private void setRadioState(TextView radio, boolean isCompressor) {
        this.isCompressor = isCompressor;
        if (isCompressor)
            radio.setText(R.string.gallery_uncheck);
        else
            radio.setText(R.string.gallery_check);
        radio.setSelected(!isCompressor);
    }

    /**
     * 移除选中的位置
     */
    private void remove() {
        if (select != null) {
            // Removes the visible page by its path; when the last one goes, the button falls back
            // to the disabled please-select state.
            int position = pager.getCurrentItem();
            LocalMedia media = imgs.get(position);
            select.remove(media.getPath());
            int size = select.size();
            if (size > 0)
                setCompletedState(View.VISIBLE, R.string.picture_completed, true, String.valueOf(size));
            else
                setCompletedState(View.GONE, R.string.picture_please_select, false, "");
        }
    }

    private void put() {
        if (select == null) {
            select = new HashMap<>(2);
        }
        int position = pager.getCurrentItem();
        LocalMedia media = imgs.get(position);
        // Putting a path that is already chosen replaces its entry without raising the count.
        select.put(media.getPath(), media);
        setCompletedState(View.VISIBLE, R.string.picture_completed, true, String.valueOf(select.size()));
    }

    /**
     * Back, the adapter's tap callback and any other finish return PREVIEW_SELECT with the
     * selection unless the flag was cleared.
     */
    @Override
    public void finish() {
        if (finishSendResult)
            setNewResult(Config.PREVIEW_SELECT);
        super.finish();
    }

    private void setNewResult(int code) {
        Intent result = new Intent();
        // Both result codes carry the same extras: the selection list and the compression flag.
        result.putExtra("select", resultSelect());
        result.putExtra("isCompressor", isCompressor);
        setResult(code, result);
    }

    private ArrayList<LocalMedia> resultSelect() {
        // Order follows HashMap iteration, not page order; a null map yields an empty list rather
        // than null.
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        if (select != null) {
            for (Map.Entry<String, LocalMedia> m : select.entrySet()) {
                localMedia.add(m.getValue());
            }
        }
        return localMedia;
    }
}
