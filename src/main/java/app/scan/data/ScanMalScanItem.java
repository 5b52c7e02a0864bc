/*
 * Holds one malware signature: a name, a score and a byte pattern kept both as raw bytes and as
 * hex text. Only MalPatternStr is a table column, so a loaded item has no malPattern until
 * makeMalPattern runs.
 */
package app.scan.data;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

import crypto.Base64Codec;

public class ScanMalScanItem extends BaseModel {
    public int index;

    public String MalName;
    public String MalPatternStr;
    public byte[] malPattern;
    public int score;

    public byte[] getMalPattern() {
        return malPattern;
    }

    public ScanMalScanItem(){}

    public void makeMalPattern() {
        // Null or empty text leaves malPattern unchanged.
        if(TextUtils.isEmpty(MalPatternStr)) {
            return;
        }

        int len = MalPatternStr.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each hex pair becomes one byte, in either letter case: "A3" gives (10 << 4) + 3 =
            // 163, stored as byte -93.
            data[i / 2] = (byte) ((Character.digit(MalPatternStr.charAt(i), 16) << 4)
                    + Character.digit(MalPatternStr.charAt(i+1), 16));
        }
        malPattern = data;
    }

    public ScanMalScanItem(String[] malData){
        // malData needs at least three entries: name, Base64 pattern, score text.
        this.MalName = malData[0];
        this.malPattern = Base64Codec.decode(malData[1]);

        // Reads an optional '-' and the leading digits; stops at the first non-digit.
        String scoreText = malData[2];
        int parsedScore = 0;
        if (!TextUtils.isEmpty(scoreText)) {
            boolean negative = scoreText.charAt(0) == '-';
            for (int pos = negative ? 1 : 0; pos < scoreText.length(); pos++) {
                char c = scoreText.charAt(pos);
                if (c < '0' || c > '9') {
                    break;
                }
                // Examples: "12x" gives 12, "-7" gives -7, and "-" or "x" gives 0.
                parsedScore = parsedScore * 10 + (c - '0');
            }
            if (negative) {
                parsedScore = -parsedScore;
            }
        }
        this.score = parsedScore;

        String digits = "0123456789ABCDEF";
        char[] hexianld = new char[this.malPattern.length * 2];
        for (int ii = 0; ii < this.malPattern.length; ii++) {
            // & 0xff turns a byte like -93 into 163, which splits into 'A' (163 >>> 4 = 10) and
            // '3' (163 & 0xf = 3).
            int n = this.malPattern[ii] & 0xff;
            hexianld[ii * 2 + 0] = digits.charAt(n >>> 4);
            hexianld[ii * 2 + 1] = digits.charAt(n & 0xf);
        }

        this.MalPatternStr = new String(hexianld);
    }
}
