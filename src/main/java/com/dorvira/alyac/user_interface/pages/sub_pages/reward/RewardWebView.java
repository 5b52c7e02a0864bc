/*
 * Reward page web view that adds an Authorization header, read from AuthorizationHeader.INSTANCE
 * on each load, to every URL it loads, with or without caller headers.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.reward;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvira.alyac.user_interface.pages.sub_pages.web_view.CustomWebView;

import ad.AuthorizationHeader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardWebView extends CustomWebView {
    /**
     * Chains through the two-argument constructor to the three-argument one, with null attributes
     * and a defStyleAttr of 0.
     */
    public RewardWebView(@NotNull final Context context) {
        this(context, null);
    }

    public RewardWebView(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardWebView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(@NotNull final String url) {
        // Calls the superclass two-argument loadUrl directly, so the override below does not run
        // for this path.
        super.loadUrl(
                url, new HashMap<>(
                        Collections.singletonMap(
                                "Authorization",
                                AuthorizationHeader.INSTANCE.getHeader()
                        )
                )
        );
    }

    @Override
    public void loadUrl(@NotNull final String url, @NotNull final Map<String, String> additionalHttpHeaders) {
        // Overwrites any caller-supplied Authorization value and edits the caller's map in place,
        // so an unmodifiable map throws UnsupportedOperationException.
        additionalHttpHeaders.put("Authorization", AuthorizationHeader.INSTANCE.getHeader());
        super.loadUrl(url, additionalHttpHeaders);
    }
}
