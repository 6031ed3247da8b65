package app.repo

import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import model.RepositoryEntry

/**
 * The Java-facing topics client of androidx.privacysandbox.ads (its futures wrapper is private in
 * the library): repo is the TopicsManager it forwards to.
 */
class RepositoryClient(val repo: TopicsManager)

suspend fun TopicsManager.load(entry: RepositoryEntry): Any? = getTopics(entry)
