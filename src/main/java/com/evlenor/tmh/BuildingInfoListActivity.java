/*
 * Lists the files of one area, using the "AreaId" intent extra. onView requests the files, and the
 * reply passes through getInfo into the list the adapter shares. Back only finishes this screen,
 * while close also posts "CLOSE_ACTIVITY" on EventBus, the same string onEventMainThread answers
 * by finishing.
 */
package com.evlenor.tmh;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.evlenor.adapter.BuildingFileListAdapter2;
import com.evlenor.model.AreaFile;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.databinding.BuildingInfoListActivityBinding;
import com.evlenor.tmh.net.service.Api;
import com.lidroid.xutils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BuildingInfoListActivity extends BaseToolbarActivity {
    private Context ctx = this;
    private BuildingInfoListActivityBinding binding;
    private String areaId;
    private BuildingFileListAdapter2 mAdapter;
    private List<AreaFile> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        ViewUtils.inject(this);
    }

    @Override
    protected boolean isInsertToolBar() {
        return false;
    }

    @Override
    protected void onView() {
        binding = DataBindingUtil.setContentView(this, R.layout.building_info_list_activity);
        areaId = getIntent().getStringExtra("AreaId");
        binding.setVclick(new Click());
        binding.vTitle.setText(getResources().getString(R.string.building_materails));

        getAreaFiles(areaId);
        mAdapter = new BuildingFileListAdapter2(ctx, list);
        binding.listView.setAdapter(mAdapter);
    }


    public class Click {

        public void vBack(View v) {
            finish();
        }

        public void close(View v) {
            EventBus.getDefault().post("CLOSE_ACTIVITY");
            finish();
        }


    }

    /*
        获取项目文件
     */
    public void getAreaFiles(String areaId) {
        // The success lambda receives the file list as r and hands it to getInfo.
        request(getService(Api.class).getAreaFiles(areaId), true, null, (r, m) -> {
            getInfo(r);
        });
    }

    /**
     * Replaces the shared list's contents in place and notifies the adapter. r must be non-null
     * because addAll is called on it without a check; an empty reply simply leaves the list empty.
     */
    public void getInfo(ArrayList<AreaFile> r) {
        list.clear();
        list.addAll(r);
        mAdapter.notifyDataSetChanged();
    }


    public void onEventMainThread(String event) {
        switch (event) {
            case "CLOSE_ACTIVITY":
                this.finish();
                break;
        }
    }
}
