package base

/** What the board screen asks of its view model (BoardActivityViewModel.handleEvent). */
abstract class BoardEvent
