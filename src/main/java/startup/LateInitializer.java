package startup;

import android.content.Context;

import com.dorvira.alyac.oauth.data.sns.kakao.KakaoOAuth;

/**
 * The initializations that run last in the application's start.
 */
public final class LateInitializer {
    private LateInitializer() {
    }

    public static void init(Context context) {
        // The Kakao sign-in needs its SDK set up before the login screen uses it.
        KakaoOAuth.Companion.init(context);
    }
}
