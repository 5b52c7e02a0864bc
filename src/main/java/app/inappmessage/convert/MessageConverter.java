/*
 * Turns a campaign's message payload into a displayable in-app message model. decode checks its
 * required inputs and picks the layout from the message's details case. It then fills the matching
 * model builder field by field, calling convertText for titles and bodies and convertAction or
 * convertActionWithButton for actions. Empty strings and unset sub-messages leave builder fields
 * unset rather than set to empty values. Every result carries the campaign metadata and the
 * caller's data map, and a layout with no branch becomes an unsupported message.
 */
package app.inappmessage.convert;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.model.MessageType;

import app.logging.InitConfig;

import java.util.Map;

import app.common.ListValueHolder;

import app.message.Action;
import app.message.ActionButton;
import app.message.Banner;
import app.message.Card;
import app.message.ImageOnly;
import app.message.Message;
import app.message.Modal;
import app.message.Text;

public final class MessageConverter {
    /**
     * Returns the builder before build so that convertActionWithButton can attach a button first.
     * An empty or missing URL leaves the URL unset, so an action with no URL still builds.
     */
    public static ActionModelBuilder convertAction(Action action) {
        ActionModelBuilder builder = ActionModel.builder();

        if (!TextUtils.isEmpty(action.getActionUrl())) {
            builder.setActionUrl(action.getActionUrl());
        }

        return builder;
    }

    /**
     * Comparing against the default instance treats an unset button as absent, so no ButtonModel
     * is made. A button's color and label are copied only when non-empty. A label whose hex color
     * is empty makes TextModelBuilder.build throw IllegalArgumentException.
     */
    public static ActionModel convertActionWithButton(Action action, ActionButton actionButton) {
        ActionModelBuilder actionBuilder = convertAction(action);
        if (!actionButton.equals(ActionButton.getDefaultInstance())) {
            ButtonModelBuilder buttonBuilder = ButtonModel.builder();
            if (!TextUtils.isEmpty(actionButton.getButtonHexColor())) {
                buttonBuilder.setButtonHexColor(actionButton.getButtonHexColor());
            }

            if (actionButton.hasText()) {
                TextModelBuilder textBuilder = TextModel.builder();
                Text buttonText = actionButton.getText();
                if (!TextUtils.isEmpty(buttonText.getText())) {
                    textBuilder.setText(buttonText.getText());
                }

                if (!TextUtils.isEmpty(buttonText.getHexColor())) {
                    textBuilder.setHexColor(buttonText.getHexColor());
                }

                buttonBuilder.setText(textBuilder.build());
            }

            actionBuilder.setButton(buttonBuilder.build());
        }

        return actionBuilder.build();
    }

    /**
     * Empty strings stay unset instead of becoming "". build requires a color, so a Text with an
     * empty hex color throws IllegalArgumentException, and that exception propagates out of
     * decode.
     */
    public static TextModel convertText(Text text) {
        TextModelBuilder builder = TextModel.builder();

        if (!TextUtils.isEmpty(text.getHexColor())) {
            builder.setHexColor(text.getHexColor());
        }

        if (!TextUtils.isEmpty(text.getText())) {
            builder.setText(text.getText());
        }

        return builder.build();
    }

