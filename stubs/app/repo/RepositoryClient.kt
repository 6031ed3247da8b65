package app.repo

import model.RepositoryEntry

/**
 * Stand-in for androidx.privacysandbox.ads (ads-adservices, not served here): the Java-facing
 * TopicsManagerFutures whose repo is its TopicsManager. Nothing creates one.
 */
class RepositoryClient(val repo: Topics) {

    interface Topics {
        /** getTopics(request) */
        suspend fun load(entry: RepositoryEntry): Any?
    }
}
