/*
 * Plain holder for one package's score record as ScoreXmlParser.parseItem fills it. The parser
 * sets some fields directly and others through setters, and score2 and email have getters but no
 * setters.
 */
package pkgdata;

public final class PackageScore
{
    public String packName;
    /**
     * As parsed, "unknown" gives 0, a parsed 0 is raised to 1 and any negative value becomes -2.
     * The field stays 0 if the score tag never appears.
     */
    public int score;
    public int score2;
    public String creator;
    public String email;
    public String downloadCount;
    
    public final String getCreator() {
        return this.creator;
    }
    
    public final String getDownloadCount() {
        return this.downloadCount;
    }
    
    public final String getEmail() {
        return this.email;
    }
    
    public final String getPackName() {
        return this.packName;
    }
    
    public final int getScore() {
        return this.score;
    }
    
    public final int getScore2() {
        return this.score2;
    }
    
    public final void setCreator(final String creator) {
        this.creator = creator;
    }
    
    public final void setDownloadCount(final String downloadCount) {
        this.downloadCount = downloadCount;
    }
    
    public final void setPackName(final String packName) {
        this.packName = packName;
    }
    
    public final void setScore(final int score) {
        this.score = score;
    }
}