    /**
     * Fails fast on null content, campaign id or name before any logging or conversion. Each
     * branch returns directly, so exactly one model is built per call, and data is passed through
     * unchanged.
     */
    public static InAppMessage decode(Message content, @NonNull String campaignId, @NonNull String campaignName, boolean isTestMessage, Map<String, String> data) {
        ListValueHolder.checkNotNull(content, "FirebaseInAppMessaging content cannot be null.");
        ListValueHolder.checkNotNull(campaignId, "FirebaseInAppMessaging campaign id cannot be null.");
        ListValueHolder.checkNotNull(campaignName, "FirebaseInAppMessaging campaign name cannot be null.");
        InitConfig.logd("Decoding message: " + content.toString());
        CampaignMetadata campaignMetadata = new CampaignMetadata(campaignId, campaignName, isTestMessage);
        ImageModelBuilder imageOnlyBuilder;
        ModalModelBuilder modalBuilder;
        CardModelBuilder cardBuilder;
        switch (content.getMessageDetailsCase()) {
            case CARD:
                Card card = content.getCard();
                cardBuilder = CardModel.builder();
                if (card.hasTitle()) {
                    cardBuilder.setTitle(convertText(card.getTitle()));
                }

                if (card.hasBody()) {
                    cardBuilder.setBody(convertText(card.getBody()));
                }

                if (!TextUtils.isEmpty(card.getBackgroundHexColor())) {
                    cardBuilder.setBackgroundHexColor(card.getBackgroundHexColor());
                }

                // Either the action or its button alone is enough to set it. The part that is
                // absent contributes only its default values. For example, a button with no action
                // yields a ButtonModel with no action URL.
                if (card.hasPrimaryAction() || card.hasPrimaryActionButton()) {
                    cardBuilder.setPrimaryAction(convertActionWithButton(card.getPrimaryAction(), card.getPrimaryActionButton()));
                }

                if (card.hasSecondaryAction() || card.hasSecondaryActionButton()) {
                    cardBuilder.setSecondaryAction(convertActionWithButton(card.getSecondaryAction(), card.getSecondaryActionButton()));
                }

                if (!TextUtils.isEmpty(card.getPortraitImageUrl())) {
                    cardBuilder.setPortraitImageData(ImageData.builder().setImageUrl(card.getPortraitImageUrl()).build());
                }

                if (!TextUtils.isEmpty(card.getLandscapeImageUrl())) {
                    cardBuilder.setLandscapeImageData(ImageData.builder().setImageUrl(card.getLandscapeImageUrl()).build());
                }

                return cardBuilder.build(campaignMetadata, data);
            case MODAL:
                Modal modal = content.getModal();
                modalBuilder = ModalModel.builder();
                if (!TextUtils.isEmpty(modal.getBackgroundHexColor())) {
                    modalBuilder.setBackgroundHexColor(modal.getBackgroundHexColor());
                }

                if (!TextUtils.isEmpty(modal.getImageUrl())) {
                    modalBuilder.setImageData(ImageData.builder().setImageUrl(modal.getImageUrl()).build());
                }

                // The modal's button is read only when an action is set, so a button without an
                // action is dropped.
                if (modal.hasAction()) {
                    modalBuilder.setAction(convertActionWithButton(modal.getAction(), modal.getActionButton()));
                }

                if (modal.hasBody()) {
                    modalBuilder.setBody(convertText(modal.getBody()));
                }

                if (modal.hasTitle()) {
                    modalBuilder.setTitle(convertText(modal.getTitle()));
                }

                return modalBuilder.build(campaignMetadata, data);
            case IMAGE_ONLY:
                ImageOnly imageOnly = content.getImageOnly();
                imageOnlyBuilder = ImageOnlyModel.builder();
                if (!TextUtils.isEmpty(imageOnly.getImageUrl())) {
                    imageOnlyBuilder.setImageData(ImageData.builder().setImageUrl(imageOnly.getImageUrl()).build());
                }

                // Image-only and banner layouts carry no button, so the action builder from
                // convertAction is built directly.
                if (imageOnly.hasAction()) {
                    imageOnlyBuilder.setAction(convertAction(imageOnly.getAction()).build());
                }

                return imageOnlyBuilder.build(campaignMetadata, data);
            case BANNER:
                Banner banner = content.getBanner();
                BannerModelBuilder bannerBuilder = BannerModel.builder();
                if (!TextUtils.isEmpty(banner.getBackgroundHexColor())) {
                    bannerBuilder.setBackgroundHexColor(banner.getBackgroundHexColor());
                }

                if (!TextUtils.isEmpty(banner.getImageUrl())) {
                    bannerBuilder.setImageData(ImageData.builder().setImageUrl(banner.getImageUrl()).build());
                }

                if (banner.hasAction()) {
                    bannerBuilder.setAction(convertAction(banner.getAction()).build());
                }

                if (banner.hasBody()) {
                    bannerBuilder.setBody(convertText(banner.getBody()));
                }

                if (banner.hasTitle()) {
                    bannerBuilder.setTitle(convertText(banner.getTitle()));
                }

                return bannerBuilder.build(campaignMetadata, data);
            // Any other details case, such as no details being set, yields an UnsupportedMessage
            // instead of throwing.
            default:
                return new UnsupportedMessage(new CampaignMetadata(campaignId, campaignName, isTestMessage), MessageType.UNSUPPORTED, data);
        }
    }
}
