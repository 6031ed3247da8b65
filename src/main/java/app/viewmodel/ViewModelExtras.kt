package app.viewmodel

/** The extras a view model factory is given (AndroidX CreationExtras). */
typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras
