package com.garrilix.common.model.walk

/** Reply of the tool-setting request (NetworkRequest.getToolSetting): the user page's entries. */
class ToolWalkUserModel {
    /** [userImg] is shown as the version text; [isVivo] is kept for the about page. */
    data class Result(
        var aboutList: List<About> = emptyList(),
        var tapList: List<Tap> = emptyList(),
        var userImg: String? = null,
        var isVivo: Boolean = false
    ) {
        /** An about entry; by id: 6 permission notes, 7 SDK list, 8 hidden, 9 注销. */
        data class About(var id: Int = 0, var name: String? = null, var url: String? = null)

        /** A tappable entry of the user page. */
        data class Tap(var id: Int = 0, var name: String? = null, var url: String? = null)
    }
}
