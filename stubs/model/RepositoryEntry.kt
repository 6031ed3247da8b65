package model

/** Stand-in for androidx.privacysandbox.ads' GetTopicsRequest (ads-adservices, not served here). */
class RepositoryEntry
