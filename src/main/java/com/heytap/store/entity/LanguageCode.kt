package com.heytap.store.entity

/**
 * MY maps to "my" and IN to "in", so a country code cannot be reused as a language code by name.
 */
enum class LanguageCode(val code: String) {
    //印尼语 印度尼西亚
    ID("id"),

    //英语 印度
    EN("en"),

    //bahasaMelayu 马来语 马来西亚
    MY("my"),

    //bahasaIndonesia 印尼语 印度尼西亚
    IN("in")
}
