package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;
import app.dialog3.DialogType;
import app.welratia.HomeCardView;
import lib.common.core.view.card.holder.binder.ErrorDialogAction;
import fi.RewardRepository;
import intents.ActionType;

import java.lang.annotation.Annotation;
import java.util.AbstractMap;
import java.util.Objects;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\u0018\u00002\u00020\u0001:\u0003\u0010\u001a\u001bB\u0007\u00a2\u0006\u0004\b\u0019\u0010\fJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0017\u0010\t\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\t\u0010\nJ\u000f\u0010\u000b\u001a\u00020\u0004H\u0007\u00a2\u0006\u0004\b\u000b\u0010\fJ\u000f\u0010\r\u001a\u00020\u0004H\u0007\u00a2\u0006\u0004\b\r\u0010\fJ\u000f\u0010\u000e\u001a\u00020\u0004H\u0007\u00a2\u0006\u0004\b\u000e\u0010\fJ\u000f\u0010\u0010\u001a\u00020\u000fH\u0002\u00a2\u0006\u0004\b\u0010\u0010\u0011R\"\u0010\u0013\u001a\u00020\u00128\0@\0X\u0081.\u00a2\u0006\u0012\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018\u00a8\u0006\u001c"}, d2 = {"Lcom/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardMenuCardViewBinder;", "Lf/j/a/x0/b0/i/d/k;", "Landroid/view/View;", "rootView", "Lm/b0;", "initRootView", "(Landroid/view/View;)V", "Lf/j/a/n/f;", "item", "onBind", "(Lf/j/a/n/f;)V", "onClickStampShop", "()V", "onClickCouponBox", "onClickOfferWall", "", "a", "()Z", "Landroid/view/ViewGroup;", "bodyView", "Landroid/view/ViewGroup;", "getBodyView$app_release", "()Landroid/view/ViewGroup;", "setBodyView$app_release", "(Landroid/view/ViewGroup;)V", "<init>", "b", "c", "app_release"}, mv = {1, 4, 0})
public final class RewardMenuCardViewBinder implements HomeCardView {
    @BindView(R.id.layout_reward_plus_mission_body)
    @NotNull
    public ViewGroup bodyView;

    public static final void showErrorDialog(RewardMenuCardViewBinder binder) {
        Objects.requireNonNull(binder);
        ParamMap params = new ParamMap(RewardMenuCardViewBinder.class);
        ((AbstractMap) params).put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
        ((AbstractMap) params).put(ParamKey.CustomDialogTitleResID,
                Integer.valueOf(R.string.reward_network_error_title));
        ((AbstractMap) params).put(ParamKey.CustomDialogMessageResID,
                Integer.valueOf(R.string.reward_network_error_message));
        ((AbstractMap) params).put(ParamKey.CustomDialogPositiveButtonResID,
                Integer.valueOf(R.string.label_retry));
        ((AbstractMap) params).put(ParamKey.CustomDialogNegativeButtonResID,
                Integer.valueOf(R.string.label_close));
        new ErrorDialogAction(binder).startAction(new Event(EventType.OnBtnClicked, params));
    }

    // Returns whether the user is logged in; if not, shows the login dialog.
    public final boolean checkLoginOrPrompt() {
        Context context;
        RewardRepository helper = RewardRepository.INSTANCE;
        boolean login = helper.isLogin();
        if (!login && (context = this.bodyView.getContext()) != null) {
            helper.showLoginTypeAOrBDialog(context);
        }
        return login;
    }

    @NotNull
    public final ViewGroup getBodyView$app_release() {
        ViewGroup viewGroup = this.bodyView;
        if (viewGroup != null) {
            return viewGroup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bodyView");
        throw null;
    }

    @Override // CardViewBinder
    public void initRootView(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "rootView");
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.text_view_coupon_box)
    public final void onClickCouponBox() {
        new CouponBoxAnalyticsAction().startAction(new Event(EventType.SendAnalytics));
        if (checkLoginOrPrompt()) {
            ActionType.ShowRewardCouponBox.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    @OnClick(R.id.text_view_offer_wall)
    public final void onClickOfferWall() {
        new OfferWallAnalyticsAction().startAction(new Event(EventType.SendAnalytics));
        if (checkLoginOrPrompt()) {
            @Metadata(d1 = {"\0\u000e\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0005\u001a\u00020\u00022\u0006\u0010\u0001\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0003\u0010\u0004"}, d2 = {"", "result", "Lm/b0;", "invoke", "(Z)V", "<anonymous>"}, mv = {1, 4, 0})
            final class OfferWallResultCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    invoke(((Boolean) o).booleanValue());
                    return Unit.INSTANCE;
                }

                // Shows the network error dialog when the offer wall could not be opened.
                public final void invoke(boolean result) {
                    if (!result) {
                        RewardMenuCardViewBinder.showErrorDialog(RewardMenuCardViewBinder.this);
                    }
                }

                OfferWallResultCallback() {
                    super(1);
                }
            }
            RewardRepository.showOfferWall(new OfferWallResultCallback());
        }
    }

