package app.ocr;

import org.junit.Test;

import java.util.EnumSet;
import java.util.List;

import app.detection.DetectionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The photo privacy scan's text check: which personal data a recognized text holds, for the types the user chose. */
public class PiiDetectorTest {
    private static final String TEXT = "name Kim 900101-1234568 tel 010-1234-5678 mail kim@example.com";

    @Test
    public void findsEachChosenTypeOnce() {
        List<PatternMatchResult> found = PiiDetector.INSTANCE.checkAllPatterns(TEXT,
                EnumSet.of(DetectionType.RESIDENT_NUMBER, DetectionType.PHONE_NUMBER));
        assertEquals(2, found.size());
        assertEquals("900101-1234568", found.get(0).getMatchedText());
        assertEquals("010-1234-5678", found.get(1).getMatchedText());
    }

    @Test
    public void findsAnEmailFollowedByAnEllipsis() {
        List<PatternMatchResult> found = PiiDetector.INSTANCE.checkAllPatterns("mail kim@example.com and call me..",
                EnumSet.of(DetectionType.EMAIL));
        assertEquals(1, found.size());
        assertEquals("kim@example.com", found.get(0).getMatchedText());
    }

    @Test
    public void rejectsAResidentNumberWhoseCheckDigitIsWrong() {
        assertTrue(PiiDetector.INSTANCE.checkAllPatterns("900101-1234567",
                EnumSet.of(DetectionType.RESIDENT_NUMBER)).isEmpty());
    }
}
