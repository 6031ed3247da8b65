package com.valdaza.ui.feature.navigation.goal

/** What a goal path cell is (SessionCell.property). */
enum class CellProperty {
    START, SESSION, CONNECTOR;

    fun code(): Int = ordinal
}

/** Whether a goal path cell was reached (SessionCell.status). */
enum class CellStatus {
    INACTIVE, ACTIVE;

    fun code(): Int = ordinal
}
