package app.notify

import u80.a_2

/**
 * AdNotiRecords passes this token's type to Gson to parse List<Long> records.
 */
class LongListTypeToken : a_2<List<Long>>()
