/*
 * Shows a fixed list of questions and answers. delData builds the data on an io thread, flattens
 * each question followed by its answers into one list, and posts it to the adapter on the main
 * thread. While flattening it records each question's flat index in the decoration's pos, and
 * DividerDecoration uses those indices to space and draw a divider above every question and below
 * the last row. Results with code 100 carrying reply and position go to the adapter's
 * insertedAnswer.
 */
package com.evlenor.tmh;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.evlenor.adapter.LeavingMsgAdapter;
import com.evlenor.model.LeavingMsgModel;
import com.evlenor.tmh.base.BaseToolbarActivity;
import com.evlenor.tmh.base.Inflater;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Inflater(R.layout.activity_leaving_msg)
public class LeavingMsgActivity extends BaseToolbarActivity {

    @ViewInject(R.id.refresh)
    private SmartRefreshLayout mRefresh;
    @ViewInject(R.id.recycler)
    private RecyclerView mRecycler;
    private LeavingMsgAdapter mAdapter;
    private DividerDecoration decoration;

    @Override
    protected void setContentView() {
        super.setContentView();
        // The decoration must exist before delData, which writes the question indices into
        // decoration.pos.
        decoration = new DividerDecoration();
        mRecycler.addItemDecoration(decoration);
        mAdapter = new LeavingMsgAdapter();
        mRecycler.setAdapter(mAdapter);
        delData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; a missing position is passed on
        // as -1.
        if (resultCode == 100 && data != null) {
            CharSequence reply = data.getCharSequenceExtra("reply");
            int position = data.getIntExtra("position", -1);
            mAdapter.insertedAnswer(position, reply);
        }
    }

    private void delData() {
        Observable.create((ObservableOnSubscribe<List<LeavingMsgModel>>) emitter -> {
            List<LeavingMsgModel> list = new ArrayList<>();
            LeavingMsgModel first = new LeavingMsgModel("这个楼盘还有那些户型？");
            first.answers = new ArrayList<>();
            // The first question gets four answers: i = 1 and 2 use the shorter texts, 0 and 3 the
            // default text, and only the answer at i = 0 gets the label drawable.
            for (int i = 0; i < 4; i++) {
                String answer = "还有94精装修和107方精装修户型，您可以到我们现场来看看具体房型。";
                switch (i) {
                    case 1:
                        answer = "您可以到我们现场来看看具体房型。";
                        break;
                    case 2:
                        answer = "还有94精装修和107方精装修户型。";
                        break;
                }
                LeavingMsgModel answerModel = new LeavingMsgModel(answer);
                answerModel.isQuestion = false;
                answerModel.label = i == 0 ? R.drawable.leaving_msg_answer : 0;
                first.answers.add(answerModel);
            }
            list.add(first);
            list.add(new LeavingMsgModel("请问这个楼盘周边有什么学校？"));
            List<LeavingMsgModel> res = new ArrayList<>();
            // Cleared before refilling so that indices from an earlier list do not linger.
            decoration.pos.clear();
            // With four answers under the first question, it sits at 0, its answers at 1–4 and the
            // second question at 5, so pos holds {0, 5} and res has 6 rows.
            for (LeavingMsgModel model : list) {
                int position = res.size();
                decoration.pos.put(position, position);
                res.add(model);
                if (model.answers != null) res.addAll(model.answers);
            }
            emitter.onNext(res);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> mAdapter.setNewData(list))
                .subscribe();
    }

    /**
     * Passes a colour and height of 11 to the base decoration, whose divide drawable is used
     * below.
     */
    private static class DividerDecoration extends com.evlenor.view.DividerDecoration {

        /**
         * Flat adapter positions of the question rows, each mapped to itself; only the keys are
         * used.
         */
        private SparseArray<Integer> pos = new SparseArray<>();

        DividerDecoration() {
            super(0xfff8f9ff, 11f);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int lastPosition = state.getItemCount() - 1;
            // A question row gets a top gap the height of the divider, and if it is also the last
            // row a bottom gap as well; a last row that is an answer gets only the bottom gap.
            if (pos.get(position) != null) {
                outRect.set(0, divide.getIntrinsicHeight(), 0, position == lastPosition ? divide.getIntrinsicHeight() : 0);
            } else if (position == lastPosition) {
                outRect.set(0, 0, 0, divide.getIntrinsicHeight());
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int lastPosition = state.getItemCount() - 1;
            for (int i = 0; i < pos.size(); i++) {
                int position = pos.keyAt(i);
                // The stored index is used directly as the child index in the parent.
                View child = parent.getChildAt(position);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin;
                {
                    int top = child.getTop() + params.topMargin - divide.getIntrinsicHeight();
                    int bottom = top + divide.getIntrinsicHeight();
                    divide.setBounds(left, top, right, bottom);
                    divide.draw(c);
                }
                if (position == lastPosition) {
                    int top = child.getBottom() + params.bottomMargin
                            + Math.round(ViewCompat.getTranslationY(child));
                    int bottom = top + divide.getIntrinsicHeight();
                    divide.setBounds(left, top, right, bottom);
                    divide.draw(c);
                }
            }
        }
    }
}
