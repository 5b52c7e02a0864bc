package com.dorvira.alyac.ui.sns.select;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.sns.select.model.SnsFileGroup;

import app.resource.ResourceUtils;

/**
 * The icon of a group's header, by the kind of its section key: a day or a chat room.
 */
enum ItemIconProvider {
    DAY(R.drawable.sns_file_select_group_day),
    CHAT_ROOM(R.drawable.sns_file_select_group_chat_room);

    private final int drawableId;

    ItemIconProvider(int drawableId) {
        this.drawableId = drawableId;
    }

    static ItemIconProvider forType(Integer type) {
        return SnsFileGroup.isDayKey(type) ? DAY : CHAT_ROOM;
    }

    Drawable getIcon(Context context) {
        return ResourceUtils.getDrawable(context, drawableId);
    }
}
