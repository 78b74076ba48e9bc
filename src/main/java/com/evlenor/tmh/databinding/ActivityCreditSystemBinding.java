/*
 * Exposes the views of the activity_credit_system layout as typed, non-null public fields and
 * provides static factories that either inflate that layout or attach to a view hierarchy that is
 * already inflated. The class declares no bindable variables, so callers work with the screen only
 * by reading and updating the view fields. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_credit_system and casts the library's result to
 * this type. The concrete ActivityCreditSystemBindingImpl fills the 36 view fields through the
 * protected constructor here.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.R;
import com.evlenor.view.CirclePageIndicator;

/**
 * Abstract, so instances come only from the factories below or from a subclass such as
 * ActivityCreditSystemBindingImpl, which supplies the located views and the rebinding logic.
 */
public abstract class ActivityCreditSystemBinding extends ViewDataBinding {
    @NonNull
    public final TextView accumulatedRecommendationMoreThan10;
    @NonNull
    public final TextView accumulatedRecommendationOfTheMonth;
    @NonNull
    public final TextView accumulatedSignOfTheMonth;
    @NonNull
    public final TextView accumulatedSignedMoreThan1;
    @NonNull
    public final TextView accumulatedSubscribedMoreThan1;
    @NonNull
    public final TextView accumulatedSubscribedOfTheMonth;
    @NonNull
    public final TextView accumulatedTurnOverMoreThan0;
    @NonNull
    public final TextView accumulatedVisitedMoreThan1;
    @NonNull
    public final TextView accumulatedVisitedOfTheMonth;
    @NonNull
    public final TextView background;
    @NonNull
    public final ConstraintLayout background2;
    @NonNull
    public final TextView dailyPromote;
    @NonNull
    public final TextView dailyShare;
    @NonNull
    public final TextView dailySignIn;
    @NonNull
    public final RelativeLayout exmodel;
    @NonNull
    public final TextView firstPromoteToGet2Score;
    @NonNull
    public final TextView firstShareHouseToGet2Score;
    @NonNull
    public final TextView firstSignInToGet2Score;
    @NonNull
    public final TextView goldMedal;
    @NonNull
    public final CirclePageIndicator indicator;
    @NonNull
    public final TextView lookCreditScore;
    @NonNull
    public final TextView monthlyTurnOver;
    @NonNull
    public final TextView score;
    @NonNull
    public final LinearLayout starLl;
    @NonNull
    public final TextView taskManagement;
    @NonNull
    public final TextView tips1;
    @NonNull
    public final TextView tips2;
    @NonNull
    public final TextView toComplete1;
    @NonNull
    public final TextView toComplete2;
    @NonNull
    public final TextView toComplete3;
    @NonNull
    public final TextView toComplete4;
    @NonNull
    public final TextView toComplete5;
    @NonNull
    public final TextView toComplete6;
    @NonNull
    public final TextView toComplete7;
    @NonNull
    public final TextView toComplete8;
    @NonNull
    public final ViewPager vp;
    /**
     * Stores each located view in the matching final field, and the fields are never reassigned.
     * The argument order must match the subclass call exactly: most parameters are TextView, so
     * swapping two of them still compiles but wires the wrong view to a field. _localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    protected ActivityCreditSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView accumulatedRecommendationMoreThan10, TextView accumulatedRecommendationOfTheMonth
        , TextView accumulatedSignOfTheMonth, TextView accumulatedSignedMoreThan1
        , TextView accumulatedSubscribedMoreThan1, TextView accumulatedSubscribedOfTheMonth
        , TextView accumulatedTurnOverMoreThan0, TextView accumulatedVisitedMoreThan1
        , TextView accumulatedVisitedOfTheMonth, TextView background, ConstraintLayout background2
        , TextView dailyPromote, TextView dailyShare, TextView dailySignIn, RelativeLayout exmodel
        , TextView firstPromoteToGet2Score, TextView firstShareHouseToGet2Score, TextView firstSignInToGet2Score
        , TextView goldMedal, CirclePageIndicator indicator, TextView lookCreditScore
        , TextView monthlyTurnOver, TextView score, LinearLayout starLl, TextView taskManagement
        , TextView tips1, TextView tips2, TextView toComplete1, TextView toComplete2
        , TextView toComplete3, TextView toComplete4, TextView toComplete5, TextView toComplete6
        , TextView toComplete7, TextView toComplete8, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accumulatedRecommendationMoreThan10 = accumulatedRecommendationMoreThan10;
        this.accumulatedRecommendationOfTheMonth = accumulatedRecommendationOfTheMonth;
        this.accumulatedSignOfTheMonth = accumulatedSignOfTheMonth;
        this.accumulatedSignedMoreThan1 = accumulatedSignedMoreThan1;
        this.accumulatedSubscribedMoreThan1 = accumulatedSubscribedMoreThan1;
        this.accumulatedSubscribedOfTheMonth = accumulatedSubscribedOfTheMonth;
        this.accumulatedTurnOverMoreThan0 = accumulatedTurnOverMoreThan0;
        this.accumulatedVisitedMoreThan1 = accumulatedVisitedMoreThan1;
        this.accumulatedVisitedOfTheMonth = accumulatedVisitedOfTheMonth;
        this.background = background;
        this.background2 = background2;
        this.dailyPromote = dailyPromote;
        this.dailyShare = dailyShare;
        this.dailySignIn = dailySignIn;
        this.exmodel = exmodel;
        this.firstPromoteToGet2Score = firstPromoteToGet2Score;
        this.firstShareHouseToGet2Score = firstShareHouseToGet2Score;
        this.firstSignInToGet2Score = firstSignInToGet2Score;
        this.goldMedal = goldMedal;
        this.indicator = indicator;
        this.lookCreditScore = lookCreditScore;
        this.monthlyTurnOver = monthlyTurnOver;
        this.score = score;
        this.starLl = starLl;
        this.taskManagement = taskManagement;
        this.tips1 = tips1;
        this.tips2 = tips2;
        this.toComplete1 = toComplete1;
        this.toComplete2 = toComplete2;
        this.toComplete3 = toComplete3;
        this.toComplete4 = toComplete4;
        this.toComplete5 = toComplete5;
        this.toComplete6 = toComplete6;
        this.toComplete7 = toComplete7;
        this.toComplete8 = toComplete8;
        this.vp = vp;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil. root and attachToRoot keep
     * their LayoutInflater meaning: with attachToRoot false, root only supplies layout parameters,
     * and the caller must add the returned root view to a parent itself.
     */
    @NonNull
    public static ActivityCreditSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes an explicit component, typed as Object, straight to the library together with this
     * layout's id. A component of the wrong kind is not checked here.
     */
    @Deprecated
    @NonNull
    public static ActivityCreditSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast relies on the library returning a binding created for activity_credit_system,
        // which the layout id passed alongside ensures.
        return (ActivityCreditSystemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_credit_system, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent. The delegate passes a null root and false for attaching, so the
     * returned root view is detached and has no parent layout parameters until the caller adds it
     * somewhere.
     */
    @NonNull
    public static ActivityCreditSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreditSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attach flag here are what make the parentless overloads return a
        // detached view.
        return (ActivityCreditSystemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_credit_system, null, false, component);
    }

    /**
     * Wraps a view hierarchy already inflated from activity_credit_system instead of inflating a
     * new one, and uses the default component. Unlike inflate, the return value carries no
     * non-null annotation.
     */
    public static ActivityCreditSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreditSystemBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the inherited ViewDataBinding.bind with this layout's id and casts what it
        // returns.
        return (ActivityCreditSystemBinding)bind(component, view, R.layout.activity_credit_system);
    }
}
