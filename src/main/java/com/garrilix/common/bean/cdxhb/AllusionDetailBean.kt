package com.garrilix.common.bean.cdxhb

/** One idiom: name, image, its four characters, pinyin, source (出处), meaning (释义) and story (典故). */
class AllusionDetailBean(
    val id: Int = 0, val name: String? = null, val img: String? = null,
    val word1: String? = null, val word2: String? = null, val word3: String? = null,
    val word4: String? = null, val pinyin: String? = null, val chu_cu: String? = null,
    val shiyi: String? = null, val d_gu: String? = null
)

/** The idiom-detail reply. */
class AllusionDetailResult(val chengyu: AllusionDetailBean? = null)
