/*
 * Renders leaving messages as one flat list in which each question row is followed by its answer
 * rows. Question rows are bold and show a reply button that opens VisitorReplyActivity for a
 * result. insertedAnswer takes a question's position and the answer text. It adds an answer row
 * directly after the question and records the answer in the question's answers list.
 */
package com.evlenor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.evlenor.model.LeavingMsgModel;
import com.evlenor.tmh.R;
import com.evlenor.tmh.VisitorReplyActivity;
import com.bumptech.glide.Glide;

public class LeavingMsgAdapter extends BaseRecyclerAdapter2<LeavingMsgModel> {


    @Override
    protected View mCreateViewHolder(ViewGroup parent, int viewType) {
        return LayoutInflater.from(ctx).inflate(R.layout.recycler_leaving_msg, parent, false);
    }

    @Override
    protected void logic(ViewHolder holder, LeavingMsgModel model, int position) {
        ImageView ivLabel = holder.getView(R.id.label);
        Glide.with(ivLabel).load(model.label).into(ivLabel);
        TextView tvContent = holder.getView(R.id.content);
        TextPaint paint = tvContent.getPaint();
        View v2 = holder.getView(R.id.reply);
        // Both branches set boldness and reply visibility explicitly because row views are
        // recycled and would otherwise keep the previous row's state.
        if (model.isQuestion) {
            paint.setFakeBoldText(true);
            if (v2.getVisibility() == View.GONE) {
                v2.setVisibility(View.VISIBLE);
            }
            v2.setOnClickListener(v -> {
                // A result is requested, so the click does nothing unless the context is an
                // Activity. The position is read at click time, so rows inserted since binding are
                // counted.
                if (ctx instanceof Activity) {
                    Intent intent = new Intent(ctx, VisitorReplyActivity.class);
                    intent.putExtra("position", holder.getAdapterPosition());
                    ((Activity) ctx).startActivityForResult(intent, 100);
                }
            });
        } else {
            paint.setFakeBoldText(false);
            if (v2.getVisibility() == View.VISIBLE) {
                v2.setVisibility(View.GONE);
            }
        }
        tvContent.setText(model.qw);
        View v3 = holder.getView(R.id.line);
        // The divider is hidden on the last row and above any question, so it shows only when the
        // next row is an answer.
        if (position == getItemCount() - 1) {
            v3.setVisibility(View.GONE);
        } else {
            LeavingMsgModel model1 = data.get(position + 1);
            if (model1.isQuestion) {
                v3.setVisibility(View.GONE);
            } else {
                v3.setVisibility(View.VISIBLE);
            }
        }
    }

    public void insertedAnswer(int position, CharSequence answer) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        LeavingMsgModel model = this.data.get(position);
        if (model.isQuestion) {
            LeavingMsgModel answerModel = new LeavingMsgModel(answer);
            answerModel.isQuestion = false;
            answerModel.label = R.drawable.leaving_msg_answer;
            // If an answer already exists, the old first answer gets label 0 and is refreshed,
            // then the new answer replaces it in answers. The old row stays in data just below the
            // new one.
            if(model.answers != null && !model.answers.isEmpty()){
                model.answers.get(0).label = 0;
                notifyItemChanged(position + 1);
                model.answers.set(0,answerModel);
            } else {
                if (model.answers == null) {
                    model.answers = new ArrayList<>();
                }
                model.answers.add(answerModel);
            }
            data.add(position + 1, answerModel);
            notifyItemInserted(position + 1);
            notifyItemChanged(position);
        }
    }
}
