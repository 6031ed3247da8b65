package com.valdaza.ui.feature.navigation.goal

/**
 * The daily goal path: 9 rows of 18 session cells, or null while no path is stored.
 */
class GoalPathBoard(var board: Array<Array<SessionCell>>? = null)
