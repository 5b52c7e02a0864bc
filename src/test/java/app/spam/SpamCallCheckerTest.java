package app.spam;

import org.junit.After;
import org.junit.Test;

import app.spam2.SpamCriteria;

import static org.junit.Assert.assertEquals;

/** Spam-call blocking: a caller with a hidden number is blocked only while checking and unknown-number blocking are on. */
public class SpamCallCheckerTest {
    @After
    public void reset() {
        SpamCallChecker.INSTANCE.setNeedCheckPhoneCall(false);
        SpamCallChecker.INSTANCE.setBlockingUnknownNumber(false);
    }

    @Test
    public void hiddenNumberIsAnonymousOnlyWhileBlockingIsOn() {
        SpamCallChecker checker = SpamCallChecker.INSTANCE;
        checker.setBlockingUnknownNumber(true);
        assertEquals(SpamCriteria.None, checker.checkPhoneCall("anonymous").first);

        checker.setNeedCheckPhoneCall(true);
        assertEquals(SpamCriteria.Anonymous, checker.checkPhoneCall("anonymous").first);
        assertEquals(SpamCriteria.Anonymous, checker.checkPhoneCall(null).first);
    }
}
