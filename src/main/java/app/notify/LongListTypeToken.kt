package app.notify

import com.google.gson.reflect.TypeToken as a_2

/**
 * AdNotiRecords passes this token's type to Gson to parse List<Long> records.
 */
class LongListTypeToken : a_2<List<Long>>()
