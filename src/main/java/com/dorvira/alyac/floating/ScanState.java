package com.dorvira.alyac.floating;

/**
 * States of ScanFloatingPopupService's popup.
 */
enum ScanState {
    DB_Update,
    Scanning,
    ResultClean,
    ResultDetection,
    ResultCleanCancel
}