    @OnClick(R.id.text_view_stamp_shop)
    public final void onClickStampShop() {
        new StampShopAnalyticsAction().startAction(new Event(EventType.SendAnalytics));
        if (checkLoginOrPrompt()) {
            ActionType.ShowRewardStampShop.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    public final void setBodyView$app_release(@NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "<set-?>");
        this.bodyView = viewGroup;
    }

    @Override // CardViewBinder
    public void onBind(@NotNull SuggestionItem informationItem) {
        Intrinsics.checkParameterIsNotNull(informationItem, "item");
    }

    @FirebaseEvent(label = "AD01_Scan_In_AD_Click")
    @Metadata(d1 = {"\0\u001a\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u001b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0083\u0004\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\t\u0010\nJ\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\u000b"}, d2 = {"com/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardMenuCardViewBinder$b", "Lf/j/a/n/e;", "Lcom/dorvira/alyac/event/Event;", "event", "", "annotation", "Landroid/os/Bundle;", "getParameter", "(Lcom/dorvira/alyac/event/Event;Ljava/lang/annotation/Annotation;)Landroid/os/Bundle;", "<init>", "(Lcom/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardMenuCardViewBinder;)V", "app_release"}, mv = {1, 4, 0})
    public final class OfferWallAnalyticsAction extends ActionItem {
        public OfferWallAnalyticsAction() {
        }

        @Override // AnalyticsAction
        @NotNull
        public Bundle getParameter(@NotNull Event event, @NotNull Annotation annotation) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            Intrinsics.checkParameterIsNotNull(annotation, "annotation");
            Bundle param = AnalyticsEvents.INSTANCE.getParam("GR32_Main_Offerwall_Go");
            Intrinsics.checkExpressionValueIsNotNull(param, "AnalyticsParameter.INSTA\u2026\"GR32_Main_Offerwall_Go\")");
            return param;
        }
    }

    @FirebaseEvent(label = "AD01_Scan_In_AD_Click")
    @Metadata(d1 = {"\0\u001a\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u001b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0083\u0004\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\t\u0010\nJ\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\u000b"}, d2 = {"com/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardMenuCardViewBinder$a", "Lf/j/a/n/e;", "Lcom/dorvira/alyac/event/Event;", "event", "", "annotation", "Landroid/os/Bundle;", "getParameter", "(Lcom/dorvira/alyac/event/Event;Ljava/lang/annotation/Annotation;)Landroid/os/Bundle;", "<init>", "(Lcom/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardMenuCardViewBinder;)V", "app_release"}, mv = {1, 4, 0})
    public final class CouponBoxAnalyticsAction extends ActionItem {
        public CouponBoxAnalyticsAction() {
        }

        @Override // AnalyticsAction
        @NotNull
        public Bundle getParameter(@NotNull Event event, @NotNull Annotation annotation) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            Intrinsics.checkParameterIsNotNull(annotation, "annotation");
            Bundle param = AnalyticsEvents.INSTANCE.getParam("GR31_Main_Coupon_Go");
            Intrinsics.checkExpressionValueIsNotNull(param, "AnalyticsParameter.INSTA\u2026am(\"GR31_Main_Coupon_Go\")");
            return param;
        }
    }

    @FirebaseEvent(label = "AD01_Scan_In_AD_Click")
    @Metadata(d1 = {"\0\u001a\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u001b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0083\u0004\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\t\u0010\nJ\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\u000b"}, d2 = {"com/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardMenuCardViewBinder$c", "Lf/j/a/n/e;", "Lcom/dorvira/alyac/event/Event;", "event", "", "annotation", "Landroid/os/Bundle;", "getParameter", "(Lcom/dorvira/alyac/event/Event;Ljava/lang/annotation/Annotation;)Landroid/os/Bundle;", "<init>", "(Lcom/dorvira/alyac/user_interface/card/card_view_holders/custom_binders/RewardMenuCardViewBinder;)V", "app_release"}, mv = {1, 4, 0})
    public final class StampShopAnalyticsAction extends ActionItem {
        public StampShopAnalyticsAction() {
        }

        @Override // AnalyticsAction
        @NotNull
        public Bundle getParameter(@NotNull Event event, @NotNull Annotation annotation) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            Intrinsics.checkParameterIsNotNull(annotation, "annotation");
            Bundle param = AnalyticsEvents.INSTANCE.getParam("GR30_Main_Shop_Go");
            Intrinsics.checkExpressionValueIsNotNull(param, "AnalyticsParameter.INSTA\u2026aram(\"GR30_Main_Shop_Go\")");
            return param;
        }
    }
}
