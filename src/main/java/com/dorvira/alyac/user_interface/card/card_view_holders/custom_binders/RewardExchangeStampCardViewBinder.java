package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;
import app.event.EventType;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import pharmacy.StampExchangeRate;
import app.welratia.HomeCardView;
import card.ExchangeStampRateCallback;
import intents.ActionType;
import fi.RewardRepository;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * [Home] 카드
 * 스탬프 교환 카드: 로그인 상태이면 교환 가능한 스탬프 수를 보여주는 카드
 */
@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u000b\u0018\u00002\u00020\u0001:\u0001\rB\u0007\u00a2\u0006\u0004\b\u001d\u0010\fJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0017\u0010\t\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\t\u0010\nJ\u000f\u0010\u000b\u001a\u00020\u0004H\u0007\u00a2\u0006\u0004\b\u000b\u0010\fJ\u000f\u0010\r\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\r\u0010\fR\"\u0010\u000e\u001a\u00020\u00028\0@\0X\u0081.\u00a2\u0006\u0012\n\u0004\b\u000e\u0010\u000f\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0006R\"\u0010\u0014\u001a\u00020\u00138\0@\0X\u0081.\u00a2\u0006\u0012\n\u0004\b\u0014\u0010\u0015\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\"\u0010\u001a\u001a\u00020\u00138\0@\0X\u0081.\u00a2\u0006\u0012\n\u0004\b\u001a\u0010\u0015\u001a\u0004\b\u001b\u0010\u0017\"\u0004\b\u001c\u0010\u0019\u00a8\u0006\u001e", d2 = {"Lcom/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardExchangeStampCardViewBinder;", "Lf/j/a/x0/b0/i/d/k;", "Landroid/view/View;", "rootView", "Lm/b0;", "initRootView", "(Landroid/view/View;)V", "Lf/j/a/n/f;", "item", "onBind", "(Lf/j/a/n/f;)V", "onClickBody", "()V", "a", "stampView", "Landroid/view/View;", "getStampView$app_release", "()Landroid/view/View;", "setStampView$app_release", "Landroid/widget/TextView;", "textViewStampCount", "Landroid/widget/TextView;", "getTextViewStampCount$app_release", "()Landroid/widget/TextView;", "setTextViewStampCount$app_release", "(Landroid/widget/TextView;)V", "textViewButtonLabel", "getTextViewButtonLabel$app_release", "setTextViewButtonLabel$app_release", "<init>", "app_release"}, mv = {1, 4, 0})
public final class RewardExchangeStampCardViewBinder implements HomeCardView {
    @BindView(R.id.text_view_reward_stamp_count)
    @NotNull
    public TextView textViewStampCount;
    @BindView(R.id.text_view_label)
    @NotNull
    public TextView textViewButtonLabel;
    @BindView(R.id.layout_reward_stamp_count)
    @NotNull
    public View stampView;

    /**
     * 교환 가능한 스탬프가 있으면 스탬프 수를 표시하고, 없으면 숨긴다.
     */
    public static final void _access$showExchangeRage(RewardExchangeStampCardViewBinder binder, StampExchangeRate rate) {
        Objects.requireNonNull(binder);
        if (rate.getStampCount() > 0) {
            View view = binder.stampView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stampView");
            }
            view.setVisibility(View.VISIBLE);
            TextView textView = binder.textViewStampCount;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewStampCount");
            }
            TextView contextView = binder.textViewStampCount;
            if (contextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewStampCount");
            }
            textView.setText(contextView.getContext()
                    .getString(R.string.label_rewardable_point_format, Integer.valueOf(rate.getStampCount())));
            TextView labelView = binder.textViewButtonLabel;
            if (labelView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewButtonLabel");
            }
            labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binder.hideStampCount();
        }
    }

    @Override
    public void onBind(@NotNull SuggestionItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        if (RewardRepository.isLogin()) {
            RewardRepository.getGreenPharmacy().getStampExchangeRate(new ExchangeStampRateCallback(this));
        }
    }

    @Override
    public void initRootView(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "rootView");
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.layout_reward_exchange_stamp_body})
    public final void onClickBody() {
        Event event = new Event(EventType.OnBtnClicked);
        ActionType.ShowRewardExchangeStamp.getItem().startAction(event);
        StampChangeAnalytics analytics = new StampChangeAnalytics();
        Event event2 = new Event(EventType.SendAnalytics);
        analytics.startAction(event2);
    }

    public final void hideStampCount() {
        View view = this.stampView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
        }
        view.setVisibility(View.GONE);
        TextView textView = this.textViewButtonLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewButtonLabel");
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_transfer_stamp_small_white, 0);
    }

    @NotNull
    public final View getStampView$app_release() {
        View view = this.stampView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stampView");
        }
        return view;
    }

    @NotNull
    public final TextView getTextViewButtonLabel$app_release() {
        TextView textView = this.textViewButtonLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewButtonLabel");
        }
        return textView;
    }

    @NotNull
    public final TextView getTextViewStampCount$app_release() {
        TextView textView = this.textViewStampCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewStampCount");
        }
        return textView;
    }

    public final void setStampView$app_release(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.stampView = view;
    }

    public final void setTextViewButtonLabel$app_release(@NotNull TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textViewButtonLabel = textView;
    }

    public final void setTextViewStampCount$app_release(@NotNull TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textViewStampCount = textView;
    }

    @FirebaseEvent(label = "AD01_Scan_In_AD_Click")
    @Metadata(d1 = "\0\u001a\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u001b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0083\u0004\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\t\u0010\nJ\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\u000b", d2 = {"com/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardExchangeStampCardViewBinder$a", "Lf/j/a/n/e;", "Lcom/dorvira/alyac/event/Event;", "event", "", "annotation", "Landroid/os/Bundle;", "getParameter", "(Lcom/dorvira/alyac/event/Event;Ljava/lang/annotation/Annotation;)Landroid/os/Bundle;", "<init>", "(Lcom/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardExchangeStampCardViewBinder;)V", "app_release"}, mv = {1, 4, 0})
    public final class StampChangeAnalytics extends ActionItem {
        @Override
        @NotNull
        public Bundle getParameter(@NotNull Event event, @NotNull Annotation annotation) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            Intrinsics.checkParameterIsNotNull(annotation, "annotation");
            Bundle param = AnalyticsEvents.INSTANCE.getParam("GR05_Main_Stampchange_TC");
            Intrinsics.checkExpressionValueIsNotNull(param, "AnalyticsParameter.INSTA\u2026R05_Main_Stampchange_TC\")");
            return param;
        }
    }
}
