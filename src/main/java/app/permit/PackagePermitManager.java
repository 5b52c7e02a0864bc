/*
 * Singleton that maps each of four installed-package scan event types to a PublicBoard key, so the
 * package name for each can be read and written. Writing needs a Permit, which the constructor
 * requests from PublicBoard once per key when the enum is first used. Reading needs only the key.
 */
package app.permit;

import board.BoardKey;
import board.Permit;
import board.PublicBoard;

import app.scan3.EventType;

import java.util.HashMap;
import java.util.Map;

/**
 * 설치된 패키지를 알리기 위한 권한 관리를 담당하는 객체
 */
public enum  PackagePermitManager {
    INSTANCE;

    /**
     * Write permits, one per scan event type.
     */
    private Map<EventType, Permit> mPermitMap = new HashMap<>();
    /**
     * Read keys; the same four types map to the same keys the permits were requested for.
     */
    private Map<EventType, BoardKey> mInformationIdMap = new HashMap<>();

    PackagePermitManager() {
        // Permit Map
        mPermitMap.put(EventType.PACKAGE_INSTALLED_SCAN, PublicBoard.INSTANCE.requestPermit(BoardKey.InstalledPackageName));
        mPermitMap.put(EventType.PACKAGE_INSTALLED_SCAN_1, PublicBoard.INSTANCE.requestPermit(BoardKey.InstalledPackageName1));
        mPermitMap.put(EventType.PACKAGE_INSTALLED_SCAN_2, PublicBoard.INSTANCE.requestPermit(BoardKey.InstalledPackageName2));
        mPermitMap.put(EventType.PACKAGE_INSTALLED_SCAN_3, PublicBoard.INSTANCE.requestPermit(BoardKey.InstalledPackageName3));

        // Information id Map
        mInformationIdMap.put(EventType.PACKAGE_INSTALLED_SCAN, BoardKey.InstalledPackageName);
        mInformationIdMap.put(EventType.PACKAGE_INSTALLED_SCAN_1, BoardKey.InstalledPackageName1);
        mInformationIdMap.put(EventType.PACKAGE_INSTALLED_SCAN_2, BoardKey.InstalledPackageName2);
        mInformationIdMap.put(EventType.PACKAGE_INSTALLED_SCAN_3, BoardKey.InstalledPackageName3);
    }

    /**
     * 설치된 패키지 읽는 함수
     */
    public String read(EventType type) {
        // Types outside the four mapped ones pass a null key to PublicBoard; the empty string is
        // the fallback handed to read.
        return PublicBoard.INSTANCE.read(mInformationIdMap.get(type), "");
    }

    /**
     * 설치된 패키지 쓰는 함수
     */
    public void write(EventType type, String packageName) {
        // Any other type passes a null permit to PublicBoard.write.
        PublicBoard.INSTANCE.write(mPermitMap.get(type), packageName);
    }
}
