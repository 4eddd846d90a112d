package com.vellara.app.user.ui.mewo.tag

/** A label on the tag page: its id, name, category (the label type) and whether the user picked it. */
class SetUserTagBean {
    var id: Long = 0
    var name: String = ""
    var category: Long = 0
    var isSelected: Boolean = false
}
