/*
 * Decides whether messenger media needs attention by checking five messenger apps in a fixed
 * order. For each app, if its image or video folder exists but no scan time is stored, it returns
 * Warning at once. Once every present folder has a recorded scan, it returns Normal only when all
 * five stored media sizes are 0, and Warning otherwise.
 */
package app.safety;

import android.content.Context;

import app.filegroup.FacebookMessengerImageScanner;
import app.filegroup.FacebookMessengerVideoScanner;
import app.filegroup.ImageFileGroup;
import app.filegroup.KakaoImageScanner;
import app.filegroup.KakaoVideoScanner;
import app.filegroup.LineImageScanner;
import app.filegroup.LineVideoScanner;
import app.filegroup.VideoFileGroup;
import app.filegroup.WhatsAppImageScanner;
import app.filegroup.WhatsAppVideoScanner;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

public class MessengerFolderScanEvaluator extends CachedIssueEvaluator {
    @Override // safety.issue.CachedIssueEvaluator
    public IssueStatus doEvaluateStatus(Context context) {
        // The || short-circuits, so the video folder is probed only when no image folder is found.
        boolean isKakaoTalkFolderExist = KakaoImageScanner.isFolderExist() || KakaoVideoScanner.isFolderExist();
        PublicBoard publicBoard = PublicBoard.INSTANCE;
        long lastKakaoTalkScanTime = publicBoard.read(BoardKey.LastKakaoTalkScanTime, 0L).longValue();
        // A stored scan time of 0 matches the read default, meaning no scan was ever recorded for
        // this app.
        if (isKakaoTalkFolderExist && lastKakaoTalkScanTime == 0) {
            return IssueStatus.Warning;
        }
        boolean isLineFolderExist = LineImageScanner.isFolderExist() || LineVideoScanner.isFolderExist();
        long lastLineScanTime = publicBoard.read(BoardKey.LastLineScanTime, 0L).longValue();
        if (isLineFolderExist && lastLineScanTime == 0) {
            return IssueStatus.Warning;
        }
        boolean isWhatsAppFolderExist = WhatsAppImageScanner.isFolderExist() || WhatsAppVideoScanner.isFolderExist();
        long lastWhatsAppScanTime = publicBoard.read(BoardKey.LastWhatsAppScanTime, 0L).longValue();
        if (isWhatsAppFolderExist && lastWhatsAppScanTime == 0) {
            return IssueStatus.Warning;
        }
        boolean isFacebookMessengerFolderExist = FacebookMessengerImageScanner.isFolderExist() || FacebookMessengerVideoScanner.isFolderExist();
        long lastFacebookMessengerScanTime = publicBoard.read(BoardKey.LastFacebookMessengerScanTime, 0L).longValue();
        if (isFacebookMessengerFolderExist && lastFacebookMessengerScanTime == 0) {
            return IssueStatus.Warning;
        }
        // This last app is probed through the ImageFileGroup and VideoFileGroup companions instead
        // of app-specific scanners.
        boolean isWeChatFolderExist = ImageFileGroup.Companion.isFolderExist() || VideoFileGroup.Companion.isFolderExist();
        long lastWeChatScanTime = publicBoard.read(BoardKey.LastWeChatScanTime, 0L).longValue();
        if (isWeChatFolderExist && lastWeChatScanTime == 0) {
            return IssueStatus.Warning;
        }
        // Sizes are read for every app, including apps whose folders are absent, so a leftover
        // stored size still yields Warning.
        long kakaoTalkMediaFolderSize = publicBoard.read(BoardKey.LastKakaoTalkScanSize, 0L).longValue();
        long lineMediaFolderSize = publicBoard.read(BoardKey.LastLineScanSize, 0L).longValue();
        long whatsAppMediaFolderSize = publicBoard.read(BoardKey.LastWhatsAppScanSize, 0L).longValue();
        long facebookMessengerMediaFolderSize = publicBoard.read(BoardKey.LastFacebookMessengerMediaFolderSize, 0L).longValue();
        long wechatMediaFolderSize = publicBoard.read(BoardKey.LastWeChatMediaFolderSize, 0L).longValue();
        // For example, sizes 0, 0, 0, 0, 0 give Normal, while a single nonzero size from any one
        // app gives Warning.
        if (kakaoTalkMediaFolderSize == 0 && lineMediaFolderSize == 0 && whatsAppMediaFolderSize == 0 && facebookMessengerMediaFolderSize == 0 && wechatMediaFolderSize == 0) {
            return IssueStatus.Normal;
        }
        return IssueStatus.Warning;
    }
}
