/*
 * A list row for one app holding internet, download or search history on the privacy-clean page.
 * The constructor pulls a Context from the dependency component, and bindViewHolder fills an
 * AppInfoViewHolder from the wrapped PrivacyAppInfo. The default browser entry uses its own string
 * getters and icon, and every other app uses its description resource and package icon.
 */
package app.privacy.browser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.glide.AppIconLoader;

import browser.BrowserHistory;

import com.dorvira.alyac.R;

import app.home.ComponentHolder;

import app.model.HtmlUtils;

import java.util.List;

import javax.inject.Inject;

import app.list.item.BaseItem;

/**
 * 인터넷기록, 인터넷다운로드기록, 인터넷검색기록을 갖고 있는 APK 를 나타내기 위한 아이템.
 * 사생활 정리페이지에서 사용한다.
 */
public class PrivacyAppInfoItem extends BaseItem<AppInfoViewHolder> {
    private PrivacyAppInfo mAppInfo;
    /**
     * Assigned by the injection call in the constructor; it is not private so the members injector
     * can write it directly.
     */
    @Inject Context mContext;

    public PrivacyAppInfoItem(String id, PrivacyAppInfo appInfo) {
        super(id);
        // Injection has to stay in the constructor because bindViewHolder reads mContext and has
        // no other way to obtain it.
        ComponentHolder.Companion.getComponent().inject(this);

        this.mAppInfo = appInfo;
    }

    public PrivacyAppInfo getPrivacyAppInfo() {
        return mAppInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_privacy_app_info;
    }

    @Override
    public AppInfoViewHolder createViewHolder(View view, FlexibleAdapter dataSetUpdater) {
        return new AppInfoViewHolder(view, dataSetUpdater);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter dataSetUpdater, AppInfoViewHolder vh, int position, List payloads) {
        // The default browser row takes its title and HTML description from string getters, with
        // ic_invalid_app as the fallback icon, and the return keeps the generic path below from
        // overwriting them.
        if(mAppInfo instanceof DefaultBrowserPrivacy) {
            DefaultBrowserPrivacy privacyInfo = (DefaultBrowserPrivacy) mAppInfo;
            vh.labelView.setText(privacyInfo.getTitleString(mContext));

            Spanned text = HtmlUtils.fromHtml(privacyInfo.getDescString(mContext));
            vh.descView.setText(text);

            Drawable icon = BrowserHistory.getDefaultBrowserIcon(mContext, R.drawable.ic_invalid_app);
            vh.iconView.setImageDrawable(icon);
            return;
        }

        vh.labelView.setText(mAppInfo.label);
        int descResID = mAppInfo.getDescResID();
        vh.descView.setText(descResID);

        // The icon is loaded by package name into the view, so it matches the installed app rather
        // than a bundled drawable.
        AppIconLoader.loadAppIconDrawable(mContext, mAppInfo.getPackageName(), vh.iconView);
    }
}
