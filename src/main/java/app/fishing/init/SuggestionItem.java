/*
 * Registry of the suggestion issues: each constant pairs an IssueCategory with one evaluator
 * instance created when the enum is initialised. Because the constants are singletons, mContext is
 * shared state set per constant by setAppContext, and getStatus passes it to the evaluator, so
 * setAppContext must run on a constant before its getStatus; until then the evaluator receives
 * null.
 */
package app.fishing.init;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import safety.issue.IssueEvaluator;
import safety.issue.Issue;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;

public enum SuggestionItem implements Issue {
    /**
     * The five messenger entries differ only in the package name their InstalledAppSuggestion
     * checks.
     */
    SuggestExistKakaoMessenger(IssueCategory.Messenger, new InstalledAppSuggestion("com.kakao.talk")),
    SuggestExistLineMessenger(IssueCategory.Messenger, new InstalledAppSuggestion("jp.naver.line.android")),
    SuggestExistWhatsAppMessenger(IssueCategory.Messenger, new InstalledAppSuggestion("com.whatsapp")),
    SuggestExistWeChatMessenger(IssueCategory.Messenger, new InstalledAppSuggestion("com.tencent.mm")),
    SuggestExistFacebookMessenger(IssueCategory.Messenger, new InstalledAppSuggestion("com.facebook.orca")),
    SuggestSelvezaDetected(IssueCategory.Selveza, new SelvezaDetectedSuggestion()),
    SuggestFinancialFraudProtect(IssueCategory.FinancialFraudProtect, new FinancialFraudSuggestion()),
    InformationNotiOff(IssueCategory.Etc, new InformationNoticeSuggestion()),
    /**
     * Both Etc entries share a category; AlwaysSuggestible reports Suggestion unconditionally.
     */
    AlwaysSuggestible(IssueCategory.Etc, new AlwaysSuggestion());

    private IssueCategory mCategory;
    private IssueEvaluator mEvaluator;
    private Context mContext;

    SuggestionItem(IssueCategory category, IssueEvaluator evaluator) {
        mEvaluator = evaluator;
        mCategory = category;
    }

    @Override
    public IssueCategory getCategory() {
        return mCategory;
    }

    @Override
    public IssueEvaluator getEvaluator() {
        return mEvaluator;
    }

    @Override
    public IssueStatus getStatus() {
        return mEvaluator.evaluateStatus(mContext);
    }

    @Override
    public void setAppContext(@NonNull Application app) {
        mContext = app.getApplicationContext();
    }
}
