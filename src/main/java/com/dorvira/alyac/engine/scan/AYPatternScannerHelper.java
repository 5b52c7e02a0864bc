/*
 * Builds the set of folders the scanner treats as program folders by walking each of the scanner's
 * target paths to two levels below the root. It records each directory it visits in the scanner's
 * progFolderDic map, which it shares by reference. Target paths must be added before this runs,
 * and it must finish before the scanner's tree scan for the program count to use it. On completion
 * it sends the number of folders collected; a stop returns false and sends nothing.
 */
package com.dorvira.alyac.engine.scan;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dorvira.alyac.task.AYOpeartionBase;
import com.dorvira.alyac.util.AYPackageUtilMgr;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Map;

/**
 * 예외처리 지침을 위한 검색엔진 핼퍼
 * 추측 예외폴더와 같은 경로를 찾기 위해서 개발하였음.
 */
public class AYPatternScannerHelper extends AYOpeartionBase {

    public static final String ACTION_SCANNER_HELPER_DONE = "ACTION_SCANNER_HELPER_DONE";
    public static final String KEY_SCANNER_HELPER_DONE = "KEY_SCANNER_HELPER_DONE";

    int nCnt = 0;

    Map<String, Boolean> progFolderDic;
    AYPatternScanner scanner;
    public AYPatternScannerHelper(AYPatternScanner scanner) {
        this.scanner = scanner;
        // Holds the scanner's own map object, so a later setProgFolderDic or InitalizeScan on the
        // scanner would leave this helper writing to the old map.
        progFolderDic = scanner.getProgFolderDic();
    }

    @Override
    public boolean doSomething() {


        // TODO: 설치된 패키지 목록 가지고 있어야 함. (추측 실행 금지 폴더 지정 시)
        ArrayList<PackageInfo> pakInfo = AYPackageUtilMgr.getInstalledPackageFromUser(0);
        pakInfo.size();

        for(String iter : scanner.getTargetPath()) {
            // A -1 means the operation was stopped, and it ends the whole pass before the done
            // Intent is sent.
            if (getFileCnt(new File(iter), 0) == -1) {
                return false;
            }
        }

        // The size counts distinct paths, so a folder reached from two overlapping targets is
        // counted once.
        int nSize = progFolderDic.size();
        Intent sndIntent = new Intent(ACTION_SCANNER_HELPER_DONE).putExtra(KEY_SCANNER_HELPER_DONE, nSize);
        getIntentReceiver().onIntentReceived(sndIntent);

        return true;
    }

    /**
     * Returns -1 when this call or a nested call sees the operation stopped; otherwise it returns 0.
     */
    public int getFileCnt(File Folder, int depth) {
        String CanonicalPath = null;

        try {
            CanonicalPath = Folder.getCanonicalPath();
        } catch (Exception e) {}

        if(CanonicalPath != null) {
            //시스템 링크로 간주
            if(!CanonicalPath.equals(Folder.getAbsolutePath())) {
                return 0;
            }
        }

        if(Folder.isFile()) {
            return 0;
        }
        else {
            // LEVEL 3 까지만 프로그램 추측 디렉토리에서 검색
            if(depth >= 100) {
                return 0;
            }

            // Depths 0 to 2 are recorded, so for root/a/b/c the paths root, root/a and root/a/b
            // are stored and root/a/b/c is not.
            if(depth >= 3) {
                return 0;
            }

            progFolderDic.put(Folder.getAbsolutePath(), true);

            int ret = 0;

            // Lists only subdirectories; plain files are never visited.
            File[] lst = Folder.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });

            // A null listing, such as for an unreadable folder, ends just this branch with 0 and
            // does not stop the walk.
            if(lst == null) {
                return 0;
            }

            for(File now : lst) {
                if(getRunning() == false)
                    return -1;

                checkPaused();
                ret = getFileCnt(now, depth+1);
                if(ret == -1)
                    return -1;
            }
        }

        return 0;
    }
}
