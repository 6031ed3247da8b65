package app.repo

import kotlinx.coroutines.CoroutineScope
import model.RepositoryEntry

// Suspend block that loads the given entry through the client's repository and returns the result.
class RepositorySuspendAction(
    val owner: RepositoryClient,
    val entry: RepositoryEntry,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is unused; whatever load returns, including null, is passed back.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        owner.repo.load(entry)
}
