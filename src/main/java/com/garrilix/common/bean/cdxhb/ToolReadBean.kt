package com.garrilix.common.bean.cdxhb

/** The reading page's data: the featured idiom ([first], for the banner and "查看更多") and the story list. */
class ToolReadBean(val first: ReadItem? = null, val lis_t: List<ReadItem>? = null) {

    /** One idiom story in the list. */
    class ReadItem(val id: Int = 0, val name: String? = null, val pinyin: String? = null,
        val shiyi: String? = null)
}
