package model

/** androidx.privacysandbox.ads' topics request under the name the app uses. */
typealias RepositoryEntry = androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
