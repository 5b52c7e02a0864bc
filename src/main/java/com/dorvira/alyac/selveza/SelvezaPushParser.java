package com.dorvira.alyac.selveza;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.dorvira.alyac.database.BaseTable;
import com.dorvira.alyac.database.DatabaseHelper;
import com.dorvira.alyac.types.AYSelvezaItem;

/**
 * Reads a pushed analysis result: "requestId" is the id a message was sent for analysis under,
 * "result" the verdict (W safe, D not yet known, B dangerous). The stored message with that id
 * gets the result; null when the push can't be read or names no stored message.
 */
public final class SelvezaPushParser {

    private SelvezaPushParser() {
    }

    public static AYSelvezaItem parse(Context context, Bundle data) {
        if (data == null) {
            return null;
        }
        long requestId;
        try {
            requestId = Long.parseLong(String.valueOf(data.get("requestId")));
        } catch (NumberFormatException e) {
            return null;
        }
        int analysisResult;
        String result = data.getString("result");
        if ("W".equals(result)) {
            analysisResult = 0;
        } else if ("D".equals(result)) {
            analysisResult = 1;
        } else if ("B".equals(result)) {
            analysisResult = 2;
        } else {
            return null;
        }

        BaseTable itemTable = DatabaseHelper.getInstance(context).getTable(AYSelvezaItem.TableName);
        Cursor cursor = itemTable.query(null);
        try {
            while (cursor.moveToNext()) {
                AYSelvezaItem item = (AYSelvezaItem) BaseTable.fromCursor(cursor);
                if (item.getReportId() == requestId) {
                    item.setAnalysisResult(analysisResult);
                    return item;
                }
            }
        } finally {
            cursor.close();
        }
        return null;
    }
}
